/*
 * Asks member_order/generating_order to create an order for user_id and the Keys set by the
 * caller, and returns the new shop_order_number as a plain String. The constructor sets
 * SECRET_REQUEST to a DESede cipher in CBC mode with PKCS7 padding, and the HttpSecret annotation
 * carries all = false.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpSecret;
import com.fenrilio.helper.secret.SecretAESDESede;

import org.json.JSONObject;

@HttpInlet("member_order/generating_order")
@HttpSecret(all = false)
public class PostGeneratingOrder extends BasePost<String> {

    /**
     * This is read once from the saved preferences when the object is built.
     */
    public String user_id = BaseApplication.basePreferences.readUid();
    public String Keys;

    public PostGeneratingOrder(AsyCallBack<String> back) {
        super(back);
        // This runs after super(back), so this value is the one in place once construction ends.
        SECRET_REQUEST = new SecretAESDESede("YOUR_DESEDE_KEY_24_BYTES", "YOUR_IV_", "DESede/CBC/PKCS7Padding");
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        // TOAST gets the message for every code; only a 200 code yields the order number, and any
        // other code returns null.
        TOAST = object.optString("message");
        if (object.optInt("code") == 200) {
            return object.optString("shop_order_number");
        }
        return null;
    }

}
