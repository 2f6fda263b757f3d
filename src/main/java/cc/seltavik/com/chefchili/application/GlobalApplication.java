package cc.seltavik.com.chefchili.application;

import android.app.Application;
import android.content.SharedPreferences;

import cc.seltavik.com.chefchili.utils.LaunchGuard;

public class GlobalApplication extends Application {

    /** Billing is not in this code: the stored flag is read, and nothing in the app sets it. */
    public static boolean isPremium(SharedPreferences prefs) {
        // A missing flag reads as false, so the user counts as not premium.
        return prefs.getBoolean("sp_is_premium", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so a later LaunchGuard.check() sees the launch as
        // valid.
        LaunchGuard.applicationCreated();
    }
}
