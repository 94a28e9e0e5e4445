/*
 * Turns matrix and vector tokens into a delimited grid of views. addMatrixView dispatches on the
 * token type. Function tokens have their rows and cells cut from the bracketed token stream that
 * follows them, and unnamed variable tokens are built from the rows stored in the token itself.
 * Every other token, including a named variable, becomes a single node. Both grid builders wrap
 * each cell in a padded box, collect the cells into RowViews, stack the rows in a ColumnView and
 * place that between a left and right delimiter inside a MatrixView.
 */
package dalvovo.layout3;

import java.util.ArrayList;
import java.util.EnumSet;
import dalvovo.brackets.TokenFactory;
import dalvovo.brackets.BracketToken;
import dalvovo.operator.OperatorType;
import static dalvovo.expr.BracketTokenUtil.extractForward;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.MatrixFunction;
import dalvovo.functions.ParsedFunction;
import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.matrixtoken.AbstractMatrixToken;

public class MatrixView extends HorizontalBox {
	/**
	 * Set only through setMatrix by addVariableMatrix; views built by addMatrixRows keep null
	 * here, so getElement returns null for them.
	 */
	private AbstractMatrixToken matrix;
	public MatrixView(FormulaLayoutContext context, ArrayList<View2> views) {
		super(context, views);
	}
	public static int addMatrixView(FormulaLayoutContext context, ExpressionList tokens, ArrayList<View2> nodes, Token token,
									int offset, EnumSet<BuildFlag> flags) {
		switch (token.getType()) {
			case FUN_MATRIX:case FUN_VECTOR:
				return addMatrixRows(context, tokens, nodes, (ParsedFunction) token, offset, flags);
			case VAR_MATRIX:case VAR_VECTOR:
				return addVariableMatrix(context, nodes, (AbstractMatrixToken) token, offset, flags);
			default:
				nodes.add(NodeFactory.createNode(context, token, flags));
				// Returns offset unchanged, as addVariableMatrix does; only addMatrixRows moves it
				// past the tokens it reads.
				return offset;
		}
	}
	private static int addMatrixRows(FormulaLayoutContext context, ExpressionList tokens, ArrayList<View2> nodes,
									 ParsedFunction matrix, int offset,
									 EnumSet<BuildFlag> flags) {
		ArrayList<View2> rows = new ArrayList<>();
		// The cast fails unless the token is a MatrixFunction, whose row and column counts drive
		// both loops below.
		MatrixFunction mf = (MatrixFunction) matrix;
		// Row terms follow the opening token; each step advances by the term size plus one
		// separator token.
		// The builders open the cells with the function bracket.
		OperatorType open = tokens.get(offset + 1).getOperatorType();
		ExpressionList bracket = extractForward(tokens, offset+1, open, BracketToken.getMatchingClose(open));
		int pos = 1;
		for (int row=0;row<mf.getRows();row++) {
			ExpressionList row1 = extractForward(bracket, pos, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
			// With row terms of 4 and 6 tokens, pos goes from 1 to 6 and then to 13. Cells inside
			// a row use the same step, starting from pos1 = 1.
			pos += row1.size()+1;
			int pos1 = 1;
			ArrayList<View2> columns = new ArrayList<>();
			for (int col = 0; col < mf.getCols(); col++) {
				ExpressionList column = extractForward(row1, pos1, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
				pos1 += column.size()+1;
				View2 v;
				HorizontalBox vsb = new HorizontalBox(context, MathListBuilder.buildNodes(context, column, flags));
				vsb.setLayoutParams(new RowView.RowLayoutParams(-2, -2));
				// Padding is computed at layout from the box's own base offset, with column
				// padding on the left and right and vertical term padding on the top and bottom.
				vsb.addListener(n -> {
					View2 box = (HorizontalBox) n;
					int colPadding = box.getContext().getInt(FormulaLayoutContext.Key.MATRIX_COLUMN_PADDING, n.getBaseOffset());
					int rowPadding = box.getContext().getInt(FormulaLayoutContext.Key.VERT_TERM_PADDING, n.getBaseOffset());
					box.setPadding(colPadding, rowPadding, colPadding, rowPadding);
				});
				v = vsb;
				columns.add(v);
			}
			RowView rowView = new RowView(context, columns);
			// flags may be null here, and only the hide-separator flag is checked.
			if (null != flags && flags.contains(BuildFlag.HIDE_MATRIX_SEPARATOR)) {
				rowView.setDrawSeparators(false);
			}
			rowView.setLayoutParams(new ColumnLayoutParams.ColumnLayoutSize(-2, -2));
			rows.add(rowView);
			rowView.setExtraOffset(1);
			// Only the final row skips its trailing separator.
			rowView.setSkipLastSeparator(row == mf.getRows()-1);
		}
		ColumnView columnView = new ColumnView(context, rows);

		ArrayList<View2> matchNodes = new ArrayList<>();

		// Matrices get bracket nodes and vectors get parenthesis nodes. The left delimiter is
		// built from the bracket's second token and the right delimiter from its last token.
		if (matrix.getType() == OperatorType.FUN_MATRIX) {
			matchNodes.add(NodeFactory.createLeftBracket(context, bracket.get(1)));
		}
		else if (matrix.getType() == OperatorType.FUN_VECTOR) {
			matchNodes.add(NodeFactory.createLeftParenthesis(context, bracket.get(1)));
		}
		else {
			throw new RuntimeException("Can't create matrix view with type "+matrix.getType());
		}
		matchNodes.add(columnView);
		if (matrix.getType() == OperatorType.FUN_MATRIX) {
			matchNodes.add(NodeFactory.createRightBracket(context, bracket.get(bracket.size()-1)));
		}
		else if (matrix.getType() == OperatorType.FUN_VECTOR) {
			matchNodes.add(NodeFactory.createRightParenthesis(context, bracket.get(bracket.size()-1)));
		}
		nodes.add(new MatrixView(context, matchNodes));
		// Returns offset plus the bracket's size, which is the index of the bracket's last token
		// since the bracket starts at offset+1.
		return offset + bracket.size();
	}

	private static int addVariableMatrix(FormulaLayoutContext context, ArrayList<View2> nodes,
									AbstractMatrixToken varMatrix, int offset, EnumSet<BuildFlag> flags) {
		// A named variable is shown as one node for the token, not as its stored grid.
		if (!varMatrix.isNameEmpty()) {
			nodes.add(NodeFactory.createNode(context, varMatrix, flags));
			return offset;
		}
		ArrayList<View2> rows = new ArrayList<>();
		ArrayExpression matrix = varMatrix.getValue();
		for (int row = 0; row<varMatrix.rowCount(); row++) {
			// The row's cells come back as an array indexed by column, read up to columnCount.
			ExpressionList[] columns = matrix.getRow(row);
			ArrayList<View2> cols = new ArrayList<>();

			for (int col = 0; col < varMatrix.columnCount(); col++) {
				ExpressionList cell = columns[col];
				View2 v;
				HorizontalBox vsb = new HorizontalBox(context, MathListBuilder.buildNodes(context, cell, flags));
				vsb.setLayoutParams(new RowView.RowLayoutParams(-2, -2));
				// Empty cells get no padding listener.
				if (vsb.getChildCount() > 0) {
					vsb.addListener(n -> {
						View2 box = (HorizontalBox) n;
						int colPadding = box.getContext().getInt(FormulaLayoutContext.Key.MATRIX_COLUMN_PADDING, n.getBaseOffset());
						int rowPadding = box.getContext().getInt(FormulaLayoutContext.Key.VERT_TERM_PADDING, n.getBaseOffset());
						box.setPadding(colPadding, rowPadding, colPadding, rowPadding);
					});
				}
				v = vsb;
				cols.add(v);
			}
			// With zero columns each row holds a single null-sign node instead, so every row still
			// has one cell.
			if (varMatrix.columnCount() == 0) {
				View2 nullSign = NodeFactory.createNullSign(context);
				nullSign.setLayoutParams(new RowView.RowLayoutParams(-2, -2));
				cols.add(nullSign);
			}
			RowView rowv = new RowView(context, cols);
			rowv.setSkipLastSeparator(row == varMatrix.rowCount()-1);
			if (null != flags && flags.contains(BuildFlag.HIDE_MATRIX_SEPARATOR)) {
				rowv.setDrawSeparators(false);
			}
			rowv.setLayoutParams(new ColumnLayoutParams.ColumnLayoutSize(-2, -2));
			rows.add(rowv);
			rowv.setExtraOffset(1);
		}
		ColumnView cview = new ColumnView(context, rows);
		ArrayList<View2> children = new ArrayList<>();
		// Groups get bracket nodes and vectors get curly braces, using newly made delimiter
		// tokens. Group is tested first, and a token that is neither gets no delimiters at all.
		if (varMatrix.isGroup()) {
			children.add(NodeFactory.createLeftBracket(context, TokenFactory.newLeftDelimiter()));
		}
		else if (varMatrix.isVector()) {
			children.add(NodeFactory.createLeftCurlyBrace(context, TokenFactory.newLeftDelimiter()));
		}
		children.add(cview);
		if (varMatrix.isGroup()) {
			children.add(NodeFactory.createRightBracket(context, TokenFactory.newRightDelimiter()));
		}
		else if (varMatrix.isVector()) {
			children.add(NodeFactory.createRightCurlyBrace(context, TokenFactory.newRightDelimiter()));
		}
		MatrixView mview = new MatrixView(context, children);
		// Stores the token so that getElement returns it for this view.
		mview.setMatrix(varMatrix);
		nodes.add(mview);
		return offset;
	}

	private void setMatrix(AbstractMatrixToken varMatrix) {

		this.matrix = varMatrix;
	}

	/**
	 * getBaseOffset is read only after super.updateBaseOffset has run. Top and bottom padding
	 * follow the vertical term padding for that offset, while left and right padding are kept.
	 */
	@Override
	public void updateBaseOffset() {
		super.updateBaseOffset();
		int padding = mContext.getInt(FormulaLayoutContext.Key.VERT_TERM_PADDING, getBaseOffset());
		setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
	}

	@Override
	public Token getElement() {
		return matrix;
	}
}
