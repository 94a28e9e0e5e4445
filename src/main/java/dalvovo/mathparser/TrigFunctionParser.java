/*
 * Parses trigonometric and hyperbolic function commands into prefix operators. registerFunctions
 * appends one parser per name to the context, and lookupFunction resolves names, plus a few
 * alternative spellings, through the context's macros. When a superscript follows, a value of -1
 * yields the inverse "Arc" operator, and any other superscript becomes the argument. Without one,
 * the plain operator is returned.
 */
package dalvovo.mathparser;

import dalvovo.settings.ParseOptions;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.latex.LatexPrefixOperator;

public class TrigFunctionParser extends ModifierBase {
    /**
     * contains in lookupFunction tests these lists case-sensitively, so only the lowercase
     * spellings match directly.
     */
    public static final List<String> TRIG_FUNCTIONS =
            Arrays.asList("sin", "cos", "tan", "cot", "sec", "csc");
    public static final List<String> HYPERBOLIC_FUNCTIONS =
            Arrays.asList("sinh", "cosh", "tanh", "coth", "sech", "csch");
    public String encodedKeyA = "QW50aWNpcGF0b3I=";
    public String functionName;

    public static void registerFunctions(ParseContext context) {
        for (String name : TRIG_FUNCTIONS) {
            // Each parser uses the same string as its macro name and its function name.
            context.append(new TrigFunctionParser(name, name));
        }
        for (String name : HYPERBOLIC_FUNCTIONS) {
            context.append(new TrigFunctionParser(name, name));
        }
    }

    public static ModifierBase lookupFunction(ParseContext context, String s) {
        if (TRIG_FUNCTIONS.contains(s)) {
            return context.lookupMacro(s);
        }
        if (HYPERBOLIC_FUNCTIONS.contains(s)) {
            return context.lookupMacro(s);
        }
        // Alternative spellings of the trigonometric functions
        switch (s.toLowerCase(Locale.US)) {
            case "sen":
                return lookupFunction(context, "sin");
            case "tg":
                return lookupFunction(context, "tan");
            case "cosen":
                return lookupFunction(context, "cos");
            default:
                break;
        }
        return null;
    }

    public TrigFunctionParser(String name, String functionName) {
        super(name);
        this.functionName = functionName;
    }

    @Override
    public ExpressionList evaluate(ParseContext context, dalvovo.expression2.TokenList tokens) throws ParseFailureException {
        if (tokens.peekSignificant() instanceof GroupParser) {
            dalvovo.expression2.Term term = tokens.evaluateOne(context);
            ExpressionList arg =
                    ((GroupParser)term).parseGroup(context, tokens, false);

            // The group is compared as decimal text with "(-1)", so sin^{-1} becomes a bare
            // "Arcsin" operator with no argument.
            if (ExpressionConverter.toDecimalString(arg).equalsIgnoreCase("(-1)")) {
                return ExpressionList.wrap(new LatexPrefixOperator("Arc" + getName(),
                        ParseOptions.PREFIX_PRECEDENCE));
            } else {
                LatexPrefixOperator latexPrefixOperator =
                        new LatexPrefixOperator(getName(),
                                ParseOptions.PREFIX_PRECEDENCE);
                latexPrefixOperator.setArgument(arg);
                return ExpressionList.wrap(latexPrefixOperator);
            }
        }
        // Uses functionName, while the superscript branches use getName(); parsers built by
        // registerFunctions have both equal.
        return ExpressionList.wrap(new LatexPrefixOperator(this.functionName,
                ParseOptions.PREFIX_PRECEDENCE));
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        return evaluate(context, context);
    }

    @Override
    public Object clone() {
        // Copies both names so the clone formats the same way.
        return new TrigFunctionParser(this.name, this.functionName);
    }
}
