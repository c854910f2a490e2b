// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/** Dialog base: binds the @BoundView fields and scales the layout set by setContentView. */
public class AppDialog extends Dialog {

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        ScaleScreenHelperFactory.getInstance().loadView(BoundViewHelper.boundView(this, content.getChildAt(0)));
    }
}
