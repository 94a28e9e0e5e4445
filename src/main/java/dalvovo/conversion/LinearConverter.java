package dalvovo.conversion;

import dalvovo.math.Arithmetic;
import dalvovo.numeric.Quantity;

public class LinearConverter {	
	public static Quantity convert(Quantity quantity, LinearBase from, LinearBase to) {
		// Resolves the transitive converted value
		Quantity out = quantity;
		// Compares references; equal-factor instances are still converted and rounded.
		if(from == to) out = quantity;
		else out = to.scale(from.unscale(out));
		// Values equal to zero collapse to the shared zero instance
		return (Arithmetic.ZERO.compareTo(out) == 0 ? Arithmetic.ZERO : out);
	}
}
