package adapters;

import android.content.Context;

import java.util.ArrayList;

/** The other nutrients' cells; its item layout shares NutritionAdapter's ids. */
public class OtherNutritionAdapter extends NutritionAdapter {
    public OtherNutritionAdapter(int layout, Context context, ArrayList items) {
        super(layout, context, items);
    }
}
