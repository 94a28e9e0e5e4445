/*
 * Keys for expression-detail labels, each carrying a lookup string that is resolved against the
 * "exprdetails/lang" resources in the default locale. When resolving yields null, both lookups
 * return the raw key instead. allValues hands out a fresh array, so a caller may change it without
 * touching later results. localizedNameWithArg also passes one argument to the resolved message.
 */
package dalvovo.exprformat;

import java.util.Locale;

import dalvovo.localization.Localizer;
import dalvovo.util4.Maps;

// the key strings are looked up in the language files
public enum ExpressionDetailKey {
	solve_equation_for("solve_equation_for"),

	polynomial_discriminant_with_respect_to("polynomial_discriminant_with_respect_to"),

	expression_details_alternative_form("expression_details_alternative_form"),

	solve_equation("solve_equation"),

	solve_system_equations("solve_system_equations"),

	graph("graph"),

	cumulative_sums("cumulative_sums"),

	box_and_whisker_chart("box_and_whisker_chart"),

	matrix_dimension_row_col("matrix_dimension_row_col"),

	simplify("simplify"),

	matrix_trace("matrix_trace"),

	matrix_determinant("matrix_determinant"),

	matrix_rank("matrix_rank"),

	matrix_nullity("matrix_nullity"),

	matrix_inverse("matrix_inverse"),

	characteristic_polynomial("characteristic_polynomial"),

	matrix_row_reduce("matrix_row_reduce"),

	matrix_pseudoinverse("matrix_pseudoinverse"),

	matrix_transpose("matrix_transpose"),

	vector_length("vector_length"),

	normalize_vector("normalize_vector"),

	visual_representation("visual_representation"),

	polar_coordinates("polar_coordinates"),

	expression_details_position_complex_plane("expression_details_position_complex_plane"),

	prime_factor("prime_factor"),

	roman_numerals("roman_numerals"),

	divisors("divisors"),
	binary("binary"),
	hexadecimal("hexadecimal"),
	octal("octal"),

	expression_details_number_of_digits("expression_details_number_of_digits"),

	expand("expand"),

	factor("factor"),

	graph_3d_graphing("graph_3d_graphing"),

	global_minimum("global_minimum"),

	global_maximum("global_maximum"),

	partial_derivative_for("partial_derivative_for"),

	indefinite_integral_for("indefinite_integral_for"),

	total("total"),

	limit("limit"),

	percentage("percentage"),

	expression_details_sci_notation("expression_details_sci_notation"),

	expression_details_eng_notation("expression_details_eng_notation"),

	continued_fraction("continued_fraction"),

	output_format_fraction("output_format_fraction"),
	output_format_numeric_complex("output_format_numeric_complex"),
	output_format_decimal("output_format_decimal"),
	output_format_dms("output_format_dms"),
	output_format_polar("output_format_polar"),
	output_format_mixed_fraction("output_format_mixed_fraction"),
	output_format_repeated_decimal("output_format_repeated_decimal"),
	symbolic_roots("symbolic_roots"),
	numeric_roots("numeric_roots"),

	calculate_result("calculate_result");
	/**
	 * The string given to Localizer.resolve. Each constant passes its own name spelled the same
	 * way, so the lookup key matches name().
	 */
	public final String key;

	ExpressionDetailKey(String k) {
		key = k;
	}

	/**
	 * A hand-written list that holds every constant in declaration order. A new constant must be
	 * added here as well, or allValues will leave it out.
	 */
	public static ExpressionDetailKey[] allValues() {
		return new ExpressionDetailKey[] { solve_equation_for,
				polynomial_discriminant_with_respect_to,
				expression_details_alternative_form, solve_equation,

				solve_system_equations,

				graph,

				cumulative_sums,

				box_and_whisker_chart,

				matrix_dimension_row_col,

				simplify,

				matrix_trace,

				matrix_determinant,

				matrix_rank,

				matrix_nullity,

				matrix_inverse,

				characteristic_polynomial,

				matrix_row_reduce,

				matrix_pseudoinverse,

				matrix_transpose,

				vector_length,

				normalize_vector,

				visual_representation,

				polar_coordinates,
				expression_details_position_complex_plane,
				prime_factor,
				roman_numerals,

				divisors, binary, hexadecimal, octal,

				expression_details_number_of_digits,

				expand,

				factor,

				graph_3d_graphing,

				global_minimum,

				global_maximum,

				partial_derivative_for,

				indefinite_integral_for,

				total,

				limit,

				percentage,

				expression_details_sci_notation,

				expression_details_eng_notation,

				continued_fraction,

				output_format_fraction, output_format_numeric_complex,
				output_format_decimal, output_format_dms, output_format_polar,
				output_format_mixed_fraction, output_format_repeated_decimal,
				symbolic_roots, numeric_roots,

				calculate_result };
	}

	/**
	 * Resolves the localized name of the given key, falling back to the key itself
	 * @param key the message key
	 */
	public static String localizedName(ExpressionDetailKey key) {
		// Passes null for the arguments, plus the same "en" and "exprdetails/lang" values that
		// localizedNameWithArg uses.
		String value = Localizer.resolve(Locale.getDefault(), key.key, null,
				"en", "exprdetails/lang");
		// With no resolved text, the label is the raw key, for example "matrix_rank".
		return (value != null) ? value : key.key;
	}

	public static String localizedNameWithArg(ExpressionDetailKey key, String param) {
		// Passes param as the single argument under the name "0". For example, solve_equation_for
		// with "x" supplies "x" to that message.
		String value = Localizer.resolve(Locale.getDefault(), key.key, Maps.singletonMap(
				"0", param), 
				"en", "exprdetails/lang");
		return (value != null) ? value : key.key;
	}
}
