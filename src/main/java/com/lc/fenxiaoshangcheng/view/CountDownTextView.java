/*
 * A text view that counts down in seconds. startCountDown disables clicks, marks the view selected
 * and rewrites its text on each tick. When the timer finishes, the saved label comes back and
 * clicks and selection are restored. Calling it again during a run cancels the old timer and
 * starts a fresh one, but keeps the label saved by the first call.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CountDownTextView extends AppCompatTextView {
    private CountDownTimer countDownTimer;
    // The label before the countdown, captured when none is running and put back in onFinish.
    private String temp;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void startCountDown(int time) {
        try {
            if (isClickable()) {
                setClickable(false);
                setSelected(true);
            }

            // The label is captured only when no timer exists. If it were captured on a restart,
            // temp would hold a countdown string, and onFinish would restore that instead of the
            // original text.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            } else {
                temp = getText().toString();
            }

            // The total is time seconds plus 500 ms, ticking every second. Example with time 3:
            // the total is 3500 ms, and the first tick, at about 3499 ms remaining, shows 3 − 1 =
            // 2 as "2秒".
            countDownTimer = new CountDownTimer(time * 1000L + 500L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setText(countDownString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    setText(temp);
                    setClickable(true);
                    setSelected(false);
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String countDownString(long millisUntilFinished) {
        String text = "";
        try {
            // Integer division drops the fraction before one is subtracted. Example: 2499 ms
            // remaining gives 2 − 1 = 1.
            text = millisUntilFinished / 1000 - 1 + "秒";
        } catch (Exception e) {

        }
        return text;
    }
}
