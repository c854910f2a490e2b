/*
 * A four-way sort bar for sale amount, price down, price up and evaluate that handles its own
 * clicks. Unlike the other bars, a tap first updates the selected state and then reports the
 * position to OnCall. It starts with the sale amount item selected, but that initial state is
 * never reported to a listener.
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

public class ShopBar extends LinearLayout implements View.OnClickListener {

    public ShopBar(Context context) {
        this(context, null);
    }

    public ShopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.bar_shop, this, true);

        saleAmountRl = (RelativeLayout) findViewById(R.id.rl_sale_amount);
        priceDownRl = (RelativeLayout) findViewById(R.id.rl_price_down);
        priceUpRl = (RelativeLayout) findViewById(R.id.rl_price_up);
        evaluateRl = (RelativeLayout) findViewById(R.id.rl_evaluate);

        saleAmountRl.setOnClickListener(this);
        priceDownRl.setOnClickListener(this);
        priceUpRl.setOnClickListener(this);
        evaluateRl.setOnClickListener(this);

        // This sets the first item directly instead of calling select, so no callback fires and
        // the owner should treat position 0 as the default.
        saleAmountRl.setSelected(true);
    }

    private RelativeLayout saleAmountRl;
    private RelativeLayout priceDownRl;
    private RelativeLayout priceUpRl;
    private RelativeLayout evaluateRl;

    @Override
    public void onClick(View view) {
        // Maps each item's view id to a position from 0 to 3. Only these four views register this
        // listener, and any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.rl_sale_amount:
                select(0);
                break;
            case R.id.rl_price_down:
                select(1);
                break;
            case R.id.rl_price_up:
                select(2);
                break;
            case R.id.rl_evaluate:
                select(3);
                break;
        }
    }

    /**
     * The selection changes before the listener runs, so the listener sees the new state. Tapping
     * the already selected item reports its position again. This method is private, so the owner
     * cannot change the selection from outside.
     */
    private void select(int position) {
        saleAmountRl.setSelected(position == 0);
        priceDownRl.setSelected(position == 1);
        priceUpRl.setSelected(position == 2);
        evaluateRl.setSelected(position == 3);

        if (call != null) {
            call.call(position);
        }
    }


    private OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }


    public interface OnCall {

        void call(int position);
    }
}
