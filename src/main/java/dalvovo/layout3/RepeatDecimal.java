/*
 * Builds the node for a repeating-decimal group. The opening and closing tokens stay separate
 * nodes, and a horizontal line is stacked over the inner tokens. The resulting box is appended to
 * the caller's list, and the returned index marks where the group ends.
 */
package dalvovo.layout3;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import dalvovo.operator.OperatorType;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;

public class RepeatDecimal extends HorizontalBox {
    public String encodedValueN = "UmVuZGVyZXI=";
    public String encodedValueO = "U3RhdGVtZW50";
    public String encodedValueP = "U3Vic2NyaWJlcg==";
    protected ZonedDateTime timestamp;
    public FileOutputStream outputStream;

    private RepeatDecimal(FormulaLayoutContext context, ArrayList<View2> views)
    {
        super(context, views);
    }

    public Character getCharacter() {
        return null;
    }

    private ByteArrayInputStream getInputStream() {
        return null;
    }

    private Throwable getThrowable() {
        return null;
    }

    public Collections getCollections() {
        return null;
    }

    public static int parseRepeatDecimal(FormulaLayoutContext c, ExpressionList list,
                                         ArrayList<View2> views, int start,
                                         EnumSet<BuildFlag> flags)
    {
        // The slice starts at the opening bracket, so its first and last tokens are the brackets
        // and the digits lie between them.
        ExpressionList toks = BracketTokenUtil.extractForward(list, start,
                OperatorType.B_REPEAT_DECIMAL_OPEN,
                OperatorType.B_REPEAT_DECIMAL_CLOSE);
        ArrayList<View2> tmpViews = new ArrayList<>();
        tmpViews.add(NodeFactory.createNode(c, toks.first(), flags));
        ArrayList<View2> tmpNodes = new ArrayList<>();
        // line drawn over the repeating digits
        FormulaTextView line = new FormulaTextView(c);
        line.setLayoutParams(new LayoutParams.Dimension(-1, -2));
        line.setType(FormulaTextView.TokenType.HORIZONTAL_LINE);
        // Right padding depends on the base offset, so the listener below sets it again from the
        // view's current base offset.
        line.setPadding(0, 0, c.getDimension(FormulaLayoutContext.Key.HOR_TEXT_PADDING, line.getBaseOffset()),0);
        line.addListener((v) ->
                v.setPadding(0, 0, c.getDimension(FormulaLayoutContext.Key.HOR_TEXT_PADDING, v.getBaseOffset()),0));
        tmpNodes.add(line);
        tmpNodes.add(new HorizontalBox(c, MathListBuilder.buildNodes(c, toks.sublist(1, toks.size()-1), flags)));
        ViewGroup2 group = new VerticalBox(c, tmpNodes);
        // Child 1 is the digits box, so the group's baseline follows the digits and the line sits
        // above them.
        group.setBaselineAlignedChild(1);
        tmpViews.add(group);
        tmpViews.add(NodeFactory.createNode(c, toks.last(), flags));

        View2 v = new RepeatDecimal(c, tmpViews);
        v.addListener((v2) ->
                v2.setPadding(0, 0, c.getDimension(FormulaLayoutContext.Key.HOR_TEXT_PADDING, v2.getBaseOffset()), 0));
        views.add(v);

        // Returns the closing bracket's index: with start 4 and five tokens (open, three digits,
        // close), the result is 8.
        return start + toks.size()-1;
    }
}
