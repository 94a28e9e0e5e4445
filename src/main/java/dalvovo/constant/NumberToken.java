package dalvovo.constant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

import dalvovo.operator.OperatorType;
import dalvovo.context.EngineSettings;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;
import dalvovo.math.OperatorFactory2;
import dalvovo.numeric.NumberEvaluator;
import dalvovo.numeric.Radix;
import dalvovo.serialization.JsonFormatException;

public class NumberToken extends Token {
	private static final boolean DEFAULT_RATIONALIZE = true;
	private static final int DEFAULT_RADIX = 10;
	private static final int NO_BIT_SIZE = -1;
	private static final boolean DEFAULT_HIGH_PRECISION = false;

	public enum RationalizationMode {
		UNSPECIFIED(0),
		FRACTION(1), RATIONALIZATION_FUNC(2);
		private final int code;

		private RationalizationMode(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		public static int codeOf(RationalizationMode mode) {
			return mode.getCode();
		}

		public static RationalizationMode fromCode(int code) {
			for (RationalizationMode mode : values()) {
				if (mode.getCode() == code)
					return mode;
			}
			return UNSPECIFIED;
		}
	}

	private static final RationalizationMode DEFAULT_RATIONALIZATION_MODE = RationalizationMode.UNSPECIFIED;

	/**
	 * <p>displayRadix.</p>
	 */
	private int displayRadix = DEFAULT_RADIX;
	/**
	 * <p>bitSize.</p>
	 */
	private int bitSize = NO_BIT_SIZE;

	/**
	 * <p>rationalize.</p>
	 */
	private boolean rationalize = DEFAULT_RATIONALIZE;

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param data a {@link dalvovo.json.JsonMap}
	 * object.
	 */
	public NumberToken(JsonMap data) {
		super(data);
		data.requireKeys("value");
		if (data.hasKey(ParamNames.DISPLAY_RADIX)) {
			this.displayRadix = data.getInt(ParamNames.DISPLAY_RADIX);
		}
		if (data.hasKey(ParamNames.BIT_SIZE)) {
			this.bitSize = data.getInt(ParamNames.BIT_SIZE);
		}
		value = data.getString("value");
		if (data.hasKey(ParamNames.RATIONALIZE)) {
			rationalize = data.getBoolean(ParamNames.RATIONALIZE);
		}
		if (data.containsKey(ParamNames.HIGH_PRECISION)) {
			highPrecision = data.getBoolean(ParamNames.HIGH_PRECISION);
		}
		if (data.containsKey(ParamNames.RATIONALIZATION_MODE)) {
			rationalizationMode = RationalizationMode.fromCode(data.getInt(ParamNames.RATIONALIZATION_MODE));
		}
		if (null == value) {
			throw new JsonFormatException(data);
		}
		// A non-numeric "value" makes BigDecimal throw NumberFormatException; the null check above
		// turns only a missing value into a JsonFormatException.
		this.number = new BigDecimal(this.value);
	}


	/**
	 * Drops only one trailing ".0": "5.0" becomes "5", while "5.00" and "5.10" stay unchanged.
	 */
	private static String stripDotZero(String val0) {
		String val = val0;
		if (val.endsWith(".0")) {
			val = val.substring(0, val.length() - 2);
		}
		return val;
	}

	/**
	 * The sign is taken off first and put back at the end, so the integer and fraction digits are
	 * both formatted from the absolute value; for example -2.5 in radix 2 gives "-10" plus the
	 * fraction text.
	 */
	private String formatInRadix(int radix) {
		String formatted;
		BigDecimal decNumber = toBigDecimal();
		boolean negative = decNumber.signum() < 0;
		decNumber = decNumber.abs();
		// Get only the integer part:
		BigInteger integerPart = decNumber.toBigInteger();
		BigDecimal fractionalPart = decNumber.subtract(new BigDecimal(integerPart));

		String formattedInteger = integerPart.toString(radix);

		BigDecimal value = fractionalPart;
		String leftAdjusted = "";
		if (value.compareTo(BigDecimal.ZERO) != 0) {
			// The leading "0." that formatFraction returns is removed so only the digits follow
			// the point; replace removes every "0." occurrence, not just the first.
			leftAdjusted = "." + NumberEvaluator.formatFraction(value, radix, EngineSettings.digitGroup).replace("0.", "");
		}
		formatted = (negative ? "-" : "") + formattedInteger + leftAdjusted;
		return formatted;
	}

