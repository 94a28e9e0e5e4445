/*
 * Rebuilds tokens from JSON and creates fresh ones for separator, angle-unit, exponent,
 * digit-grouping and arrow-prefixed output symbols, with each token kind a nested Token subclass.
 * createToken first chooses a class by operator type. For other types it matches the exact stored
 * symbol, and finally the tokenClass tag that two subclasses add in serialize; anything unmatched
 * gives null. Every nested JSON constructor defers to Token, so precedence and flags come from the
 * stored data, not from the values the other constructors set.
 */
package dalvovo.expression;

import dalvovo.rpn.ExpressionUtils;
import dalvovo.operator.OperatorType;
import dalvovo.brackets.BracketToken;
import dalvovo.json.JsonMap;

public class TokenFactory {
	private TokenFactory() {
	}

	/**
	 * Returns null when none of type, symbol or tokenClass matches, so callers need a fallback.
	 */
	public static Token createToken(OperatorType type, JsonMap json) {
		Token token = (Token) null;
		switch (type) {
			case TERM_SEPARATOR:
				// PlainTermSeparatorToken writes tokenClass "TermSeparatorToken" when saved, so
				// that tag picks it; the match ignores case. Any other term separator becomes a
				// plain TermSeparatorToken.
				if ("TermSeparatorToken".equalsIgnoreCase(json.getString("tokenClass"))) {
					return new PlainTermSeparatorToken(json);
				}
				return new TermSeparatorToken(json);
			case DEGREE:
			case MINUTE:
			case SECOND:
				// All three angle types share one class; the stored type keeps them apart.
				token = new AngleUnitToken(json);
				break;
			case POW_TEN_NOTATION:
				token = new PowerOfTenToken(json);
				break;
			case OUT_POLAR:
				token = new PolarOutputToken(json);
				break;
			case OUT_COMPLEX:
				token = new ComplexOutputToken(json);
				break;
			case SEMICOLON:
				token = new SemicolonToken(json);
				break;
			case DIGITS_GROUPING:
				token = new DigitsGroupingToken(json);
				break;
		}
		// Only the types listed above end the lookup here; every other type, including NONE, falls
		// through to the symbol match.
		if (token != null) {
			return token;
		}
		// From here the symbol decides, so it must be present.
		json.requireKeys("symbol");


		// Symbols must match exactly, including the leading space most of them carry; "►Rect" and
		// "►Polar" have none.
		switch (json.getString("symbol")) {
			case " ►DMS":
				return new DmsToken(json);
			case " ►f◄►d":
				return new FactorToken(json);
			case " ►Frac":
				return new FractionToken(json);
			case " ►Pfactor":
				return new PrimeFactorToken(json);
			case "►Rect":
			case " ►a+bi":
				return new ComplexOutputToken(json);
			case " ►Un/d":
				return new UnitDivideToken(json);
			case " ►r∠φ":
			case "►Polar":
				return new PolarOutputToken(json);
			case " ►Dec":
				return new DecimalToken(json);
			// A plain colon maps to SemicolonToken, whose default symbol is also ":".
			case ":":
				return new SemicolonToken(json);
			case " ►%":
				return new PercentToken(json);
			default:
				// Only tokens saved by SymbolToken carry this tag; any other unmatched symbol
				// gives null.
				if (!json.hasKey("tokenClass") || !json.getString("tokenClass").equals("SymbolTokenId")) {
					return null;
				}
				return new SymbolToken(json);
		}
	}

	/**
	 * Each factory call builds a new token and so takes a new temporary id.
	 */
	public static TermSeparatorToken newTermSeparator() {
		return new TermSeparatorToken();
	}

	public static AngleUnitToken newDegree() {
		return new AngleUnitToken();
	}

	public static DigitsGroupingToken newDigitsGrouping(String str) {
		return new DigitsGroupingToken(str);
	}

	public static PowerOfTenToken newPowTen() {
		return new PowerOfTenToken();
	}

	public static AngleUnitToken newMinute() {
		// Minutes and seconds reuse AngleUnitToken with an explicit type instead of the DEGREE
		// default.
		return new AngleUnitToken("'", OperatorType.MINUTE);
	}

	public static Token newComplexOutput() {
		return new ComplexOutputToken();
	}

	/**
	 * On load the OUT_COMPLEX type alone restores this class, so any symbol given here survives a
	 * save and load.
	 */
	public static Token newComplexOutputNamed(String str) {
		return new ComplexOutputToken(str);
	}

