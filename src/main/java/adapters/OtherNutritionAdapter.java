package adapters;

import android.content.Context;

import java.util.ArrayList;

import models.NutritionItem;

/** The other nutrients' cells; its item layout shares NutritionAdapter's ids. */
public class OtherNutritionAdapter extends NutritionAdapter {
    /**
     * Binds exactly like NutritionAdapter; only the layout passed in differs.
     */
    public OtherNutritionAdapter(int layout, Context context, ArrayList<NutritionItem> items) {
        super(layout, context, items);
    }
}
