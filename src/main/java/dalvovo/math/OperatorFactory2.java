package dalvovo.math;

import java.util.Arrays;
import java.util.List;
import dalvovo.rpn.ExpressionUtils;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;
import dalvovo.conversion.ConversionCommand;
import dalvovo.latex.DerivativePrefixLatexOperator;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.latex.LimPrefixLatexOperator;
import dalvovo.latex.LogPrefixLatexOperator;
import dalvovo.latex.LoopPrefixLatexOperator;
import dalvovo.expression.Token;
import dalvovo.json.JsonMap;

/**
 * OperatorFactory2 provides a centralized system for creating operators
 * that can be used in mathematical expression parsing, 
 * including conventional math operators, SI prefixes, and units.
 */
public class OperatorFactory2 {

	/**
	 * Shared list built once at class load; the order here is the order callers see when they
	 * iterate. Each entry holds its exponent as a string such as "10^-3", not as a number.
	 */
	public static List<NamedValueOperator> siPrefixes = Arrays.asList(
			createPrefix("m", "Milli", "10^-3"),
			createPrefix("\u00b5", "Micro", "10^-6"),
			createPrefix("n", "Nano", "10^-9"),
			createPrefix("p", "Pico", "10^-12"),
			createPrefix("f", "Femto", "10^-15"),
			createPrefix("k", "Kilo", "10^3"),
			createPrefix("M", "Mega", "10^6"),
			createPrefix("G", "Giga", "10^9"),
			createPrefix("T", "Tera", "10^12"),
			createPrefix("P", "Peta", "10^15"),
			createPrefix("E", "Exa", "10^18")
			);
	
	/**
	 * Private constructor to prevent instantiation of this factory class.
	 */
	private OperatorFactory2() {
	}
	
	/**
	 * Creates a new power operator (^) 
	 * 
	 * @return A new InfixOperator instance representing the power operator
	 */
	public static InfixOperator power() {
		return new PowerOperator();
	}
	
	/**
	 * Unary minus takes precedence 160, above subtract at 110, so a leading "-" binds to its
	 * operand before any infix operator does.
	 */
	public static PrefixOperator negative() {
		return new NegativeOperator();
	}

	/**
	 * Creates a quotient operator.
	 * 
	 * @return A new InfixOperator instance representing the quotient operation
	 */
	public static InfixOperator quotient() {
		return new QuotientOperator();
	}
	
	/**
	 * Creates a quotient operator with a custom display symbol.
	 * 
	 * @param displaySymbol The symbol to display for this operator
	 * @return A new InfixOperator with the specified display symbol
	 */
	public static InfixOperator quotientNamed(String displaySymbol) {
		return new QuotientOperator(displaySymbol);
	}
	
	/**
	 * Creates a token representing the radian symbol.
	 * 
	 * @return A PostfixOperator for radian measurement
	 */
	public static Token radian() {
		// All postfix units and marks here use precedence 180, the highest in this factory, so
		// they attach to the operand directly in front of them.
		return new PostfixOperator("\u02B3", OperatorType.OPERATOR_RADIAN, 180);
	}
	
