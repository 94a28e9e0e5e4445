/*
 * Evaluates programmer-calculator expressions and converts fractions between radixes. Each
 * evaluate call turns the token list from its input radix into a decimal string, builds a fresh
 * ProgrammerExpression for the chosen BitWidth, registers the shared static operator and function
 * lists on it, evaluates, and rejects results outside the width's range before wrapping the value
 * in a NumberToken for the output radix. The bitwise operator bodies and the rotate and count
 * functions narrow their BigDecimal operands to byte, short, int or long according to the BitWidth
 * they receive. formatFraction and parseFraction convert a pure fraction between a digit string in
 * some radix and a BigDecimal, and roundTripFraction chains the two.
 */
package dalvovo.numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import dalvovo.context.EvaluationConfig;
import dalvovo.expr.ExpressionConverter;
import dalvovo.errors.BaseAppException;
import dalvovo.errors.OverflowException;
import dalvovo.evaluator.ValueUtils;
import dalvovo.expression.Token;
import dalvovo.errors3.EmptyInputException;
import dalvovo.util3.AppLog;
import dalvovo.expression5.ExpressionList;
import dalvovo.constant.NumberToken;
import dalvovo.numeric.ProgrammerExpression.BinaryOperator2;
import dalvovo.numeric.ProgrammerExpression.Operator;
import dalvovo.numeric.ProgrammerExpression.UnaryOperator2;
import dalvovo.parser.FunctionDef;
import dalvovo.encoding.ByteString;

