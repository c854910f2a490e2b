package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lc.fenxiaoshangcheng.activity.MainActivity;


import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of a logged-in member's screens: the main screen as a seed member, and what a user
 * does with a paged list (layout page_list: srl around rv): reads, taps and pulls its rows.
 */
public abstract class MemberTest extends AppTest {

    /** The main screen on the Me tab. */
    protected MainActivity me(String uid) throws Exception {
        MainActivity main = main(uid);
        click(main, R.id.rl_3);
        return main;
    }

    /** The row at this position, scrolled into view. */
    protected static View row(Activity activity, int position) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list up at its end, as a finger does to load the next page. */
    protected static void pullUp(Activity activity) {
        row(activity, count(activity) - 1);
        View srl = activity.findViewById(R.id.srl);
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {500, 470, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, actions[i], 100, ys[i], 0);
            srl.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