	/**
	 * For integers with bit size 8 or 16 the value is masked so negatives print as
	 * two's-complement of that width; for example -1 at 8 bits in radix 16 gives "FF".
	 */
	private String formatRadixBits(int radix) {
		int nBits;
		if (isFraction()) {
			return formatInRadix(radix).toUpperCase(Locale.US);
		} else {
			if (getBitSize() <= 0) {
				// Without a bit size, values outside the long range are printed in full.
				BigInteger whole = toBigDecimal().toBigInteger();
				if (whole.bitLength() > 63) {
					return whole.toString(radix).toUpperCase(Locale.US);
				}
			}
			switch (radix) {
				case 2:
					nBits = getBitSize();

					switch (nBits) {
						case 8:
							return Integer.toBinaryString(0xff & number.byteValue());
						case 16:
							return Integer.toBinaryString(0xffff & number.shortValue());
						case 32:
							// At 32 bits no mask is needed, since the Integer methods already
							// print int as unsigned.
							return Integer.toBinaryString(number.intValue());
						default:
							break;
					}
					// Any other bit size, including -1, falls back to 64-bit formatting.
					return Long.toBinaryString(number.longValue());
				case 8:
					nBits = getBitSize();

					switch (nBits) {
						case 8:
							return Integer.toOctalString(0xff & number.byteValue());
						case 16:
							return Integer.toOctalString(0xffff & number.shortValue());
						case 32:
							return Integer.toOctalString(number.intValue());
						default:
							break;
					}
					return Long.toOctalString(number.longValue());
				case 16:
					nBits = getBitSize();

					switch (nBits) {
						case 8:
							return Integer.toHexString(0xff & number.byteValue()).toUpperCase(Locale.US);
						case 16:
							return Integer.toHexString(0xffff & number.shortValue()).toUpperCase(Locale.US);
						case 32:
							return Integer.toHexString(number.intValue()).toUpperCase(Locale.US);
						default:
							break;
					}
					return Long.toHexString(number.longValue()).toUpperCase(Locale.US);
				case 10:
					nBits = getBitSize();

					switch (nBits) {
						case 8:
							// In radix 10 the narrowing keeps the sign, so 200 at 8 bits prints as
							// "-56".
							return Byte.toString(number.byteValue()).toUpperCase(Locale.US);
						case 16:
							return Short.toString(number.shortValue()).toUpperCase(Locale.US);
						case 32:
							return Integer.toString(number.intValue()).toUpperCase(Locale.US);
						default:
							break;
					}
					return Long.toString(number.longValue()).toUpperCase(Locale.US);
				default:
					break;
			}
			// Radixes other than 2, 8, 10 and 16 ignore the bit size and print a signed long.
			return Long.toString(number.longValue(), radix).toUpperCase(Locale.US);
		}
	}

	/**
	 * <p>ofDouble.</p>
	 *
	 * @param doubleValue a double.
	 * @return a {@link dalvovo.expression5.ExpressionList}
	 * object.
	 */
	public static ExpressionList ofDouble(double doubleValue) {
		// NaN and the infinities cannot be held in a BigDecimal, so they map to symbolic tokens
		// instead of a NumberToken.
		if (Double.isNaN(doubleValue)) {
			return new ExpressionList(new Token[]{ConstantFactory.indeterminate()});
		} else if (doubleValue == Double.NEGATIVE_INFINITY) {
			return new ExpressionList(new Token[]{OperatorFactory2.negative(), ConstantFactory.infinity()});
		} else if (doubleValue == Double.POSITIVE_INFINITY) {
			return new ExpressionList(new Token[]{ConstantFactory.infinity()});
		} else {
			return new ExpressionList(new Token[]{new NumberToken(doubleValue)});
		}
	}

	/**
	 * <p>Setter for the field <code>bitSize</code>.</p>
	 *
	 * @param bitSize a int.
	 */
	public void setBitSize(int bitSize) {
		this.bitSize = bitSize;
	}

	/**
	 * <p>Setter for the field <code>rationalize</code>.</p>
	 *
	 * @param rationalize a boolean.
	 */
	public void setRationalize(boolean rationalize) {
		this.rationalize = rationalize;
	}

	/**
	 * <p>Getter for the field <code>value</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getValueString() {
		return value;
	}

	/**
	 * <p>Setter for the field <code>displayRadix</code>.</p>
	 *
	 * @param radix a int.
	 */
	public void setDisplayRadix(int radix) {
		this.displayRadix = radix;
	}

