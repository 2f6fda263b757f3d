package cc.seltavik.com.chefchili.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.core.app.ComponentActivity;

import com.seltavik.cc.ukandireland.R;

import java.util.function.Consumer;

import ads.AdService;

/**
 * Base of every screen: the app's preferences, the action bar's title and the ads.
 */
public class BaseActivity extends ComponentActivity {
    /**
     * Set by preloadInterstitialAd and cleared once shown, so each preloaded ad shows at most
     * once.
     */
    private Dialog interstitialAd;

    /** The app's one preferences file, where every preference the screens read lives. */
    public static SharedPreferences getAppPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every caller gets the same
        // "app_preferences" file.
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    protected void setToolbarTitle(String title) {
        setTitle(title);
    }

    /** Shows the banner in the layout's ad container; the layout must be set first. */
    protected void loadBannerAd() {
        ((ViewGroup) findViewById(R.id.adContainer)).addView(AdService.banner(this));
    }

    /**
     * Replaces any earlier preloaded ad that was not shown.
     */
    protected void preloadInterstitialAd() {
        interstitialAd = AdService.interstitial(this);
    }

    /**
     * Shows the preloaded interstitial and reports exit true once it is closed; with none loaded,
     * reports false at once.
     */
    protected void showInterstitialAd(Consumer<Boolean> callback) {
        if (interstitialAd == null) {
            callback.accept(false);
            return;
        }
        // The listener is set before show, so even a quick dismissal reports true.
        interstitialAd.setOnDismissListener(dialog -> callback.accept(true));
        interstitialAd.show();
        // Cleared so a second call reports false until preloadInterstitialAd runs again.
        interstitialAd = null;
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    protected void onVideoPlayerReady() {
    }
}