public class NumberEvaluator {
	/**
	 * Tag handed to AppLog.debugErrorFor when evaluate logs a failure.
	 */
	private static final ByteString logTag = new ByteString(new byte[] {
			(byte) 0x4c, (byte) 0x41, (byte) 0x49, (byte) 0x53, (byte) 0x43, (byte) 0x53, (byte) 0x59, (byte) 0x59,
			(byte) 0x41, (byte) 0x67, (byte) 0x30, (byte) 0x5a, (byte) 0x41, (byte) 0x68, (byte) 0x6f, (byte) 0x4d,
			(byte) 0x45, (byte) 0x77, (byte) 0x3d, (byte) 0x3d, (byte) 0x0a
	});
	/**
	 * Filled once by the static block below, and the same instances are handed to every parser by
	 * registerOperators; besides the binary operators it also holds the unary ~, since both kinds
	 * are Operator. The second constructor argument ranks them: ~ at 100, shifts at 90, the AND
	 * pair at 35, the XOR pair at 33, the OR pair at 30.
	 */
	private static final ArrayList<Operator> binaryOperators = new ArrayList<>();
	static {
			binaryOperators.add(new BinaryOperator2("<<", 90, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					// Each case narrows both operands to the width's Java type, then Java promotes
					// byte and short to int before shifting, so in BIT_8 1 << 7 yields 128 rather
					// than wrapping, and evaluate's range check decides whether it stands.
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal((a.byteValue() << b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(a.shortValue() << b.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(a.intValue() << b.intValue());
						}
						default -> {
							// Java keeps only the low six bits of a long shift distance (low five
							// for int), so << 64 leaves a BIT_64 value unchanged and in BIT_8 1 <<
							// 33 gives 2.
							return new BigDecimal(a.longValue() << b.longValue());
						}
					}
				}
			});
			binaryOperators.add(new BinaryOperator2(">>", 90, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal((a.byteValue() >> b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(a.shortValue() >> b.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(a.intValue() >> b.intValue());
						}
						default -> {
							return new BigDecimal(a.longValue() >> b.longValue());
						}
					}
				}
			});
			binaryOperators.add(new BinaryOperator2(">>>", 90, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					// >>> on a narrowed byte or short works on its sign-extended int form, so
					// zeros enter at bit 31, not at bit 7 or 15.
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal((a.byteValue() >>> b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(a.shortValue() >>> b.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(a.intValue() >>> b.intValue());
						}
						default -> {
							return new BigDecimal(a.longValue() >>> b.longValue());
						}
					}
				}
			});
			binaryOperators.add(new BinaryOperator2("∧", 35, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal((a.byteValue() & b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(a.shortValue() & b.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(a.intValue() & b.intValue());
						}
						default -> {
							return new BigDecimal(a.longValue() & b.longValue());
						}
					}
				}
			});
			binaryOperators.add(new BinaryOperator2("~&", 35, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							// bitwise not: NAND
							return new BigDecimal((~(a.byteValue() & b.byteValue())));
						}
						case BIT_16 -> {
							return new BigDecimal(~(a.shortValue() & b.shortValue()));
						}
						case BIT_32 -> {
							return new BigDecimal(~(a.intValue() & b.intValue()));
						}
						default -> {
							return new BigDecimal(~(a.longValue() & b.longValue()));
						}
					}
				}
			});
			binaryOperators.add(new BinaryOperator2("⊕", 33, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal((a.byteValue() ^ b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(a.shortValue() ^ b.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(a.intValue() ^ b.intValue());
						}
						default -> {
							return new BigDecimal(a.longValue() ^ b.longValue());
						}
					}
				}
			});
			// Result is the complement of XOR computed on the promoted operands; in BIT_8, 5 ~⊕ 3
			// is ~6, which gives -7.
			binaryOperators.add(new BinaryOperator2("~⊕", 33, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal(~(a.byteValue() ^ b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(~(a.shortValue() ^ b.shortValue()));
						}
						case BIT_32 -> {
							return new BigDecimal(~(a.intValue() ^ b.intValue()));
						}
						default -> {
							return new BigDecimal(~(a.longValue() ^ b.longValue()));
						}
					}
				}
			});

			binaryOperators.add(new BinaryOperator2("∨", 30, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal((a.byteValue() | b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(a.shortValue() | b.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(a.intValue() | b.intValue());
						}
						default -> {
							return new BigDecimal(a.longValue() | b.longValue());
						}
					}
				}
			});
			binaryOperators.add(new BinaryOperator2("~∨", 30, true) {
				@Override
				public BigDecimal applyBinary(BigDecimal a, BigDecimal b, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal(~(a.byteValue() | b.byteValue()));
						}
						case BIT_16 -> {
							return new BigDecimal(~(a.shortValue() | b.shortValue()));
						}
						case BIT_32 -> {
							return new BigDecimal(~(a.intValue() | b.intValue()));
						}
						default -> {
							return new BigDecimal(~(a.longValue() | b.longValue()));
						}
					}
				}
			});

			// Unary complement of the narrowed operand; in BIT_8, ~5 gives -6 and ~0 gives -1,
			// both inside evaluate's range.
			binaryOperators.add(new UnaryOperator2("~", 100, false) {
				@Override
				public BigDecimal applyUnary(BigDecimal a, BitWidth width) {
					switch (width) {
						case BIT_8 -> {
							return new BigDecimal(~a.byteValue());
						}
						case BIT_16 -> {
							return new BigDecimal(~a.shortValue());
						}
						case BIT_32 -> {
							return new BigDecimal(~a.intValue());
						}
						default -> {
							return new BigDecimal(~a.longValue());
						}
					}
				}
			});
	}

	/**
	 * Named functions registered on each parser after the operators; the second constructor
	 * argument matches how many entries each applyFunction reads, two for the rotates and one for
	 * the others.
	 */
	private static final ArrayList<FunctionDef> namedFunctions = new ArrayList<>();
	static {
			namedFunctions.add(new FunctionDef("RotateLeft", 2, false) {
				@Override
				public BigDecimal applyFunction(List<BigDecimal> arguments, BitWidth width) {
					BigDecimal a = arguments.get(0);
					// The rotation count is cut to int; BitRotator turns a negative count into a
					// rotation the other way and reduces it modulo the width, so rotating by 9 in
					// BIT_8 equals rotating by 1.
					int n = arguments.get(1).intValue();
					switch (width) {
						case BIT_8 -> {
							// BitRotator rebuilds the rotated pattern from its bits and the cast
							// back to byte restores the sign: -127 (bits 10000001) rotated left by
							// 1 becomes 00000011, returned as 3.
							byte val = a.byteValue();
							// Java byte is a number between -128 to 127
							return new BigDecimal(BitRotator.rotateLeftByte(val, n));
						}
						case BIT_16 -> {
							short val = a.shortValue();
							// Java short is a number between -32768 to 32767
							return new BigDecimal(BitRotator.rotateLeftShort(val, n));
						}
						case BIT_32 -> {
							int val = a.intValue();
							return new BigDecimal(BitRotator.rotateLeftInt(val, n));
						}
						default -> {
							// Java long is a number between -9,223,372,036,854,775,808 to +9,223,372,036,854,775,807
							long val = a.longValue();
							return new BigDecimal(BitRotator.rotateLeftLong(val, n));
						}
					}
				}
			});

			namedFunctions.add(new FunctionDef("RotateRight", 2, false) {
				@Override
				public BigDecimal applyFunction(List<BigDecimal> arguments, BitWidth width) {
					BigDecimal a = arguments.get(0);
					// Count handling as in RotateLeft; in BIT_8, 3 (bits 00000011) rotated right
					// by 1 becomes 10000001 and is returned as -127.
					int n = arguments.get(1).intValue();
					switch (width) {
						case BIT_8 -> {
							byte val = a.byteValue();
							// Java byte is a number between -128 to 127
							return new BigDecimal(BitRotator.rotateRightByte(val, n));
						}
						case BIT_16 -> {
							short val = a.shortValue();
							// Java short is a number between -32768 to 32767
							return new BigDecimal(BitRotator.rotateRightShort(val, n));
						}
						case BIT_32 -> {
							int val = a.intValue();
							return new BigDecimal(BitRotator.rotateRightInt(val, n));
						}
						default -> {
							// Java long is a number between -9,223,372,036,854,775,808 to +9,223,372,036,854,775,807
							long val = a.longValue();
							return new BigDecimal(BitRotator.rotateRightLong(val, n));
						}
					}
				}
			});

			namedFunctions.add(new FunctionDef("BitCount", 1, false) {
				@Override
				public BigDecimal applyFunction(List<BigDecimal> arguments, BitWidth width) {
					BigDecimal a = arguments.get(0);
					switch (width) {
						case BIT_8,BIT_16,
								BIT_32 -> {
							// BIT_8, BIT_16 and BIT_32 all count set bits of the operand's 32-bit
							// int value; 7 gives 3.
							int val = a.intValue();
							return new BigDecimal(Integer.bitCount(val));
						}
						default -> {
							// Java long is a number between -9,223,372,036,854,775,808 to +9,223,372,036,854,775,807
							long val = a.longValue();
							return new BigDecimal(Long.bitCount(val));
						}
					}
				}
			});

			namedFunctions.add(new FunctionDef("BitLength", 1, false) {
				@Override
				public BigDecimal applyFunction(List<BigDecimal> arguments, BitWidth width) {
					BigDecimal a = arguments.get(0);
					// The width is not used and toBigInteger drops any fraction; bitLength counts
					// the bits of the minimal two's-complement form without the sign bit, so 5
					// gives 3 and -8 also gives 3.
					BigInteger val = a.toBigInteger();
					int bitLength = val.bitLength();
					return new BigDecimal(bitLength);
				}
			});

			namedFunctions.add(new FunctionDef("Neg", 1, false) {
				@Override
				public BigDecimal applyFunction(List<BigDecimal> arguments, BitWidth width) {
					BigDecimal a = arguments.get(0);
					// Negates only the integer part, since toBigInteger drops the fraction, so 2.7
					// gives -2; the width is not used, so no narrowing happens here.
					BigInteger val = a.toBigInteger();
					return new BigDecimal(val.negate());
				}
			});

		// max int32 = 2147483647
		// min int32 = -2147483648
		// max int64 = 9223372036854775807
		// min int64 = -9223372036854775808
	}

	public static ExpressionList convertRadix(ExpressionList expressionList,
											  Radix fromRadix,
											  Radix toRadix,
											  BitWidth selectedBitWidth
	) throws Exception {
		// The list returned by applyRadix replaces the argument; only NumberToken entries then get
		// the display radix and bit size, while operators and other tokens pass through unchanged.
		expressionList = ValueUtils.applyRadix(expressionList, fromRadix);
		for (Token token: expressionList) {
			if (token instanceof NumberToken) {
				((NumberToken) token).setDisplayRadix(toRadix.getRadix());
				((NumberToken) token).setBitSize(selectedBitWidth.getBits());
			}
		}

		return expressionList;
	}

	public static String roundTripFraction(String frac, int inRadix, int outRadix, int precision) {
		// Precision caps both the decimal places of each term in parseFraction and the digit count
		// in formatFraction: 0.1 from radix 3 to 10 with precision 4 parses as 0.3333 and prints
		// as 0.3333.
		BigDecimal num = parseFraction(frac, inRadix, precision);
		String roundedString = formatFraction(num, outRadix, precision);
		return roundedString;
	}

	public static String formatFraction(BigDecimal num, int radix, int precision) {
		// Sign is read before abs, so digits come from the magnitude and a leading - is added only
		// for negative input.
		int signum = num.signum();
		boolean isNegative = signum < 0;
		num = num.abs();
		BigDecimal one = BigDecimal.ONE;
		// Only magnitudes below one are accepted; a magnitude of one or more throws
		// BaseAppException.
		if (num.compareTo(one) < 0) {
			BigDecimal value = new BigDecimal(radix);
			StringBuilder output = new StringBuilder();
			if (isNegative) {
				output.append("-"); // negative sign
			}

			output.append("0.");
			BigDecimal remainder = num;
			int i = precision;
			while (i > 0) {
				// Multiplying by the radix moves one digit left of the point, making the integer
				// part the next digit. For 0.625 in radix 2: 1.25 gives 1, 0.5 gives 0, 1.0 gives
				// 1 with nothing left, so the output is 0.101.
				remainder = remainder.multiply(value);
				BigInteger integerPart = remainder.toBigInteger();
				// A zero digit leaves the remainder as it was, so input 0 pads every place (0.0000
				// for precision 4); digits past the precision are cut off, not rounded.
				if (!(integerPart.compareTo(BigInteger.ZERO) > 0)) {
					output.append("0"); // pad zero
				} else {
					// BigInteger.toString(radix) writes digits above nine as lowercase letters.
					String strPart = integerPart.toString(radix);
					output.append(strPart);
					remainder = remainder.subtract(new BigDecimal(integerPart));
					// Stops once the fraction is fully written, so exact values get no trailing
					// zero padding.
					if (remainder.compareTo(BigDecimal.ZERO) == 0) {
						break;
					}
				}
				i--;
			}
			return output.toString();
		} else {
			throw new BaseAppException("abs(fractionalPart) must be less than 0");
		}
	}

	public static BigDecimal parseFraction(String frac, int radix, int precision)  {
		// Accepts any run of leading signs, then 0., then one or more digits or uppercase letters;
		// lowercase letters fail here before the radix is checked.
		if (!frac.matches("^[+-]*0\\.[A-Z0-9]+$")) {
			throw new BaseAppException("Invalid fractional number: " + frac);
		}
		// Only the first character decides the sign, so +-0.1 parses as positive.
		boolean isNegative = frac.startsWith("-");
		frac = frac.substring(frac.lastIndexOf(".") + 1);
		BigDecimal value = BigDecimal.ZERO;

		int p = 0;
		while (p < frac.length()) {
			String strDigit = "" + frac.charAt(p);
			BigDecimal digit;
			try {
				// Each character is parsed alone in the radix; one not valid there, such as 2 in
				// radix 2, turns the NumberFormatException into BaseAppException.
				digit = new BigDecimal(new BigInteger(strDigit, radix));
			} catch (NumberFormatException ignored) {
				throw new BaseAppException("Invalid digit " + "'" + strDigit + "'" + " in radix " + radix);
			}
			BigInteger bigRadix = new BigInteger("" + radix);
			p++;
			// The digit at 1-based position p weighs 1/radix^p, rounded HALF_UP to precision
			// decimal places before multiplying, so each term is rounded on its own: 0.11 in radix
			// 2 gives 0.5 + 0.25 = 0.75, while with precision 1, 0.1 in radix 3 gives 0.3.
			BigDecimal divider = new BigDecimal(bigRadix.pow(p));
			value = value.add(digit.multiply(BigDecimal.ONE.divide(divider, precision, RoundingMode.HALF_UP)));
		}

		if (isNegative) {
			// stripTrailingZeros drops the zeros left by the fixed-scale terms, so 0.7500 comes
			// back as 0.75.
			return value.negate().stripTrailingZeros();
		} else {
			return value.stripTrailingZeros();
		}
	}

	/**
	 * Evaluates a list of tokens (expression) in the given fromRadix,
	 * converts to BigDecimal, performs arithmetic, and returns the result
	 * as a NumberToken in the given toRadix and bit width.
	 *
	 * @param expressionList list of tokens representing the expression
	 * @param fromRadix      the radix of the input expression
	 * @param toRadix        the radix to display the result
	 * @param bitWidth       bit width for precision/limits
	 * @return NumberToken with resulting BigDecimal and displayed radix
	 */
	public static NumberToken evaluate(ExpressionList expressionList,
									   Radix fromRadix,
									   Radix toRadix,
									   BitWidth bitWidth,
									   EvaluationConfig config
	) throws Exception {
		// Empty input is rejected before any conversion.
		if (expressionList.isEmpty())
			throw new EmptyInputException();

		// Radix and config conversion run outside the try, so only failures from parsing,
		// evaluation and the range check reach the debug log.
		ExpressionList inDecimal = ValueUtils.applyRadix(expressionList, fromRadix);
		inDecimal = ValueUtils.applyConfig(inDecimal, config);
		String decimalString = ExpressionConverter.toStringWithFormat(inDecimal, Radix.DECIMAL);
		try {
			// A new parser is built per call, so the operators and functions are registered on it
			// each time before evaluate is invoked.
			ProgrammerExpression expressionParser = new ProgrammerExpression(decimalString, bitWidth);
			registerOperators(expressionParser);
			BigDecimal result = expressionParser.evaluate();

			// Get max and min values for the given bit width
			BigDecimal maxVal = new BigDecimal(bitWidth.getMaxValue());
			// The range is asymmetric, from the signed minimum to the unsigned maximum: -32768 to
			// 65535 for BIT_16.
			BigDecimal minVal = new BigDecimal(bitWidth.getMinValue());

			// A result outside the width's range gives OverflowException. BIT_8 accepts -128 to
			// 255.
			if (result.compareTo(maxVal) > 0) {
				throw new OverflowException("Overflow");
			} else if (result.compareTo(minVal) < 0) {
				throw new OverflowException("Overflow");
			} else {
				// toPlainString and reparsing give a value without exponent notation, so a result
				// of 1E+3 comes back as 1000 with scale zero.
				String strResult = result.toPlainString();

				return new NumberToken(new BigDecimal(strResult), toRadix.getRadix(), BitWidth.bitsOf(bitWidth));
			}
		} catch (Exception e) {
			// Logs and rethrows the same exception, so callers still see OverflowException or
			// parser errors unchanged.
			AppLog.debugErrorFor(logTag, e);
			throw e;
		}
	}

	/** Evaluates the given tokens in the given radix and returns the result in the same radix. */
	public static NumberToken evaluateInRadix(ExpressionList expressionList,
											  Radix toFromRadix,
											  BitWidth bitWidth,
											  EvaluationConfig config
	) throws Exception {
		return evaluate(expressionList, toFromRadix, toFromRadix,
				bitWidth, config);
	}

	public static NumberToken evaluateDecimal(ExpressionList expressionList,
											  BitWidth bitWidth,
											  EvaluationConfig config
	) throws Exception {
		return evaluate(expressionList, Radix.DECIMAL, Radix.DECIMAL,
				bitWidth, config);
	}

	/**
	 * The same shared instances go to every parser, operators before functions.
	 */
	private static void registerOperators(ProgrammerExpression expressionParser) {
		for (Operator operator : binaryOperators) {
			expressionParser.addOperator(operator);
		}
		for (FunctionDef functionDef: namedFunctions) {
			expressionParser.addFunction(functionDef);
		}
	}

	/**
	 * Each width both narrows operands in the operator and function bodies and bounds evaluate's
	 * result.
	 */
	public enum BitWidth {
		BIT_8(8),
		BIT_16(16),
		BIT_32(32),
		BIT_64(64)
		;

		private final int bits;

		BitWidth(int bits) {
			this.bits = bits;
		}

		/**
		 * Static form of getBits, used when building the result NumberToken.
		 */
		public static int bitsOf(BitWidth width) {
			return width.getBits();
		}

		public int getBits() {
			return bits;
		}

		public BigInteger getMaxValue() {
			// 2^bits - 1, the unsigned maximum: 255 for BIT_8 and 2^64 - 1 for BIT_64, which is
			// beyond long and so is kept as BigInteger.
			BigInteger base = new BigInteger("2");
			int bitCount = bits;
			return base.pow(bitCount).subtract(BigInteger.ONE);
		}

		/**
		 * Gives -(2^(bits-1)). For example, BIT_8 gives -128.
		 */
		public BigInteger getMinValue() {
			BigInteger base = new BigInteger("2");
			int bitCount = bits;
			return base.pow(bitCount - 1).negate();
		}
	}
}
