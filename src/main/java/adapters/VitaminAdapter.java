package adapters;

import android.content.Context;

import java.util.ArrayList;

import models.NutritionItem;

/** The vitamin rows; its item layout shares NutritionAdapter's ids. */
public class VitaminAdapter extends NutritionAdapter {
    /**
     * Same binding as NutritionAdapter, with the layout passed in.
     */
    public VitaminAdapter(int layout, Context context, ArrayList<NutritionItem> items) {
        super(layout, context, items);
    }
}
