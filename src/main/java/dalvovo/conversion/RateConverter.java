package dalvovo.conversion;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class RateConverter {	
	public static BigDecimal convert(BigDecimal quantity, RateBase from, RateBase to) {
		// Resolves the transitive converted value
		BigDecimal out = quantity;
		// Reference check only; separate instances always go through the rounding path.
		if(from == to) out = quantity;
		else out = to.scale(from.unscale(out));
		// Values equal to zero collapse to the shared zero instance
		return (Arithmetic.ZERO.compareTo(out) == 0 ? Arithmetic.ZERO : out);
	}
}