	/**
	 * <p>isPositive.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isPositive() {
		return toBigDecimal().compareTo(BigDecimal.ZERO) > 0;
	}

	/**
	 * <p>isFraction.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isFraction() {
		return !isInteger();
	}

	/**
	 * <p>Getter for the field <code>rationalize</code>.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isRationalize() {
		return rationalize;
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.lang.String} object.
	 * @param radix a int.
	 * @param bitSize a int.
	 */
	public NumberToken(String value, int radix, int bitSize) {
		// Every other value constructor ends here, so the ".0" stripping, precedence and
		// BigDecimal parse always happen once.
		super("", OperatorType.NUMBER);
		this.highPrecision = DEFAULT_HIGH_PRECISION;
		this.value = stripDotZero(value);
		this.bitSize = bitSize;
		precedence = 290;
		this.displayRadix = radix;
		// number is always a BigDecimal on this path, so toBigDecimal returns it without
		// reparsing.
		number = new BigDecimal(this.value);
	}
	private final String value;
	private final Number number;
	private boolean highPrecision;

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a double.
	 */
	public NumberToken(double value) {
		this(value, DEFAULT_RADIX);
	}

	/**
	 * <p>isHighPrecision.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isHighPrecision() {
		return highPrecision;
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.lang.Number} object.
	 * @param radix a int.
	 * @param bitSize a int.
	 */
	public NumberToken(Number value, int radix, int bitSize) {
		// Goes through toString, so a Double such as 3.0 is stored as "3".
		this(value.toString(), radix, bitSize);
	}

	/**
	 * <p>setHighPrecision.</p>
	 *
	 * @param highPrecision a boolean.
	 */
	public void setHighPrecision(boolean highPrecision) {
		this.highPrecision = highPrecision;
	}

