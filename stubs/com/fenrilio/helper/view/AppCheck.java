// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** A check box drawn as one of two images; unless getOnClick() says no, a click toggles it. */
public abstract class AppCheck extends ImageView {
    private boolean check;

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheck(false);
        if (getOnClick()) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheck(!check);
                }
            });
        }
    }

    protected boolean getOnClick() {
        return true;
    }

    public void setCheck(boolean check) {
        this.check = check;
        setImageResource(check ? getCheckYes() : getCheckNo());
    }

    public boolean isCheck() {
        return check;
    }

    protected abstract int getCheckYes();

    protected abstract int getCheckNo();
}
