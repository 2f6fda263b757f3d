package cc.seltavik.com.chefchili.utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import entities.Conversion;

public class NutritionCalculator {

    /**
     * "quantity unit". With mks on and a conversion for the unit (ignoring case), the quantity
     * times its factor with the metric unit. Numbers are written for the locale; a quantity that is
     * no number is shown as given.
     */
    public String formatQuantity(boolean mks, String quantity, String unit, ArrayList<Conversion> conversions, Locale locale) {
        double amount;
        try {
            // A quantity that is not a number, like "a pinch", returns quantity and unit
            // unchanged, with no conversion or locale formatting.
            amount = Double.parseDouble(quantity);
        } catch (NumberFormatException e) {
            return quantity + " " + unit;
        }
        if (mks && conversions != null) {
            for (Conversion conversion : conversions) {
                // The first matching conversion wins, and later rows for the same unit are
                // ignored.
                if (conversion.getUnit().equalsIgnoreCase(unit)) {
                    amount *= conversion.getFactor();
                    unit = conversion.getMetricUnit();
                    break;
                }
            }
        }
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        // At most two decimals, grouped for the locale: "2" with a factor of 236.588 gives 473.18.
        format.setMaximumFractionDigits(2);
        return format.format(amount) + " " + unit;
    }
}
