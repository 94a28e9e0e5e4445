package dalvovo.power;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class PowerConverter {

    /**
     * Converts amount from one unit to the other through the base unit. For example, 2
     * KilocaloriePerHour becomes 2.326 in the base unit, which is 2.326 Watt.
     */
    public static BigDecimal convert(BigDecimal amount, PowerUnit from, PowerUnit to) {
        // This is a reference comparison, so a separate instance of the same unit class still goes
        // through both scaling steps.
        if (from != to) {
            amount = from.scaleDown(amount);
            amount = to.scaleUp(amount);
        }

        // Any result that compares equal to zero, whatever its scale, is replaced by the shared
        // ZERO constant so that every zero comes back in one form.
        if (Arithmetic.ZERO.compareTo(amount) == 0) {
            amount = Arithmetic.ZERO;
        }

        return amount;
    }
}
