/*
 * Binds a list of Article objects into RecyclerView cards. onCreateViewHolder inflates the layout
 * given at construction, Holder looks up its four views once, and onBindViewHolder fills them from
 * the article at that position and starts the image fetch through AppUtils.loadImage. Subclasses
 * reuse this binding with their own item type and layout, and a null listener leaves the cards
 * with no click handling.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.seltavik.com.chefchili.utils.AppUtils;

import com.seltavik.cc.ukandireland.R;

import java.util.ArrayList;

import listener.OnItemClickListener;
import model.Article;

/** One card per article, made from the given layout: title, date, description and image. */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.Holder> {
    /** Where the article and recipe images are fetched from. */
    public static final String IMAGE_BASE_URL = "https://images.recipes.example/article/";
    /**
     * Every card is inflated from this layout, so it must contain cardTitle, cardDate,
     * cardDescription and cardImage; a missing id leaves that Holder field null, and binding then
     * throws.
     */
    private final int layout;
    private final Context context;
    /**
     * Held by reference rather than copied, so getItemCount and binding read the list as it is
     * now; changes show only after a RecyclerView notify call.
     */
    private final ArrayList<? extends Article> articles;
    private final OnItemClickListener listener;

    public ArticleListAdapter(int layout, Context context, ArrayList<? extends Article> articles, OnItemClickListener listener) {
        this.layout = layout;
        this.context = context;
        this.articles = articles;
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, date, description;
        final ImageView image;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.cardTitle);
            date = view.findViewById(R.id.cardDate);
            description = view.findViewById(R.id.cardDescription);
            image = view.findViewById(R.id.cardImage);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Article article = articles.get(position);
        holder.title.setText(article.getTitle());
        holder.date.setText(article.getDate());
        holder.description.setText(article.getDescription());
        AppUtils.loadImage(context, IMAGE_BASE_URL, article.getImage(), holder.image, true);
        // The position is read when the card is clicked, through getBindingAdapterPosition, rather
        // than captured at bind time, so a card that moved after binding still reports its current
        // index.
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
