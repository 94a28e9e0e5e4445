package dalvovo.conversion;

import dalvovo.math.Arithmetic;
import dalvovo.numeric.Quantity;

public class OffsetConverter {	
	public static Quantity convert(Quantity quantity, OffsetBase from, OffsetBase to) {
		// Resolves the transitive converted value
		Quantity out = quantity;
		// Reference identity only; equal factors on distinct instances are still converted and
		// rounded.
		if(from == to) out = quantity;
		else out = to.scale(from.unscale(out));
		// Values equal to zero collapse to the shared zero instance
		return (Arithmetic.ZERO.compareTo(out) == 0 ? Arithmetic.ZERO : out);
	}
}
