package entities;

import models.NutritionItem;

/** A stored nutrient of a recipe: its key, and the name, value and unit it is shown with. */
public class NutrientInfo extends NutritionItem {
    /**
     * The key is not shown on screen; name, value and unit come from NutritionItem.
     */
    private final String key;

    public NutrientInfo(String key, String name, String value, String unit) {
        super(name, value, unit);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
