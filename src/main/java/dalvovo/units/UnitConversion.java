package dalvovo.units;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class UnitConversion {
	public static BigDecimal convert(
		BigDecimal d,
		final UnitScale u1,
		final UnitScale u2)
	{
		// Skipping on the same instance avoids rounding in fromBase; two distinct instances of one
		// class still go through both steps.
		if (u1 != u2) {
			d = u2.fromBase(u1.toBase(d));
		}
		// values equal to zero are returned as the shared zero instance
		return Arithmetic.ZERO.compareTo(d) == 0 ? Arithmetic.ZERO : d;
	}
}
