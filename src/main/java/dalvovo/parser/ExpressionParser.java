/*
 * Turns an expression string into a flat token list and, on request, converts each
 * semicolon-separated statement with AstParser.convert. The constructor normalizes the input once,
 * and all readers share one cursor over that normalized text: peek and next read at the cursor,
 * and hasMore first moves it past skippable characters. render drives the loop, and each parseNext
 * step tries readers in a fixed order: a number in the current radix, an operator, a quoted
 * string, an identifier, and finally a single symbol character. The last token of each step is
 * kept so the next '!' can be read by context, and a degree flag carries over between steps so
 * quote marks after a degree sign become minute and second marks.
 */
package dalvovo.parser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.numeric.Radix;
import dalvovo.util.MessageUtil;
import dalvovo.math.OperatorHolder;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.expression.Token;
import dalvovo.expression.StringToken;
import dalvovo.expression.TokenFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Constant;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.TermLists;
import dalvovo.statistics.VariableFactory;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.MatrixFunction;
import dalvovo.functions.VectorFunction;
import dalvovo.errors3.ParsingException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.rpn.ExpressionUtils;
import dalvovo.expression5.ExpressionList;
import dalvovo.parser2.AstParser;

/**
 * This class turns an expression as a string into a list of nodes.
 */
public class ExpressionParser implements Renderer {

    private static final String LEXER_NAME = "ExpressionLexer";

    /**
     * readOperator consumes a character only when it is in this set, and every character here has
     * its own case there. Any other character is left for the string, identifier and
     * single-character readers. The dot is listed, but readNumber runs first, so '.5' is a number
     * and only a dot that doesn't start a number becomes an operator.
     */
    private static final String OPERATOR_CHARS =
            "+-*" +
                    "" +
                    "\u00D7/\u00F7" +
                    "^\u02C6!%" +
                    "\u2220" + "|&<>=\u2265\u2264." + "~\u2212\u2012\u2013\u2014\u2015:" + "\u2208" + "@" + "\u00B1\u00AC\u2192";
    /**
     * The alternatives match '.5', '5.' or '5', and '5.5', each with an optional exponent that may
     * carry a fraction. For '12.5e3' the whole text matches. For '1e' the exponent group needs a
     * digit, so only '1' is read and 'e' is left for the identifier reader.
     */
    static final Pattern NUMBER_PATTERN = Pattern.compile("((^(([0-9]+)?\\.[0-9]+)|^(([0-9]+\\.)([0-9]+)?)|^([0-9]+(\\.[0-9]+)?))([eE][+-]?[0-9]+(\\.[0-9]+)?)?)");
    /**
     * The radix patterns are anchored too and have no point or exponent, so octal, binary and
     * hexadecimal input always yields a whole number.
     */
    private static final Pattern OCTAL_PATTERN = Pattern.compile("^[0-7]+");
    /**
     * In hexadecimal mode the letters a to f are digits, and readNumber runs before the identifier
     * reader. So 'abs(x)' reads 'ab' as a number and leaves 's' as an identifier.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("^[0-9a-fA-F]+");
    private static final Pattern BINARY_PATTERN = Pattern.compile("^[01]+");

    /**
     * A name starts with a letter, underscore, lambda or dollar and may then hold digits, so 'x2'
     * and 'log10' are single names while '2x' is the number 2 followed by 'x'. Pi is not accepted
     * here and reaches the single-character switch in parseNext instead.
     */
    private static final Pattern IDENTIFIER_PATTERN = Pattern.compile("^[A-Za-z_\u03BB$]+[A-Za-z0-9_\u03BB$]*");

    public static boolean strictMode = false;

    /**
     * lookupFunction reads this flag: when it is set, the names 'u' and 'v' followed by a bracket
     * become sequence variables instead of generic functions. Being static, it applies to every
     * parser instance at once.
     */
    public static boolean statisticsMode = false;

    /**
     * These characters are dropped between tokens. hasMore calls skipWhitespace, so they are also
     * skipped between the two characters of an operator like '<='. readString reads its content
     * without this filter.
     */
    private final Predicate<Character> skippable = s -> String.valueOf(s).isEmpty() || Character.isWhitespace(s)
            || s == 0x0A// LF
            || s == 0x0D// CR
            || s == 0x5C // backslash
            // special whitespace characters
            || s == 0x2061 // function application
            || s == 0x200B // zero width space
            ;

    private final String input;
    /**
     * Built once in the constructor. Every reader indexes this text, not the raw input.
     */
    protected String normalizedInput;
    /**
     * Shared cursor into normalizedInput. A reader that returns null leaves it unchanged, so the
     * next reader in parseNext tries the same text.
     */
    protected int position;
    /**
     * Chooses the pattern readNumber uses. A radix without its own case there never produces a
     * number token.
     */
    protected Radix radix;

