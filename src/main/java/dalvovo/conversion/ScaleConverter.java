package dalvovo.conversion;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class ScaleConverter {	
	// Resolves the transitive converted value
	public static BigDecimal convert(BigDecimal quantity, ScaleBase from, ScaleBase to) {
		// Conversion goes to the neutral value via from and then into the target via to.
		BigDecimal out = quantity;
		// Identity is checked by reference, so two equal-factor instances still take the rounding
		// path.
		if(from == to) out = quantity;
		else out = to.scale(from.unscale(out));
		// Values equal to zero collapse to the shared zero instance
		return (Arithmetic.ZERO.compareTo(out) == 0 ? Arithmetic.ZERO : out);
	}
	
}
