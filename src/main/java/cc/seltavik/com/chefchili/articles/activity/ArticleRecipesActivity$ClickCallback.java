package cc.seltavik.com.chefchili.articles.activity;

import android.view.View;

/** Runs once a card's click animation ends: opens the recipe at the card's index. */
final class ArticleRecipesActivity$ClickCallback implements Runnable {
    private final ArticleRecipesActivity activity;
    private final int index;

    ArticleRecipesActivity$ClickCallback(ArticleRecipesActivity activity, View view, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.openRecipe(index);
    }
}