    /**
     * Last token of the most recent non-empty step, set only by render and null before the first
     * one. readOperator uses it to choose between factorial and logical not.
     */
    private Token previous = null;
    /**
     * Set by a degree sign and cleared by the seconds mark. While it is set, apostrophes become
     * minute marks and a double quote becomes a seconds mark instead of starting a string.
     */
    private boolean degreeMode = false;

    /**
     * Selects which tokens square brackets are read as.
     */
    private boolean useSimpleBrackets = dalvovo.expr.ExpressionConverter.enabled;

    public ExpressionParser() {
        super();
        input = "";
    }

    /**
     * Decimal is the default radix.
     */
    public ExpressionParser(final String input) {
        this(input, Radix.DECIMAL);
    }

    /**
     * Nothing resets position, previous or degreeMode after this point. A second render call on
     * the same instance therefore starts at the end of the input and reads nothing more.
     */
    public ExpressionParser(final String input, final Radix radix) {
        this.input = input;
        normalizedInput = SymbolNormalizer.normalize(input);
        position = 0;
        this.radix = radix;
    }

    /**
     * Consulted only for a name that is not followed by a bracket. 'E' and 'I' must match exactly,
     * so lowercase 'e' and 'i' fall through to the later lookups. The three set names match in any
     * case. The rest are lowercased with a fixed locale, so case folding doesn't depend on the
     * default locale. Returns null for anything else so parseNext can try the special names.
     */
    private Constant lookupConstant(final String value) {

        if ("E".equals(value)) {
            return ConstantFactory.euler();
        }

        if ("I".equals(value)) {
            return ConstantFactory.imaginaryUnit();
        }

        if (value.equalsIgnoreCase("Integers")) {
            return ConstantFactory.integers();
        }

        if (value.equalsIgnoreCase("Reals")) {
            return ConstantFactory.reals();
        }

        if (value.equalsIgnoreCase("Complexes")) {
            return ConstantFactory.complexes();
        }

        switch (value.toLowerCase(Locale.US)) {
            case "pi":
            case "\u03C0":
                return ConstantFactory.pi();
            case "true":
                return ConstantFactory.trueConstant();
            case "false":
                return ConstantFactory.falseConstant();
            case "infinity":
                return ConstantFactory.infinity();
            case "indeterminate":
                return ConstantFactory.indeterminate();
            case "complexinfinity":
                return ConstantFactory.complexInfinity();
            case "directedinfinity":
                return ConstantFactory.directedInfinity();
            default:
                return null;
        }
    }

