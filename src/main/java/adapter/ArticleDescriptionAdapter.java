package adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import model.ArticleDescriptionItem;

/**
 * The article's header item (title, date, image, description), then each section's title, image
 * and description. Items are not clickable.
 */
public class ArticleDescriptionAdapter extends ArticleListAdapter {
    private final String articleDate;

    /**
     * No click listener is passed to the parent, so these items never get a click handler.
     */
    public ArticleDescriptionAdapter(int layout, Context context, ArrayList<ArticleDescriptionItem> items, String articleDate) {
        super(layout, context, items, null);
        this.articleDate = articleDate;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the header row at position 0 shows the article date. Other rows clear and hide it,
        // because a reused holder may still hold the header's date.
        holder.date.setText(position == 0 ? articleDate : null);
        holder.date.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
