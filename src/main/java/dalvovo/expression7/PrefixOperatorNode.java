/*
 * Renders and classifies prefix-operator nodes. For a unary negation with exactly one child, the
 * sign, integer, constant, function, simplified and leaf queries defer to the operand; sign is
 * swapped, and so is the constant/integer pair. Other operators use the base class. toText sends
 * LaTeX prefix operators to formatDispatch and writes logical not and square root in engine
 * syntax. Otherwise it prints the operator before its operand, with needsParenthesis deciding
 * brackets from the parent's level and every ancestor's operator.
 */
package dalvovo.expression7;

import java.nio.DoubleBuffer;
import java.text.NumberFormat;
import java.util.function.BiFunction;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.operator.OperatorType;
import dalvovo.expr.ExpressionConverter;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;
import dalvovo.math.BaseOperator;
import dalvovo.math.PrefixOperator;
import dalvovo.parser2.AstParser;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.latex.LoopPrefixLatexOperator;

public class PrefixOperatorNode extends TreeNode<PrefixOperator> {

    public String encodedLabel = "RXhwZWN0b3I=";

    public PrefixOperatorNode(PrefixOperator entity) {
        super(entity);
    }

    @Override
    public PrefixOperatorNode copy() {
        // Same entity, same child nodes in order; only the node is new.
        PrefixOperatorNode q3 = new PrefixOperatorNode(entity);
        for (TreeNode childNode : getArgs()) {
            q3.addArg(childNode);
        }
        return q3;
    }

    public NumberFormat createNumberFormat() {
        return null;
    }

    public String formatWithOperand(EvaluationConfig config) {
        StringBuilder builder = new StringBuilder();
        // needsParenthesis is evaluated once per bracket. It reads only the parent chain, so both
        // calls give the same answer and the brackets always pair.
        if (needsParenthesis()) {
            builder.append("(");
        }

        builder.append(asOperator().toString());
        // Only the left argument follows the operator; further arguments are not written.
        builder.append(getLeftArg().toText(config));
        if (needsParenthesis()) {
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * Parenthesize when precedence is at or below the parent's level, or when any ancestor uses
     * the same operator; subtraction and negation count as the same, so -(-x) keeps its brackets.
     */
    public boolean needsParenthesis() {
        int myLevel = 0;
        if (getParent() != null) {
            myLevel = getParent().getValueArgCount();
        }

        // Example: with a parent level of 4 and a precedence of 4 this returns true, because the
        // test is <=. Postfix nodes use strict < instead, so equal levels stay bare there.
        if (asOperator().getPrecedence() <= myLevel) {
            return true;
        }

        BiFunction<OperatorType, OperatorType, Boolean> condition = new BiFunction<OperatorType, OperatorType, Boolean>() {
            @Override
            public Boolean apply(OperatorType operatorType, OperatorType operatorType2) {
                // Subtraction and negation form one group; every other operator type matches only
                // itself.
                if (operatorType == OperatorType.OPERATOR_SUBTRACT || operatorType == OperatorType.OPERATOR_NEGATIVE) {
                    return operatorType2 == OperatorType.OPERATOR_SUBTRACT ||
                            operatorType2 == OperatorType.OPERATOR_NEGATIVE;
                }

                return operatorType == operatorType2;
            }
        };

        TreeNode myParent = getParent();
        while (myParent != null) {
            // The walk runs to the root. So the same operator anywhere above, not only the direct
            // parent, forces brackets; for example, a negation two levels below a subtraction is
            // bracketed.
            if (condition.apply(getEntity().getOperatorType(), myParent.getEntity().getOperatorType()))
                return true;

            myParent = myParent.getParent();
        }

        return false;
    }

    /**
     * A unary negation takes its answer from the operand's isInteger, mirroring NumberNode, where
     * isConstant means a negative integer and isInteger a positive one.
     */
    @Override
    public boolean isConstant() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            // The one-child test keeps a negation with zero or several arguments on the base-class
            // rule.
            return getArgs().get(0).isInteger();
        }

        return super.isConstant();
    }

    @Override
    public String format(ParserKind style) {
        return FormatterFactory.create(style).renderPrefix(this);
    }

