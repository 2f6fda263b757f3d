/*
 * Drives the recipe detail screen under Robolectric. It opens with a recipe id, name and date as
 * extras and waits until the minerals list gets its adapter or the screen closes. It then checks
 * the text, the nutrition lists and the video cue. Other tests cover a recipe id the data lacks
 * and a stored language and metric setting that change units. NutritionCalculator.formatQuantity
 * is also checked on its own with a German locale.
 */
package cc.seltavik.com.chefchili.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.seltavik.com.chefchili.Screens;
import cc.seltavik.com.chefchili.activity.BaseActivity;
import cc.seltavik.com.chefchili.articles.activity.ArticleRecipesDetailActivity;
import cc.seltavik.com.chefchili.utils.NutritionCalculator;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.seltavik.cc.ukandireland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import entities.Conversion;

@RunWith(RobolectricTestRunner.class)
public class ArticleRecipesDetailActivityTest {

    /**
     * The wait ends on either condition because a missing recipe finishes the activity instead of
     * filling the minerals list.
     */
    private static ArticleRecipesDetailActivity openRecipe(int id) throws InterruptedException {
        ArticleRecipesDetailActivity activity = Screens.open(ArticleRecipesDetailActivity.class,
                "recipe_id", id, "recipe_name", "1. Irish stew", "recipe_date", "17 Mar 2024");
        RecyclerView minerals = activity.findViewById(R.id.mineralsList);
        Screens.await(() -> minerals.getAdapter() != null || activity.isFinishing());
        return activity;
    }

    private static String text(ArticleRecipesDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first WebView at or below the given view, or null when
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The ViewGroup check sits in the loop condition, so a leaf that is not a WebView runs no
        // iterations and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsIngredientsInstructionsNutritionAndCuesTheVideo() throws Exception {
        ArticleRecipesDetailActivity activity = openRecipe(1);
        assertEquals("1. Irish stew", text(activity, R.id.titleText));
        // Each ingredient line is name, two spaces, a colon, two spaces, then quantity and unit;
        // lines are joined by newlines with none after the last.
        assertEquals("Lamb neck  :  1 lb\nBeef stock  :  2 cup\nPotatoes  :  4 whole\nFresh thyme  :  1 tbsp",
                text(activity, R.id.ingredientsText));
        assertEquals("Brown the lamb in batches.\nAdd the stock and the potatoes.\nSimmer for two hours.",
                text(activity, R.id.instructionsText));
        assertEquals("420", text(activity, R.id.caloriesValue));
        assertEquals("31 g", text(activity, R.id.proteinValue));
        assertEquals(List.of("Calcium | 48 mg", "Iron | 3.9 mg"), Screens.items(activity.findViewById(R.id.mineralsList)));
        assertEquals(List.of("Vitamin c | 22 mg", "Vitamin B12 | 2.6 mcg"), Screens.items(activity.findViewById(R.id.vitaminsList)));

        // Lets posted main-thread work run before the WebView inside the player view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        WebView player = webView(activity.findViewById(R.id.youtube_player_view));
        ((YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        // After the bridge reports ready, idling again lets the player act on it; its last loaded
        // URL is then the cue call with a start time of 0.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("javascript:cueVideo('Vq3xK2pLw9E',0.0)", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void aMissingRecipeShowsTheToastAndCloses() throws Exception {
        // Recipe 3 is not in the data, so the screen shows the not-found toast and finishes.
        ArticleRecipesDetailActivity activity = openRecipe(3);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.recipe_not_on_our_kitty_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherLanguageTranslatesUnitsAndConvertsQuantities() throws Exception {
        // commit writes the values synchronously, so they are stored before the screen reads them
        // when it opens.
        BaseActivity.getAppPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("sp_app_language", "ga").putBoolean("mks_system_enabled", true).commit();
        ArticleRecipesDetailActivity activity = openRecipe(1);
        // With the language set to ga, unit suffixes are replaced by longer words (g becomes gram,
        // mg becomes milleagram) while the numbers stay the same.
        assertEquals("31 gram", text(activity, R.id.proteinValue));
        assertEquals("Calcium | 48 milleagram", Screens.items(activity.findViewById(R.id.mineralsList)).get(0));
        // With the metric flag on, 1 lb becomes 453.6 g and 2 cup becomes 480 ml, which is 240 ml
        // per cup.
        assertTrue(text(activity, R.id.ingredientsText).startsWith("Lamb neck  :  453.6 g\nBeef stock  :  480 ml\n"));
    }

    @Test
    public void formatQuantityConvertsOnlyWithMksAndAKnownUnit() {
        NutritionCalculator calculator = new NutritionCalculator();
        ArrayList<Conversion> conversions = new ArrayList<>(List.of(new Conversion("lb", "g", 453.6)));
        // The unit lookup ignores case, so LB matches lb. 2 × 453.6 = 907.2, and Locale.GERMAN
        // writes the decimal separator as a comma.
        assertEquals("907,2 g", calculator.formatQuantity(true, "2", "LB", conversions, Locale.GERMAN));
        // With the flag off, the number and unit come back unconverted.
        assertEquals("2 lb", calculator.formatQuantity(false, "2", "lb", conversions, Locale.GERMAN));
        // cup has no entry in the list, so it stays unconverted, but the number is still formatted
        // with the locale's comma.
        assertEquals("0,5 cup", calculator.formatQuantity(true, "0.5", "cup", conversions, Locale.GERMAN));
        // ½ is not read as a number, so it is returned as written along with its unit.
        assertEquals("½ lb", calculator.formatQuantity(true, "½", "lb", conversions, Locale.GERMAN));
    }
}
