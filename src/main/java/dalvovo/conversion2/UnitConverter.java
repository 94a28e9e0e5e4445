package dalvovo.conversion2;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class UnitConverter {
    // Converts back to the base unit and forward to the target unit; values equal to zero are normalized.
    public static BigDecimal convert(BigDecimal quan, UnitConversion conv1, UnitConversion conv2) {
        // Skipping the conversion for the same instance means no SCALE rounding is applied.
        if (conv1 != conv2) {
            quan = conv2.convertForward(conv1.convertBack(quan));
        }
        // Any result that compares equal to zero, whatever its scale, is returned as the single
        // ZERO constant.
        if (Arithmetic.ZERO.compareTo(quan) == 0) {
            return Arithmetic.ZERO;
        }
        return quan;
    }
}
