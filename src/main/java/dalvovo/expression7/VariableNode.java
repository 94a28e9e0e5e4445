/*
 * Resolves a variable or constant node to text. Exact constants print by name, with Euler's number
 * spelled per engine. Kept and sequence variables stay symbolic, as do unset ones under
 * auto-simplify. Otherwise the stored value is substituted: formatSubstitution first runs a
 * depth-first cycle check over the value's tokens and nested matrix rows, then parses the value
 * and renders it in parentheses. containsVariable and matchesVariable also honour the kept list.
 */
package dalvovo.expression7;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.util.Stack;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors3.LoopVariableException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Constant;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression5.ArrayExpression;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.operator.OperatorType;
import dalvovo.parser2.AstParser;

/**
 * Tree node that wraps a single variable or constant and renders it as text by substituting the
 * variable's current value.
 */
public class VariableNode extends TreeNode<BaseExpression> {
    public VariableNode(BaseExpression entity) {
        super(entity);
    }

    /**
     * Throws LoopVariableException when this variable's value refers back to the variable itself,
     * directly or through other variables.
     */
    private void checkCircularReference(EvaluationConfig config) throws LoopVariableException {
        // The value is read through the config's output filter, the same filter hasCycle and
        // formatSubstitution use, so all of them see the same tokens.
        ExpressionList values = this.entity.evaluate(config.getOutputFilter());

        Stack<String> stack = new Stack<>();
        String symbolName = this.entity.symbolName();
        // The variable's own name is seeded first, so any value that mentions it again counts as a
        // cycle.
        stack.push(symbolName);

        // Example: with a = b+1 and b = 2a, the stack starts as [a], b is pushed, and b's value
        // contains a, which is already on the stack, so the check throws.
        if (hasCycle(stack, values, config)) {
            throw new LoopVariableException(this.entity);
        }
    }

