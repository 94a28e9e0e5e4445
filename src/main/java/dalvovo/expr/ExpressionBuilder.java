/*
 * Builds the flat token sequences that stand for structured math templates: roots, bracketed
 * functions, functions with bound slots, piecewise lists, integrals, argument lists, grids,
 * conditionals and subscripts. Each static builder fills a fresh ExpressionList in reading order:
 * an optional function token, an opening token, one or more content slots and a closing token.
 * Most builders put an empty-block placeholder where a slot's content is missing. Companion tokens
 * are then registered with addDependencies on the opening token, or on the first node for
 * integrals. The shared helper addBounds lays out one slot per call, so the order of the slots
 * follows the order of the calls.
 */
package dalvovo.expr;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import dalvovo.brackets.BracketToken;
import dalvovo.brackets.TokenFactory;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.MatrixFunction;
import dalvovo.functions.ParsedFunction;
import dalvovo.math.InfixOperator;
import dalvovo.math.OperatorFactory2;
import dalvovo.operator.OperatorType;

public class ExpressionBuilder {
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private ExpressionBuilder() {
	}

	
	/**
	 * Wraps the tokens between a sentinel open and a sentinel close, and a null input yields just
	 * the two sentinels. Unlike most builders, an empty non-null list gets no placeholder here.
	 */
	public static ExpressionList buildGroupWithSentinel(ExpressionList ts) {
		ExpressionList ol = new ExpressionList();
		Token tk = TokenFactory.newSentinelOpen();
		ol.add(tk);
		if (ts != null) {
			ol.addAll(ts);
		}
		Token close;
		ol.add(close = TokenFactory.newSentinelClose());
		tk.addDependencies(close);
		// Index 0 always holds the open sentinel added first, so this marks the same token that
		// received the dependency.
		ol.get(0).setCanDelete(true);
		return ol;
	}

	/**
	 * Lays out square-root function, open, content, close. The open token depends on the function
	 * and the close, and also on the placeholder when the content is null or empty.
	 */
	public static ExpressionList buildAlgebraicGroup(ExpressionList ts) {
		ExpressionList ol = new ExpressionList();
		ParsedFunction pf = FunctionFactory.Sqrt();
		ol.add(pf);
		Token tk = TokenFactory.newSqrtOpen();
		BracketToken bk = TokenFactory.newSqrtClose();
		ol.add(tk);
		if (ts != null && ts.hasItems()) {
			ol.addAll(ts);
		} else {
			Token tog;
			ol.add(tog = BlockTokenFactory.emptyBlock());
			tk.addDependencies(tog);
		}
		ol.add(bk);
		tk.addDependencies(pf, bk);
		return ol;
	}

	/**
	 * Delegates with the lower slot editable.
	 */
	public static ExpressionList buildSumDefault(ParsedFunction pf, ExpressionList lower, ExpressionList upper) {
		return buildSum(pf, lower, upper, true);
	}

	/**
	 * Lays out function, open, lower slot, separator, upper slot, close through addBounds. The
	 * lower slot's editability comes from isEditable, and the upper slot is always non-editable.
	 */
	public static ExpressionList buildSum(ParsedFunction pf, ExpressionList lower, ExpressionList upper,
			boolean isEditable) {
		if (pf == null)
			pf = FunctionFactory.Derivative();
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		BracketToken bk = TokenFactory.newFunctionClose();
		ol.add(tk);
		addBounds(ol, lower, tk, isEditable, false);
		// addPlus set to true puts a plain term separator before this slot and registers it on the
		// open token.
		addBounds(ol, upper, tk, false, true);
		ol.add(bk);
		tk.addDependencies(pf, bk);

		return ol;
	}
	
	public static ExpressionList buildProductDefault(ParsedFunction pf, ExpressionList lower, ExpressionList upper) {
		return  buildProduct(pf, lower, upper, true);
	}
	
	/**
	 * The reverse of buildSum's editability: the lower slot is always non-editable and the upper
	 * slot follows isEditable.
	 */
	public static ExpressionList buildProduct(ParsedFunction pf, ExpressionList lower, ExpressionList upper,
			boolean isEditable) {
		if (pf == null)
			pf = FunctionFactory.UndefinedIntegrate();
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		ol.add(tk);
		addBounds(ol, lower, tk, false, false);
		addBounds(ol, upper, tk, isEditable, true);
		BracketToken bk = TokenFactory.newFunctionClose();
		ol.add(bk);
		tk.addDependencies(pf, bk);
		return ol;
	}

