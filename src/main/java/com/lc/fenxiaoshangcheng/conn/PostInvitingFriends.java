/*
 * Requests an invitation picture from member/qrcodeWithPicture_self, with type fixed to android.
 * On a 200 code, picurl and url are read from the top level of the reply, not from a data object.
 * Otherwise they stay null.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/qrcodeWithPicture_self")
public class PostInvitingFriends extends BasePost<PostInvitingFriends.Info> {

    /**
     * The value comes from the saved phone through readPhone, not from the uid, and it is read
     * once at construction.
     */
    public String invite_member_id = BaseApplication.basePreferences.readPhone();
    public String type = "android";

    public PostInvitingFriends(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // This reads the code from the JSON again instead of using info.code; both give the same
        // value.
        if (object.optInt("code") == 200) {
            info.picurl = object.optString("picurl");
            info.url = object.optString("url");
        }
        return info;
    }





    public class Info{
        public String message;
        public String picurl;
        public String url;
        public int code;

    }
}
