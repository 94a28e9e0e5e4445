/*
 * Turns an OutputFormat into a display label, mostly through ExpressionDetailKey.localizedName.
 * Null and UNDEFINED give an empty string.
 */
package dalvovo.exprformat;

import static dalvovo.exprformat.ExpressionDetailKey.localizedName;

import dalvovo.result.OutputFormat;

public class OutputFormatLabels {
	public static String formatLabel(OutputFormat format) {
		// Needed because a switch on a null enum throws NullPointerException.
		if (format == null)
			return "";
		switch (format) {
			// SYMBOLIC falls through, so it shows the same fraction label as FRACTION.
			case SYMBOLIC:
			case FRACTION:
				return localizedName(ExpressionDetailKey.output_format_fraction);
			case NUMERIC:
				return localizedName(ExpressionDetailKey.output_format_decimal);
			case COMPLEX_NUMERIC:
				return localizedName(ExpressionDetailKey.output_format_numeric_complex);
			case MIXED_FRACTION:
				return localizedName(ExpressionDetailKey.output_format_mixed_fraction);
			case REPEATED_DECIMAL:
				return localizedName(ExpressionDetailKey.output_format_repeated_decimal);
			case DEGREE_MINUTE_SECOND:
				return localizedName(ExpressionDetailKey.output_format_dms);
			case POLAR:
				return localizedName(ExpressionDetailKey.output_format_polar);
			case SYMBOLIC_ROOTS:
				return localizedName(ExpressionDetailKey.symbolic_roots);
			case NUMERIC_ROOTS:
				return localizedName(ExpressionDetailKey.numeric_roots);
			case PRIME_FACTOR:
				return localizedName(ExpressionDetailKey.prime_factor);
			case UNDEFINED:
				return "";
			// Any other constant shows its unlocalized getName() text until it gets its own case.
			default:
				return format.getName();
		}
	}
}
