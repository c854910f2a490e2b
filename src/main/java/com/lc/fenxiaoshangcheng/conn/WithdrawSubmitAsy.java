/*
 * Holds the withdrawal fields, from member_id through real_name, and reduces the reply to its code
 * and message. No data is parsed, so success can only be judged from code.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "member/member_withdraw")
public class WithdrawSubmitAsy extends BasePostForm<WithdrawSubmitAsy.Info> {
    public WithdrawSubmitAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String member_id;
public String type;
public String price;
public String name;
public String opendid;
public String real_name;
    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info=new Info();
        info.code=o.optInt("code");
        info.message=o.optString("message");

        return info;
    }

    public class Info{
    public int code;
    public String message;
    }
}
