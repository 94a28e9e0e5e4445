package dalvovo.conversion;

import dalvovo.math.Arithmetic;
import dalvovo.numeric.Quantity;

public class RateConverter {	
	public static Quantity convert(Quantity quantity, RateBase from, RateBase to) {
		// Resolves the transitive converted value
		Quantity out = quantity;
		// Reference check only; separate instances always go through the rounding path.
		if(from == to) out = quantity;
		else out = to.scale(from.unscale(out));
		// Values equal to zero collapse to the shared zero instance
		return (Arithmetic.ZERO.compareTo(out) == 0 ? Arithmetic.ZERO : out);
	}
}
