package adapter;

import android.content.Context;

import java.util.ArrayList;

import listener.OnItemClickListener;
import model.ArticleRecipe;

/** One card per model.ArticleRecipe: the article's header first, then its sections. */
public class ArticleRecipesAdapter extends ArticleListAdapter {
    /**
     * Adds nothing to ArticleListAdapter: each card binds title, date, description and image, and
     * clicks go to the listener.
     */
    public ArticleRecipesAdapter(int layout, Context context, ArrayList<ArticleRecipe> recipes, OnItemClickListener listener) {
        super(layout, context, recipes, listener);
    }
}
