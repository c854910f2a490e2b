/*
 * A goods-page bottom bar with a cart area and a buy button. Each tap is forwarded to the matching
 * OnCall method, and taps are ignored while no listener is set. The bar keeps no state beyond the
 * listener reference.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;

public class CarBar extends RelativeLayout {

    public CarBar(Context context) {
        this(context, null);
    }

    public CarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.car_bar, this, true);

        rlCar = (RelativeLayout) findViewById(R.id.rl_car);
        tvBuy = (TextView) findViewById(R.id.tv_buy);

        rlCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.car();
                }
            }
        });

        tvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.buy();
                }
            }
        });
    }

    private RelativeLayout rlCar;
    private TextView tvBuy;

    private OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    /**
     * car fires for the rl_car area and buy for the tv_buy text. The constructor wires both, so
     * car_bar must contain those ids or findViewById returns null and setting the listener throws.
     */
    public interface OnCall {

        void car();

        void buy();
    }
}