	/**
	 * Builds a single-row vector sized by the column count. Because there is one row, cells are
	 * read only with i = 0; for 3 columns that is (0,0), (0,1) and (0,2).
	 */
	public static ExpressionList buildMatrix(ArrayExpression expr) {
		int m = expr.getColumnCount();
		return buildSized(FunctionFactory.vector(expr.getColumnCount()), 1, m, (i, j) -> expr.getCell(i, j));
	}

	/**
	 * Appends one slot: an optional leading plain separator, a node, the content or a placeholder
	 * when ts is null, then a term node, and both nodes share isEditable. A non-null but empty ts
	 * adds no placeholder, so the node and term node end up adjacent. When par is non-null it
	 * registers the separator, the placeholder and both nodes.
	 */
	private static void addBounds(ExpressionList ol, ExpressionList ts, Token par, boolean isEditable, boolean addPlus) {
		if (addPlus) {
			Token tok = dalvovo.expression.TokenFactory.newPlainTermSeparator();
			ol.add(tok);
			if(par != null) par.addDependencies(tok);
		}
		Token tk = TokenFactory.newNode(
				isEditable);
		Token tok = TokenFactory.newTermNode(
				isEditable);
		ol.add(tk);
		if (ts != null) {
			ol.addAll(ts);
		} else {
			Token tog;
			ol.add(tog = BlockTokenFactory.emptyBlock());
			if(par != null) par.addDependencies(tog);
			}
		ol.add(tok);
		if(par != null) par.addDependencies(tk, tok);
	}
	

	/**
	 * Lays out the function token, then a bracket pair around the content, with a placeholder when
	 * the content is null or empty. The first bracket token holds the dependencies on the
	 * function, the second bracket and any placeholder.
	 */
	public static ExpressionList buildParenthesized(ParsedFunction pf, ExpressionList ts) {
		if (pf == null)
			pf = FunctionFactory.Abs();
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newBracketClose();
		BracketToken tok2 = TokenFactory.newBracketOpen();
		ol.add(tk);
		if(ts != null && ts.hasItems()) { 
		ol.addAll(ts); } else {
		Token tog;
		ol.add(tog = BlockTokenFactory.emptyBlock());
			
		tk.addDependencies(tog);}
		ol.add(tok2);
		tk.addDependencies(pf, tok2);
		return ol;
	}

	
	/**
	 * Each input becomes a slot of a default node (the cursor may sit after it), its content or a
	 * placeholder, and a term, with plain separators between slots but none after the last. Every
	 * input must be non-null, since isEmpty is called on it. For a null pf, 5 inputs give
	 * constantFunction(2) by integer division.
	 */
	public static ExpressionList buildPiecewise(ParsedFunction pf, List<ExpressionList> inputs) {
		if (pf == null)
			pf = FunctionFactory.constantFunction(inputs.size() / 2);
		ExpressionList ol = new ExpressionList();
		// The hint counts one token per input plus three, while the finished list is larger
		// because of the slot nodes, terms and separators.
		ol.reserve(inputs.size() + 3);
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		ol.add(tk);
		Token group;
		for (int i = 0; i < inputs.size(); i++) {
			ol.add(group = TokenFactory.newDefaultNode());
			group.setCanPutCursorAfter(true);
			ExpressionList ts = inputs.get(i);
			if (ts.isEmpty()) {
				ol.add(BlockTokenFactory.emptyBlock());
			} else {
				ol.addAll(ts);
			}
			ol.add(TokenFactory.newTerm());
			if (i != inputs.size() - 1)
				ol.add(dalvovo.expression.TokenFactory.newPlainTermSeparator());
		}

		ol.add(TokenFactory.newFunctionClose());
		
		// The open token is made dependent on every other token in the list, content included,
		// which is why the slots above register nothing themselves.
		tk.setCanDelete(true);
		for (Token el : ol) {
			if (tk == el)
				continue;
			tk.addDependencies(el);
		}

		return ol;
	}
	
