/*
 * A four-item bottom navigation bar built from the RelativeLayouts rl_0 to rl_3. Taps report
 * positions 0 to 3 to the OnCall listener without changing the selection. The owner calls select
 * to mark one item, and state-based drawables or colors in the layout can react to that selected
 * flag. Taps arriving before setOnCall are dropped.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lc.fenxiaoshangcheng.R;

public class NavigationBar extends LinearLayout {

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView inflates the layout and looks up all four items, so they are set before the
        // constructor returns and before select or any click can use them.
        initView(context);
    }

    private OnCall call;
    private RelativeLayout rl0;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.navigation_bar, this, true);
        rl0 = (RelativeLayout) findViewById(R.id.rl_0);
        rl1 = (RelativeLayout) findViewById(R.id.rl_1);
        rl2 = (RelativeLayout) findViewById(R.id.rl_2);
        rl3 = (RelativeLayout) findViewById(R.id.rl_3);

        rl0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.click(0);
                }
            }
        });

        rl1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.click(1);
                }
            }
        });

        rl2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.click(2);
                }
            }
        });

        rl3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.click(3);
                }
            }
        });
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    /**
     * For 0 to 3 exactly one item ends up selected; any other value clears all four. On a
     * ViewGroup, setSelected also passes the state down to its children.
     */
    public void select(int position) {
        rl0.setSelected(position == 0);
        rl1.setSelected(position == 1);
        rl2.setSelected(position == 2);
        rl3.setSelected(position == 3);
    }

    /**
     * click receives 0 to 3 in item order, the same indices that select uses.
     */
    public interface OnCall {

        void click(int position);
    }
}
