/*
 * Builds the layout box for a radical that carries two argument groups. buildRadical takes the
 * bracketed span that starts just after initialIdx and splits out its first two term groups. It
 * lays them out as a top box and a bottom box beside a box holding the radical sign, between nodes
 * for the span's first and last tokens. Listeners set padding and the sign's width from sizes in
 * the layout context. The finished box is pushed onto the caller's view stack, and the returned
 * index tells the caller where to continue.
 */
package dalvovo.layout3;

import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;

import dalvovo.brackets.BracketToken;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.operator.OperatorType;
import dalvovo.util4.CollectionUtils;

public class RadicalBox extends Sqrt {
    public StringBuffer textBuffer;
    public ArrayDeque pendingNodes;
    protected Short shortValue;
    private String firstKey = "U3ltYm9s";

    /**
     * Private, so instances come only from buildRadical.
     */
    private RadicalBox(FormulaLayoutContext mContext, ArrayList<View2> views) {
        super(mContext, views);
    }

    public String secondKey = "Q29tbXV0YXRvcg==";

    public static int buildRadical(FormulaLayoutContext context, ExpressionList itl, ArrayList<View2> stack, int initialIdx, EnumSet<BuildFlag> styleFlags) {
        int endIdx = initialIdx + 1;
        OperatorType currentOp = itl.get(endIdx).getOperatorType();
        // parts runs from the opening token at endIdx to its matching close; its first and last
        // entries become the outer nodes below.
        ExpressionList parts = BracketTokenUtil.extractForward(itl, endIdx, currentOp, BracketToken.getMatchingClose(currentOp));
        ExpressionList sub1 = BracketTokenUtil.extractForward(parts, 1, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
        // The second group is read from offset sub1.size() + 2 in parts, past the first group.
        ExpressionList sub2 = BracketTokenUtil.extractForward(parts, sub1.size() + 2, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
        HorizontalBox top = new HorizontalBox(context, MathListBuilder.buildNodes(context, sub1, styleFlags));
        top.setAlignment(Alignment.TOP_OF_NEXT);
        top.setExtraOffset(3);
        // Left padding p and right padding 3p, with p the horizontal symbol padding at this box's
        // base offset.
        top.addListener(v -> {
            int padVal = v.getContext().getSize(FormulaLayoutContext.Key.HOR_SYMBOL_PADDING, v.getBaseOffset());
            v.setPadding(padVal, 0, padVal * 3, 0);
        });
        HorizontalBox bottom = new HorizontalBox(context, MathListBuilder.buildNodes(context, sub2, styleFlags));
        // Now we create the box holding the radical sign
        FormulaTextView fv = new FormulaTextView(context);
        fv.setType(FormulaTextView.TokenType.EMPTY);
        // The sign box's width is fixed by the listener below from the square-root symbol size,
        // not by this text.
        fv.setText("M");
        fv.setLayoutParams(new LayoutParams.Dimension(-1, -1));
        fv.addListener(v -> {
            FormulaTextView v2 = (FormulaTextView) v;
            int sz = v2.getContext().getSize(FormulaLayoutContext.Key.SQRT_SYMBOL_SIZE, v2.getBaseOffset());
            v2.setFixedWidth(sz);
        });
        ViewGroup2 left = new HorizontalBox(context, CollectionUtils.listOf(new View2[]{fv}));
        left.setAlignment(Alignment.BELOW_THE_NEXT);
        // Order matters: setChildIndex(3) below refers to the bottom box at index 3.
        ArrayList<View2> newViews = new ArrayList<>();
        newViews.add(NodeFactory.createNode(context, parts.get(0), styleFlags));
        newViews.add(left);
        newViews.add(top);
        newViews.add(bottom);
        newViews.add(NodeFactory.createNode(context, parts.get(parts.size() - 1), styleFlags));
        newViews.get(newViews.size() - 1).addListener(v -> {
            v.setPadding(0, 0, v.getContext().getSize(FormulaLayoutContext.Key.HOR_SYMBOL_PADDING, v.getBaseOffset()), 0);
        });
        Sqrt sr = new RadicalBox(context, newViews);
        sr.setKind(Kind.SQRT);
        sr.setChildIndex(3);
        sr.setHasVertPadding(true);
        stack.add(sr);
        // The caller continues from this index; with initialIdx 4 and 10 tokens in parts it
        // returns 14.
        return initialIdx + parts.size();
    }

    public BigInteger getBigIntegerValue() {
        return null;
    }


}