	/**
	 * Lays out open, node, integrand, term, fraction operator, node, variable, term, close. Here
	 * the first node, not the opening bracket, collects both placeholders and all structural
	 * tokens, and it is the token marked deletable.
	 */
	public static ExpressionList buildIntegral(ExpressionList integrand, ExpressionList variable) {
		BracketToken bk = TokenFactory.newIntegralOpen();
		Token tk;
		Token tog;
		Token tok2 = TokenFactory.newDefaultNode();
		Token tok3 = TokenFactory.newTerm();
		InfixOperator comma = OperatorFactory2.fraction();
		Token tok = TokenFactory.newDefaultNode();
		Token tok4 = TokenFactory.newTerm();
		BracketToken bk2 = TokenFactory.newIntegralClose();
		ExpressionList ol = new ExpressionList();
		ol.add(bk);
		ol.add(tok2);
		if(integrand != null && integrand.hasItems()) { ol.addAll(integrand); } else {
		ol.add(tog = BlockTokenFactory.emptyBlock());
			
		tok2.addDependencies(tog);}
		ol.add(tok3);
		ol.add(comma);
		ol.add(tk = tok);
		if(variable != null && variable.hasItems()) { ol.addAll(variable); } else {
		ol.add(tog = BlockTokenFactory.emptyBlock());
			
		tok2.addDependencies(tog);}
		ol.add(tok4);
		ol.add(bk2);

		tok2.addDependencies(bk, tok3, comma, tk, tok4, bk2);
		tok2.setCanDelete(true);
		return ol;
	}

	/**
	 * pf is added as given, with no default. A null or empty input becomes a registered
	 * placeholder, and a registered term separator follows every input but the last. For example,
	 * 3 inputs add 2 separators, and an empty list yields only function, open and close.
	 */
	public static ExpressionList buildArgumentList(ParsedFunction pf, List<ExpressionList> inputs) {
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newArgumentListOpen();
		ol.add(tk);
		for (int i = 0; i < inputs.size(); i++) {
			ExpressionList ts = inputs.get(i);
			
			if(ts == null || ts.isEmpty()) {
				Token tog;
				ol.add(tog = BlockTokenFactory.emptyBlock());
				tk.addDependencies(tog);
			} else {
				ol.addAll(ts);
			}
			
			if (i != inputs.size() - 1) {
				dalvovo.expression.TokenFactory.TermSeparatorToken c = dalvovo.expression.TokenFactory.newTermSeparator();
				ol.add(c);
				tk.addDependencies(c);
			}
		}
		final BracketToken tok = TokenFactory.newFunctionClose();
		ol.add(tok);
		tk.addDependencies(pf, tok);

		return ol;
	}

	/**
	 * A one-element list means no separator is added; a null ts becomes a placeholder.
	 */
	public static ExpressionList buildSingleArgument(ParsedFunction pf, ExpressionList ts) {
		return buildArgumentList(pf, Collections.singletonList(ts));
	}

	/**
	 * Two slots, both non-editable, added with appendItem where the other builders call add.
	 */
	public static ExpressionList buildPairTerm(ExpressionList first, ExpressionList second) {
		ParsedFunction pf = FunctionFactory.ISurd();
		Token tk = TokenFactory.newFunctionOpen();
		BracketToken tok = TokenFactory.newFunctionClose();
		ExpressionList ol = new ExpressionList();
		ol.appendItem(pf);
		ol.appendItem(tk);
 
		addBounds(ol, first, tk, false, false);
		addBounds(ol, second, tk, false, true);
		ol.appendItem(tok);
		tk.addDependencies(pf, tok);
	
		return ol;
	}

	/**
	 * Three slots separated by plain separators, and only the first slot's nodes are editable.
	 */
	public static ExpressionList buildTripleFunction(ParsedFunction pf, ExpressionList x,
			ExpressionList y, ExpressionList z) {
		if (pf == null)
			pf = FunctionFactory.DLimit();
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		BracketToken tok = TokenFactory.newFunctionClose();
		ol.add(tk);
		addBounds(ol, x, tk, true, false);
		addBounds(ol, y, tk, false, true);
		addBounds(ol, z, tk, false, true);
		ol.add(tok);
		tk.addDependencies(pf, tok);
		return ol;
	}
	
	
	/**
	 * Delegates with the second slot editable.
	 */
	public static ExpressionList buildPowerDefault(ParsedFunction pf, ExpressionList lower, ExpressionList upper) {
		return buildPower(pf, lower, upper, true);
	}

	/**
	 * The first slot is never editable, and the second slot follows isUpperEditable.
	 */
	public static ExpressionList buildPower(ParsedFunction pf, ExpressionList x, ExpressionList y, boolean isUpperEditable) {
		if (pf == null)
			pf = FunctionFactory.Pow();
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		BracketToken tok = TokenFactory.newFunctionClose();
		ol.add(tk);
		addBounds(ol, x, tk, false, false);
		addBounds(ol, y, tk, isUpperEditable, true);
		ol.add(tok);
		tk.addDependencies(pf, tok);
		return ol;
	}
	
