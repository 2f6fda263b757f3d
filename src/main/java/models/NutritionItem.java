/*
 * The immutable name, value and unit of one nutrient. The value stays as text, and
 * NutritionAdapter joins it to the unit with a space.
 */
package models;

public class NutritionItem {
    private final String name, value, unit;

    public NutritionItem(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
