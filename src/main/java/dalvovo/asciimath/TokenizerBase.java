/*
 * Builds, once when the class loads, a sorted table that maps keywords and symbols to functions
 * producing the matching Token, and finds the longest keyword at a given position in the input.
 * The static initializer fills SYMBOL_MAP in a fixed order, and a later put for the same key
 * replaces the earlier one, which is how the derivative keyword ends up as a variable.
 * findLongestKey checks every entry against the text and returns the entry itself, so callers
 * apply its function to get the token. Some entries yield null instead of a token. The two nested
 * classes give the superscript and subscript markers their own token types.
 */
package dalvovo.asciimath;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import dalvovo.decimal.DecimalFormatHelper;
import dalvovo.decimal.DisplayStyle;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.functions.FunctionFactory;
import dalvovo.matrixtoken.MatrixFunctions;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.parser.Renderer;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.operator.OperatorType;

/**
 * This template class provides tokens for all the keywords that are recognized.
 */
public abstract class TokenizerBase implements Renderer {

    /**
     * Alternate spelling of the closing brace; the table maps it to the same newBraceClose token
     * as "}".
     */
    protected static final String CLOSE_BRACE_ALT = ":}";

    /**
     * Keyword that is first registered as the derivative and then overridden as a variable.
     */
    protected static final String DEL_KEY = "del";

    /**
     * Keyed by the exact input text. TreeMap keeps the keys in ascending order, which is the order
     * findLongestKey visits them. Every function registered below ignores its String argument, so
     * the token depends only on the key. The map is static and shared by all subclasses.
     */
    protected static final Map<String, Function<String, Token>> SYMBOL_MAP =
            new TreeMap<>();

