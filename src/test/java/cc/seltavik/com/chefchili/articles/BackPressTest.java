/*
 * Checks what back does on the description screen, using an article-detail counter kept in app
 * preferences. For a non-premium user, back leaves at once while the counter is 0 and raises it to
 * 1. At 1, back shows an interstitial that must be dismissed before the screen finishes, and the
 * counter resets to 0. A premium user gets no banner, leaves directly and keeps the counter as it
 * is.
 */
package cc.seltavik.com.chefchili.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import cc.seltavik.com.chefchili.Screens;
import cc.seltavik.com.chefchili.activity.BaseActivity;
import cc.seltavik.com.chefchili.articles.activity.ArticleDescriptionActivity;

import com.seltavik.cc.ukandireland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The back-press rule of the description and recipes screens, run on the description screen. */
@RunWith(RobolectricTestRunner.class)
public class BackPressTest {
    /**
     * These are the preferences the screen reads, so the tests can seed and inspect sp_is_premium
     * and sp_article_detail_count.
     */
    private final SharedPreferences prefs = BaseActivity.getAppPreferences(RuntimeEnvironment.getApplication());

    private ArticleDescriptionActivity open() {
        return Screens.open(ArticleDescriptionActivity.class, "bk_article_id", 2);
    }

    /**
     * Counts the views in the ad container: one banner for a non-premium user, none for a premium
     * one.
     */
    private int banners(ArticleDescriptionActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount();
    }

    @Test
    public void notPremiumLeavesOnceThenThroughTheInterstitial() {
        ArticleDescriptionActivity first = open();
        assertEquals(1, banners(first));
        // With the counter at 0, back finishes immediately and raises the count to 1.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(1, prefs.getInt("sp_article_detail_count", 0));

        ArticleDescriptionActivity second = open();
        // At count 1, back shows the interstitial and the screen stays open; after dismissal,
        // idling the looper lets the dismiss handling finish the screen.
        second.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(second.isFinishing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertEquals(0, prefs.getInt("sp_article_detail_count", 0));
    }

    @Test
    public void premiumGetsNoBannerAndLeavesDirectly() {
        // Premium with the counter already at 1: back still leaves at once, shows no dialog and
        // leaves the counter untouched.
        prefs.edit().putBoolean("sp_is_premium", true).putInt("sp_article_detail_count", 1).commit();
        ArticleDescriptionActivity activity = open();
        assertEquals(0, banners(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, prefs.getInt("sp_article_detail_count", 0));
    }
}