	public static ExpressionList buildFourPartDefault(ParsedFunction pf, ExpressionList first, ExpressionList second, ExpressionList third, ExpressionList fourth) {
		return buildFourPart(pf, first, second, third, fourth, null);
	}
	
	/**
	 * pf must be non-null because its type is read. A null flag makes the first two slots
	 * editable, and otherwise both take the flag's value. Defined integrals then force the first
	 * slot non-editable, while sums and products force the second. For example, FUN_SUM with a
	 * null flag gives editable, non-editable, non-editable, non-editable.
	 */
	public static ExpressionList buildFourPart(ParsedFunction pf, ExpressionList first, ExpressionList second, ExpressionList third, ExpressionList fourth,
			Boolean isUpperEditable) {
		boolean isUpperEditable1 = isUpperEditable != null ? isUpperEditable : true;
		boolean isLowerEditable = isUpperEditable != null ? isUpperEditable : true;
		final OperatorType type = pf.getType();
		if(type == OperatorType.FUN_DEFINED_INTEGRATE) {
			isUpperEditable1 = false;
		} else if((type == OperatorType.FUN_SUM || type == OperatorType.FUN_PRODUCT)) {
			isLowerEditable = false;
		}
		
		ExpressionList ol = new ExpressionList();
		Token tk = TokenFactory.newFunctionOpen();
		ol.add(pf);
		ol.add(tk);
		addBounds(ol, first, tk, isUpperEditable1, false);
		addBounds(ol, second, tk, isLowerEditable, true);
		addBounds(ol, third, tk, false, true);
		addBounds(ol, fourth, tk, false, true);
		BracketToken fk = TokenFactory.newFunctionClose();
		ol.appendItem(fk);
		tk.addDependencies(pf, fk);
		return ol;
	}

	/**
	 * The lambda builds a new block on each call, so every cell gets its own placeholder.
	 */
	public static ExpressionList buildEmptySized(int rowDimension, int columnDimension, ParsedFunction pf) {
		return buildSized(pf, rowDimension, columnDimension, (i, j) -> ExpressionList.wrap(BlockTokenFactory.emptyBlock()));
	}

	/**
	 * @param rowDimension    the number of rows
	 * @param columnDimension the number of columns
	 * @param contentFunction a function for initial cell content
	 */
	public static ExpressionList buildSized(ParsedFunction pf, int rowDimension, int columnDimension,
			BiFunction<Integer, Integer, ExpressionList> contentFunction) {
		// Lays out function, open, then each row as a row node (no cursor after it) followed by
		// its cells. Each cell is a node, its content and a term, with plain separators between
		// cells. Every row ends with its own term, separators go between rows, and the close comes
		// last.
		ExpressionList ol = new ExpressionList();
		// The hint is three tokens per cell: 2 rows by 3 columns gives 6 cells and 18. A zero or
		// negative product skips the reservation.
		int produce = rowDimension * columnDimension;
		if (produce > 0)
			ol.reserve(produce * 3);
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		ol.add(tk);
		// cell contents, which the opening token does not depend on
		ExpressionList olt = new ExpressionList();
		for (int i = 0; i < rowDimension; i++) {
			Token tok = TokenFactory.newDefaultNode();
			tok.setCanPutCursorAfter(false);
			ol.add(tok);
			for (int j = 0; j < columnDimension; j++) {
				ol.add(TokenFactory.newDefaultNode());
				ExpressionList ts = contentFunction.apply(i, j);
				// The same content tokens go into both lists, so the identity test below can pick
				// them out of the result.
				olt.addAll(ts);
				ol.addAll(ts);

				ol.add(TokenFactory.newTerm());
				if (j != columnDimension - 1)
					ol.add(dalvovo.expression.TokenFactory.newPlainTermSeparator());
			}

			ol.add(TokenFactory.newTerm());
			if (i != rowDimension - 1)
				ol.add(dalvovo.expression.TokenFactory.newPlainTermSeparator());
		}
		ol.add(TokenFactory.newFunctionClose());
		// The open token depends on every structural token but not on cell contents, and the
		// identity check scans the whole content list for each token.
		tk.setCanDelete(true);
		for (Token el : ol) {
			if (tk == el || olt.anyMatch(t -> t == el))
				continue;
			tk.addDependencies(el);
		}

		return ol;
	}
	
	/**
	 * Stores the array's dimensions on the given matrix function before laying out every cell from
	 * the array.
	 */
	public static ExpressionList buildSizedGrid(MatrixFunction pf, ArrayExpression expr) {
		int rows = expr.getRowCount();
		int columns = expr.getColumnCount();
		pf.setRows(rows);
		pf.setCols(columns);
		return buildSized(pf, rows, columns, (i, j) -> expr.getCell(i, j));
	}

