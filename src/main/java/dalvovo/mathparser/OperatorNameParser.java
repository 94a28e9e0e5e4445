/*
 * Parses an operatorname command. The name read from the next term must be a letter followed by
 * letters or digits. det and lim go to their registered macros, trigonometric names and
 * alternative spellings go to TrigFunctionParser, and four names map to integrate, product, sum
 * and limit tokens. Any other valid name becomes a generic prefix operator that takes a following
 * superscript group as its argument.
 */
package dalvovo.mathparser;

import dalvovo.settings.ParseOptions;
import java.util.TreeMap;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression.Token;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.errors.ParseFailure;
import dalvovo.latex.LatexPrefixOperator;

public class OperatorNameParser extends ModifierBase {
    /**
     * CASE_INSENSITIVE_ORDER makes lookups ignore case, so "sum" and "SUM" both reach the Sum
     * supplier, and each supplier builds a new token per call.
     */
    public static TreeMap<String, java.util.function.Supplier<Token>> operatorSuppliers;
    public String encodedKeyA = "Q29uY2F0ZW5hdG9y";

    static {
        TreeMap<String, java.util.function.Supplier<Token>> treeMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        operatorSuppliers = treeMap;
        treeMap.put("Integrate", (java.util.function.Supplier<Token>) () -> FunctionFactory.Integrate());
        operatorSuppliers.put("Product", (java.util.function.Supplier<Token>) () -> FunctionFactory.Product());
        operatorSuppliers.put("Sum", (java.util.function.Supplier<Token>) () -> FunctionFactory.Sum());
        operatorSuppliers.put("Limit", (java.util.function.Supplier<Token>) () -> FunctionFactory.Limit());
    }

    public OperatorNameParser() {
        super("operatorname");
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tokens) throws ParseFailureException {
        dalvovo.expression2.Term function = tokens.evaluateOne(context);
        ExpressionList result = new ExpressionList();
        String name = function.format(context);
        // Example: "arcsin2" passes, while "2x" or an empty name fails with a ParseFailure, since
        // the first character must be a letter.
        if (name.matches("^[A-Za-z]([A-Za-z0-9]+)?$")) {
            // det and lim are matched in any letter case and checked before the trig lookup.
            if (name.equalsIgnoreCase("det")) {
                return context.lookupMacro(DeterminantParser.DET_NAME).evaluate(
                        context, tokens);
            }
            if (name.equalsIgnoreCase("lim")) {
                return context.lookupMacro(LimitParser.LIM_NAME).evaluate(
                        context, tokens);
            }
            // A matching trig modifier takes over and evaluates the rest of the stream itself.
            ModifierBase trigMod = TrigFunctionParser.lookupFunction(context, name);
            if (trigMod != null) {
               return trigMod.evaluate(context, tokens);
            }
            boolean found = false;
            java.util.function.Supplier<Token> supplier = operatorSuppliers.get(name);
            if (supplier != null) {
                found = true;
                result = ExpressionList.wrap(supplier.get());
            }
            if (!found) {
                result = ExpressionList.wrap(new LatexPrefixOperator(name,
                        ParseOptions.PREFIX_PRECEDENCE));
            }
            // Only a lone LatexPrefixOperator result takes a following superscript group as
            // argument, read without a power operator.
            if (result.size() == 1 && result.get(0) instanceof LatexPrefixOperator && tokens.peekSignificant() instanceof GroupParser) {
                dalvovo.expression2.Term term = tokens.evaluateOne(context);
                ExpressionList arg =
                        ((GroupParser) term).parseGroup(context, tokens, false);
                ((LatexPrefixOperator) result.get(0)).setArgument(arg);
            }
        } else {
            throw new ParseFailure("Invalid function name: " + name);
        }
        return result;
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        return evaluate(context, context);
    }

    @Override
    public Object clone() {
        return new OperatorNameParser();
    }
}
