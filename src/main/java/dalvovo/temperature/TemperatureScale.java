package dalvovo.temperature;

import java.math.BigDecimal;
import dalvovo.units.Base;

/**
 * A scale converts through a shared reference scale, so each scale only needs two formulas, not
 * one per pair of scales.
 */
public abstract class TemperatureScale extends Base {
    /**
     * Converts a temperature expressed in the common reference scale
     * to a quantity in this scale.
     *
     * @param kelvins temperature in the reference scale
     * @return temperature in this scale
     */
    public abstract BigDecimal fromKelvin(BigDecimal kelvins);

    /**
     * Converts a temperature expressed in this scale to a quantity in the common reference scale
     *
     * @param quantity temperature in this scale
     * @return temperature in the reference scale
     */
    public abstract BigDecimal toKelvin(BigDecimal quantity);

    /**
     * Obtain the minimum temperature expressible in this scale
     *
     * @return minimum temperature
     */
    public abstract BigDecimal getMinimum();

    /**
     * The cast throws ClassCastException if toUnit is not a TemperatureScale.
     */
    @Override
    public BigDecimal convert(BigDecimal operand, Base toUnit) {

        return TemperatureConverter.convert(
                operand, this, (TemperatureScale) toUnit);
    }
}
