/*
 * Checks the article list screen and its data source under Robolectric. The screen fills its list
 * in the background, then shows four cards for the build's category and none from other
 * categories. Tapping a card starts a different screen depending on the article and passes the
 * article's fields as extras. A second test queries ArticleDatabase directly to show how the veg
 * and vegan flags narrow a category, using article ids in query order.
 */
package cc.seltavik.com.chefchili.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cc.seltavik.com.chefchili.Screens;
import cc.seltavik.com.chefchili.articles.activity.ArticleDescriptionActivity;
import cc.seltavik.com.chefchili.articles.activity.ArticleListActivity;
import cc.seltavik.com.chefchili.articles.activity.ArticleRecipesActivity;

import com.seltavik.cc.ukandireland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import database.ArticleDatabase;
import model.Article;

@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

    @Test
    public void listsTheBuildsCategoryAndOpensAnArticleByType() throws Exception {
        ArticleListActivity activity = Screens.open(ArticleListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is set only once the background load has finished, so reading the cards
        // before this wait would see an empty list.
        Screens.await(() -> list.getAdapter() != null);
        assertEquals("Articles", activity.getTitle().toString());
        List<String> cards = Screens.items(list);
        assertEquals(4, cards.size());
        assertEquals("A short history of the Sunday roast | 02 May 2024 | How one weekly meal became a tradition.", cards.get(1));
        // Only the build's category is listed, so text from an article in another category must
        // not appear on any card.
        assertFalse(cards.toString().contains("Kerala"));

        // The first and second cards lead to different screens. The recipes screen gets the
        // article's id, title, image and description, and the description keeps its blank line.
        Intent recipes = Screens.click(activity, list, 0);
        assertEquals(ArticleRecipesActivity.class.getName(), recipes.getComponent().getClassName());
        assertEquals(1, recipes.getIntExtra("bk_article_id", 0));
        assertEquals("Irish classics to cook this week", recipes.getStringExtra("bk_article_title"));
        assertEquals("irish_classics.jpg", recipes.getStringExtra("bk_article_image"));
        assertEquals("Comfort food from across the island.\n\nEach one comes with its recipe.",
                recipes.getStringExtra("bk_article_description"));

        Intent description = Screens.click(activity, list, 1);
        assertEquals(ArticleDescriptionActivity.class.getName(), description.getComponent().getClassName());
        assertEquals(2, description.getIntExtra("bk_article_id", 0));
        // The date extra matches the date shown on the second card.
        assertEquals("02 May 2024", description.getStringExtra("bk_article_date"));
    }

    @Test
    public void vegAndVeganFlagsNarrowTheCategory() {
        ArticleDatabase database = ArticleDatabase.getInstance(RuntimeEnvironment.getApplication());
        // With veg alone the category gives ids 3 and 4; adding vegan leaves only 4.
        assertEquals(List.of(3, 4), ids(database.getArticlesByCategory("uk_ireland", true, false)));
        assertEquals(List.of(4), ids(database.getArticlesByCategory("uk_ireland", true, true)));
        assertEquals(List.of(5), ids(database.getArticlesByCategory("india", false, false)));
    }

    /**
     * Ids are collected in the order the query returns them, so the comparisons above also check
     * the order.
     */
    private static List<Integer> ids(ArrayList<Article> articles) {
        List<Integer> ids = new ArrayList<>();
        articles.forEach(article -> ids.add(article.getId()));
        return ids;
    }
}
