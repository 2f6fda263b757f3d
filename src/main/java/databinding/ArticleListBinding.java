/*
 * Keeps the article list's RecyclerView, found once by id in the given root; without that id the
 * field is null.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.cc.ukandireland.R;

public class ArticleListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ArticleListBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