    /**
     * Chosen only when a name is followed by '(' or '[', possibly after skippable characters. Each
     * branch compares the lowercased name, so 'SIN(x)' and 'sin(x)' give the same function.
     */
    private Token lookupFunction(final String value) {

        // This check runs before lowercasing, so only lowercase 'u' and 'v' become sequence
        // variables. With the mode off, they fall through to the generic function at the end.
        if (statisticsMode) {
            if (value.equals("u")) {
                return VariableFactory.getSeqU();
            }

            if (value.equals("v")) {
                return VariableFactory.getSeqV();
            }
        }
        String lower = value.toLowerCase(Locale.US);
        if (lower.equals("undefinedintegrate")) {
            return FunctionFactory.UndefinedIntegrate();
        }

        if (lower.equals("dintegrate")) {
            return FunctionFactory.DIntegrate();
        }

        if (lower.equalsIgnoreCase("Integrate")) {
            return FunctionFactory.Integrate();
        }

        if (lower.equalsIgnoreCase("NIntegrate")) {
            return FunctionFactory.NIntegrate();
        }

        if (lower.equals("derivative") || lower.equals("diff")) {
            return FunctionFactory.Derivative();
        }

        if (lower.equals("numericderivative")) {
            return FunctionFactory.NumericDerivative();
        }

        if (lower.equals("dsum")) {
            return FunctionFactory.DSum();
        }

        if (lower.equalsIgnoreCase("sum")) {
            return FunctionFactory.Sum();
        }

        if (lower.equals("dproduct")) {
            return FunctionFactory.DProduct();
        }

        if (lower.equalsIgnoreCase("product")) {
            return FunctionFactory.Product();
        }

        if (lower.equals("dlimit")) {
            return FunctionFactory.DLimit();
        }

        if (lower.equals("limit")) {
            return FunctionFactory.Limit();
        }

        if (lower.equals("simplify")) {
            return FunctionFactory.Simplify();
        }

        if (lower.equals("expandall") || lower.equals("expand")) {
            return FunctionFactory.ExpandAll();
        }

        if (lower.equals("factor")) {
            return FunctionFactory.Factor();
        }

        if (lower.equals("mixedfraction")) {
            return FunctionFactory.MixedFraction();
        }

        // The matrix and vector tokens are built as new zero-sized instances on every call rather
        // than taken from FunctionFactory.
        if (lower.equals("matrix")) {
            return new MatrixFunction(0, 0);
        }

        if (lower.equals("vector")) {
            return new VectorFunction(0);
        }

        if (lower.equals("abs")) {
            return FunctionFactory.Abs();
        }

        if (lower.equals("sin")) {
            return FunctionFactory.Sin();
        }

        if (lower.equals("cos")) {
            return FunctionFactory.Cos();
        }

        if (lower.equals("tan")) {
            return FunctionFactory.Tan();
        }

        if (lower.equals("cot")) {
            return FunctionFactory.Cot();
        }

        if (lower.equals("sec")) {
            return FunctionFactory.Sec();
        }

        if (lower.equals("csc")) {
            return FunctionFactory.Csc();
        }

        if (lower.equals("arcsin")) {
            return FunctionFactory.ArcSin();
        }

        if (lower.equals("arccos")) {
            return FunctionFactory.ArcCos();
        }

        if (lower.equals("arctan")) {
            return FunctionFactory.ArcTan();
        }

        if (lower.equals("arccot")) {
            return FunctionFactory.ArcCot();
        }

        if (lower.equals("arcsec")) {
            return FunctionFactory.ArcSec();
        }

        if (lower.equals("arccsc")) {
            return FunctionFactory.ArcCsc();
        }

        if (lower.equals("sinh")) {
            return FunctionFactory.Sinh();
        }

        if (lower.equals("tanh")) {
            return FunctionFactory.Tanh();
        }

        if (lower.equals("cosh")) {
            return FunctionFactory.Cosh();
        }

        if (lower.equals("coth")) {
            return FunctionFactory.Coth();
        }

        if (lower.equals("sech")) {
            return FunctionFactory.Sech();
        }

        if (lower.equals("csch")) {
            return FunctionFactory.Csch();
        }

        if (lower.equals("arcsinh")) {
            return FunctionFactory.ArcSinh();
        }

        if (lower.equals("arctanh")) {
            return FunctionFactory.ArcTanh();
        }

        if (lower.equals("arccosh")) {
            return FunctionFactory.ArcCosh();
        }

        if (lower.equals("arccoth")) {
            return FunctionFactory.ArcCoth();
        }

        if (lower.equals("arcsech")) {
            return FunctionFactory.ArcSech();
        }

        if (lower.equals("arccsch")) {
            return FunctionFactory.ArcCsch();
        }

        if (lower.equals("log10")) {
            return FunctionFactory.Log10();
        }

        // Both 'log' and 'ln' give the natural logarithm. 'logn' is the separate name for the
        // general Log function.
        if (lower.equals("log") || lower.equals("ln")) {
            return FunctionFactory.Ln();
        }

        if (lower.equals("logn")) {
            return FunctionFactory.Log();
        }

        if (lower.equals("lcm")) {
            return FunctionFactory.LCM();
        }

        if (lower.equals("list")) {
            return FunctionFactory.List();
        }

        if (lower.equals("gcd")) {
            return FunctionFactory.GCD();
        }

        if (lower.equals("pol")) {
            return FunctionFactory.Pol();
        }

        if (lower.equals("isurd")) {
            return FunctionFactory.ISurd();
        }

        if (lower.equals("surd")) {
            return FunctionFactory.Surd();
        }

        if (lower.equals("randomreal")) {
            return FunctionFactory.RandomReal2();
        }

        if (lower.equals("randominteger") || lower.equals("randomint")) {
            return FunctionFactory.RandomInt();
        }

        if (lower.equals("im")) {
            return FunctionFactory.Im();
        }

        if (lower.equals("real") || lower.equals("re")) {
            return FunctionFactory.Re();
        }

        if (lower.equals("rec")) {
            return FunctionFactory.Rec();
        }

        if (lower.equals("rationalize")) {
            return FunctionFactory.Rationalize();
        }

        if (lower.equals("sqrt")) {
            return FunctionFactory.Sqrt();
        }

        if (lower.equals("c")) {
            return FunctionFactory.C2();
        }

        if (lower.equalsIgnoreCase("ConditionalExpression")) {
            return FunctionFactory.ConditionalExpression();
        }

        if (lower.equalsIgnoreCase("Piecewise")) {
            return FunctionFactory.Piecewise();
        }

        if (lower.equalsIgnoreCase("CalcPiecewise")) {
            return FunctionFactory.constantFunction(0);
        }

        if (lower.equalsIgnoreCase("Sequence")) {
            return FunctionFactory.Sequence();
        }

        // Any other bracketed name becomes a generic function, which receives the name in its
        // original spelling rather than lowercased.
        return FunctionFactory.function(value);
    }

    /**
     * Matches only at the cursor and consumes the whole run of name characters, so the longest
     * name wins. 'sinx' is one identifier, not 'sin' followed by 'x'.
     */
    private String readIdentifier() {
        Matcher m = IDENTIFIER_PATTERN.matcher(normalizedInput.substring(position));

        if (m.find()) {
            String result = m.group();
            position += result.length();

            return result;
        }

        return null;
    }

