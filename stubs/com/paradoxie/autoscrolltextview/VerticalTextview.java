// Stand-in for the AutoVerticalTextview library's VerticalTextview: a TextSwitcher showing its text list
// one line at a time, sliding up to the next line on a main-looper timer between startAutoScroll and
// stopAutoScroll; a click on the line reports its index.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int current = -1;
    private float textSize;
    private int padding;
    private int textColor;
    private long stillTime;
    private OnItemClickListener onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                current = (current + 1) % textList.size();
                // The hidden line is found by getDisplayedChild rather than TextSwitcher.setText's
                // getNextView: Robolectric's ViewAnimator shadow keeps its own index, which only the
                // former reads.
                ((TextView) getChildAt(1 - getDisplayedChild())).setText(textList.get(current));
                showNext();
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        current = -1;
    }

    /** Sets the style of the lines (size in pixels) and makes the two lines the switcher slides between. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        removeAllViews();
        setFactory(this);
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long duration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(duration);
        out.setDuration(duration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.post(next);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public View makeView() {
        TextView line = new TextView(getContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setMaxLines(1);
        line.setPadding(padding, padding, padding, padding);
        line.setTextColor(textColor);
        line.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && current >= 0) {
                    onItemClickListener.onItemClick(current);
                }
            }
        });
        return line;
    }
}
