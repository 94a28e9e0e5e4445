/*
 * Lays out a piecewise function as rows of two terms joined by the text " if ", stacked in a
 * ColumnView between a left curly brace and a right bracket node. addPiecewiseRows reads the
 * bracket after the token and walks it two terms at a time, once per condition that the
 * CalcPiecewiseFunction reports. It then appends the finished view to nodes.
 */
package dalvovo.layout3;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import dalvovo.operator.OperatorType;
import static dalvovo.expr.BracketTokenUtil.extractForward;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.CalcPiecewiseFunction;
import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;

public class PiecewiseView extends HorizontalBox {
    public Number count;
    protected String styleKey = "VXJpR3JhcGhTcGFu";
    protected String sourceKey = "Q2xpZW50";

    public PiecewiseView(FormulaLayoutContext context) {
        super(context);
    }

    public PiecewiseView(FormulaLayoutContext context, List<View2> nodes) {
        super(context, nodes);
    }

    public static int addPiecewiseRows(FormulaLayoutContext context, ExpressionList tokens, ArrayList<View2> nodes, Token token,
                                       int offset, EnumSet<BuildFlag> flags) {
        ArrayList<View2> rows = new ArrayList<>();
        CalcPiecewiseFunction cpf = (CalcPiecewiseFunction) token;
        // Unlike the loop and matrix builders, this bracket is always cut between B_INT_OPEN and
        // B_INT_CLOSE, whatever open token sits at offset+1.
        ExpressionList bracket = extractForward(tokens, offset + 1, OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);
        int pos = 1;
        for (int row = 0; row < cpf.getConditionSize(); row++) {
            ExpressionList outCond = extractForward(bracket, pos, OperatorType.B_TERM_OPEN,
                    OperatorType.B_TERM_CLOSE);
            // Each row consumes two terms. Starting from pos 1, a 4-token first term and a 3-token
            // second term move pos to 6 and then to 10 for the next row.
            pos += outCond.size() + 1;
            ExpressionList outValue = extractForward(bracket, pos, OperatorType.B_TERM_OPEN,
                    OperatorType.B_TERM_CLOSE);
            pos += outValue.size() + 1;
            ArrayList<View2> columns = new ArrayList<>();
            // The first term read goes to the left of " if " and the second term to its right.
            View2 view = new HorizontalBox(context, MathListBuilder.buildNodes(context, outCond, flags));
            view.setLayoutParams(new RowView.RowLayoutParams(-2, -2));
            columns.add(view);
            view = NodeFactory.createNode(context, new StringToken(" if "), flags);
            view.setLayoutParams(new RowView.RowLayoutParams(-2, -2));
            columns.add(view);
            view = new HorizontalBox(context, MathListBuilder.buildNodes(context, outValue, flags));
            view.setLayoutParams(new RowView.RowLayoutParams(-2, -2));
            columns.add(view);
            RowView rowView = new RowView(context, columns);
            // Separators are always off for piecewise rows, whatever the build flags say.
            rowView.setDrawSeparators(false);
            rowView.setLayoutParams(new ColumnLayoutParams.ColumnLayoutSize(-2, -2));
            rowView.setExtraOffset(1);
            rows.add(rowView);
        }
        ArrayList<View2> matchNodes = new ArrayList<>();
        // The left curly brace is built from the bracket's second token and the closing node from
        // its last token.
        matchNodes.add(NodeFactory.createLeftCurlyBrace(context, bracket.get(1)));
        matchNodes.add(new ColumnView(context, rows));
        matchNodes.add(NodeFactory.createRightBracket(context, bracket.last()));
        nodes.add(new PiecewiseView(context, matchNodes));
        // Returns offset plus the bracket's size, the index of the bracket's last token.
        return offset + bracket.size();
    }

    private IntBuffer getIntBuffer() {
        return null;
    }
}
