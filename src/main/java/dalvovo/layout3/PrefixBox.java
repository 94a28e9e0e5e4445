package dalvovo.layout3;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.EnumSet;
import dalvovo.brackets.BracketToken;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.operator.OperatorType;

/**
 * Converts a prefixed operator with a lower and an upper bound into a graph.
 *
 */

public class PrefixBox extends HorizontalBox {
	public String symbol;

	private PrefixBox(FormulaLayoutContext context, ArrayList<View2> elementList) {
		super(context, elementList);
	}
	
	/**
	 * Add a prefixed operator with its lower and upper bound, returning a box.
	 *
	 * @param context
	 *            Shared context.
	 * @param backingList
	 *            The list of math expressions being parsed into display boxes.
	 * @param list
	 *            A list of boxes to adjoin.
	 * @param t
	 *            The operator style.
	 * @param cursor
	 *            The starting point for this formula.
	 * @param buildFlags
	 *            Options concerning build Views.
	 * @return The index to the first item after the last box.
	 */
	public static int addPrefix(FormulaLayoutContext context, ExpressionList backingList,
			ArrayList<View2> list, Token t, int cursor,
			EnumSet<BuildFlag> buildFlags) {

		// The slice begins after the operator token at the cursor and runs to the matching bracket
		// close (the builders open it with the function bracket).
		OperatorType open = backingList.get(cursor + 1).getOperatorType();
		ExpressionList exp = BracketTokenUtil.extractForward(backingList,
				cursor + 1, open, BracketToken.getMatchingClose(open));

		ExpressionList lower = BracketTokenUtil.extractForward(exp,
				1, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);

		// Get the upper bound
		int i = 1 + lower.size() + 1;
		ExpressionList upper = BracketTokenUtil.extractForward(exp,
				i, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);

		HorizontalBox lowerBox = new HorizontalBox(context,
				MathListBuilder.buildNodes(context, lower, buildFlags));
		// The lower bound sits below the preceding open symbol, and the upper bound follows in
		// normal row position.
		lowerBox.setAlignment(Alignment.BELOW_THE_PREVIOUS);
		lowerBox.setExtraOffset(3);
		HorizontalBox upperBox = new HorizontalBox(context,
				MathListBuilder.buildNodes(context, upper, buildFlags));

		ArrayList<View2> box0 = new ArrayList<View2>();
		// The order matters, because alignment uses the previous child. The order is the operator,
		// the open symbol, the lower bound, the upper bound, then the close symbol.
		box0.add(new FormulaTextView(context, t));
		box0.add(NodeFactory.createNode(context, exp.get(1 - 1),
				buildFlags));
		box0.add(lowerBox);
		box0.add(upperBox);
		box0.add(NodeFactory.createNode(context,
				exp.get(exp.size() - 1 + 1 - 1), buildFlags));

		// This points one past the close token, matching the cursor + 1 start of the slice.
		int terminalIndex = cursor + exp.size();
		list.add(new PrefixBox(context, box0));
		return terminalIndex;
	}

	public BufferedReader getReader() {
		return null;
	}

	public DataInputStream getDataInput() {
		return null;
	}

	public InputStreamReader getInputReader() {
		return null;
	}

}
