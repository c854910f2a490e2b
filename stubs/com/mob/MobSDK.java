// Stand-in for Mob's MobSDK, which the real ShareSDK needs initialised with the app's context. The
// stand-in platforms (cn.sharesdk.*) keep no app state, so there is nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
