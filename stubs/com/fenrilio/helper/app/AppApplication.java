// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application base: the singleton, the live activities (the most recently resumed last) and the
 * callbacks fragments register under their class.
 */
public class AppApplication extends Application {
    public static AppApplication INSTANCE;

    private final List<Activity> activities = new ArrayList<>();
    private final Map<Class<?>, AppCallBack> callBacks = new HashMap<>();

    public interface OnAppRootCallBack {
        void onSuccess();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void setAppCallBack(Class<?> key, AppCallBack callBack) {
        callBacks.put(key, callBack);
    }

    public AppCallBack getAppCallBack(Class<?> key) {
        return callBacks.get(key);
    }

    /** Finishes every live activity of one of the given classes. */
    public void finishActivity(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> c : classes) {
                if (activity.getClass() == c) {
                    activity.finish();
                }
            }
        }
    }

    /** The most recently resumed live activity, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Calls callBack on the main thread after delayMillis, unless the activity has gone by then. */
    public void initAppRoot(final Activity activity, final OnAppRootCallBack callBack, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callBack.onSuccess();
                }
            }
        }, delayMillis);
    }
}
