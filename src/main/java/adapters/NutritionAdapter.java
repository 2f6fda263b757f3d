/*
 * Shows a list of NutritionItem rows in a RecyclerView. Each row is inflated from the layout
 * passed in, Holder finds the name and value TextViews once, and binding writes the name, then the
 * value joined to its unit by one space.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.cc.ukandireland.R;

import java.util.ArrayList;

import models.NutritionItem;

/** One row per nutrient from the given layout: its name and "value unit". */
public class NutritionAdapter extends RecyclerView.Adapter<NutritionAdapter.Holder> {
    private final int layout;
    private final Context context;
    private final ArrayList<NutritionItem> items;

    public NutritionAdapter(int layout, Context context, ArrayList<NutritionItem> items) {
        this.layout = layout;
        this.context = context;
        this.items = items;
    }

    /**
     * The subclasses reuse this holder, so their layouts must carry the nutritionName and
     * nutritionValue ids.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, value;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.nutritionName);
            value = view.findViewById(R.id.nutritionValue);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NutritionItem item = items.get(position);
        holder.name.setText(item.getName());
        // Plain string concatenation: value "12" and unit "g" give "12 g", a null part prints as
        // "null", and an empty unit leaves a trailing space.
        holder.value.setText(item.getValue() + " " + item.getUnit());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
