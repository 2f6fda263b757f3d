/*
 * Pairs a unit as stored with the text it is shown as; getUnitMappings reads these pairs in table
 * order.
 */
package entities;

public class UnitMapping {
    private final String unit, translatedUnit;

    public UnitMapping(String unit, String translatedUnit) {
        this.unit = unit;
        this.translatedUnit = translatedUnit;
    }

    public String getUnit() {
        return unit;
    }

    public String getTranslatedUnit() {
        return translatedUnit;
    }
}
