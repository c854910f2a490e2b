/*
 * A quantity stepper that holds an int amount starting at 1. The add button increments it and the
 * reduce button decrements it, and refreshView rewrites the label after each change. getAmount is
 * the only way to read the value; the class exposes no setter or change callback, so the owner
 * must read it when needed.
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
import com.fenrilio.helper.util.UtilToast;

public class AmountView extends LinearLayout {

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this, true);

        rlReduce = (RelativeLayout) findViewById(R.id.rl_reduce);
        rlAdd = (RelativeLayout) findViewById(R.id.rl_add);
        tvAmount = (TextView) findViewById(R.id.tv_amount);

        // The amount is set before refreshView so the label shows 1 immediately.
        amount = 1;
        refreshView();

        rlReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap at 1 only shows a toast and leaves the value, so this button never takes
                // amount below 1. The add button has no upper bound.
                if (amount > 1) {
                    amount--;
                    refreshView();
                } else {
                    UtilToast.show("商品数量不能再减少了");
                }
            }
        });

        rlAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                amount++;
                refreshView();
            }
        });
    }

    private RelativeLayout rlReduce;
    private RelativeLayout rlAdd;
    private TextView tvAmount;

    private int amount;

    private void refreshView() {
        // Concatenating with "" turns the int into its decimal text; passing the bare int would
        // make setText treat it as a string resource id.
        tvAmount.setText(amount + "");
    }

    public int getAmount() {
        return amount;
    }
}
