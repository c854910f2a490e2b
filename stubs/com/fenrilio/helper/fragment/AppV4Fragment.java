// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.fragment;

import android.support.v4.app.Fragment;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppCallBack;

/** Fragment base; subclasses inflate layoutId() themselves. */
public abstract class AppV4Fragment extends Fragment {

    protected abstract int layoutId();

    /** Registers callBack with the application under this fragment's class. */
    public void setAppCallBack(AppCallBack callBack) {
        AppApplication.INSTANCE.setAppCallBack(getClass(), callBack);
    }
}
