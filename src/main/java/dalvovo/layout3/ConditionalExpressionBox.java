/*
 * Lays out a two-part conditional as one row: the first bracketed term, then an " if " text node,
 * then the second term. A list builder calls parseConditionalExpressionBox at the token's index.
 * The method takes the bracketed span that opens at the next token, builds each term into its own
 * HorizontalBox, and appends a single ConditionalExpressionBox to the caller's node list.
 */
package dalvovo.layout3;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class ConditionalExpressionBox extends HorizontalBox {

    public ConditionalExpressionBox(FormulaLayoutContext context) {
        super(context);
    }

    public ConditionalExpressionBox(FormulaLayoutContext context, List<View2> nodes) {
        super(context, nodes);
    }

    public static int parseConditionalExpressionBox(FormulaLayoutContext context,
                                    ExpressionList list,
                                    ArrayList<View2> nodes,
                                    Token token,
                                    int index,
                                    EnumSet<BuildFlag> flags) {
        // The content is split into two bracketed terms; the second starts after the first term
        // and its two brackets, hence first.size() + 2.
        ExpressionList layoutList = BracketTokenUtil.extractForward(list, index + 1,OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);

        // Index 1 skips the span's first token before the first term is looked up.
        ExpressionList first = BracketTokenUtil.extractForward(layoutList, 1, OperatorType.B_TERM_OPEN,OperatorType.B_TERM_CLOSE);
        ExpressionList last = BracketTokenUtil.extractForward(layoutList, first.size() + 2,
                OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);

        List<View2> newNodes = new ArrayList<>(4);
        // Each term is built with the same flags into its own nested row, so the terms size and
        // place themselves independently.
        newNodes.add(new HorizontalBox(context, MathListBuilder.buildNodes(context, first, flags)));
        View2 operatorNode = new FormulaTextView(context, new StringToken(" if "));
        // Id 100 marks the " if " text between the two stacks.
        operatorNode.setViewId(100);
        newNodes.add(operatorNode);

        newNodes.add(new HorizontalBox(context, MathListBuilder.buildNodes(context, last, flags)));

        // The caller gets exactly one new node for the whole template, however many tokens it
        // spans; with index 4 and a span of 11 tokens, parsing resumes at 15.
        nodes.add(new ConditionalExpressionBox(context, newNodes));
        // Returns the index past the tokens used, so the caller continues after the closing
        // bracket.
        return index + layoutList.size();
    }

    public StringBuffer createStringBuffer() {
        return null;
    }

    public Comparable createComparable() {
        return null;
    }
}