    /**
     * Initializes the symbol tokens.
     */
    static {
        SYMBOL_MAP.put("+", a -> OperatorFactory2.plus());
        SYMBOL_MAP.put("-", a -> OperatorFactory2.subtract());
        // Several spellings share one factory: "*", "xx" and "times" all give the low-precedence
        // multiply, and "//", ":" and "-:" all give divide.
        SYMBOL_MAP.put("*", a -> OperatorFactory2.multiplyLowPrecedence());
        // Because lookup keeps the longest key, "//" beats the one-character "/" (fraction) at the
        // same position, and "/_" likewise wins when an underscore follows the slash.
        SYMBOL_MAP.put("//", a -> OperatorFactory2.divide());
        SYMBOL_MAP.put(":", a -> OperatorFactory2.divide());
        SYMBOL_MAP.put("xx", a -> OperatorFactory2.multiplyLowPrecedence());
        // "^^" is two characters long, so it beats "^" when both carets are present; a single
        // caret still yields a SuperscriptToken.
        SYMBOL_MAP.put("^^", a -> dalvovo.math.OperatorFactory.logicalAnd());
        SYMBOL_MAP.put("times", a -> OperatorFactory2.multiplyLowPrecedence());
        SYMBOL_MAP.put("-:", a -> OperatorFactory2.divide());
        SYMBOL_MAP.put("sum", a -> FunctionFactory.DSum());
        SYMBOL_MAP.put("prod", a -> FunctionFactory.DProduct());
        SYMBOL_MAP.put("!", a ->  OperatorFactory2.factorial());
        SYMBOL_MAP.put("'", a ->  OperatorFactory2.postfixDerivative());
        SYMBOL_MAP.put("%", a ->  OperatorFactory2.percent());
        SYMBOL_MAP.put("/", a -> OperatorFactory2.fraction());
        SYMBOL_MAP.put("^", a -> new SuperscriptToken());
        SYMBOL_MAP.put("_", a -> new SubscriptToken());
        SYMBOL_MAP.put("sqrt", a -> FunctionFactory.Sqrt());
        SYMBOL_MAP.put("root", a -> FunctionFactory.ISurd());
        SYMBOL_MAP.put("int", a -> FunctionFactory.DIntegrate());
        SYMBOL_MAP.put("lim", a -> FunctionFactory.DLimit());
        SYMBOL_MAP.put(DEL_KEY, a -> FunctionFactory.Derivative());
        // Entries like this one still match, and findLongestKey still returns them, but applying
        // the function gives null rather than a token. The same holds for "|__", "__|", the accent
        // words, "hline", "?", space and quote.
        SYMBOL_MAP.put("O/", a -> null);
        SYMBOL_MAP.put("oo", a -> ConstantFactory.infinity());
        SYMBOL_MAP.put("|__", a -> null);
        SYMBOL_MAP.put("__|", a -> null);
        SYMBOL_MAP.put("=", a -> dalvovo.math.OperatorFactory.equal());
        SYMBOL_MAP.put("~~", a -> dalvovo.math.OperatorFactory.equal());
        SYMBOL_MAP.put("~=", a ->  dalvovo.math.OperatorFactory.equal());
        SYMBOL_MAP.put("!=", a ->  dalvovo.math.OperatorFactory.notEqual());
        SYMBOL_MAP.put("<",  a ->  dalvovo.math.OperatorFactory.less());
        SYMBOL_MAP.put(">",  a ->  dalvovo.math.OperatorFactory.greater());
        SYMBOL_MAP.put("<=",  a ->  dalvovo.math.OperatorFactory.lessEqual());
        SYMBOL_MAP.put("\u2264",  a ->  dalvovo.math.OperatorFactory.lessEqual());
        SYMBOL_MAP.put(">=",  a ->  dalvovo.math.OperatorFactory.greaterEqual());
        SYMBOL_MAP.put("\u2a7e",  a ->  dalvovo.math.OperatorFactory.greaterEqual());
        SYMBOL_MAP.put("leqslant",  a ->  dalvovo.math.OperatorFactory.lessEqual());
        SYMBOL_MAP.put("geqslant",  a ->  dalvovo.math.OperatorFactory.greaterEqual());
        SYMBOL_MAP.put("and", a -> dalvovo.math.OperatorFactory.logicalAnd());
        SYMBOL_MAP.put("or", a -> dalvovo.math.OperatorFactory.logicalOr());
        SYMBOL_MAP.put("not", a -> dalvovo.math.OperatorFactory.logicalNot());
        SYMBOL_MAP.put("neg", a -> dalvovo.math.OperatorFactory.logicalNot());
        SYMBOL_MAP.put("=>",  a -> OperatorFactory2.rule());
        SYMBOL_MAP.put("(",  a -> dalvovo.brackets.TokenFactory.newParenOpen());
        SYMBOL_MAP.put(")",  a -> dalvovo.brackets.TokenFactory.newParenClose());
        // "[" and "|~" both produce newNode(true), and their closers "]" and "~|" both produce
        // newTermNode(true).
        SYMBOL_MAP.put("[",  a -> dalvovo.brackets.TokenFactory.newNode(true));
        SYMBOL_MAP.put("]",  a -> dalvovo.brackets.TokenFactory.newTermNode(true));
        SYMBOL_MAP.put("|~", a -> dalvovo.brackets.TokenFactory.newNode(true));
        SYMBOL_MAP.put("~|", a -> dalvovo.brackets.TokenFactory.newTermNode(true));
        SYMBOL_MAP.put("{", a ->  dalvovo.brackets.TokenFactory.newBraceOpen());
        SYMBOL_MAP.put("}", a ->  dalvovo.brackets.TokenFactory.newBraceClose());
        SYMBOL_MAP.put("(:", a ->  dalvovo.brackets.TokenFactory.newParenOpen());
        SYMBOL_MAP.put(":)", a ->  dalvovo.brackets.TokenFactory.newParenClose());
        SYMBOL_MAP.put("<<", a ->  dalvovo.brackets.TokenFactory.newParenOpen());
        SYMBOL_MAP.put(">>", a ->  dalvovo.brackets.TokenFactory.newParenClose());
        SYMBOL_MAP.put("{:", a ->  dalvovo.brackets.TokenFactory.newBraceOpen());
        SYMBOL_MAP.put(CLOSE_BRACE_ALT, a ->  dalvovo.brackets.TokenFactory.newBraceClose());
        SYMBOL_MAP.put("abs", a -> FunctionFactory.Abs());
        SYMBOL_MAP.put("floor", a -> FunctionFactory.Floor());
        SYMBOL_MAP.put("ceil", a -> FunctionFactory.Ceiling());
        SYMBOL_MAP.put("norm", a -> FunctionFactory.function("Norm"));
        SYMBOL_MAP.put("mean", a -> FunctionFactory.function("Mean"));
        SYMBOL_MAP.put("gcf", a -> FunctionFactory.function("GCD"));
        // A bare bar becomes a bracket-close token; longer keys such as "|->", "|__" and "|~" win
        // whenever the following characters complete them.
        SYMBOL_MAP.put("|", a -> dalvovo.brackets.TokenFactory.newBracketClose());
        SYMBOL_MAP.put("rarr", a -> OperatorFactory2.rule());
        SYMBOL_MAP.put(">->", a -> OperatorFactory2.rule());
        SYMBOL_MAP.put("->>", a -> OperatorFactory2.rule());
        SYMBOL_MAP.put("|->", a -> OperatorFactory2.rule());
        SYMBOL_MAP.put("rArr", a -> OperatorFactory2.rule());
        SYMBOL_MAP.put("hat", a -> null);
        SYMBOL_MAP.put("bar", a -> null);
        SYMBOL_MAP.put("ul", a -> null);
        SYMBOL_MAP.put("vec", a -> null);
        SYMBOL_MAP.put("dot", a -> null);
        SYMBOL_MAP.put("ddot", a -> null);
        SYMBOL_MAP.put("hline", a -> null);
        SYMBOL_MAP.put("?",  a -> null);
        SYMBOL_MAP.put("alpha", a -> Symbols.alpha());
        SYMBOL_MAP.put("beta", a -> Symbols.beta());
        SYMBOL_MAP.put("Delta", a -> Symbols.createVarDelta());
        SYMBOL_MAP.put("delta", a -> Symbols.createVarDelta());
        SYMBOL_MAP.put("gamma", a -> Symbols.gamma());
        SYMBOL_MAP.put("lambda", a -> Symbols.variable("varLambda"));
        SYMBOL_MAP.put("epsilon", a -> Symbols.createVarEpsilon());
        SYMBOL_MAP.put("varepsilon", a -> Symbols.createVarEpsilon());
        SYMBOL_MAP.put("eta", a -> Symbols.variable("n"));
        SYMBOL_MAP.put("theta", a -> Symbols.variable("o"));
        SYMBOL_MAP.put("mu", a -> Symbols.variable("u"));
        SYMBOL_MAP.put("nu", a -> Symbols.variable("v"));
        SYMBOL_MAP.put("pi", a -> ConstantFactory.pi());
        SYMBOL_MAP.put("rho", a -> Symbols.variable("p"));
        SYMBOL_MAP.put("sigma", a -> Symbols.variable("o"));
        SYMBOL_MAP.put("upsilon", a -> Symbols.variable("v"));
        SYMBOL_MAP.put("omega", a -> Symbols.variable("w"));
        SYMBOL_MAP.put("@", a -> Symbols.variable("a"));
        SYMBOL_MAP.put("$", a -> Symbols.variable("s"));
        SYMBOL_MAP.put("/_", a -> Symbols.variable("l"));
        // Both keys give the same labelled variable. On "squaretilde" the longer key is chosen, so
        // the text is not split into "square" followed by single letters.
        SYMBOL_MAP.put("squaretilde", a -> Symbols.variableWithLabel("varSquare", "\u25a2"));
        SYMBOL_MAP.put("square", a -> Symbols.variableWithLabel("varSquare", "\u25a2"));
        // Function names coexist with their single-letter prefixes. For "sinh(x)" the keys "s",
        // "sin" and "sinh" all match at offset 0, and "sinh" is returned.
        SYMBOL_MAP.put("sin", a ->  FunctionFactory.Sin());
        SYMBOL_MAP.put("sen", a ->  FunctionFactory.Sin()); // Spanish
        SYMBOL_MAP.put("Sen", a ->  FunctionFactory.Sin()); // Spanish
        SYMBOL_MAP.put("cos", a ->  FunctionFactory.Cos());
        SYMBOL_MAP.put("Cos", a ->  FunctionFactory.Cos());
        SYMBOL_MAP.put("cosen", a ->  FunctionFactory.Cos()); // Spanish
        SYMBOL_MAP.put("tan", a ->  FunctionFactory.Tan());
        SYMBOL_MAP.put("sec", a ->  FunctionFactory.Sec());
        SYMBOL_MAP.put("csc", a ->  FunctionFactory.Csc());
        SYMBOL_MAP.put("cot", a ->  FunctionFactory.Cot());
        SYMBOL_MAP.put("arcsin", a ->  FunctionFactory.ArcSin());
        SYMBOL_MAP.put("arcsen", a ->  FunctionFactory.ArcSin()); // Spanish
        SYMBOL_MAP.put("arccos", a ->  FunctionFactory.ArcCos());
        SYMBOL_MAP.put("arccosen", a ->  FunctionFactory.ArcCos()); // Spanish
        SYMBOL_MAP.put("arctan", a ->  FunctionFactory.ArcTan());
        SYMBOL_MAP.put("arccot", a ->  FunctionFactory.ArcCot());
        SYMBOL_MAP.put("arcctg", a ->  FunctionFactory.ArcCot());
        SYMBOL_MAP.put("arcsec", a ->  FunctionFactory.ArcSec());
        SYMBOL_MAP.put("arccsc", a ->  FunctionFactory.ArcCsc());
        SYMBOL_MAP.put("sinh", a ->  FunctionFactory.Sinh());
        SYMBOL_MAP.put("cosh", a ->  FunctionFactory.Cosh());
        SYMBOL_MAP.put("tanh", a ->  FunctionFactory.Tanh());
        SYMBOL_MAP.put("coth", a ->  FunctionFactory.Coth());
        SYMBOL_MAP.put("sech", a ->  FunctionFactory.Sech());
        SYMBOL_MAP.put("csch", a ->  FunctionFactory.Csch());
        SYMBOL_MAP.put("arcsinh", a ->  FunctionFactory.ArcSinh());
        SYMBOL_MAP.put("arccosh", a ->  FunctionFactory.ArcCosh());
        SYMBOL_MAP.put("arctanh", a ->  FunctionFactory.ArcTanh());
        SYMBOL_MAP.put("arccoth", a ->  FunctionFactory.ArcCoth());
        SYMBOL_MAP.put("arcsech", a ->  FunctionFactory.ArcSech());
        SYMBOL_MAP.put("arccsch", a ->  FunctionFactory.ArcCsch());
        SYMBOL_MAP.put("exp", a -> FunctionFactory.function("Exp"));
        SYMBOL_MAP.put("log", a -> FunctionFactory.Log10());
        SYMBOL_MAP.put("ln", a -> FunctionFactory.Ln());
        SYMBOL_MAP.put("det", a -> MatrixFunctions.detFunction());
        SYMBOL_MAP.put("dim", a ->  FunctionFactory.function("Dimensions"));
        SYMBOL_MAP.put("mod", a ->  FunctionFactory.function("Mod"));
        SYMBOL_MAP.put("gcd", a ->  FunctionFactory.GCD());
        SYMBOL_MAP.put("lcm", a ->  FunctionFactory.LCM());
        SYMBOL_MAP.put("min", a ->  FunctionFactory.function("Min"));
        SYMBOL_MAP.put("max", a ->  FunctionFactory.function("Max"));
        // f, g and h become function tokens here. The letter loop below skips F, G and H, so these
        // lowercase entries are not overwritten and those uppercase letters get no entry there.
        SYMBOL_MAP.put("f", a -> FunctionFactory.function("f"));
        SYMBOL_MAP.put("g", a -> FunctionFactory.function("g"));
        SYMBOL_MAP.put("h", a -> FunctionFactory.function("h"));
        SYMBOL_MAP.put("I", a -> Symbols.variable("II"));
        SYMBOL_MAP.put("erf", a ->  FunctionFactory.function("Erf"));
        SYMBOL_MAP.put("MixedFraction", a -> FunctionFactory.MixedFraction());
        SYMBOL_MAP.put("UndefinedIntegrate", a -> FunctionFactory.function("Int"));
        for (char s = 'A'; s <= 'Z'; s++) {
            // Computed before the branch so each iteration has its own effectively final value for
            // the lowercase lambda to capture; s changes with the loop and cannot be captured.
            String t = String.valueOf(Character.toLowerCase(s));
            if (s == 'I')
                SYMBOL_MAP.put("i", a -> ConstantFactory.imaginaryUnit());
            else if (s == 'E')
                SYMBOL_MAP.put("e", a -> ConstantFactory.euler());
            else if (s == 'F' || s == 'G' || s == 'H')
                continue; // They have already been endowed with functions.
            else {
                // A fresh local per iteration for the same reason as t, so each lambda keeps its
                // own letter.
                String u = String.valueOf(s);
                SYMBOL_MAP.put(u, a -> Symbols.variable(u));
                // The key is recomputed from s but equals t, so the key and the variable name
                // match.
                SYMBOL_MAP.put(String.valueOf(Character.toLowerCase(s)), a -> Symbols.variable(t));
            }
        }
        // This put comes after the first DEL_KEY entry, so it replaces the derivative factory;
        // looking up "del" now yields a variable named del.
        SYMBOL_MAP.put(DEL_KEY, a -> Symbols.variable(DEL_KEY));
        // Registers the ten digits as separate keys. No key holds more than one digit, so
        // findLongestKey on "42" at offset 0 returns only the "4" entry.
        for (char s = '0'; s <= '9'; s++) {
            // A copy of the loop variable, so the lambda captures a value that stays fixed for
            // this digit.
            char c = s;
            SYMBOL_MAP.put(String.valueOf(s),
                    a -> DecimalFormatHelper.symbolFor(c, DisplayStyle.NORMAL));
        }
        // No other key starts with a dot, so for "3.5" findLongestKey returns the "3", "." and "5"
        // entries at offsets 0, 1 and 2.
        SYMBOL_MAP.put(".", a ->  dalvovo.constant.TokenFactory.decimalSeparator());
        SYMBOL_MAP.put(",", a -> TokenFactory.newTermSeparator());
        SYMBOL_MAP.put(";", a -> TokenFactory.newSemicolon());
        // A space and a double quote are keys that map to null: they match at their offset but
        // give no token.
        SYMBOL_MAP.put(" ", a -> null); // Whitespace
        SYMBOL_MAP.put("\"", a -> null); // Quotes
        // "quad", "&" and ";" all give the semicolon token.
        SYMBOL_MAP.put("quad", a -> TokenFactory.newSemicolon());
        SYMBOL_MAP.put("&", a -> TokenFactory.newSemicolon());
    }


