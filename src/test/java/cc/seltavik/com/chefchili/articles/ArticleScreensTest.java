/*
 * Opens the article description and recipes screens with their extras and checks the cards. The
 * first card is the article itself, built from the extras, and the rest are its sections from the
 * database in stored order. The recipes test first inserts two sections to show how titles that
 * start with digits are renumbered. It then taps cards: a recipe section opens the detail screen
 * and the header opens a Play Store page.
 */
package cc.seltavik.com.chefchili.articles;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cc.seltavik.com.chefchili.Screens;
import cc.seltavik.com.chefchili.articles.activity.ArticleDescriptionActivity;
import cc.seltavik.com.chefchili.articles.activity.ArticleRecipesActivity;
import cc.seltavik.com.chefchili.articles.activity.ArticleRecipesDetailActivity;

import database.ArticleDatabase;

import com.seltavik.cc.ukandireland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The description and recipes screens: the article as a header, then its sections. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {

    @Test
    public void descriptionShowsTheHeaderThenTheSectionsInOrder() throws Exception {
        ArticleDescriptionActivity activity = Screens.open(ArticleDescriptionActivity.class, "bk_article_id", 2,
                "bk_article_date", "02 May 2024", "bk_article_title", "Sunday roast", "bk_article_description", "A meal.\n\nA tradition.");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Screens.await(() -> list.getAdapter() != null);
        // The header card joins title, date and description with " | " and keeps the description's
        // blank line; section cards show only title and description, with no date.
        assertEquals(List.of("Sunday roast | 02 May 2024 | A meal.\n\nA tradition.",
                "Where it began | Meat was roasted on Sunday after church.",
                "The roast today | Yorkshire puddings, gravy and vegetables."), Screens.items(list));
    }

    @Test
    public void recipesRenumberDigitTitlesAndOpenARecipeOrTheStore() throws Exception {
        // a digit title too short to renumber stays as it is and takes no number
        ArticleDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO sections (article_id, title, description, recipe_id, recipe_type) VALUES (?, ?, ?, 0, 0), (?, ?, ?, 4, 1)",
                new Object[] {1, "7", "Seven.", 1, "04 Boxty", "Potato pancakes."});
        // Two sections were added to article 1 before opening, a bare "7" and "04 Boxty" pointing
        // to recipe 4, so they come after the stored ones.
        ArticleRecipesActivity activity = Screens.open(ArticleRecipesActivity.class, "bk_article_id", 1,
                "bk_article_date", "17 Mar 2024", "bk_article_title", "Irish classics");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Screens.await(() -> list.getAdapter() != null);
        List<String> cards = Screens.items(list);
        // The header, four stored sections and the two inserted ones make seven cards.
        assertEquals(7, cards.size());
        assertEquals("2. Colcannon | 17 Mar 2024 | Mashed potatoes with cabbage and butter.", cards.get(2));
        assertEquals("Serving tips | 17 Mar 2024 | Serve both with brown soda bread.", cards.get(3));
        // Only renumbered titles advance the count; Serving tips takes no number, so Barmbrack
        // follows Colcannon as 3.
        assertEquals("3. Barmbrack | 17 Mar 2024 | A fruit loaf for Halloween.", cards.get(4));
        // The bare "7" keeps its text and does not advance the count, which stays at 3.
        assertEquals("7 | 17 Mar 2024 | Seven.", cards.get(5));
        // The digits "04" are replaced by the running count plus a dot, so the title becomes "4.
        // Boxty" and keeps its text after the digits.
        assertEquals("4. Boxty | 17 Mar 2024 | Potato pancakes.", cards.get(6));

        // Card 1 is recipe 1's section; the intent carries its renumbered title, image and the
        // article's date.
        Intent recipe = Screens.click(activity, list, 1);
        assertEquals(ArticleRecipesDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals(1, recipe.getIntExtra("recipe_id", 0));
        assertEquals("1. Irish stew", recipe.getStringExtra("recipe_name"));
        assertEquals("irish_stew.jpg", recipe.getStringExtra("recipe_image"));
        assertEquals("17 Mar 2024", recipe.getStringExtra("recipe_date"));

        // The header card opens the store through an ACTION_VIEW intent rather than another
        // screen.
        Intent store = Screens.click(activity, list, 0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.recipeapp", store.getDataString());
    }
}
