package dalvovo.conversion;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class RatioConverter {	
	public static BigDecimal convert(BigDecimal quantity, RatioBase from, RatioBase to) {
		// Resolves the transitive converted value
		BigDecimal out = quantity;
		// Reference equality only; equal factors on different instances still divide and round.
		if(from == to) out = quantity;
		else out = to.scale(from.unscale(out));
		// Values equal to zero collapse to the shared zero instance
		return (Arithmetic.ZERO.compareTo(out) == 0 ? Arithmetic.ZERO : out);
	}
}