	public static Token newDecimal() {
		return new DecimalToken();
	}

	/**
	 * On load only the symbol " ►Dec" leads back to DecimalToken, because its NONE type matches no
	 * type case.
	 */
	public static Token newDecimalNamed(String str) {
		return new DecimalToken(str);
	}

	public static Token newFactor() {
		return new FactorToken();
	}

	public static Token newDms() {
		return new DmsToken();
	}

	public static Token newPrimeFactor() {
		return new PrimeFactorToken();
	}

	public static Token newFraction() {
		return new FractionToken();
	}

	public static Token newUnitDivide() {
		return new UnitDivideToken();
	}

	public static Token newPercent() {
		return new PercentToken();
	}

	public static Token newPolarOutput() {
		return new PolarOutputToken();
	}

	/**
	 * As with the complex output, the OUT_POLAR type restores this class on load whatever the
	 * symbol.
	 */
	public static Token newPolarOutputNamed(String str) {
		return new PolarOutputToken(str);
	}

	public static Token newPrime() {
		// Uses the same apostrophe as the minute token but a different type and class. SymbolToken
		// tags itself when saved, so createToken can restore it even though PRIME is not a type
		// case.
		return new SymbolToken("'", OperatorType.PRIME);
	}

	public static AngleUnitToken newSecond() {
		return new AngleUnitToken("\"", OperatorType.SECOND);
	}

	public static SemicolonToken newSemicolon() {
		return new SemicolonToken();
	}

	public static Token newPlainTermSeparator() {
		return new PlainTermSeparatorToken();
	}

	/**
	 * A comma separator the user cannot delete or put the cursor next to. It saves with a
	 * tokenClass tag, so loading gives back this subclass rather than TermSeparatorToken.
	 */
	public static class PlainTermSeparatorToken extends TermSeparatorToken {
		public PlainTermSeparatorToken() {
			super(",");
			// Set after super so they land in the DisplayAttrs that Token's constructor created.
			setCanPutCursorBefore(false);
			setCanDelete(false);
			setCanPutCursorAfter(false);
		}

		public PlainTermSeparatorToken(JsonMap json) {
			super(json);
		}

		@Override
		public void serialize(JsonMap json) {
			super.serialize(json);
			json.put("tokenClass", "TermSeparatorToken");
		}
	}

	/**
	 * Separator with precedence 15, two above SemicolonToken's 13.
	 */
	public static class TermSeparatorToken extends Token {
		public TermSeparatorToken() {
			this(",");
		}

		public TermSeparatorToken(String str) {
			super(str, OperatorType.TERM_SEPARATOR);
			this.precedence = 15;
		}

		public TermSeparatorToken(JsonMap json) {
			super(json);
		}

		@Override
		public boolean canPrecede(Token token) {
			// True only when the given token is an opening BracketToken or any TermSeparatorToken,
			// the plain subclass included.
			return (token instanceof BracketToken) && ((BracketToken) token).isOpening() || (token instanceof TermSeparatorToken);
		}
	}

	public static class AngleUnitToken extends Token {
		public AngleUnitToken() {
			this("°");
		}

		/**
		 * The one-argument form always uses DEGREE; minutes and seconds go through the
		 * two-argument form.
		 */
		public AngleUnitToken(String str) {
			super(str, OperatorType.DEGREE);
		}

		public AngleUnitToken(String str, OperatorType deg) {
			super(str, deg);
		}

		public AngleUnitToken(JsonMap json) {
			super(json);
		}

		@Override
		public boolean canPrecede(Token token) {
			// True for any token that ExpressionUtils does not count as part of a number.
			return !ExpressionUtils.isNumberPart(token);
		}
	}

	public static class PowerOfTenToken extends Token {
		public PowerOfTenToken() {
			super("E", OperatorType.POW_TEN_NOTATION);
			// Precedence 290, far above the separators' 15 and 13.
			this.precedence = 290;
		}

		public PowerOfTenToken(JsonMap json) {
			super(json);
		}

		@Override
		public void serialize(JsonMap json) {
			super.serialize(json);
		}
	}

	public static class DigitsGroupingToken extends Token {
		/**
		 * The caller supplies the grouping character; the DIGITS_GROUPING type alone restores it
		 * on load.
		 */
		public DigitsGroupingToken(String str) {
			super(str, OperatorType.DIGITS_GROUPING);
		}

		public DigitsGroupingToken(JsonMap json) {
			super(json);
		}
	}

