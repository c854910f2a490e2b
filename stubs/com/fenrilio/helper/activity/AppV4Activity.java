// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/** Activity base: binds the @BoundView fields and scales the layout set by setContentView. */
public class AppV4Activity extends FragmentActivity {
    protected Context context = this;

    public AppApplication getAppApplication() {
        return (AppApplication) getApplication();
    }

    public void startVerifyActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        ScaleScreenHelperFactory.getInstance().loadView(BoundViewHelper.boundView(this, content.getChildAt(0)));
    }
}
