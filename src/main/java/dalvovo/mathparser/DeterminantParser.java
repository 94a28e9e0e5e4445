/*
 * Parses a determinant command into a token list headed by a "Det" prefix operator.
 * parseDeterminant reads the next operand from the token stream and, when the list is non-empty
 * and the settings enable determinants, peels an absolute-value wrapper (FUN_ABS, opening bar,
 * ..., closing bar) off it. An operand that already begins with Det is returned with no second
 * prefix. Both entry points delegate to parseDeterminant, and evaluateAll passes the context as
 * its own token source.
 */
package dalvovo.mathparser;

import dalvovo.settings.ParseOptions;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.operator.OperatorType;

public class DeterminantParser extends ModifierBase {

    /**
     * Name under which this modifier is registered; OperatorNameParser looks the macro up by this
     * name when it meets "det".
     */
    public static String DET_NAME = "det";
    public String encodedKeyC = "RGVmaW5lcg==";
    public String encodedKeyA = "U3VtbWFyaXplcg==";
    public String encodedKeyB = "QWNxdWlyZXI=";
    public DeterminantParser() {
        super(DET_NAME);
    }

    public static ExpressionList parseDeterminant(ParseContext context,
                                                  TokenList tokens) throws ParseFailureException {
        ExpressionList parameters = tokens.nextOperand(context).evaluate(context, tokens);
        // The removal below needs at least three items, because its check reads first, second
        // and last.
        if (parameters.hasItems() && context.getSettings().isDeterminantEnabled()) {
            // Example: operand [FUN_ABS, B_ABS_OPEN, x, y, B_ABS_CLOSE] loses its last item and
            // then its first two, leaving [x, y].
            if (parameters.size() >= 3) {
                // Strip the absolute value bars around the operand
                if (parameters.first().getType() == OperatorType.FUN_ABS &&
                    parameters.second().getType() == OperatorType.B_ABS_OPEN &&
                    parameters.last().getType() == OperatorType.B_ABS_CLOSE) {
                    parameters.removeLastItem();
                    parameters.pollFirst();
                    parameters.pollFirst();
                }
            }
            // Returned as-is, so an operand of any size that already starts with Det does not get
            // a second Det.
            if (parameters.first().describe().equalsIgnoreCase("Det")) {
                return parameters;
            }
        }
        // Reached when the operand is empty, the setting is off, or no Det is present yet; an
        // empty operand gives just [Det].
        LatexPrefixOperator detOperator = new LatexPrefixOperator("Det",
                ParseOptions.PREFIX_PRECEDENCE);
        ExpressionList result = new ExpressionList();
        result.add(detOperator);
        result.addAll(parameters);
        return result;
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tokens) throws ParseFailureException {
        return parseDeterminant(context, tokens);
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        // The context serves as both the parse state and the token list.
        return parseDeterminant(context, context);
    }

    @Override
    public Object clone() {
        // A fresh instance is built rather than a field copy, so every field starts from its
        // initial value.
        return new DeterminantParser();
    }
}