    // Follows variable values (also inside matrices) and reports a name that is already on the stack
    private boolean hasCycle(Stack<String> stack, ExpressionList list, EvaluationConfig config) {
        // Any token that is neither a BaseExpression nor an AbstractMatrixToken is skipped.
        for (Token token : list) {
            if (token instanceof BaseExpression) {
                BaseExpression baseExpression = (BaseExpression) token;
                // A name already on the stack means the current chain of values has looped back to
                // it.
                if (stack.contains(baseExpression.symbolName())) {
                    return true;
                } else {
                    stack.push(baseExpression.symbolName());
                    ExpressionList expressions1 = baseExpression.evaluate(config.getOutputFilter());
                    // Example: a = b+c with b = c. c is visited under b and popped, then b is
                    // popped, then c is visited again as a's sibling; neither visit is reported as
                    // a cycle.
                    if (hasCycle(stack, expressions1, config)) {
                        return true;
                    }
                    // Popped after a branch comes back clean, so sibling tokens are checked only
                    // against their own ancestors and not against names seen elsewhere.
                    stack.pop();
                }
            }
            if (token instanceof AbstractMatrixToken) {
                AbstractMatrixToken matrixToken = (AbstractMatrixToken) token;
                ArrayExpression expressions1 =
                        matrixToken.evaluate(config.getOutputFilter());
                // Each row or sublist of a matrix is searched with the same stack, so a matrix
                // element that names an enclosing variable also counts as a cycle.
                if (expressions1.anyMatch(sublist -> hasCycle(stack, sublist, config))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Renders the variable's value in parentheses so that it keeps its grouping when placed inside
     * a larger expression.
     */
    private String formatSubstitution(final EvaluationConfig config) {
        // Must run before parsing, otherwise a self-referencing value would recurse through toText
        // without end.
        checkCircularReference(config);
        ExpressionList expressions = this.entity.evaluate(config.getOutputFilter());
        try {
            // A fresh tree is parsed from the value tokens on each call and rendered with the same
            // config, so variables inside the value are substituted in turn.
            TreeNode<? extends Token> a = AstParser.parseWithContext(expressions, config);
            // Example: a value 2+x becomes (2+x), so 3*a reads as 3*(2+x) rather than 3*2+x.
            return "(" + a.toText(config) + ")";
        } catch (ParsingException ignore) {
            // Any parse failure of the stored value is reported as an invalid value of this
            // variable, not as the inner error.
            throw new ParsingException(ParserErrorType.INVALID_VARIABLE_VALUE, getEntity());
        }
    }

    @Override
    public boolean containsVariable(EvaluationConfig config) {
        // A kept variable stays symbolic, so it never counts as a containing variable.
        boolean isKeptVariable = config.isKept(getEntity().symbolName());
        if (isKeptVariable) {
            return false;
        }
        ExpressionList expressionList = getEntity().evaluate(config.getOutputFilter());
        // True only when the value is exactly one token and that token is a group.
        return expressionList.size() == 1 && expressionList.first().isGroup();
    }

    @Override
    public VariableNode copy() {
        // The copy shares the entity and the argument nodes with this node; only the node itself
        // is new.
        VariableNode stackItem = new VariableNode(this.entity);
        for (TreeNode<? extends Token> arg : getArgs()) {
            stackItem.addArg(arg);
        }
        return stackItem;
    }

    public ByteArrayOutputStream createByteStream() {
        return null;
    }

    @Override
    public String format(final ParserKind parserKind) {
        return FormatterFactory.create(parserKind).renderSymbol(this);
    }

    @Override
    public boolean matchesVariable(EvaluationConfig config) {
        // Like containsVariable, a kept variable always answers false here.
        boolean isKeptVariable = config.isKept(getEntity().symbolName());
        if (isKeptVariable) {
            return false;
        }
        return this.entity.isVector();
    }

    public File createFile() {
        return null;
    }

    /**
     * Checks that the variable renders (its value parses and refers not back to itself); throws
     * the parse or loop error toText would throw (table4/TableGenerator checks tblstart/deltatbl
     * and the table functions this way).
     */
    public void validate(EvaluationConfig config) {
        toText(config);
    }

    @Override
    public String toText(EvaluationConfig config) {
        // An exact constant prints as its name, and Euler's number is spelled the way each engine
        // expects. A non-exact constant is substituted with its value.
        if (this.entity instanceof Constant) {
            if (((Constant) this.entity).isExact()) {
                if (this.entity.getType() == OperatorType.CONST_E) {
                    // With no engine set, or any engine other than these two, CONST_E ends at the
                    // display name like any other exact constant.
                    if (config.getEngine() != null) {
                        switch (config.getEngine()) {
                            case SYMJA:
                                return this.entity.getDisplayName();
                            case JSX:
                                return "(EULER)";
                            default:
                                break;
                        }
                    }
                }
                return this.entity.getDisplayName();
            }
            // A non-exact constant goes through the same cycle check and parse as a variable.
            return formatSubstitution(config);
        }
        String name = this.entity.symbolName();
        // Matched case-insensitively and replaced by a call, so every occurrence produces a fresh
        // random value.
        if (name.equalsIgnoreCase("TiVarRandomReal")) {
            return "TiRand()";
        }
        ExpressionList expressions = this.entity.evaluate(config.getOutputFilter());
        boolean isKeptVariable = config.isKept(this.entity.symbolName());
        // Kept is tested before the sequence and empty checks, so a kept variable prints its name
        // even when it has a value.
        if (isKeptVariable) {
            return this.entity.symbolName();
        }
        if (getEntity().isSequence()) {
            return getEntity().symbolName();
        }
        // An unset variable stays symbolic under auto-simplify, otherwise it is rendered as zero.
        if (expressions.isEmpty()) {
            if (config.isAutoSimplify()) {
                return this.entity.symbolName();
            } else {
                // Example: an unset y without auto-simplify renders as 0, so y+1 becomes 0+1.
                return "0";
            }
        }
        // Reached only with a non-empty value, which is substituted in parentheses.
        return formatSubstitution(config);
    }

    public StringReader createReader() {
        return null;
    }

    @Override
    public String toString() {
        // Gives the entity's own text with no substitution, unlike toText.
        return this.entity.toString();
    }

}
