package dalvovo.timescale;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;

/**
 * Conversion goes through the base unit: multiply by the source scale, then divide by the target
 * scale.
 */
public class RateTransition {

	/**
	 * Converts v from one unit to another.
	 * @param v value in terms of the from unit
	 * @param from initial unit
	 * @param to final unit
	 * @return value in units of to
	 */
	public static BigDecimal apply(final BigDecimal v, ScaledRate from, ScaledRate to) {
		BigDecimal result;
		// Reference comparison: two distinct instances of the same unit class still go through
		// scale and roundTo, and so are rounded.
		if (from == to) 
			result = v;
		else {
			final BigDecimal working = from.scale(v);
			result = to.roundTo(working);
		}
		// Any result that compares equal to zero, whatever its scale, is returned as the shared
		// zero constant.
		if (Arithmetic.ZERO.compareTo(result) == 0)
			return Arithmetic.ZERO;
		return result;
	}
	
}