	/**
	 * Same layout, with a new matrix function sized to the array.
	 */
	public static ExpressionList buildDefaultGrid(ArrayExpression expr) {
		int rows = expr.getRowCount();
		int columns = expr.getColumnCount();
		return buildSized(FunctionFactory.matrix(rows, columns), rows, columns, (i, j) -> expr.getCell(i, j));
	}
	
	/**
	 * Delegates with the flag set to true.
	 */
	public static ExpressionList buildConditional(ExpressionList condition, ExpressionList first,
			ExpressionList second) {
		return buildConditionalFlagged(condition, first, second, true);
	}
	
	/**
	 * Lays out the function token, an open built with includeParens, then condition, first and
	 * second slots (node, content or placeholder, term) joined by plain separators, and a close
	 * built with the same flag. The open then depends on every other token, content included.
	 */
	public static ExpressionList buildConditionalFlagged(ExpressionList condition, ExpressionList firstExpression,
			ExpressionList secondExpression, boolean includeParens) {
		ExpressionList ol = new ExpressionList();
		ol.add(FunctionFactory.MixedFraction());
		Token tk = TokenFactory.newConditionalOpen(
				includeParens);
		ol.add(tk);
		
		ol.add(TokenFactory.newDefaultNode());
		if(condition != null && condition.hasItems()) {
			ol.addAll(condition);
		} else {
			ol.add(BlockTokenFactory.emptyBlock());
		}
		
		ol.add(TokenFactory.newTerm());
		ol.add(dalvovo.expression.TokenFactory.newPlainTermSeparator());
		
		ol.add(TokenFactory.newDefaultNode());
		if(firstExpression != null && firstExpression.hasItems()) {
			ol.addAll(firstExpression);
		} else {
			ol.add(BlockTokenFactory.emptyBlock());
		}
		ol.add(TokenFactory.newTerm());
		ol.add(dalvovo.expression.TokenFactory.newPlainTermSeparator());
		
		ol.add(TokenFactory.newDefaultNode());
		if(secondExpression != null && secondExpression.hasItems()) {
			ol.addAll(secondExpression);
		} else {
			ol.add(BlockTokenFactory.emptyBlock());
		}
		ol.add(TokenFactory.newTerm());
		
		ol.add(TokenFactory.newConditionalClose(includeParens));
		for(Token t : ol) {
			if(tk == t)continue;
			tk.addDependencies(t);
		}
		
		return ol;
	}

	/**
	 * Delegates with the first slot editable.
	 */
	public static ExpressionList buildRangeDefault(ParsedFunction pf, ExpressionList a,
			ExpressionList x, ExpressionList b) {
		return buildRange(pf, a, x, b, true);
	}
	
	/**
	 * Three slots, where only the first follows isEditable and the other two are never editable.
	 */
	public static ExpressionList buildRange(ParsedFunction pf, ExpressionList a, ExpressionList x,
			ExpressionList h, boolean isEditable) {
		if (pf == null)
			pf = FunctionFactory.NumericDerivative();
		ExpressionList ol = new ExpressionList();
		ol.add(pf);
		Token tk = TokenFactory.newFunctionOpen();
		ol.add(tk);
		addBounds(ol, a, tk, isEditable, false);
		addBounds(ol, x, tk, false, true);
		addBounds(ol, h, tk, false, true);
		BracketToken tok = TokenFactory.newFunctionClose();
		ol.add(tok);
		tk.addDependencies(pf, tok);
		
		return ol;
	}

	/**
	 * Puts the given token, or a power operator when it is null, before a subscript bracket pair
	 * around the content or a placeholder. The open subscript token depends on that token, the
	 * close and any placeholder.
	 */
	public static ExpressionList buildSubscripted(Token token, ExpressionList sub) {
	
		if (token == null)
			token = OperatorFactory2.power();
		ExpressionList ol = new ExpressionList();
		Token tk = TokenFactory.newSubscriptOpen();
		BracketToken tok = TokenFactory.newSubscriptClose();
		ol.add(token);
		ol.add(tk);
		if(sub != null && sub.hasItems()) { ol.addAll(sub); } else {
		Token tog;
		ol.add(tog = BlockTokenFactory.emptyBlock());
			
		tk.addDependencies(tog);}
		ol.add(tok);
		tk.addDependencies(token, tok);
	
		return ol;
	}
}
