/*
 * Launches the app the way a user would and saves a screenshot of each screen it reaches. It waits
 * for WelcomeActivity to finish on its own before taking the guide it started, jumps the guide's
 * pager to page index 2, and taps the button there to reach the main screen.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lc.fenxiaoshangcheng.activity.GuideActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start: launches WelcomeActivity, the launcher, against the replacement shop server, follows
 * it through the guide to the main screen, and saves a screenshot of each screen under target/.
 * Run it with: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shot(welcome, "welcome");
        settle();
        // WelcomeActivity finishes itself after it hands over. The guide is read only after that,
        // so the started intent is already queued.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return welcome.isFinishing();
            }
        });
        GuideActivity guide = next(welcome, GuideActivity.class);
        shot(guide, "guide");
        ViewPager pages = (ViewPager) guide.findViewById(R.id.gv);
        // Jumping without animation means no scroll is left for settle to run.
        pages.setCurrentItem(2, false);
        settle();
        guide.findViewById(R.id.button).performClick();
        final MainActivity main = next(guide, MainActivity.class);
        settle();
        shot(main, "main");
        System.out.println("Screenshots: target/welcome.png, target/guide.png, target/main.png");
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view. createBitmap rejects a zero width
        // or height, so the screen must be laid out by setup first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
