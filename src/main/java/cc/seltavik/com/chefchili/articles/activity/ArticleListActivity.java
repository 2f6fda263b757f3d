/*
 * Lists the articles of the category named by the article_category resource, filtered by the
 * articleVegFilter and articleVeganFilter boolean resources, and opens a tapped article on a
 * detail screen. After the launch check, the layout is bound and ArticleDatabase is queried
 * through an AsyncLoader, and the result is kept in the articles field, which backs both the
 * adapter and click handling. A tap runs AppUtils.animateClick, whose ClickCallback then calls
 * openArticle with the card's index. Articles of type 1 go to ArticleRecipesActivity and all
 * others to ArticleDescriptionActivity, with the article's fields passed as intent extras.
 */
package cc.seltavik.com.chefchili.articles.activity;

import android.content.Intent;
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

import adapter.ArticleListAdapter;
import database.ArticleDatabase;
import databinding.ArticleListBinding;
import model.Article;
import task.AsyncLoader;

import listener.OnItemClickListener;

public class ArticleListActivity extends BaseActivity {
    private ArticleListBinding binding;
    private ArrayList<Article> articles;

    /**
     * position indexes articles, the same list given to ArticleListAdapter, so it must come from
     * that adapter's click. The extra keys written here must match those read in both target
     * activities' readIntentExtras.
     */
    final void openArticle(int position) {
        Article selected = articles.get(position);
        boolean isArticleType1 = selected.getType() == 1;
        Intent intent = new Intent(this,
                isArticleType1 ? ArticleRecipesActivity.class : ArticleDescriptionActivity.class);
        intent.putExtra("bk_article_id", selected.getId());
        intent.putExtra("bk_article_date", selected.getDate());
        intent.putExtra("bk_article_title", selected.getTitle());
        intent.putExtra("bk_article_image", selected.getImage());
        String rawDesc = selected.getDescription();
        // Each newline is doubled, so "Intro\nStep" becomes "Intro\n\nStep"; a null description is
        // passed on as null instead of throwing.
        String description = rawDesc != null
                ? rawDesc.replaceAll("\n", "\n\n")
                : null;
        intent.putExtra("bk_article_description", description);
        startActivity(intent);
    }

    private void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_list);
    }

    private void onArticleCardClick(View view, int index) {
        // The index is captured in the callback, and openArticle runs only when animateClick runs
        // that callback.
        AppUtils.animateClick(view, new ClickCallback(this, view, index));
    }

    private void loadArticles() {
        setToolbarTitle(getString(R.string.home_article_text));
        // Only non-premium users get the banner; a failure is printed and ignored so the list
        // still loads.
        if (!GlobalApplication.isPremium(getAppPreferences(this))) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new AsyncLoader() {
            @Override
            protected void doInBackground() {
                // This assigns the activity's field, which showArticles and openArticle both read;
                // the list is null until it runs.
                articles = ArticleDatabase.getInstance(ArticleListActivity.this).getArticlesByCategory(
                        getResources().getString(R.string.article_category),
                        getResources().getBoolean(R.bool.articleVegFilter),
                        getResources().getBoolean(R.bool.articleVeganFilter)
                );
            }

            @Override
            protected void onPostExecute() {
                showArticles();
            }

            @Override
            protected void onPreExecute() {
            }
        }.execute();
    }

    /**
     * Runs the launch check and logs the screen view.
     *
     * @return true if setup failed (activity already finished), false otherwise
     */
    private boolean ensureSetup() {
        LaunchGuard.check();
        // Setup stops when LaunchGuard.ERROR_KOTLIN_KEY_GUARD is 0 after check(): the activity is
        // finished and true makes onCreate return early.
        if (LaunchGuard.ERROR_KOTLIN_KEY_GUARD == 0) {
            LaunchGuard.handleFailure(this);
            finish();
            return true;
        }
        Analytics.getInstance(this).logScreenView("Article List Page");
        return false;
    }

    private void showArticles() {
        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        OnItemClickListener onClickListener = (view, index) -> onArticleCardClick(view, index);
        binding.recyclerView.setAdapter(new ArticleListAdapter(R.layout.article_cardview, this, articles, onClickListener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ensureSetup()) return;
        bindLayout();
        loadArticles();
    }

    /** Runs once a card's click animation ends: opens the article at the card's index. */
    static final class ClickCallback implements Runnable {
        /**
         * The activity and index are held so that run, called later, can open the right article.
         */
        private final ArticleListActivity activity;
        private final int index;

        ClickCallback(ArticleListActivity activity, View view, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void run() {
            activity.openArticle(index);
        }
    }
}
