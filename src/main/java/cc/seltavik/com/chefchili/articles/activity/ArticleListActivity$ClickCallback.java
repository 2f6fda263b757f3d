package cc.seltavik.com.chefchili.articles.activity;

import android.view.View;

/** Runs once a card's click animation ends: opens the article at the card's index. */
final class ArticleListActivity$ClickCallback implements Runnable {
    private final ArticleListActivity activity;
    private final int index;

    ArticleListActivity$ClickCallback(ArticleListActivity activity, View view, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.openArticle(index);
    }
}
