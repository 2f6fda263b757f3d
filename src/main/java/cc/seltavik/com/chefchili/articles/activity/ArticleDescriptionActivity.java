/*
 * Shows one article as a single-column list: the article's own title, image and description, read
 * from intent extras, come first, followed by its sections loaded from ArticleDatabase by article
 * id. onCreate runs the launch check and reads the extras before the layout is bound and the
 * sections are loaded, so articleId and the header fields are set before the loader's result is
 * shown. The shared preference counter sp_article_detail_count drives the ads: it decides whether
 * an interstitial is preloaded at start and whether one is shown on back. Premium users get
 * neither the banner nor the back-press ad logic.
 */
package cc.seltavik.com.chefchili.articles.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.seltavik.com.chefchili.activity.BaseActivity;
import cc.seltavik.com.chefchili.application.GlobalApplication;
import cc.seltavik.com.chefchili.utils.Analytics;
import cc.seltavik.com.chefchili.utils.LaunchGuard;

import com.seltavik.cc.ukandireland.R;

import java.util.ArrayList;

import adapter.ArticleDescriptionAdapter;
import database.ArticleDatabase;
import databinding.ArticleDescriptionBinding;
import model.Article;
import model.ArticleDescriptionItem;
import task.AsyncLoader;

public class ArticleDescriptionActivity extends BaseActivity {
    private ArticleDescriptionBinding binding;
    private SharedPreferences prefs;
    private int articleId;
    private String articleDate, articleTitle, articleImage, articleDescription;

    /**
     * An interstitial is preloaded only when the counter is already at least 1, the same case in
     * which onBackPressed shows one; with a count of 0 the next back press only raises the
     * counter.
     */
    private void maybePreloadInterstitial() {
        int count = prefs.getInt("sp_article_detail_count", 0);
        if (count >= 1) {
            preloadInterstitialAd();
        }
    }

    private void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_description);
    }

    /**
     * Callback passed to showInterstitialAd. The counter goes back to 0 only when exit is true;
     * when false it stays at 1, so the next back press on a detail screen offers the ad again.
     * Either way the screen closes through the superclass handling, which keeps it from
     * re-entering this class's ad logic.
     */
    private void finishAfterPrompt(boolean exit) {
        if (exit) {
            prefs.edit().putInt("sp_article_detail_count", 0).apply();
        }
        super.onBackPressed();
    }

    /**
     * The adapter also receives articleDate, the one date passed for the whole article; section
     * rows carry no date of their own.
     */
    private void showArticleItems(ArrayList<Article> articles) {
        ArrayList<ArticleDescriptionItem> items = new ArrayList<>();

        // the article itself is the first item, followed by its sections
        items.add(new ArticleDescriptionItem(articleTitle, articleImage, articleDescription));

        for (Article article : articles) {
            items.add(new ArticleDescriptionItem(article.getTitle(), article.getImage(), article.getDescription()));
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(new ArticleDescriptionAdapter(R.layout.one_item_article_description, this, items, articleDate));
    }

    private void loadArticles() {
        setToolbarTitle(getString(R.string.home_article_text));
        if (!GlobalApplication.isPremium(prefs)) {
            // A banner failure is printed and ignored, so the article content still loads.
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new AsyncLoader() {
            private ArrayList<Article> articles;

            @Override
            protected void doInBackground() {
                // The result is kept in the loader's own field, which onPostExecute hands to
                // showArticleItems.
                articles = ArticleDatabase.getInstance(ArticleDescriptionActivity.this).getArticleSections(articleId);
            }

            @Override
            protected void onPostExecute() {
                showArticleItems(articles);
            }

            @Override
            protected void onPreExecute() {
            }

        }.execute();
    }

    /**
     * Runs the launch check and reads the intent extras passed by
     * the article list screen.
     *
     * @return true if setup failed (activity already finished), false otherwise
     */
    private boolean readIntentExtras() {
        LaunchGuard.check();
        // When LaunchGuard.ERROR_KOTLIN_KEY_GUARD is 0 after check(), the activity is finished and
        // true is returned, so onCreate stops before any layout is bound.
        if (LaunchGuard.ERROR_KOTLIN_KEY_GUARD == 0) {
            LaunchGuard.handleFailure(this);
            finish();
            return true;
        }
        // prefs must be set here, before maybePreloadInterstitial and onBackPressed read it.
        prefs = getAppPreferences(this);
        // These keys match those written by ArticleListActivity.openArticle; a missing id falls
        // back to 0.
        articleId = getIntent().getIntExtra("bk_article_id", 0);
        articleDate = getIntent().getStringExtra("bk_article_date");
        articleTitle = getIntent().getStringExtra("bk_article_title");
        articleImage = getIntent().getStringExtra("bk_article_image");
        articleDescription = getIntent().getStringExtra("bk_article_description");
        maybePreloadInterstitial();
        Analytics.getInstance(this).logScreenView("Article Description Page");
        return false;
    }

    @Override
    public void onBackPressed() {
        // Example: with the counter at 0, the first back press stores 1 and leaves with no ad; on
        // the next detail screen the counter is 1, so back shows the interstitial and
        // finishAfterPrompt decides whether it returns to 0. ArticleRecipesActivity uses the same
        // key, so both screens share one count.
        if (!GlobalApplication.isPremium(prefs)) {
            int counter = prefs.getInt("sp_article_detail_count", 0);
            if (counter >= 1) {
                showInterstitialAd(exit -> finishAfterPrompt(exit));
            } else {
                prefs.edit().putInt("sp_article_detail_count", counter + 1).apply();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (readIntentExtras()) return;
        bindLayout();
        loadArticles();
    }
}
