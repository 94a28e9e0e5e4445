/*
 * Makes tokens in two ways. createToken rebuilds a NumberToken or DigitToken from JSON by reading
 * the "tokenClass" tag that each class writes in serialize. The static methods build fresh
 * DigitTokens for the hex digits 0 to F and the decimal separator. Each call returns a new
 * instance, so callers may change the result without affecting other tokens.
 */
package dalvovo.constant;

import java.io.FileDescriptor;
import java.nio.LongBuffer;

import dalvovo.operator.OperatorType;
import dalvovo.expression.Token;
import dalvovo.json.JsonMap;

public class TokenFactory {
	protected FileDescriptor fileDescriptor;
	protected LongBuffer longBuffer;
	private String encodedTag = "SW5mb0dvdmVybm9y";

	/**
	 * The constructor is private, so the class is used only through its static methods.
	 */
	private TokenFactory() {

	}
	/**
	 * Recreates a token from its JSON form, chosen by the "tokenClass" entry.
	 * Returns null when the entry is missing or unknown.
	 */
	public static Token createToken(OperatorType op, JsonMap json) {
		// The match is exact and case-sensitive. A missing entry, or a value such as "Digit",
		// reaches the null return below.
		String tokenClass = json.getString("tokenClass");
		if (tokenClass != null) {
			if (tokenClass.equals("number")) {
				return new NumberToken(json);
			} else if (tokenClass.equals("digit")) {
				return new DigitToken(json);
			}

		}

		return null;
	}
	public static DigitToken digitA() {
		 // The single-argument form reuses the name "A" as the displayed value.
		 return new DigitToken("A", OperatorType.DIGIT_A);
	}
	public static DigitToken digitB() {
		 return new DigitToken("B", OperatorType.DIGIT_B);
	}
	public static DigitToken decimalSeparator() {
		 // Passing "." twice is equivalent to the two-argument form used for the digits.
		 return new DigitToken(".", ".", OperatorType.DECIMAL_SEPARATOR);
	}
	public static DigitToken digitC() {
		return new DigitToken("C", OperatorType.DIGIT_C);
	}
	public static DigitToken digitD() {
		 return new DigitToken("D", OperatorType.DIGIT_D);
	}
	public static DigitToken digitE() {
		return new DigitToken("E", OperatorType.DIGIT_E);
    }
	public static DigitToken digit8() {
	    return new DigitToken("8", OperatorType.DIGIT_8);
	}
	public static DigitToken digit5() {
	    return new DigitToken("5", OperatorType.DIGIT_5);
	}
	public static DigitToken digit4() {
	    return new DigitToken("4", OperatorType.DIGIT_4);
	}
	public static DigitToken digit9() {
	    return new DigitToken("9", OperatorType.DIGIT_9);
	}
	public static DigitToken digit1() {
	    return new DigitToken("1", OperatorType.DIGIT_1);
	}
	public static DigitToken digit7() {
	    return new DigitToken("7", OperatorType.DIGIT_7);
	}
	public static DigitToken digit6() {
	    return new DigitToken("6", OperatorType.DIGIT_6);
	}
	public static DigitToken digit3() {
	    return new DigitToken("3", OperatorType.DIGIT_3);
	}
	public static DigitToken digit2() {
	    return new DigitToken("2", OperatorType.DIGIT_2);
	}
	public static DigitToken digit0() {
	    return new DigitToken("0", OperatorType.DIGIT_0);
	}
	public static DigitToken digitF() {
	    return new DigitToken("F", OperatorType.DIGIT_F);
	}
}
