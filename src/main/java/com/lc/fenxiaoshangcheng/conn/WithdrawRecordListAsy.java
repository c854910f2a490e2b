/*
 * Loads one page of a member's withdrawal records. The paging object under "data" supplies
 * last_page and an inner "data" array, and each element that is a JSON object becomes a
 * WithdrawRecordBean in Info.list. Info is returned for every code, with code and message. The
 * list stays empty unless the code is 200 and the array exists.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.WithdrawRecordBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "member/withdraw_list")
public class WithdrawRecordListAsy extends BasePostForm<WithdrawRecordListAsy.Info> {
    public WithdrawRecordListAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String page;
public String member_id;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info=new Info();
        info.code=o.optInt("code");
        info.message=o.optString("message");

        JSONObject object;
        JSONArray data;
        if(info.code==200){
            object=o.optJSONObject("data");
            if (object!=null){
                // 0 when the paging object lacks the key.
                info.last_page=object.optInt("last_page");
                data=object.optJSONArray("data");
                if (data!=null){
                    JSONObject a;
                    WithdrawRecordBean bean;
                    for (int i=0;i<data.length();i++){
                        a=data.optJSONObject(i);
                        // Non-object elements give null from optJSONObject and are skipped.
                        if (a!=null){
                            bean=new WithdrawRecordBean();
                            bean.id=a.optInt("id");
                            bean.member_id=a.optInt("member_id");
                            bean.price=a.optString("price");
                            bean.create_time=a.optString("create_time");
                            bean.status=a.optString("status");
                            // status and type_id are kept as raw strings; nothing here interprets
                            // them.
                            bean.type_id=a.optString("type_id");
                            info.list.add(bean);
                        }
                    }
                }
            }
        }
        return info;
    }

    public class Info{

    public int code;
    public String message;
    public List<WithdrawRecordBean> list;
    public int last_page;
        Info(){
            list=new ArrayList<>();
        }
    }

}