	/**
	 * Creates the replace-all operator (/.).
	 * 
	 * @return A Token representing the replace-all operation
	 */
	public static Token replaceAll() {
		// Precedence 25 sits just above set-delayed and store at 23, and below rule and
		// rule-delayed at 31.
		return new InfixOperator("/.", OperatorType.OPERATOR_REPLACE_ALL, 25, Associativity.RIGHT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the rule delayed operator (:>).
	 * 
	 * @return A InfixOperator for rule definitions
	 */
	public static InfixOperator ruleDelayed() {
		// Shares OPERATOR_RULE with rule(), so both tokens have the same type and differ only in
		// their symbol.
		return new InfixOperator(":>", ":>", OperatorType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the rule operator (->).
	 * 
	 * @return A InfixOperator for rules
	 */
	public static InfixOperator rule() {
		return new InfixOperator("->", "->", OperatorType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the set-delayed operator (:=).
	 * 
	 * @return A Token representing the set-delayed operation
	 */
	public static Token setDelayed() {
		// The symbol ":=" is also used by storeRhsToLhs(); the two tokens are told apart only by
		// their OperatorType, not by their text.
		return new InfixOperator(":=", OperatorType.OPERATOR_SET_DELAYED, 23, Associativity.RIGHT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the slot operator (#).
	 * 
	 * @return A PrefixOperator for slots
	 */
	public static Token slot() {
		return new PrefixOperator("#", "#", OperatorType.OPERATOR_SLOT, 160);
	}
	
	/**
	 * Creates the square root operator.
	 * 
	 * @return A PrefixOperator for square root operations
	 */
	public static Token sqrt() {
		return new PrefixOperator("\u221a", "\u221a", OperatorType.OPERATOR_SQRT, 160);
	}
	
	/**
	 * Creates the store operator (arrow).
	 * 
	 * @return A Token representing the store operation
	 */
	public static Token store() {
		// Associativity NONE, unlike setDelayed(), which shares precedence 23 but is
		// right-associative.
		return new InfixOperator("\u2192", OperatorType.OPERATOR_STORE, 23, Associativity.NONE);
	}
	
	/**
	 * Creates the store-right-to-left operator (:=).
	 * 
	 * @return A Token representing the store-right-to-left operation
	 */
	public static Token storeRhsToLhs() {
		return new InfixOperator(":=", OperatorType.OPERATOR_STORE_RHS_TO_LHS, 23, Associativity.NONE);
	}
	
	/**
	 * Creates a subtraction operator.
	 * 
	 * @return A new InfixOperator instance representing subtraction
	 */
	public static InfixOperator subtract() {
		return new SubtractOperator();
	}
	
	/**
	 * Factory method to create an operator from serialized JSON data.
	 * 
	 * @param operatorType The type of operator to create
	 * @param json The JSON object containing serialized operator data
	 * @return A Token representing the deserialized operator, or null if type is unknown
	 */
	public static Token create(OperatorType operatorType, JsonMap json) {
		// Types with a dedicated subclass are rebuilt as that subclass, so overrides such as
		// PowerOperator.canPrecede survive a JSON round trip. Any other type falls through to the
		// "tokenClass" tag written by serialize().
		switch(operatorType) {
		case OPERATOR_NEGATIVE:
			return new NegativeOperator(json);
		case OPERATOR_PLUS:
			return new PlusOperator(json);
		case OPERATOR_SUBTRACT:
			return new SubtractOperator(json);
		case OPERATOR_DIV:
			return new DivideOperator(json);
		case OPERATOR_FRACTION:
			return new FractionOperator(json);
		case OPERATOR_POWER:
			return new PowerOperator(json);
		case OPERATOR_FACTORIAL:
			return new FactorialOperator(json);
		case OPERATOR_PERCENT:
			return new PercentOperator(json);
		case OPERATOR_QUOTIENT:
			return new QuotientOperator(json);
		case OPERATOR_MOD:
			return new ModOperator(json);
		case OPERATOR_ENGINEER:
			return new NamedValueOperator(json);
		default:
			// A missing tag or an unrecognized tag value falls through to the null return, so
			// callers must handle null.
			String tokenClass = json.getString("tokenClass");
			if (tokenClass != null) {
				switch(tokenClass) {
				case "postfixOperator":
					return new PostfixOperator(json);
				case "prefixOperator":
					return new PrefixOperator(json);
				case "infixOperator":
					return new InfixOperator(json);
				case "latexPrefixOperator":
					return new LatexPrefixOperator(json);
				case "derivativePrefixLatexOperator":
					return new DerivativePrefixLatexOperator(json);
				case "limPrefixLatexOperator":
					return new LimPrefixLatexOperator(json);
				case "conversionCommand":
					return new ConversionCommand(json);
				case "logPrefixLatexOperator":
					return new LogPrefixLatexOperator(json);
				case "loopPrefixLatexOperator":
					return new LoopPrefixLatexOperator(json);
				}
			}
		}
		return null;
	}

	/**
	 * Creates the apply operator (@@).
	 * 
	 * @return A InfixOperator for function application
	 */
	public static Token applyOperator() {
		// Apply (174) and apply-head (176) bind tighter than map (172) and looser than postfix
		// operators at 180.
		return new InfixOperator("@@", OperatorType.OPERATOR_APPLY, 174, Associativity.RIGHT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the apply-head operator (@).
	 * 
	 * @return A InfixOperator for function head application
	 */
	public static Token applyHead() {
		return new InfixOperator("@", OperatorType.OPERATOR_APPLY_HEAD, 176, Associativity.RIGHT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the combination operator (C).
	 * 
	 * @return A InfixOperator for combinations
	 */
	public static InfixOperator combination() {
		return new InfixOperator("C", OperatorType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE);
	}
	
	/**
	 * Creates a token representing the degree symbol.
	 * 
	 * @return A PostfixOperator for degree measurement
	 */
	public static Token degree() {
		return new PostfixOperator("\u00b0", OperatorType.OPERATOR_DEGREE, 180);
	}
	
	/**
	 * Creates a division operator.
	 * 
	 * @return A new InfixOperator instance representing division
	 */
	public static InfixOperator divide() {
		return new DivideOperator();
	}
	
	/**
	 * Creates the element operator.
	 * 
	 * @return A Token representing the element operation
	 */
	public static Token element() {
		return new InfixOperator("\u2208", OperatorType.OPERATOR_ELEMENT, 85, Associativity.NONE);
	}
	
	/**
	 * Creates a new unit for measurement.
	 * 
	 * @param key The first value passed to the unit
	 * @param displayName The second value passed to the unit
	 * @return A NamedValueOperator representing the unit
	 */	
	public static NamedValueOperator createUnit(String key, String displayName) {
		// Uses the two-argument NamedValueOperator constructor, while SI prefixes use the
		// three-argument one that adds an exponent.
		return new NamedValueOperator(key, displayName);
	}
	
	/**
	 * Creates a new SI metric prefix (like milli-, kilo-, mega-, etc.).
	 * 
	 * @param symbol The prefix symbol (e.g., "m")
	 * @param name The prefix name (e.g., "Milli")
	 * @param exponent The prefix exponent (e.g., "10^-3")
	 * @return A NamedValueOperator representing the SI prefix
	 */
	public static NamedValueOperator createPrefix(String symbol, String name, String exponent) {
		return new NamedValueOperator(symbol, name, exponent);
	}
	
	/**
	 * Creates a factorial operator (!).
	 * 
	 * @return A PostfixOperator for factorial operations
	 */
	public static PostfixOperator factorial() {
		return new FactorialOperator();
	}
	
	/**
	 * Creates a fraction operator (/).
	 * 
	 * @return A InfixOperator for fraction operations
	 */
	public static InfixOperator fraction() {
		return new FractionOperator();
	}
	
	/**
	 * Creates the function call operator.
	 * 
	 * @return A InfixOperator for function calls
	 */
	public static InfixOperator functionCall() {
		// Uses the same "/." text as replaceAll(), but with a different type and precedence (156
		// against 25).
		return new InfixOperator("/.", OperatorType.OPERATOR_FUNCTION_CALL, 156, Associativity.RIGHT_ASSOCIATIVE);
	}

	/**
	 * Creates a token representing the gradian symbol.
	 * 
	 * @return A PostfixOperator for gradian measurement
	 */
	public static Token gradian() {
		return new PostfixOperator("\u1d4d", OperatorType.OPERATOR_GRADIAN, 180);
	}
	
	/**
	 * Creates a high-precedence multiplication operator for display.
	 * 
	 * @return A InfixOperator for multiplication
	 */
	public static InfixOperator multiplyHighPrecedence() {
		// Displays as the multiplication sign but carries "*" as symbol2. getSymbol() therefore
		// returns "*", and that value is what serialize() stores.
		return new InfixOperator("\u00d7", "*", OperatorType.OPERATOR_MUL, 155, Associativity.NONE);
	}
	
	/**
	 * Creates the infix differentiation operator (').
	 * 
	 * @return A Token representing infix differentiation
	 */
	public static Token infixDerivative() {
		return new InfixOperator("'", OperatorType.OPERATOR_INFIX_D, 165, Associativity.LEFT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the map operator (/@).
	 * 
	 * @return A Token representing the map operation
	 */
	public static Token map() {
		return new InfixOperator("/@", OperatorType.OPERATOR_MAP, 172, Associativity.RIGHT_ASSOCIATIVE);
	}	

	/**
	 * Creates a modulo operator (mod).
	 * 
	 * @return A new InfixOperator instance representing modulo
	 */
	public static InfixOperator mod() {
		return new ModOperator();
	}
	
	/**
	 * Creates a low-precedence multiplication operator for display.
	 * 
	 * @return A InfixOperator for multiplication
	 */
	public static InfixOperator multiplyLowPrecedence() {
		// Same symbols and type as multiplyHighPrecedence(); only the precedence differs, 120
		// against 155. At 120 it ties with divide, fraction, quotient and mod.
		return new InfixOperator("\u00d7", "*", OperatorType.OPERATOR_MUL, 120, Associativity.NONE);
	}
	
	/**
	 * Creates a dot multiplication operator.
	 * 
	 * @return A InfixOperator for dot multiplication
	 */
	public static InfixOperator dotMultiply() {
		return new InfixOperator("\u2022", "*", OperatorType.OPERATOR_MUL_DOT_AUTO, 120, Associativity.NONE);
	} 
	
	/**
	 * Creates the not-element operator.
	 * 
	 * @return A Token representing the not-element operation
	 */
	public static Token notElement() {
		return new InfixOperator("\u2209", OperatorType.OPERATOR_NOT_ELEMENT, 85, Associativity.NONE);
	}
	
	/**
	 * Creates a percent operator (%).
	 * 
	 * @return A PostfixOperator for percent operations
	 */
	public static PostfixOperator percent() {
		return new PercentOperator();
	}
	
	/**
	 * Creates a permutation operator for combinatorial calculations (P).
	 * 
	 * @return A InfixOperator for permutations
	 */
	public static InfixOperator permutation() {
		return new InfixOperator("P", OperatorType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE);
	}
	
	/**
	 * Creates an addition operator (+).
	 * 
	 * @return A new InfixOperator instance representing addition
	 */
	public static InfixOperator plus() {
		return new PlusOperator();
	}
	
	/**
	 * Creates a plus-minus operator.
	 * 
	 * @return A InfixOperator representing plus-minus
	 */
	public static InfixOperator plusMinus() {
		return new InfixOperator("\u00b1", "\u00b1", OperatorType.OPERATOR_PLUS_MINUS, 110, Associativity.LEFT_ASSOCIATIVE);
	}
	
	/**
	 * Creates a polar (angle) operator.
	 * 
	 * @return A InfixOperator for polar operations
	 */
	public static InfixOperator polar() {
		return new InfixOperator("\u2220", OperatorType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE);
	}
	
	/**
	 * Creates the postfix differentiation operator (').
	 * 
	 * @return A Token representing postfix differentiation
	 */
	public static Token postfixDerivative() {
		return new PostfixOperator("'", OperatorType.OPERATOR_POSTFIX_D, 180);
	}
	
	/**
	 * Prefix operator for negation (-).
	 */
	public static class NegativeOperator extends PrefixOperator {
		
		/**
		 * Creates a new negative operator.
		 */
		public NegativeOperator() {
			super("-", "-", OperatorType.OPERATOR_NEGATIVE, 160);
		}
		
		/**
		 * Creates a negative operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public NegativeOperator(JsonMap json) {
			super(json);
		}
	}
	
	/**
	 * Operator for addition (+).
	 */
	public static class PlusOperator extends InfixOperator implements AdditiveOperator {
		/**
		 * Creates a new plus operator.
		 */
		public PlusOperator() {
			super("+", "+", OperatorType.OPERATOR_PLUS, 110, Associativity.NONE);
		}
		
		/**
		 * Creates a plus operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public PlusOperator(JsonMap json) {
			super(json);
		}
	}
	
	/**
	 * Operator for subtraction (-).
	 */
	public static class SubtractOperator extends InfixOperator implements AdditiveOperator {
		/**
		 * Creates a new subtract operator.
		 */
		public SubtractOperator() {
			super("-", "-", OperatorType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE);
		}
		
		/**
		 * Creates a subtract operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public SubtractOperator(JsonMap json) {
			super(json);
		}
	}
	
	/**
	 * Operator for division.
	 */
	public static class DivideOperator extends InfixOperator {
		/**
		 * Creates a new divider operator.
		 */
		public DivideOperator() {
			super("\u00f7", "/", OperatorType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE);
		}
		
		/**
		 * Creates a divider operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public DivideOperator(JsonMap json) {
			super(json);
		}

	}
	/**
	 * Operator for fractions (/).
	 */
	public static class FractionOperator extends InfixOperator {
		/**
		 * Creates a new fraction operator.
		 */
		public FractionOperator() {
			// Precedence 120 with left associativity, so "a/b/c" groups as "(a/b)/c".
			super("/", "/", OperatorType.OPERATOR_FRACTION, 120, Associativity.LEFT_ASSOCIATIVE);
			// The fraction operator cannot be deleted, and the cursor cannot be placed next to it.
			setCanDelete(false);
			setCanPutCursorAfter(false);
			setCanPutCursorBefore(false);
		}
		
		/**
		 * Creates a fraction operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public FractionOperator(JsonMap json) {
			super(json);
		}
	}
	
	
	/**
	 * Operator for exponentiation (^).
	 */
	public static class PowerOperator extends InfixOperator {
		/**
		 * Creates a new power operator with an empty symbol.
		 */
		public PowerOperator() {
			// The primary symbol is empty and symbol2 is "^". The overrides below also return "^",
			// so the empty symbol is never what is shown.
			super("","^", OperatorType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
			// The cursor cannot be placed after the power operator.
			setCanPutCursorAfter(false);
			
		}
		
		/**
		 * Creates a power operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public PowerOperator(JsonMap json) {
			super(json);
		}
		
		/**
		 * Returns a visible caret (^) symbol for display.
		 * 
		 * @return The string "^" for visible representation
		 */
		@Override
		public String getSymbol() {
			return "^";
		}
		
		/**
		 * Returns a visible caret (^) display name.
		 * 
		 * @return The string "^" for visible representation in lists
		 */
		@Override
		public String getDisplayName() {
			return "^";
		}
		
		/**
		 * Determines if this operator can precede another token.
		 * 
		 * @param t The token to check
		 * @return true if this operator can precede the given token
		 */
		@Override
		public boolean canPrecede(Token t) {
			// A null neighbour, meaning no following token, is accepted.
			if (t == null)
				return true;
			// A closing superscript may follow the power operator directly.
			if (t.getType() == OperatorType.B_SUPERSCRIPT_CLOSE)
				return true;
			// Otherwise any token except a simple operand is accepted.
			return !ExpressionUtils.isSimpleOperand(t);
		}
	}
	
	/**
	 * Factorial operator (!).
	 */
	public static class FactorialOperator extends PostfixOperator {
		/**
		 * Creates a new factorial operator.
		 */
		public FactorialOperator() {
			super("!", OperatorType.OPERATOR_FACTORIAL, 180);
		}
		
		/**
		 * Creates a factorial operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public FactorialOperator(JsonMap json) {
			super(json);
		}

	}
	
	/**
	 * Operator for percent (%).
	 */
	public static class PercentOperator extends PostfixOperator {
		/**
		 * Creates a new percent operator.
		 */
		public PercentOperator() {
			super("%", OperatorType.OPERATOR_PERCENT, 180);
		}
		
		/**
		 * Creates a percent operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public PercentOperator(JsonMap json) {
			super(json);
		}

	}

	/**
	 * Operator for the quotient.
	 */
	public static class QuotientOperator extends InfixOperator {
		/**
		 * Creates a new quotient operator.
		 */
		public QuotientOperator() {
			super("\u00f7R", OperatorType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE);
		}
		
		/**
		 * Creates a quotient operator with a custom display symbol.
		 * 
		 * @param displaySymbol The symbol to display for this operator
		 */
		public QuotientOperator(String displaySymbol) {
			super(displaySymbol, OperatorType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE);
		}
		
		/**
		 * Creates a quotient operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public QuotientOperator(JsonMap json) {
			super(json);
		}
	}
	
	/**
	 * Operator for modulo (mod).
	 */
	public static class ModOperator extends InfixOperator {
		/**
		 * Creates a new modulo operator.
		 */
		public ModOperator() {
			super("mod", OperatorType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE);
		}
		
		/**
		 * Creates a modulo operator from serialized JSON data.
		 * 
		 * @param json The JSON object containing serialized operator data
		 */
		public ModOperator(JsonMap json) {
			super(json);
		}
	}

}