    /**
     * Dispatches on the radix. Each case consumes the matched text, and the method returns null
     * with the cursor unmoved when nothing matches at the cursor.
     */
    private Token readNumber() {

        String value;
        switch (radix) {
            case DECIMAL:

                // The ^ anchors apply to the substring taken from the cursor, so any match must
                // start exactly at the cursor.
                Matcher m = NUMBER_PATTERN.matcher(normalizedInput.substring(position));

                if (m.find()) {

                    value = m.group();
                    position += value.length();

                    // A plain run of digits becomes an exact integer; for example, '42' gives
                    // BigInteger 42.
                    if (value.matches("[0-9]+")) {
                        return new dalvovo.constant.NumberToken(new BigInteger(value, 10));
                    }

                    // Only a literal ".0" ending after whole digits is stripped. "12.00" stays a
                    // BigDecimal, and text such as ".0" or "1e2.0" goes on to the path below.
                    if (value.matches("[0-9]+\\.0")) {
                        // '3.0' loses its last two characters and yields the integer 3.
                        return new dalvovo.constant.NumberToken(
                                new BigInteger(value.substring(0, value.length() - 2), 10));
                    }

                    // An exponent with a fraction scales by that power of ten, so "2e0.5" is
                    // 2 x 10^0.5; BigDecimal reads only whole exponents.
                    String[] parts = value.split("[eE]");
                    if (parts.length == 2 && parts[1].contains(".")) {
                        // The exponent is split into whole and fractional parts. For '1e-1.5',
                        // intValue truncates -1.5 to -1, the remainder -0.5 gives 10^-0.5 (about
                        // 0.316) as a double, and scaling by 10^-1 yields about 0.0316. Because
                        // the fractional factor goes through Math.pow, the result has only double
                        // precision.
                        BigDecimal exponent = new BigDecimal(parts[1]);
                        int whole = exponent.intValue();
                        return new dalvovo.constant.NumberToken(new BigDecimal(parts[0]).multiply(BigDecimal.valueOf(
                                Math.pow(10, exponent.subtract(BigDecimal.valueOf(whole)).doubleValue()))).scaleByPowerOfTen(whole));
                    }
                    // All other decimal text, such as '1.5e3' or '.25', is parsed directly as a
                    // BigDecimal.
                    return new dalvovo.constant.NumberToken(new BigDecimal(value));
                }
                break;
            // In octal mode, a digit 8 or 9 doesn't match here. Names must start with a letter and
            // no case handles digits, so that character ends in the unsupported-character error in
            // parseNext.
            case OCTAL: {
                Matcher m2 = OCTAL_PATTERN.matcher(normalizedInput.substring(position));

                if (m2.find()) {

                    value = m2.group();
                    position += value.length();

                    // The radix is passed to the token together with the value.
                    return new dalvovo.constant.NumberToken(new BigInteger(value, radix.getRadix()), radix.getRadix());
                }
                break;
            }
            case BINARY: {
                Matcher m3 = BINARY_PATTERN.matcher(normalizedInput.substring(position));

                if (m3.find()) {

                    value = m3.group();
                    position += value.length();

                    return new dalvovo.constant.NumberToken(new BigInteger(value, radix.getRadix()), radix.getRadix());
                }
                break;
            }
            case HEXADECIMAL: {
                Matcher m4 = HEX_PATTERN.matcher(normalizedInput.substring(position));

                if (m4.find()) {

                    value = m4.group();
                    position += value.length();

                    return new dalvovo.constant.NumberToken(new BigInteger(value, radix.getRadix()), radix.getRadix());
                }
                break;
            }
            default:
                break;

        }

        return null;
    }

