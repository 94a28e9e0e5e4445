/*
 * Parses an integral command into a definite or indefinite integrate expression. parseIntegral
 * first reads optional limits, in either subscript-superscript order, then collects integrand
 * tokens until it meets a differential. That is either a d command or a d symbol inside an
 * evaluated operand, and the item after it becomes the variable. The integrand is then trimmed. A
 * lower limit selects the four-part definite form; otherwise an undefined integrate is combined
 * with integrand and variable.
 */
package dalvovo.mathparser;

import dalvovo.constant.TokenFactory;
import dalvovo.texparser.ParseFailureException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.Token;
import dalvovo.expression2.CharToken;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.latex.GroupCommand;
import dalvovo.errors.ParseFailure;
import dalvovo.operator.OperatorType;

public class IntegralParser extends ModifierBase {
    public String encodedKeyC = "TXV0YXRvcg==";
    public String encodedKeyA = "R3JvdXBEaWN0YXRvcg==";
    public String encodedKeyB = "RXhhbWluZXI=";
    public IntegralParser() {
        super("int");
    }

    private ExpressionList parseIntegral(ParseContext context, TokenList tokens) throws ParseFailureException {
        // Both stay null when no subscript or superscript follows; only lowerLimit decides the
        // final form.
        ExpressionList lowerLimit = null;
        ExpressionList upperLimit = null;

        dalvovo.expression2.Term peekSignificant = tokens.peekSignificant();
        // Subscript first: the next term must then be a superscript group, or the parse fails. The
        // upper limit is read without a power operator, so it holds just the bracketed content.
        if (peekSignificant instanceof GroupCommand) {
            lowerLimit = tokens.evaluateOne(context).evaluate(context, tokens);
            dalvovo.expression2.Term superscript = tokens.evaluateOne(context);
            if (superscript instanceof GroupParser) {
                upperLimit = ((GroupParser)superscript).parseGroup(context, tokens, false);
            } else {
                throw new ParseFailure("Expected TeXSuperscript but found " +
                        superscript.format(context));
            }
        } else if (peekSignificant instanceof GroupParser) {
            upperLimit = ((GroupParser)tokens.evaluateOne(context)).parseGroup(context, tokens, false);
            dalvovo.expression2.Term subscript = tokens.evaluateOne(context);
            if (subscript instanceof GroupCommand) {
                lowerLimit = subscript.evaluate(context, tokens);
            } else {
                throw new ParseFailure("Expected TeXSubscript but found " +
                        subscript.format(context));
            }
        }

        ExpressionList function = new ExpressionList();
        ExpressionList variable = null;
        boolean done = false;

        // Ends once a differential has supplied the variable or no significant token remains.
        while (!done && tokens.peekSignificant() != null) {
            dalvovo.expression2.Term next = tokens.evaluateOne(context);
            if (isDifferentialCommand(next)) {
                dalvovo.expression2.Term varTerm = tokens.evaluateOne(context);
                // Bracketed variable as in d[x]: the term after '[' is taken as the variable, and
                // a following char token must be ']'. The closing token is then consumed.
                if (varTerm instanceof dalvovo.expression2.CharToken && ((dalvovo.expression2.CharToken)varTerm).getSymbol() == '[') {
                    varTerm = context.takeFirst();
                    dalvovo.expression2.Term closing = context.peekSignificant();
                    if (closing instanceof dalvovo.expression2.CharToken) {
                        dalvovo.expression2.CharToken closeToken = (dalvovo.expression2.CharToken)closing;
                        if (closeToken.getSymbol() != ']') {
                            throw new ParseFailure("Expected ] but found " + closeToken.getSymbol());
                        }
                    }
                    context.takeFirst();
                }
                variable = varTerm.evaluate(context, tokens);
                done = true;
            } else {
                ExpressionList expressions = next.evaluate(context, tokens);
                for (int j = 0; j < expressions.size(); ++j) {
                    // Example: operand [x, *, d, t] drops '*' (j goes from 2 to 1), then 'd', then
                    // removes t at index 1 as the variable, leaving [x] for the integrand.
                    if (isDifferentialSymbol(expressions.get(j))) {
                        if (j > 0 && (expressions.get(j - 1).getType() == OperatorType.OPERATOR_MUL || expressions.get(j - 1).getType() == OperatorType.OPERATOR_MUL_DOT_AUTO)) {
                            expressions.remove(j - 1);
                            --j;
                        }
                        expressions.remove(j);
                        if (j < expressions.size()) {
                            variable = ExpressionList.wrap(expressions.remove(j));
                            // When a leaf is now directly followed by a binary item, a digit 1 is
                            // inserted between them.
                            if (j > 0 && expressions.size() >= 2 && expressions.get(j - 1).isLeaf() &&
                                expressions.get(j).isBinary()) {
                                expressions.add(j, TokenFactory.digit1());
                            }
                            done = true;
                            break;
                        }

                        // The variable follows as a separate operand
                        ExpressionList secondParam = tokens.nextOperand(context).evaluate(context, tokens);
                        // Only a single unary item is accepted as the separate variable operand;
                        // anything else fails with "Missing integral variable".
                        if (secondParam.hasItems() && secondParam.size() == 1 && secondParam.first().isUnary()) {
                            variable = secondParam;
                            done = true;
                        } else {
                            throw new ParseFailure("Missing integral variable");
                        }
                        break;
                    }
                }
                // Whatever remains of the operand joins the integrand, including items that stood
                // before a differential found inside it.
                function.addAll(expressions);
            }
        }

        // Without any differential, a placeholder variable stands in. An empty integrand becomes
        // the constant 1, so the first function.last() below has an item to read.
        if (variable == null) {
            variable = ExpressionList.wrap(Symbols.placeholderI());
        }
        if (function.isEmpty()) {
            function.add(TokenFactory.digit1());
        }

        // Strip trailing multiplications and leaves and leading binary tokens until nothing changes
        boolean found;
        // found is reset to true on each pass and cleared by any removal, so passes repeat until
        // one removes nothing.
        do {
            found = true;
            if (function.last().getType() == OperatorType.OPERATOR_MUL || function.last().getType() == OperatorType.OPERATOR_MUL_DOT_AUTO) {
                function.removeLastItem();
                found = false;
            }
            if (function.hasItems() && function.last().isLeaf()) {
                function.removeLastItem();
                found = false;
            }
            if (function.hasItems() && function.first().isBinary()) {
                function.pollFirst();
                found = false;
            }
        } while (!found);

        // Both limit branches above either set both limits or throw, so upperLimit is present
        // whenever lowerLimit is.
        return lowerLimit != null ? ExpressionBuilder.buildFourPartDefault(
            FunctionFactory.DIntegrate(),
            function,
            variable,
            lowerLimit,
                upperLimit) :
            ExpressionBuilder.buildProductDefault(FunctionFactory.UndefinedIntegrate(), function, variable);
    }

    @Override
    public ExpressionList evaluate(ParseContext context, dalvovo.expression2.TokenList tokens) throws ParseFailureException {
        return parseIntegral(context, tokens);
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        return parseIntegral(context, context);
    }

    @Override
    public Object clone() {
        return new IntegralParser();
    }

    /**
     * Symbol form of the differential: a BaseExpression whose symbol name is exactly "d",
     * case-sensitive.
     */
    public final boolean isDifferentialSymbol(Token expression) {
        return expression instanceof BaseExpression && ((BaseExpression)expression).symbolName().equals("d");
    }

    /**
     * Command form of the differential: a char token 'd', or a named reference "differentialD" in
     * any letter case.
     */
    public boolean isDifferentialCommand(dalvovo.expression2.Term term) {
        return term instanceof CharToken && ((CharToken)term).getSymbol() == 'd' || term instanceof dalvovo.expression2.NamedReference && ((dalvovo.expression2.NamedReference)term).getName().equalsIgnoreCase("differentialD");
    }
}