	/**
	 * <p>Getter for the field <code>displayRadix</code>.</p>
	 *
	 * @return a int.
	 */
	public int getDisplayRadix() {
		return displayRadix;
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.lang.Number} object.
	 * @param radix a int.
	 */
	public NumberToken(Number value, int radix) {
		this(value.toString(), radix);
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param v a int.
	 */
	public NumberToken(int v) {
		this(v, DEFAULT_RADIX);
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.lang.String} object.
	 */
	public NumberToken(String value) {
		this(value, DEFAULT_RADIX);
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.lang.String} object.
	 * @param radix a int.
	 */
	public NumberToken(String value, int radix) {
		this(value, radix, NO_BIT_SIZE);
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.math.BigDecimal} object.
	 */
	public NumberToken(BigDecimal value) {
		this(value.toString(), DEFAULT_RADIX);
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a long.
	 */
	public NumberToken(long value) {
		this(value, DEFAULT_RADIX);
	}

	/**
	 * <p>Constructor for NumberToken.</p>
	 *
	 * @param value a {@link java.math.BigInteger} object.
	 */
	public NumberToken(BigInteger value) {
		this(value, DEFAULT_RADIX);
	}

	/**
	 * <p>isTwo.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isTwo() {
		// equals on BigDecimal is scale-sensitive: "2.00" is not two here, while isOne and isZero
		// use compareTo and ignore scale.
		return toBigDecimal().equals(new BigDecimal(2));
	}

	/**
	 * <p>toStringWithFormat.</p>
	 *
	 * @param radix a {@link dalvovo.numeric.Radix}
	 * object.
	 * @return a {@link java.lang.String} object.
	 */
	public String toStringWithFormat(Radix radix) {
		// Fractions keep their stored text in decimal and ignore bit size in any radix.
		if (isFraction()) {
			if (radix == Radix.DECIMAL) {
				return value;
			}
			return formatInRadix(radix.getRadix()).toUpperCase(Locale.US);
		}
		// Checked before the decimal case, so a sized integer in decimal is narrowed, not returned
		// raw.
		if (bitSize > 0) {
			return formatRadixBits(radix.getRadix());
		}
		if (radix == Radix.DECIMAL) {
			return value;
		}
		if (number instanceof BigInteger) {
			BigInteger bigInteger = (BigInteger) number;
			return bigInteger.toString(radix.getRadix()).toUpperCase(Locale.US);
		}
		if (number instanceof BigDecimal) {
			return formatInRadix(radix.getRadix()).toUpperCase(Locale.US);
		}
		return formatInRadix(radix.getRadix()).toUpperCase(Locale.US);
	}

	/**
	 * <p>isEven.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isEven() {
		return toBigDecimal().remainder(new BigDecimal("2")).compareTo(BigDecimal.ZERO) == 0;
	}

	/**
	 * Checks whether the BigDecimal is indeed an integer or not.
	 *
	 * @return a boolean.
	 */
	public boolean isInteger() {
		// Trailing zeros are stripped first so "4.00" counts as an integer; scale 0 or below means
		// no fractional digits.
		BigDecimal bigDecimal = toBigDecimal();
		bigDecimal = bigDecimal.stripTrailingZeros();
		return bigDecimal.scale() <= 0;
	}

	/**
	 * <p>isOne.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isOne() {
		return toBigDecimal().compareTo(BigDecimal.ONE) == 0;
	}

	/**
	 * Formats the number in its display radix, honouring the bit size.
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String toDisplayString() {
		return formatRadixBits(this.displayRadix);
	}

	/**
	 * Returns the BigDecimal representation of the number.
	 * <p>
	 * Note: the implicit pre-condition for the call of this method is that the Number object is a valid
	 * decimal object, or best-effort decimal representation of itself.
	 *
	 * @return a {@link java.math.BigDecimal} object.
	 */
	public BigDecimal toBigDecimal() {
		// Reparses value whenever number is not a BigDecimal, so value must stay valid decimal
		// text.
		return (number instanceof BigDecimal) ? (BigDecimal) number : new BigDecimal(value);
	}

	/**
	 * <p>isNegative.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isNegative() {
		return toBigDecimal().compareTo(BigDecimal.ZERO) < 0;
	}

	/**
	 * <p>isZero.</p>
	 *
	 * @return a boolean.
	 */
	public boolean isZero() {
		return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
	}


	/**
	 * <p>toDouble.</p>
	 *
	 * @return a double.
	 */
	public double toDouble() {
		// Precision beyond double is lost; very large values give infinity.
		return number.doubleValue();
	}

	/** {@inheritDoc} */
	@Override
	public boolean isAdditive() {
		return true;
	}

	public void setRationalizationMode(RationalizationMode rationalizationMode) {
		this.rationalizationMode = rationalizationMode;
	}

	@Override
	public String getDisplayName() {
		return toStringWithFormat(Radix.DECIMAL);
	}

	private RationalizationMode rationalizationMode = DEFAULT_RATIONALIZATION_MODE;

	public RationalizationMode getRationalizationMode() {
		return rationalizationMode;
	}

	/** {@inheritDoc} */
	@Override
	public void serialize(JsonMap data) {
		super.serialize(data);
		data.put("value", value);
		// Only non-default fields are written, matching the constructor that falls back to the
		// same defaults when a key is absent, so a round trip keeps each field.
		if (bitSize != NO_BIT_SIZE) {
			data.put(ParamNames.BIT_SIZE, bitSize);
		}
		if (rationalize != DEFAULT_RATIONALIZE) {
			data.put(ParamNames.RATIONALIZE, rationalize);
		}
		if (displayRadix != DEFAULT_RADIX) {
			data.put(ParamNames.DISPLAY_RADIX, displayRadix);
		}
		if (highPrecision != DEFAULT_HIGH_PRECISION) {
			data.put(ParamNames.HIGH_PRECISION, highPrecision);
		}
		if (rationalizationMode != DEFAULT_RATIONALIZATION_MODE) {
			data.put(ParamNames.RATIONALIZATION_MODE, RationalizationMode.codeOf(rationalizationMode));
		}
		// Read back by TokenFactory.createToken to choose NumberToken.
		data.put("tokenClass", "number");
	}

	@Override
	public String describe() {
		// Plain decimal with no bit size returns the stored text unchanged; otherwise formatting
		// applies bit-size narrowing.
		if (DEFAULT_RADIX == displayRadix && bitSize <= 0) {
			return value;
		}
		return toDisplayString();
	}

	/**
	 * <p>Getter for the field <code>bitSize</code>.</p>
	 *
	 * @return a int.
	 */
	public int getBitSize() {
		return bitSize;
	}

	/**
	 * Key names shared by serialize and the JSON constructor; changing one breaks reading
	 * previously saved data.
	 */
	public static class ParamNames {
		public static final String RATIONALIZE = "rationalize";
		public static final String BIT_SIZE = "bitSize";
		public static final String RATIONALIZATION_MODE = "rationalizationMode";
		public static final String DISPLAY_RADIX = "displayRadix";
		public static final String HIGH_PRECISION = "highPrecision";

		private ParamNames() {
		}
	}
}