    /**
     * Tries to match the longest symbol that matches the input.
     * @param s The String to match against.
     * @param offset The position in the String where the symbol must start.
     * @return The entry with the longest matching key, or null if none matches.
     */
    public static Map.Entry<String, Function<String, Token>> findLongestKey(String s, int offset)
    {
        // Stays null until some key matches. It is also the result for an empty string or an
        // offset outside the string, since startsWith is then false for every key here, and none
        // of the keys is empty.
        Map.Entry<String, Function<String, Token>> bestMatch = null;

        // Visits every entry in ascending key order with no early exit, so each lookup costs one
        // startsWith call per key.
        for (Map.Entry<String, Function<String, Token>> entry : SYMBOL_MAP.entrySet()) {
            String k = entry.getKey();
            // startsWith(k, offset) compares k with s from offset on without building a substring,
            // and is false if k runs past the end of s.
            if (s.startsWith(k, offset))
            {
                // Only a strictly longer key replaces the current best; two distinct keys of equal
                // length cannot both match at one offset, so no tie arises. For "<=x" at offset 0,
                // "<" matches first and "<=" then replaces it.
                if (bestMatch == null || k.length() > bestMatch.getKey().length())
                    bestMatch = entry;
            }
        }
        // The entry is returned rather than the token, so the caller can read the matched key and
        // its length, and must apply the function itself; that function may return null.
        return bestMatch;
    }

    /**
     * Marker for "^" that carries the text "^" and the SUPERSCRIPT type; the table constructs a
     * new one each time the "^" function is applied.
     */
    public static class SuperscriptToken extends Token {
        public SuperscriptToken() {
            super("^", OperatorType.SUPERSCRIPT);
        }
    }

    /**
     * Counterpart of SuperscriptToken for "_", with the SUBSCRIPT type.
     */
    public static class SubscriptToken extends Token {
        public SubscriptToken() {
            super("_", OperatorType.SUBSCRIPT);
        }
    }
}
