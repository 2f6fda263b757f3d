/*
 * Shows an article whose sections link to recipes: a header row built from the article's intent
 * extras is followed by one row per section from ArticleDatabase, and section titles that start
 * with a digit are renumbered in order. Tapping a row with a positive recipe id opens
 * ArticleRecipesDetailActivity with that recipe's fields; any other row opens a fixed external
 * address through ACTION_VIEW. onCreate runs the launch check and reads the extras, then binds the
 * layout, and the loader fills the recipes list before showRecipes attaches it. Back-press ads
 * follow the sp_article_detail_count counter, the same key ArticleDescriptionActivity uses, and
 * premium users skip them.
 */
package cc.seltavik.com.chefchili.articles.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.seltavik.com.chefchili.activity.BaseActivity;
import cc.seltavik.com.chefchili.application.GlobalApplication;
import cc.seltavik.com.chefchili.utils.AppUtils;
import cc.seltavik.com.chefchili.utils.Analytics;
import cc.seltavik.com.chefchili.utils.LaunchGuard;

import com.seltavik.cc.ukandireland.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import adapter.ArticleRecipesAdapter;
import database.ArticleDatabase;
import databinding.ArticleRecipesBinding;
import model.Article;
import model.ArticleRecipe;
import task.AsyncLoader;

import listener.OnItemClickListener;

public class ArticleRecipesActivity extends BaseActivity {
    private ArticleRecipesBinding binding;
    private SharedPreferences prefs;
    private int articleId;
    private String articleTitle, articleDate, articleImage, articleDescription;
    /**
     * Filled only by the loader and then shown by showRecipes; index 0 is the article header and
     * the sections follow in database order.
     */
    private final ArrayList<ArticleRecipe> recipes = new ArrayList<>();

    /**
     * position indexes recipes, the list given to the adapter. A recipe id of 0 or below,
     * including the header row that loadRecipes builds with id 0, takes the ACTION_VIEW branch
     * instead of the detail screen.
     */
    final void openRecipe(int position) {
        ArticleRecipe selected = recipes.get(position);
        if (selected.getRecipeId() > 0) {
            Intent intent = new Intent(this, ArticleRecipesDetailActivity.class);
            // The detail screen is given recipe_* keys, unlike the bk_article_* keys this screen
            // reads for itself.
            intent.putExtra("recipe_id", selected.getRecipeId());
            intent.putExtra("recipe_name", selected.getName());
            intent.putExtra("recipe_date", selected.getDate());
            intent.putExtra("recipe_image", selected.getImage());
            intent.putExtra("recipe_description", selected.getDescription());
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.recipeapp"));
            startActivity(intent);
        }
    }

    /**
     * The preload matches onBackPressed, which shows the interstitial only when the counter is at
     * least 1.
     */
    private void maybePreloadInterstitial() {
        int count = prefs.getInt("sp_article_detail_count", 0);
        if (count >= 1) {
            preloadInterstitialAd();
        }
    }

    /**
     * matches() must cover the whole title, and "." does not match line breaks by default, so "12
     * Soup" matches but "Soup 12", an empty title and "1\nSoup" do not. The pattern is compiled
     * again on every call.
     */
    private static boolean startsWithDigit(String title) {
        Pattern pattern = Pattern.compile("^[0-9].*");
        return pattern.matcher(title).matches();
    }

