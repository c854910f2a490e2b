/*
 * Parses a registration reply: code and message always, and on 200 the new user_id from "data".
 * Info builds its Data in its constructor, so info.data is never null. user_id stays null when
 * "data" is missing, and is an empty string when only that key is missing.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "member/register")
public class RegisterAsy extends BasePostForm<RegisterAsy.Info> {
    public RegisterAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String username;
public String password;
public String invite_member_id;
public String code;
    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info=new Info();
        Data data;

        info.code=o.optInt("code");
        info.message=o.optString("message");
        if(info.code==200){
           JSONObject object= o.optJSONObject("data");
           data =info.data;
           if (object!=null){
               data.user_id=object.optString("user_id");
           }
        }
        return info;
    }

    public class Info{
    public int code;
    public String message;
    public Data data;
        Info(){
            data=new Data();
        }
    }
    public class Data{
    public String user_id;
    }
}
