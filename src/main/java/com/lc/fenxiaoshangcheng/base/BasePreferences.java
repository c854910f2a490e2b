/*
 * Saves and reads the guide flag, user id and phone number through AppPreferences under the store
 * name "fenxiaoshangcheng". Each read returns a fixed default when nothing has been saved for that
 * key.
 */
package com.lc.fenxiaoshangcheng.base;

import com.fenrilio.helper.app.AppPreferences;

public class BasePreferences extends AppPreferences {

    public BasePreferences() {
        super("fenxiaoshangcheng");
    }

    public void saveIsGuide(boolean isGuide) {
        putBoolean("guide", isGuide);
    }

    public boolean readIsGuide() {
        // False until saveIsGuide(true) has been called.
        return getBoolean("guide", false);
    }

    public void saveUid(String uid) {
        putString("uid", uid);
    }

    public String readUid() {
        // Uid and phone fall back to an empty string, never null, so callers check for emptiness
        // rather than null.
        return getString("uid", "");
    }

    public void savePhone(String phone) {
        putString("phone", phone);
    }

    public String readPhone() {
        return getString("phone", "");
    }
}
