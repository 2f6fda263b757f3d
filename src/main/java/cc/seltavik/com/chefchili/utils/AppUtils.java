package cc.seltavik.com.chefchili.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public final class AppUtils {
    /** The preference that holds the app's language code. */
    private static final String PREF_LANGUAGE = "sp_app_language";
    private static final String DEFAULT_LANGUAGE = "en";

    private AppUtils() {
    }

    /** A short press animation on the view, then the callback. */
    public static void animateClick(View view, Runnable callback) {
        // Shrinks to 95% over 80 ms, then grows back over 80 ms. The callback runs only after
        // both, about 160 ms after the call.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction(() ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(80).withEndAction(callback));
    }

    /** The font asset that the string resource names. */
    public static Typeface getTypeface(Context context, int fontNameRes) {
        // The string must name a file in assets. createFromAsset throws when no such asset exists.
        return Typeface.createFromAsset(context.getAssets(), context.getString(fontNameRes));
    }

    /**
     * Fetches baseUrl + name off the main thread and shows it in the view; when that fails it is
     * logged and the placeholder stays.
     */
    public static void loadImage(Context context, String baseUrl, String name, ImageView imageView, boolean centerCrop) {
        // The scale type is set at once on the calling thread, before the fetch starts.
        imageView.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        // Each call starts a new thread, and nothing cancels it.
        new Thread(() -> {
            try (InputStream in = new URL(baseUrl + name).openStream()) {
                // decodeStream gives null for data that is no image; the view is then left as it
                // is.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // Views may only be changed on the main thread, so the bitmap is posted to the
                    // view.
                    imageView.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // Every failure, whether a malformed URL or a failed read, is logged and ends
                // here.
                Log.w("AppUtils", "Image not loaded: " + baseUrl + name + " (" + e + ")");
            }
        }).start();
    }

    public static boolean isDefaultLanguage(SharedPreferences prefs) {
        // A missing preference counts as the default, so this gives true.
        return DEFAULT_LANGUAGE.equals(prefs.getString(PREF_LANGUAGE, DEFAULT_LANGUAGE));
    }

    /** The app language's locale, or the device's when appLanguage is false. */
    public static Locale getLocale(SharedPreferences prefs, boolean appLanguage) {
        // Built from the stored code, or "en" when none is stored.
        return appLanguage ? new Locale(prefs.getString(PREF_LANGUAGE, DEFAULT_LANGUAGE)) : Locale.getDefault();
    }

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /** Underscores become spaces and the first letter is capitalised: "olive_oil" gives "Olive oil". */
    public static String formatName(String name) {
        // An empty name stays empty, so charAt(0) is never read on it.
        String spaced = name.replace('_', ' ');
        return spaced.isEmpty() ? spaced : Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
    }
}