    /**
     * Consumes one operator character, then looks ahead for a second one to form a two-character
     * operator. hasMore skips skippable characters before the lookahead, so '< =' with a space
     * still reads as less-or-equal and the space is consumed.
     */
    private Token readOperator() {
        if (OPERATOR_CHARS.contains(String.valueOf(peek()))) {

            String nextChar = String.valueOf(this.next());
            switch (nextChar) {
                case "\u00d7":
                case "*":
                    return OperatorFactory2.multiplyLowPrecedence();
                case "+":
                    return OperatorFactory2.plus();
                case "-":
                // The hyphen and the listed dash characters all mean minus. Any of them followed
                // by '>' forms a rule, so 'x->1' gives a rule token rather than a subtraction
                // followed by a comparison.
                case "\u2013": // EN DASH
                case "\u2014": // EM DASH
                case "\u2212": // MINUS SIGN
                case "\u2012": // FIGURE DASH
                case "\u2015": // HORIZONTAL BAR
                    if (this.hasMore() && this.peek() == '>') {
                        this.next();
                        return OperatorFactory2.rule();
                    }
                    return OperatorFactory2.subtract();
                case "/":
                    // '/@' is checked before '/.', and a lone slash divides.
                    if (this.hasMore() && this.peek() == '@') {
                        next();
                        return OperatorFactory2.map();
                    }
                    if (this.hasMore() && this.peek() == '.') {
                        this.next();
                        return OperatorFactory2.replaceAll();
                    }
                    return OperatorFactory2.divide();
                // In the division sign followed by 'R', the 'R' is consumed here, so it never
                // reaches the identifier reader.
                case "\u00f7":
                    if (this.hasMore() && peek() == 'R') {
                        this.next();
                        return OperatorFactory2.quotient();
                    }
                    return OperatorFactory2.divide();
                case "^":
                case "\u02C6":
                    return OperatorFactory2.power();
                case "%":
                    return OperatorFactory2.percent();
                case "\u2220":
                    return OperatorFactory2.polar();
                // Two-character forms are tried before the single comparison: '<=' gives
                // less-or-equal, '<<' gives a shift, and '<' alone gives less.
                case "<":
                    if (this.hasMore()) {
                        if (peek() == '=') {
                            this.next();
                            return OperatorFactory.lessEqual();
                        }
                        if (peek() == '<') {
                            next();
                            return dalvovo.operators.OperatorFactory.createShiftLeftOperator();
                        }
                    }
                    return OperatorFactory.less();
                case ">":
                    if (this.hasMore()) {
                        if (peek() == '=') {
                            next();
                            return OperatorFactory.greaterEqual();
                        }
                        if (peek() == '>') {
                            next();
                            return dalvovo.operators.OperatorFactory.createShiftRightOperator();
                        }
                    }
                    return OperatorFactory.greater();
                case "|":
                    if (this.hasMore() && this.peek() == '|') {
                        this.next();
                        return OperatorFactory.logicalOr();
                    }
                    return dalvovo.operators.OperatorFactory.createOrOperator();
                case "&":
                    if (this.hasMore() && this.peek() == '&') {
                        this.next();
                        return OperatorFactory.logicalAnd();
                    }
                    return dalvovo.operators.OperatorFactory.createAndOperator();
                // '=' and '==' give the same equality token. A second '=' is just consumed.
                case "=":
                    if (this.hasMore() && this.peek() == '=') {
                        this.next();
                    }
                    return OperatorFactory.equal();
                // This case only sees a dot that doesn't start a number. In 'a.b' the dot becomes
                // this operator, while '.5' was already taken by readNumber.
                case ".":
                    return OperatorHolder.createDotOperator();
                // ':=' and ':>' give the delayed set and delayed rule. A lone colon is read as
                // division.
                case ":":
                    if (this.hasMore() && this.peek() == '=') {
                        this.next();
                        return OperatorFactory2.setDelayed();
                    }
                    if (this.hasMore() && this.peek() == '>') {
                        this.next();
                        return OperatorFactory2.ruleDelayed();
                    }

                    return OperatorFactory2.divide();
                // '!=' is tested first. Otherwise the token before decides: in '5!' the preceding
                // number makes it factorial, and when the preceding token is not a value token, as
                // in '!a' after an operator, it is logical not. previous holds the last token of
                // the latest non-empty step before this one.
                case "!":
                    if (this.hasMore() && this.peek() == '=') {
                        this.next();
                        return OperatorFactory.notEqual();
                    }
                    if (ExpressionUtils.isValueToken(previous)) {
                        return OperatorFactory2.factorial();
                    }
                    return OperatorFactory.logicalNot();
                case "\u2192":
                    return OperatorFactory2.rule();
                case "\u00ac":
                    return OperatorFactory.logicalNot();
                // '@@' gives the apply-operator token, and a single '@' gives apply-head.
                case "@":
                    if (this.hasMore() && this.peek() == '@') {
                        this.next();
                        return OperatorFactory2.applyOperator();
                    }
                    return OperatorFactory2.applyHead();
                case "~":
                    return dalvovo.operators.OperatorFactory.createNotOperator();
                case "\u2208":
                    return OperatorFactory2.element();
                case "\u2265":
                    return OperatorFactory.greaterEqual();
                case "\u2264":
                    return OperatorFactory.lessEqual();
                case "\u00b1":
                    return OperatorFactory2.plusMinus();
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * Reads one step from the cursor and returns it as a list, which may be empty. The readers run
     * in a fixed order that decides ambiguous input: numbers come before names, so leading digits
     * and hex digits are never part of an identifier. For names, div and mod are checked before
     * the bracket test, so 'mod(' is still the operator.
     */
    private ExpressionList parseNext() throws IndexOutOfBoundsException, ParsingException {

        skipWhitespace();

        Token result;

        // returns null if there is no entry
        result = readNumber();

        if (result != null) {
            return new ExpressionList(result);
        }

        result = readOperator();

        if (result != null) {
            return new ExpressionList(result);
        }

        result = readString();

        if (result != null) {
            return new ExpressionList(result);
        }

        String resultString = readIdentifier();

        if (resultString != null) {

            result = lookupDivMod(resultString);
            if (result != null) {
                return new ExpressionList(result);
            }

            // The bracket test goes through hasMore, so 'sin (x)' with a space still becomes a
            // function. Without a bracket, the name goes through constants, special names and
            // statistic vectors before becoming a variable.
            if (hasMore()) {
                if (peek() == '(' || peek() == '[') {
                    result = lookupFunction(resultString);
                    return new ExpressionList(result);
                }
            }

            result = lookupConstant(resultString);

            if (result != null) {
                return new ExpressionList(result);
            }

            result = lookupSpecialFunction(resultString);

            if (result != null) {
                return new ExpressionList(result);
            }

            // statistics
            result = lookupStatistic(resultString);

            if (result != null) {
                return new ExpressionList(result);
            }

            // Fallback for any name that no lookup claimed, so this path ends without an error.
            result = Symbols.variable(resultString);

            return new ExpressionList(result);
        }

        // Reached only when no reader matched. One character is consumed and mapped by the switch
        // below.
        char c = this.next();

        if (c == '\\') {
            // skip repeated backslashes
            while (c == '\\') {
                c = this.next();
            }
        }

        switch (c) {
            // A double quote reaches this switch only in degree mode, because otherwise readString
            // has already taken it. So 30°15'20" reads as degree, minute, second marks. The
            // seconds mark also clears degree mode, so a later quote starts a string again.
            case '\"':
                degreeMode = false;
                return new ExpressionList(TokenFactory.newSecond());
            case '#':
                return new ExpressionList(OperatorFactory2.slot());
            // Outside degree mode an apostrophe is a postfix derivative: in f'(x), 'f' becomes a
            // variable, because no bracket follows it directly, and then this token follows.
            case '\'':
                if (degreeMode) {
                    return new ExpressionList(TokenFactory.newMinute());
                }
                return new ExpressionList(OperatorFactory2.postfixDerivative());
            // '?' yields an empty list, which render skips without updating previous.
            case '?':
                return ExpressionList.create();
            case '{':
                return new ExpressionList(dalvovo.brackets.TokenFactory.openBrace());
            case '}':
                return new ExpressionList(dalvovo.brackets.TokenFactory.closeBrace());
            case '(':
                return new ExpressionList(dalvovo.brackets.TokenFactory.openParen());
            case ')':
                return new ExpressionList(dalvovo.brackets.TokenFactory.closeParen());
            // The bracket kind depends on useSimpleBrackets. Its value comes from
            // ExpressionConverter.enabled at construction, unless setBracketMode changed it before
            // render.
            case '[':
                if (useSimpleBrackets) {
                    return new ExpressionList(dalvovo.brackets.TokenFactory.openBracket("["));
                }
                return new ExpressionList(dalvovo.brackets.TokenFactory.openSquareBracket(true));
            case ']':
                if (useSimpleBrackets) {
                    return new ExpressionList(dalvovo.brackets.TokenFactory.closeBracket("]"));
                }
                return new ExpressionList(dalvovo.brackets.TokenFactory.closeSquareBracket(true));
            case ';':
                return new ExpressionList(TokenFactory.newSemicolon());
            case ',':
                return new ExpressionList(TokenFactory.newTermSeparator());
            case '\u22C5':
                return ExpressionList.wrap(OperatorFactory2.dotMultiply());
            case ((char) 8730):
                return ExpressionList.wrap(OperatorFactory2.sqrt());
            // Turns on degree mode for the minute and seconds marks that follow.
            case '\u00B0':
                degreeMode = true;
                return new ExpressionList(TokenFactory.newDegree());
            case '\u2019':
                if (degreeMode) {
                    return new ExpressionList(TokenFactory.newMinute());
                }
                return new ExpressionList(OperatorFactory2.postfixDerivative());
            case '\u276C':
                return ExpressionList.wrap(dalvovo.brackets.TokenFactory.openAngleBracket());
            case '\u276D':
                return ExpressionList.wrap(dalvovo.brackets.TokenFactory.closeAngleBracket());
            case '\u2206':
                return new ExpressionList(Symbols.createVarDelta());
            case '\u03B5':
                return new ExpressionList(Symbols.createVarEpsilon());
            case '\u03B8':
                return new ExpressionList(Symbols.createTheta());
            // Pi arrives here because the identifier pattern doesn't accept it.
            case '\u03C0':
                return new ExpressionList(ConstantFactory.pi());
            default:
                break;
        }

        // Last lookup before failing. The error carries the offending character under the key
        // 'char'.
        ExpressionList uChar = lookupSpecialSymbol(c);
        if (uChar != null) {
            return uChar;
        }

        throw new ParsingException(ParserErrorType.PARSER_UNSUPPORTED_CHARACTER, MessageUtil.mapOf("char", c));
    }

    /**
     * Checked before the function lookup, so 'div' and 'mod' are operators even when a bracket
     * follows. The match is case-sensitive, so 'Mod' goes on to the other lookups.
     */
    private Token lookupDivMod(final String symbol) {
        switch (symbol) {
            case "div":
                return OperatorFactory2.quotient();
            case "mod":
                return OperatorFactory2.mod();
            default:
                return null;
        }
    }

    /**
     * Reads a double-quoted string; there is no escape handling. An unterminated string runs to
     * the end of input. Whitespace inside is kept as written.
     */
    private StringToken readString() {
        // In degree mode a double quote is the seconds mark, so no strings are read until that
        // mark clears the mode.
        if (degreeMode) {
            return null;
        }
        if (this.peek() != 0x22) {
            return null;
        }
        final StringBuilder buf = new StringBuilder();

        // The opening quote is consumed first. The loop tests position directly instead of using
        // hasMore, so whitespace inside the string is not skipped.
        this.next();
        while (position < normalizedInput.length() && this.peek() != 0x22) {
            buf.append(this.next());
        }
        // For input '"ab"' the token holds ab and the cursor ends just past the closing quote.
        // Without a closing quote, the cursor ends at the end of the input.
        if (this.hasMore()) {
            this.next();
        }
        return new StringToken(buf.toString());
    }

    /**
     * Handles the few single characters that the main switch in parseNext doesn't list: the prime
     * as a postfix derivative, and the infinity sign.
     */
    private ExpressionList lookupSpecialSymbol(char c) {
        switch (c) {
            case '\u2032':
                return ExpressionList.wrap(OperatorFactory2.postfixDerivative());
            case '\u221E':
                return ExpressionList.wrap(ConstantFactory.infinity());
            default:
                return null;
        }
    }

    /**
     * Used only for a name with no bracket after it, once lookupConstant has returned null. Most
     * names here match in any case, but the empty-slot names must match exactly. 'Z', 'T' and 'P'
     * are folded to lowercase variables, while other names keep their spelling when they reach
     * Symbols.variable in parseNext.
     */
    private BaseExpression lookupSpecialFunction(String value) {
        if (value.equalsIgnoreCase("RandomReal")) {
            return FunctionFactory.RandomRealSource();
        }

        // "Ran#" is read as the same random source as RandomReal, and the '#' is consumed here.
        // A bare "Ran" at the end of input is not matched here.
        if (value.equalsIgnoreCase("Ran") && this.hasMore() && this.peek() == '#') {
            next();
            return FunctionFactory.RandomRealSource();
        }

        if (value.equalsIgnoreCase("theta")) {
            return Symbols.createTheta();
        }

        if (value.equalsIgnoreCase("varepsilon")) {
            return Symbols.createVarEpsilon();
        }

        if (value.equalsIgnoreCase("vardelta")) {
            return Symbols.createVarDelta();
        }

        // 'Ans' in any case gives the default value symbol.
        if (value.equalsIgnoreCase("Ans")) {
            return Symbols.defaultValue();
        }

        for (String s : Symbols.EMPTY_SLOTS) {
            if (s.equals(value)) {
                return Symbols.variable(s);
            }
        }

        if (value.equalsIgnoreCase("z")) {
            return Symbols.variable("z");
        }

        if (value.equalsIgnoreCase("t")) {
            return Symbols.variable("t");
        }

        if (value.equalsIgnoreCase("p")) {
            return Symbols.variable("p");
        }

        // Statistic functions

        if (value.equalsIgnoreCase("FRatio")) {
            // Each statistic name from here on, matched in any case, yields its result variable
            // from VariableFactory. So a bare 'df' or 'r2' is read as a statistic, not a plain
            // variable.
            return VariableFactory.getFRatio();
        }

        if (value.equalsIgnoreCase("chi2")) {
            return VariableFactory.getChiSquare();
        }

        if (value.equalsIgnoreCase("cntrb")) {
            return VariableFactory.getContributions();
        }

        if (value.equalsIgnoreCase("df")) {
            return VariableFactory.getDf();
        }

        if (value.equalsIgnoreCase("sProp")) {
            return VariableFactory.getProp();
        }

        if (value.equalsIgnoreCase("sProp1")) {
            return VariableFactory.getProp1();
        }

        if (value.equalsIgnoreCase("sProp2")) {
            return VariableFactory.getProp2();
        }

        if (value.equalsIgnoreCase("stderr")) {
            return VariableFactory.getStdErr();
        }

        if (value.equalsIgnoreCase("meanX")) {
            return VariableFactory.getMeanX();
        }

        if (value.equalsIgnoreCase("meanX1")) {
            return VariableFactory.getMeanX1();
        }

        if (value.equalsIgnoreCase("meanX2")) {
            return VariableFactory.getMeanX2();
        }

        if (value.equalsIgnoreCase("Sx")) {
            return VariableFactory.getSx();
        }

        if (value.equalsIgnoreCase("Sx1")) {
            return VariableFactory.getSx1();
        }

        if (value.equalsIgnoreCase("Sx2")) {
            return VariableFactory.getSx2();

        }
        if (value.equalsIgnoreCase("Sxp")) {
            return VariableFactory.getSxp();
        }

        if (value.equalsIgnoreCase("nItems")) {
            return VariableFactory.getItemCount();
        }

        if (value.equalsIgnoreCase("n1")) {
            return VariableFactory.getN1();
        }

        if (value.equalsIgnoreCase("n2")) {
            return VariableFactory.getN2();
        }

        if (value.equalsIgnoreCase("regEq")) {
            return VariableFactory.getRegEq();
        }

        if (value.equalsIgnoreCase("r2")) {
            return VariableFactory.getRSquared();
        }

        if (value.equalsIgnoreCase("factordf")) {
            return VariableFactory.getFactorDf();
        }

        if (value.equalsIgnoreCase("factorss")) {
            return VariableFactory.getFactorSs();
        }

        if (value.equalsIgnoreCase("factorms")) {
            return VariableFactory.getFactorMs();
        }

        if (value.equalsIgnoreCase("errordf")) {
            return VariableFactory.getErrorDf();
        }

        if (value.equalsIgnoreCase("errorss")) {
            return VariableFactory.getErrorSs();
        }

        if (value.equalsIgnoreCase("errorms")) {
            return VariableFactory.getErrorMs();
        }

        if (value.equalsIgnoreCase("varXBar")) {
            return Symbols.createVarXBar();
        }

        if (value.equalsIgnoreCase("varYBar")) {
            return Symbols.createVarYBar();
        }

        if (value.equalsIgnoreCase("varblock")) {
            return Symbols.createVarBlock();
        }

        return null;
    }

    /**
     * Not a pure query: it first moves the cursor past skippable characters, so every lookahead
     * also consumes whitespace and backslashes. When it returns true, the cursor is on a character
     * that peek can read safely.
     */
    private boolean hasMore() {
        skipWhitespace();
        return position < normalizedInput.length();
    }

    private Token lookupSymbol(String value) {
        return ConstantFactory.named(value);
    }

    /**
     * There is no bounds check here. String.charAt throws IndexOutOfBoundsException at the end of
     * the text, so callers test hasMore or position first.
     */
    private char peek() {
        return normalizedInput.charAt(position);
    }

    /**
     * Returns the character at the cursor, then advances the cursor by one.
     */
    private char next() {
        return normalizedInput.charAt(position++);
    }

    /**
     * Stops at the first non-skippable character or at the end, so empty input is handled without
     * reading past it.
     */
    private void skipWhitespace() {
        while (position < normalizedInput.length() && skippable.test(peek())) {
            next();
        }
    }

    /**
     * Collects tokens step by step until only skippable characters remain. With shouldDefer, the
     * flat list is split at semicolon tokens. Empty pieces are dropped, each remaining piece is
     * converted by AstParser, and a new semicolon is placed between converted pieces. Without it,
     * the raw token list is returned as read.
     */
    @Override
    public ExpressionList render(boolean shouldDefer) throws ParsingException {
        ExpressionList sequence = new ExpressionList();
        while (hasMore()) {
            final ExpressionList nation = parseNext();
            if (!nation.isEmpty()) {
                // Only non-empty steps update previous, which readOperator uses for the next '!'.
                this.previous = nation.last();
                sequence.addAll(nation);
            }
        }

        if (shouldDefer) {
            List<ExpressionList> sequences = TermLists.splitAtNodes(sequence, p -> p instanceof TokenFactory.SemicolonToken);
            sequence = new ExpressionList();
            for (ExpressionList seq : sequences) {

                if (seq.isEmpty()) {
                    continue;
                }

                // A separator is added only once something has been collected, so the result never
                // starts with a semicolon.
                if (sequence.hasItems()) {
                    sequence.add(TokenFactory.newSemicolon());
                }

                sequence.addAll(AstParser.convert(seq));
            }

        }

        return sequence;
    }

    /**
     * Always takes the statement-conversion path of render.
     */
    @Override
    public ExpressionList renderPlain() {
        return this.render(true);
    }

    /**
     * 'resid' and 'L1' to 'L3', in any case, map to statistic vectors, and any other name gives
     * null. parseNext tries this last, just before turning a name into a plain variable.
     */
    public AbstractMatrixToken lookupStatistic(String value) {
        if (value.equalsIgnoreCase("resid")) {
            return VariableFactory.getVectorResid();
        }

        if (value.equalsIgnoreCase("L1")) {
            return VariableFactory.getVectorL1();
        }

        if (value.equalsIgnoreCase("L2")) {
            return VariableFactory.getVectorL2();
        }

        if (value.equalsIgnoreCase("L3")) {
            return VariableFactory.getVectorL3();
        }

        return null;
    }

    /**
     * <p>Setter for the field <code>useSimpleBrackets</code>.</p>
     *
     * @param useSimpleBrackets a boolean
     */
    public void setBracketMode(boolean useSimpleBrackets) {
        // Affects only square brackets read after this call, so it must be set before render to
        // apply to the whole input.
        this.useSimpleBrackets = useSimpleBrackets;
    }
}