    /**
     * Swapped the same way: negating a negative integer gives a positive one.
     */
    @Override
    public boolean isInteger() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            return getArgs().get(0).isConstant();
        }

        return super.isInteger();
    }

    /**
     * The sign of a negation is the opposite sign of its operand; other prefix operators defer to
     * the base class.
     */
    @Override
    public TruthValue getPositivity() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            // Example: an operand that reports True for getNegativeSign makes the negation report
            // True for getPositivity.
            return getArgs().get(0).getNegativeSign();
        }

        return super.getPositivity();
    }

    @Override
    public boolean isFunction() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            // isFunction, isSimplified and isLeaf all look straight through a single-operand
            // negation to the operand's answer.
            return getArgs().get(0).isFunction();
        }

        return super.isFunction();
    }

    @Override
    public boolean isSimplified() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            return getArgs().get(0).isSimplified();
        }

        return super.isSimplified();
    }

    public String encodedCaption = "RGlzcGF0Y2hlcg==";

    private DoubleBuffer buffer;

    private Boolean cachedFlag;

    @Override
    public TruthValue getNegativeSign() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            // Mirror of getPositivity: a negation is negative exactly as far as its operand is
            // positive.
            return getArgs().get(0).getPositivity();
        }
        // Non-negation prefix operators give no sign information.
        return TruthValue.Undefined;
    }

    @Override
    public String toText(EvaluationConfig config) {

        // LaTeX prefix operators are formatted by their own rules ahead of the operator type
        // switch.
        if (getEntity() instanceof LatexPrefixOperator) {
            return formatDispatch(config);
        }

        OperatorType operatorType = getEntity().getOperatorType();
        switch (operatorType) {

            case OPERATOR_LOGIC_NOT:
                // The JCM engine uses ~ for logical not instead of Not(...).
                if (config.getEngine() == EvaluationConfig.Engine.JCM) {
                    // This form carries its own outer parentheses and never consults
                    // needsParenthesis.
                    return "(~(" + getLeftArg().toText(config) + "))";
                }

                return "Not(" + getLeftArg().toText(config) + ")";


            case OPERATOR_SQRT:

                // Square root uses square brackets and getFirstArg, unlike the other cases, which
                // use getLeftArg.
                return "Sqrt[" + getFirstArg().toText(config) + "]";

            default:
                return formatWithOperand(config);
        }
    }

    @Override
    public boolean isLeaf() {
        if (getEntity().getOperatorType() == OperatorType.OPERATOR_NEGATIVE &&
                getChildCount() == 1) {
            return getArgs().get(0).isLeaf();
        }

        return super.isLeaf();
    }

    /**
     * A loop operator becomes name(body,{var,start,end}); for example a start "i=1" supplies i and
     * 1.
     */
    private String formatDispatch(EvaluationConfig config) {
        StringBuilder builder = new StringBuilder();

        BaseOperator op = asOperator();
        if (op instanceof LoopPrefixLatexOperator) {
            LoopPrefixLatexOperator loopFunction = (LoopPrefixLatexOperator) op;
            // Example: body b, start i=1 and end 10 give name(b,{i,1,10}), where the name is the
            // loop function's getDisplayName2 and b is rendered with this config.
            builder.append(loopFunction.getLoopFunction().getDisplayName2());
            builder.append("(");
            builder.append(getLeftArg().toText(config));
            builder.append(",{");
            // The start expression must be a two-sided form whose left side is the loop variable
            TreeNode qTNode = AstParser.parseWithContext(loopFunction.getStartExpression(), config);
            // The start expression must have exactly two arguments, and its left side must be a
            // variable, otherwise NO_VARIABLE_FOUND is thrown.
            qTNode.checkArgCount(2);
            TreeNode variable = qTNode.getLeftArg();

            if (!(variable instanceof VariableNode)) {
                // The exception carries the loop operator itself.
                throw new ParsingException(ParserErrorType.NO_VARIABLE_FOUND, loopFunction);
            }

            builder.append(variable.toText(config));
            builder.append(",");
            builder.append(qTNode.getSecondArg().toText(config));
            builder.append(",");
            // The end value is converted straight to text with the config rather than parsed like
            // the start.
            builder.append(ExpressionConverter.toStringWithContext(loopFunction.getEndValue(), config));
            builder.append("})");
        } else if (op instanceof LatexPrefixOperator) {
            // Non-loop LaTeX operators build their own text from this node, and the builder is not
            // used on this path.
            return ((LatexPrefixOperator) op).toCommandText(config, this);
        }
        return builder.toString();
    }
}
