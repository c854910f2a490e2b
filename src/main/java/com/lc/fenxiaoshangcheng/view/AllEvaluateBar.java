/*
 * A three-tab filter bar that reports taps on its good, mid and bad sections to an OnCall listener
 * as positions 0, 1 and 2. A tap does not change the highlight. The owner calls select with a
 * position to recolor the labels and show only the matching underline view. Taps that arrive
 * before setOnCall are dropped, because each handler reads the call field at the moment it fires.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;

public class AllEvaluateBar extends LinearLayout {

    public AllEvaluateBar(Context context) {
        this(context, null);
    }

    public AllEvaluateBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllEvaluateBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot true places the layout's children directly under this LinearLayout. The
        // findViewById lookups below depend on this inflate running first.
        LayoutInflater.from(context).inflate(R.layout.bar_all_evaluate, this, true);

        goodRl = (RelativeLayout) findViewById(R.id.rl_good);
        midRl = (RelativeLayout) findViewById(R.id.rl_mid);
        badRl = (RelativeLayout) findViewById(R.id.rl_bad);

        goodTv = (TextView) findViewById(R.id.tv_good);
        midTv = (TextView) findViewById(R.id.tv_mid);
        badTv = (TextView) findViewById(R.id.tv_bad);

        goodV = findViewById(R.id.v_good);
        midV = findViewById(R.id.v_mid);
        badV = findViewById(R.id.v_bad);

        // The handler reads the call field through the outer instance when clicked, so a listener
        // set after construction still receives taps.
        goodRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.call(0);
                }
            }
        });

        midRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.call(1);
                }
            }
        });

        badRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.call(2);
                }
            }
        });
    }

    private OnCall call;

    private RelativeLayout goodRl;
    private RelativeLayout midRl;
    private RelativeLayout badRl;

    private TextView goodTv;
    private TextView midTv;
    private TextView badTv;

    private View goodV;
    private View midV;
    private View badV;

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    /**
     * Only 0 to 2 highlight anything: any other value greys all three labels and hides all three
     * underlines. Example: select(1) colors midTv with c_theme and shows only midV.
     */
    public void select(int position) {
        goodTv.setTextColor(position == 0 ? getResources().getColor(R.color.c_theme) :
                getResources().getColor(R.color.c_666666));

        midTv.setTextColor(position == 1 ? getResources().getColor(R.color.c_theme) :
                getResources().getColor(R.color.c_666666));

        badTv.setTextColor(position == 2 ? getResources().getColor(R.color.c_theme) :
                getResources().getColor(R.color.c_666666));

        goodV.setVisibility(position == 0 ? VISIBLE : GONE);
        midV.setVisibility(position == 1 ? VISIBLE : GONE);
        badV.setVisibility(position == 2 ? VISIBLE : GONE);
    }

    /**
     * The position passed to call uses the same indices as select, so a listener can forward it
     * straight back to select.
     */
    public interface OnCall {

        void call(int position);
    }
}
