package cc.seltavik.com.chefchili.utils;

import android.content.Context;
import android.util.Log;

/** No analytics service is rebuilt: screen views are written to the log. */
public final class Analytics {
    private static Analytics instance;

    private Analytics() {
    }

    /**
     * Synchronized so two threads cannot each create an instance. The context is not kept.
     */
    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logScreenView(String screenName) {
        // Written at info level under the tag "Analytics".
        Log.i("Analytics", "screen_view: " + screenName);
    }
}
