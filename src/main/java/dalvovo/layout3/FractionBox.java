package dalvovo.layout3;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.EnumSet;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.operator.OperatorType;

/**
 * Displays a fraction 1/2 by vertical stacking numerator, bar and denominator.
 * 
 * The content area is surrounded by an optional open symbol and an optional
 * close symbol
 *
 */
public class FractionBox extends HorizontalBox {
	protected OutputStream sink;
	protected RandomAccessFile dataFile;
	public Thread worker;
	private Cloneable spare;
	private final View2 numerator;
	private final View2 denominator;

	/**
	 * The numerator and denominator must be assigned before createBar runs, because createBar
	 * reads both fields.
	 */
	private FractionBox(FormulaLayoutContext ctx, View2 open, View2 num, View2 denom, View2 close) {
		super(ctx);
		numerator = num;
		denominator = denom;
		addView(open);
		addView(createBar());
		addView(close);
		addListener(new LayoutCallback() {
			@Override
			public void apply(View2 view) {
				// Horizontal padding is taken from the context using the view's base offset. It is
				// applied equally on left and right, and vertical padding is kept.
				int hPadding = view.getContext().getDimension(FormulaLayoutContext.Key.VERT_TERM_PADDING,
						view.getBaseOffset());
				view.setPadding(hPadding, view.getPaddingTop(), hPadding,
						view.getPaddingBottom());
			}
		});
	}

	/**
	 * Build a bar from a numerator box, a horizontal line and a denominator
	 * box.
	 *
	 * @return The group stacking numerator, line and denominator.
	 */
	private View2 createBar() {
		// This raises both terms one step above the fraction's own offset before they are stacked.
		numerator.setExtraOffset(1);
		denominator.setExtraOffset(1);

		final FormulaTextView line = new FormulaTextView(mContext);
		line.setType(FormulaTextView.TokenType.HORIZONTAL_LINE);
		// The width of -1 follows the parent, so the bar spans the widest term. The height of -2
		// follows the line's own content.
		line.setLayoutParams(new LayoutParams.Dimension(-1, -2));

		ViewGroup2 c = new VerticalBox(mContext);
		c.addView(numerator);
		c.addView(line);
		c.addView(denominator);
		c.setGravity(1);
		// Child 1 is the line, so the group's baseline is the fraction bar.
		c.setBaselineAlignedChild(1);
		return c;
	}

	/**
	 * Convert a single fraction formula into a FractionBox displayable graph
	 *
	 * @param context
	 *            Shared context.
	 * @param backingList
	 *            The list of math expressions being parsed into display boxes.
	 * @param list
	 *            A list of boxes to adjoin.
	 * @param cursor
	 *            The index of the current expression in the list.
	 * @param buildFlags
	 *            Options related to building elementary expressions.
	 * @return The index of the last expression used by the fraction.
	 */
	public static int addFraction(FormulaLayoutContext context, ExpressionList backingList,
			ArrayList<View2> list, int cursor, EnumSet<BuildFlag> buildFlags) {
		// The slice runs from the fraction-open token to its matching close. Its first and last
		// entries become the open and close symbols.
		int terminalIndex;
		ExpressionList exp = BracketTokenUtil.extractForward(backingList,
				cursor, OperatorType.B_FRACTION_OPEN,
				OperatorType.B_FRACTION_CLOSE);
		// Extract the numerator, the denominator, build them into boxes
		ExpressionList num = BracketTokenUtil.extractForward(exp, 1,
				OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
		terminalIndex = num.size();

		// Get the denominator
		ExpressionList denom = BracketTokenUtil.extractForward(exp,
				1 + terminalIndex + 1, OperatorType.B_TERM_OPEN,
				OperatorType.B_TERM_CLOSE);

		// Build the numerator into a box
		ArrayList<View2> viewList1 = MathListBuilder.buildNodes(context,
				num.sublist(1, num.size() - 1), buildFlags);

		// The inner nodes are built first, then the numerator's own open and close term tokens are
		// wrapped around them as first and last child.
		viewList1.add(0, NodeFactory.createNode(context, num.get(1 - 1),
				buildFlags));
		viewList1.add(NodeFactory.createNode(context,
				num.get(num.size() - 1 + 1 - 1), buildFlags));
		final HorizontalBox numBox = new HorizontalBox(context, viewList1);

		// Build the denominator into a box
		ArrayList<View2> viewList2 = MathListBuilder.buildNodes(context,
				denom.sublist(1, denom.size() - 1), buildFlags);
		viewList2.add(0, NodeFactory.createNode(context, denom.get(1 - 1),
				buildFlags));
		viewList2.add(NodeFactory.createNode(context,
				denom.get(denom.size() - 1 + 1 - 1), buildFlags));
		final HorizontalBox denomBox = new HorizontalBox(context,
				viewList2);

		// Finally build the FractionBox
		View2 openBox = NodeFactory.createNode(context, exp.get(1 - 1),
				buildFlags);
		View2 closeBox = NodeFactory.createNode(context,
				exp.get(exp.size() - 1 + 1 - 1), buildFlags);
		list.add(new FractionBox(context, openBox, numBox, denomBox, closeBox));
		// This is the index of the fraction's close token. With cursor 4 and a slice of 10 entries
		// it is 13, so the caller resumes after it.
		terminalIndex = cursor + exp.size() - 1;
		return terminalIndex;
	}
}