	/**
	 * Both symbol constants are mapped back to this class on load; the no-argument constructor
	 * uses the spaced form.
	 */
	public static class PolarOutputToken extends Token implements Marker {
		public static final String POLAR_ALT_TEXT = " ►r∠φ";
		public static final String POLAR_TEXT = "►Polar";

		public PolarOutputToken() {
			super(POLAR_ALT_TEXT, OperatorType.OUT_POLAR);
		}

		public PolarOutputToken(String str) {
			super(str, OperatorType.OUT_POLAR);
		}

		public PolarOutputToken(JsonMap json) {
			super(json);
		}
	}

	/**
	 * Both symbol constants are mapped back to this class on load; the no-argument constructor
	 * uses the spaced form.
	 */
	public static class ComplexOutputToken extends Token implements Marker {
		public static final String COMPLEX_TEXT = " ►a+bi";
		public static final String RECT_TEXT = "►Rect";

		public ComplexOutputToken() {
			super(COMPLEX_TEXT, OperatorType.OUT_COMPLEX);
		}

		public ComplexOutputToken(String str) {
			super(str, OperatorType.OUT_COMPLEX);
		}

		public ComplexOutputToken(JsonMap json) {
			super(json);
		}
	}

	public static class SemicolonToken extends Token {
		public SemicolonToken() {
			// The default ":" is the same symbol createToken maps back to this class.
			this(":");
		}

		public SemicolonToken(String str) {
			super(str, OperatorType.SEMICOLON);
			this.precedence = 13;
		}

		public SemicolonToken(JsonMap json) {
			super(json);
		}
	}

	/**
	 * Like the other NONE-typed markers below, it is recognised on load only by its exact symbol,
	 * because its type matches no type case.
	 */
	public static class FractionToken extends Token implements Marker {
		static final String FRACTION_TEXT = " ►Frac";

		public FractionToken() {
			super(FRACTION_TEXT, OperatorType.NONE);
		}

		public FractionToken(JsonMap json) {
			super(json);
		}
	}

	public static class DecimalToken extends Token implements Marker {
		static final String DECIMAL_TEXT = " ►Dec";

		public DecimalToken() {
			super(DECIMAL_TEXT, OperatorType.NONE);
		}

		public DecimalToken(String str) {
			super(str, OperatorType.NONE);
		}

		public DecimalToken(JsonMap json) {
			super(json);
		}
	}

	public static class PrimeFactorToken extends Token implements Marker {
		public static final String PFACTOR_TEXT = " ►Pfactor";

		public PrimeFactorToken() {
			super(PFACTOR_TEXT, OperatorType.NONE);
		}

		public PrimeFactorToken(JsonMap json) {
			super(json);
		}
	}

	public static class UnitDivideToken extends Token implements Marker {
		public static final String UNIT_DIVIDE_TEXT = " ►Un/d";

		public UnitDivideToken() {
			super(UNIT_DIVIDE_TEXT, OperatorType.NONE);
		}

		public UnitDivideToken(JsonMap json) {
			super(json);
		}
	}

	public static class PercentToken extends Token implements Marker {
		public static final String PERCENT_TEXT = " ►%";

		public PercentToken() {
			super(PERCENT_TEXT, OperatorType.NONE);
		}

		public PercentToken(JsonMap json) {
			super(json);
		}
	}

	public static class FactorToken extends Token implements Marker {
		public static final String FACTOR_TEXT = " ►f◄►d";

		public FactorToken() {
			super(FACTOR_TEXT, OperatorType.NONE);
		}

		public FactorToken(JsonMap json) {
			super(json);
		}
	}

	public static class DmsToken extends Token implements Marker {
		public static final String DMS_TEXT = " ►DMS";

		public DmsToken() {
			super(DMS_TEXT, OperatorType.NONE);
		}

		public DmsToken(JsonMap json) {
			super(json);
		}
	}

	/**
	 * General token with any symbol and type. When saved it adds the SymbolTokenId tag, which
	 * createToken uses for symbols it does not otherwise know.
	 */
	public static class SymbolToken extends Token {
		public static final String SYMBOL_TOKEN_ID = "SymbolTokenId";

		public SymbolToken(String str2, OperatorType prime) {
			super(str2, prime);
		}

		public SymbolToken(JsonMap json) {
			super(json);
		}

		@Override
		public void serialize(JsonMap json) {
			super.serialize(json);
			json.put("tokenClass", SYMBOL_TOKEN_ID);
		}
	}
}
