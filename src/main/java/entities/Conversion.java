package entities;

/** A unit and what one of it comes to in a metric unit. */
public class Conversion {
    /**
     * factor turns an amount in unit into metricUnit: 2 of a unit with factor 30 gives 60.
     */
    private final String unit, metricUnit;
    private final double factor;

    public Conversion(String unit, String metricUnit, double factor) {
        this.unit = unit;
        this.metricUnit = metricUnit;
        this.factor = factor;
    }

    public String getUnit() {
        return unit;
    }

    public String getMetricUnit() {
        return metricUnit;
    }

    public double getFactor() {
        return factor;
    }
}
