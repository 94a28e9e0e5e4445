package dalvovo.temperature;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.conversion.ConversionException;
import java.math.BigDecimal;

@SuppressWarnings("WeakerAccess")
public class TemperatureConverter {
    /**
     * Converts a temperature from one scale to another. Values below the minimum
     * of the origin scale are rejected.
     *
     * @param operand    temperature expressed in the origin scale
     * @param fromScale  origin scale
     * @param toScale    to scale
     * @return temperature expressed in the second scale
     */
    public static BigDecimal convert(BigDecimal operand,
                                   TemperatureScale fromScale, TemperatureScale toScale) {


        // The input is checked only against the origin scale's minimum; the converted result is
        // not range-checked.
        if (operand.compareTo(fromScale.getMinimum()) < 0)
            throw new ConversionException(-3);
        BigDecimal kelvin = fromScale.toKelvin(operand);

        // The conversion goes through toKelvin of the origin scale and then fromKelvin of the
        // target scale.
        BigDecimal resultOfConversion = toScale.fromKelvin(kelvin);
        // A result numerically equal to zero is swapped for the shared ZERO. This makes output
        // such as a differently scaled or negative zero display as plain zero.
        if (Arithmetic.ZERO.compareTo(
                resultOfConversion) == 0) {
            return Arithmetic.ZERO;
        }
        return resultOfConversion;

    }
}
