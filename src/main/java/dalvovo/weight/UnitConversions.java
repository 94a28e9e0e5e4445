package dalvovo.weight;

import dalvovo.numbers.Quantity;
import dalvovo.math.Arithmetic;

public class UnitConversions {
	
	/**
	 * The check is by instance identity. Two separate instances of one unit class still go through
	 * scale and round.
	 */
	public static Quantity convert(Quantity quantity, WeightUnits from, WeightUnits to) {
		if (from != to) {
			quantity = from.scaleValue(quantity);
			quantity = to.roundValue(quantity);
		}
		// Any result equal to zero, whatever its scale, comes back as the single ZERO constant.
		Quantity z = Arithmetic.ZERO;
		if (z.compareTo(quantity) == 0)
			return z;
		return quantity;
	}
}
