package cc.seltavik.com.chefchili.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Launch validation every screen runs first: the app must have been started through its
 * Application.
 */
public final class LaunchGuard {
    /** Non-zero after check() when the launch is valid, else 0. */
    public static int ERROR_KOTLIN_KEY_GUARD;
    /**
     * Set only by applicationCreated().
     */
    private static boolean applicationCreated;

    private LaunchGuard() {
    }

    public static void applicationCreated() {
        applicationCreated = true;
    }

    public static void check() {
        // Gives 1 when applicationCreated() ran earlier in this process, else 0.
        ERROR_KOTLIN_KEY_GUARD = applicationCreated ? 1 : 0;
    }

    /** Starts the app again at its launcher activity. */
    public static void handleFailure(Activity activity) {
        // Null when the package has no launcher activity; then nothing is started.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK clears the current task, so the app starts over at its
            // launcher.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
