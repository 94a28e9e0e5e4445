/*
 * Parses a limit command into a LimPrefixLatexOperator holding a limit function, the head terms
 * (the variable) and the tail terms (the approach point). Parameters come from a following
 * subscript group, or from evaluating a following "limits" reference, and are split at the first
 * rule operator. A trailing plus or minus superscript on the tail picks a one-sided limit. Without
 * parameters, the head is a placeholder variable and the tail is empty.
 */
package dalvovo.mathparser;

import dalvovo.settings.ParseOptions;
import dalvovo.texparser.ParseFailureException;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.ValueUtils;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.NamedReference;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.latex.GroupCommand;
import dalvovo.latex.LimPrefixLatexOperator;
import dalvovo.operator.OperatorType;

public class LimitParser extends ModifierBase {

    public static  String LIM_NAME = "lim";
    public String encodedKeyA = "UGFkZGVySW52b2NhdG9y";
    public String encodedKeyB = "RnJlZXplcg==";
    public LimitParser() {
        super(LIM_NAME);
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tokens) throws ParseFailureException {
        // Defaults used when no parameters follow: placeholder variable, empty approach point,
        // two-sided limit.
        ExpressionList headTerms = ExpressionList.wrap(Symbols.placeholderI());
        ExpressionList tailTerms = new ExpressionList();
        ParsedFunction function = FunctionFactory.Limit();

        dalvovo.expression2.Term next = tokens.peekSignificant();
        ExpressionList params = null;
        if (next instanceof GroupCommand) {
            params = tokens.nextOperand(context).evaluate(context, tokens);
        } else if (next instanceof NamedReference &&
                ((NamedReference)next).getName().equals("limits")) {
            params = tokens.evaluateOne(context).evaluate(context, tokens);
        }

        if (params != null) {
            // Example: [x, →, 0] splits at index 1 into head [x] and tail [0]; without a rule
            // operator the whole list becomes the tail and the head stays the placeholder.
            int fromServed = params.indexOfMatch(x -> x.getType() == OperatorType.OPERATOR_RULE);
            if (fromServed >= 0) {
                headTerms = params.sublist(0, fromServed);
                tailTerms = params.sublist(fromServed + 1, params.size());
            } else {
                tailTerms = params;
            }
            // A trailing "^+" or "^-" selects a one-sided limit
            if (tailTerms.size() >= 4) {
                // Matches the last four tail items as power, a leaf, plus, and a binary item. On a
                // match they are cut off and the limit from above is chosen; a six-item tail keeps
                // its first two.
                if (ValueUtils.matchesAt(tailTerms, tailTerms.size() - 4, x -> x.getType() == OperatorType.OPERATOR_POWER)
                        && ValueUtils.matchesAt(tailTerms, tailTerms.size() - 3, x -> x.isLeaf())
                        && ValueUtils.matchesAt(tailTerms, tailTerms.size() - 2, x -> x.getType() == OperatorType.OPERATOR_PLUS)
                        && ValueUtils.matchesAt(tailTerms, tailTerms.size() - 1, x -> x.isBinary())) {
                    tailTerms = tailTerms.sublist(0, tailTerms.size() - 4);
                    function = FunctionFactory.LimFromAbove();
                } else if (ValueUtils.matchesAt(tailTerms, tailTerms.size() - 4, x -> x.getType() == OperatorType.OPERATOR_POWER)
                        && ValueUtils.matchesAt(tailTerms, tailTerms.size() - 3, x -> x.isLeaf())
                        && ValueUtils.matchesAt(tailTerms, tailTerms.size() - 2, x -> x.getType() == OperatorType.OPERATOR_SUBTRACT)
                        && ValueUtils.matchesAt(tailTerms, tailTerms.size() - 1, x -> x.isBinary())) {
                    tailTerms = tailTerms.sublist(0, tailTerms.size() - 4);
                    function = FunctionFactory.LimFromBelow();
                }
            }
        }

        return ExpressionList.wrap(new LimPrefixLatexOperator(function,
                headTerms, tailTerms, ParseOptions.PREFIX_PRECEDENCE));
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        // The context serves as both the parse state and the token source.
        return evaluate(context, context);
    }

    @Override
    public Object clone() {
        return new LimitParser();
    }
}