    private void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_recipes_list);
    }

    /**
     * Callback from showInterstitialAd: the counter is reset only when exit is true, and the
     * screen closes through the superclass either way, never re-entering this class's ad logic.
     */
    private void finishAfterPrompt(boolean exit) {
        if (exit) {
            prefs.edit().putInt("sp_article_detail_count", 0).apply();
        }
        super.onBackPressed();
    }

    private void onRecipeCardClick(View view, int index) {
        AppUtils.animateClick(view, new ClickCallback(this, view, index));
    }

    private void loadRecipes() {
        setToolbarTitle(getString(R.string.home_article_text));
        // Only non-premium users get the banner, and a banner failure is printed so the recipes
        // still load.
        if (!GlobalApplication.isPremium(prefs)) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new AsyncLoader() {
            @Override
            protected void doInBackground() {
                // add article as first/header item to the recipes list
                recipes.add(new ArticleRecipe(articleTitle, articleDate, articleImage, articleDescription, 0, 0));
                // Sections are fetched by the articleId read from the extras; the header row was
                // added just before, so it stays at index 0.
                ArrayList<Article> articles = ArticleDatabase.getInstance(ArticleRecipesActivity.this).getArticleSections(articleId);
                ArrayList<ArticleRecipe> subRecipes = new ArrayList<>();
                // recipeCount only counts renumbered titles, so a plain title in between takes no
                // number: "01 A", "Intro", "02 B" become "1. A", "Intro", "2. B".
                int recipeCount = 0;

                for (Article sub : articles) {
                    String title = sub.getTitle();

                    // rename title with numbering
                    if (title != null) {
                        try {
                            // The first three characters are dropped as the old prefix and
                            // replaced by a running count. For example, "12 Soup" becomes "1.
                            // Soup". A title shorter than three characters throws in substring;
                            // that exception is caught and logged, the title is kept unchanged,
                            // and the count is not raised.
                            if (startsWithDigit(title)) {
                                title = (recipeCount + 1) + ". " + title.substring(3).trim();
                                recipeCount++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Every row gets the whole article's date rather than a per-section one, plus
                    // the section's recipe id and type, which openRecipe uses.
                    subRecipes.add(new ArticleRecipe(title, articleDate, sub.getImage(), sub.getDescription(), sub.getRecipeId(), sub.getRecipeType()));
                }
                // Sections are collected separately and then appended, which keeps them behind the
                // header.
                recipes.addAll(subRecipes);
            }

            @Override
            protected void onPostExecute() {
                showRecipes();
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
        // onCreate returns before anything else runs.
        if (LaunchGuard.ERROR_KOTLIN_KEY_GUARD == 0) {
            LaunchGuard.handleFailure(this);
            finish();
            return true;
        }
        // prefs must be set before maybePreloadInterstitial and onBackPressed read it.
        prefs = getAppPreferences(this);
        // These keys are written by ArticleListActivity.openArticle for type 1 articles; the
        // description arrives with its newlines already doubled.
        articleId = getIntent().getIntExtra("bk_article_id", 0);
        articleDate = getIntent().getStringExtra("bk_article_date");
        articleTitle = getIntent().getStringExtra("bk_article_title");
        articleImage = getIntent().getStringExtra("bk_article_image");
        articleDescription = getIntent().getStringExtra("bk_article_description");
        maybePreloadInterstitial();
        Analytics.getInstance(this).logScreenView("Article Recipe Page");
        return false;
    }

    private void showRecipes() {
        OnItemClickListener onClickListener = (view, index) -> onRecipeCardClick(view, index);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(new ArticleRecipesAdapter(R.layout.article_recipe_cardview, this, recipes, onClickListener));
        // The list opens at its first row, the article header.
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // The counter logic is the same as in ArticleDescriptionActivity: at 0 it is raised to 1
        // and the screen closes, and at 1 or more the interstitial is shown and finishAfterPrompt
        // closes the screen.
        if (!GlobalApplication.isPremium(prefs)) {
            int count = prefs.getInt("sp_article_detail_count", 0);
            if (count >= 1) {
                showInterstitialAd(exit -> finishAfterPrompt(exit));
            } else {
                prefs.edit().putInt("sp_article_detail_count", count + 1).apply();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntentExtras returns true when the activity has already been finished, so no layout
        // is bound.
        if (readIntentExtras()) return;
        bindLayout();
        loadRecipes();
    }

    /** Runs once a card's click animation ends: opens the recipe at the card's index. */
    static final class ClickCallback implements Runnable {
        private final ArticleRecipesActivity activity;
        private final int index;

        ClickCallback(ArticleRecipesActivity activity, View view, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void run() {
            activity.openRecipe(index);
        }
    }
}
