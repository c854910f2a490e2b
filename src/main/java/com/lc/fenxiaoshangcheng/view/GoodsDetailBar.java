/*
 * A two-tab header for a goods page, with detail at position 0 and evaluate at position 1. Taps
 * are reported to OnCall as those positions without changing the look. The owner drives the
 * highlight through select, which colors the active label with c_fd7437 and shows only its
 * underline view. Taps that arrive before setOnCall are dropped.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;

public class GoodsDetailBar extends RelativeLayout {

    public GoodsDetailBar(Context context) {
        this(context, null);
    }

    public GoodsDetailBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes the layout's children part of this view. The
        // lookups that follow depend on it running first.
        LayoutInflater.from(context).inflate(R.layout.goods_detail_bar, this, true);
        rlDetail = (RelativeLayout) findViewById(R.id.rl_detail);
        rlEvaluate = (RelativeLayout) findViewById(R.id.rl_evaluate);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvEvaluate = (TextView) findViewById(R.id.tv_evaluate);
        vDetail = findViewById(R.id.v_detail);
        vEvaluate = findViewById(R.id.v_evaluate);

        rlDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.call(0);
                }
            }
        });

        rlEvaluate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.call(1);
                }
            }
        });
    }

    private RelativeLayout rlDetail;
    private RelativeLayout rlEvaluate;

    private TextView tvDetail;
    private TextView tvEvaluate;

    private View vDetail;
    private View vEvaluate;

    /**
     * Only 0 and 1 are meaningful: any other value greys both labels and hides both underlines.
     * Example: select(1) greys tvDetail, colors tvEvaluate and shows only vEvaluate.
     */
    public void select(int position) {
        tvDetail.setTextColor(position == 0 ? getResources().getColor(R.color.c_fd7437) :
                getResources().getColor(R.color.c_666666));

        tvEvaluate.setTextColor(position == 1 ? getResources().getColor(R.color.c_fd7437) :
                getResources().getColor(R.color.c_666666));

        vDetail.setVisibility(position == 0 ? VISIBLE : GONE);
        vEvaluate.setVisibility(position == 1 ? VISIBLE : GONE);
    }

    private OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    /**
     * call receives the same index that select takes, so a listener can pass it back to select
     * after switching content.
     */
    public interface OnCall {

        void call(int position);
    }
}
