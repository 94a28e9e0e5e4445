/*
 * Finds operand boundaries and matching bracket groups in a flat token list. The two boundary
 * methods walk outward from an index, pass over function tokens, jump over whole bracket groups
 * found by the group collectors, and stop at the first other token with precedence below 155. The
 * collectors pair brackets with a stack, pass other bracket kinds to BracketTokenUtil for
 * extraction, and throw BracketNotBalancedException on a mismatch. The OrSelf wrappers turn that
 * exception into the unchanged index.
 */
package dalvovo.expr;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import dalvovo.brackets.BracketToken;
import dalvovo.errors3.BracketNotBalancedException;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.ParsedFunction;
import dalvovo.operator.OperatorType;

public class ExpressionScanner {
	public Object cachedValue;
	protected Iterable container;
	protected String codeI = "SWRlbnRpZmllcg==";
	private String codeII = "Q2FjaGU=";
	protected String codeIII = "Vm9sdW1lUGhhc2Vy";

	private Instant getTimeStamp() {
		return null;
	}

	public ZoneId getZoneId() {
		return null;
	}
	
	/**
	 * Returns the first index of the operand that ends just before i, scanning left from i - 1.
	 * For i = 0 the loop never runs and 0 is returned. The stop token stays outside the operand
	 * because the final increment steps back past it.
	 */
	public static int findLeftBoundary(ExpressionList expression, int i) {
		i--;
		while (i >= 0) {
			Token tk = expression.get(i);
			if (tk instanceof ParsedFunction) {
				// function tokens do not end the operand
			} else if (tk.isBinary()) {
				// The whole group is skipped in one step by its size, so tokens inside it cannot
				// end the scan.
				ExpressionList group = collectBackwardGroup(expression, i, tk.getType());
				i -= group.size();
				continue;
			} else if (tk.getPrecedence() < 155) {
				if (tk.getType() == OperatorType.OPERATOR_SUBTRACT || tk.getType() == OperatorType.OPERATOR_PLUS) {
					// a sign right after the power-of-ten notation stays in the operand
					int ij = i - 1;
					if (ij < 0 || expression.get(ij).getType() != OperatorType.POW_TEN_NOTATION)
						break;
				} else {
					break;
				}
			}

			i--;
		}

		i++;
		return i;
	}

	/**
	 * Returns the exclusive end index of the operand that starts at i, or i itself when i is
	 * already at or past the end.
	 */
	public static int findRightBoundary(ExpressionList expression, int i) {
		while (i < expression.size()) {
			Token tk = expression.get(i);

			if (tk instanceof ParsedFunction) {
				// function tokens do not end the operand
			} else if (tk.isLeaf()) {
				// A token reporting isLeaf starts a group that is skipped whole;
				// collectForwardGroup throws a RuntimeException if that token is not a bracket of
				// its own type.
				ExpressionList group = collectForwardGroup(expression, i, tk.getType());
				i += group.size();
				continue;
			} else if (tk.getPrecedence() < 155) {
				break;
			}

			i++;
		}

		return i;
	}

	/**
	 * Collects, in original order, the group ending at i by walking left with a stack seeded with
	 * that token. Binary plain brackets are pushed, and other binary bracket kinds are pulled in
	 * whole by extractBackward. Any other bracket pops the stack and must pair with it. If index 0
	 * is passed before the stack empties, the partial group is returned.
	 */
	public static ExpressionList collectBackwardGroup(ExpressionList expression, int i, OperatorType type) {
		if (!(expression.get(i) instanceof BracketToken) || expression.get(i).getType() != type) {
			throw new RuntimeException(
					"The end index not given type = " + type + "; expression is " + expression + "");
		}

		ExpressionList ol = new ExpressionList();
		ol.prepend(expression.get(i));
		Stack<BracketToken> ddm = new Stack<>();
		ddm.push((BracketToken) expression.get(i));
		i--;
		while (i >= 0) {
			Token tk = expression.get(i);

			if (tk instanceof BracketToken && ((BracketToken) tk).isBinary()) {
				OperatorType operatorType;
				if (BracketTokenUtil.isBracketType(operatorType = ((BracketToken) tk).getType())) {
					ddm.push((BracketToken) tk);
				} else {
					OperatorType operatorType1 = BracketToken.getMatchingOpen(operatorType);
					if (operatorType1 == null)
						throw new BracketNotBalancedException(expression, (BracketToken) tk);
					CopyOnWriteArrayList<Token> fd = BracketTokenUtil.extractBackward(expression, i, operatorType1, operatorType);
					i -= fd.size();
					ol.prependAll(fd);
					continue;
				}
			} else if (tk instanceof BracketToken) {
				if (ddm.isEmpty())
					throw new BracketNotBalancedException(expression, (BracketToken) tk);
				BracketToken pop = ddm.pop();
				if (!pop.pairsWith((BracketToken) tk))
					throw new BracketNotBalancedException(expression, (BracketToken) tk, pop);
			}

			ol.prepend(tk);

			// Checked after prepending, so the bracket that empties the stack is part of the
			// group.
			if(ddm.isEmpty())break;
			
			i--;
			
		}

		return ol;
	}
	
	/**
	 * Forward mirror: opening plain brackets are pushed, other opening kinds are extracted whole
	 * up to their matching close, and each closer must pair with the top of the stack. Running off
	 * the end returns the partial group.
	 */
	public static ExpressionList collectForwardGroup(ExpressionList expression, int i, OperatorType type) {
		if (!(expression.get(i) instanceof BracketToken) || expression.get(i).getType() != type) {
			throw new RuntimeException("the start index not given type = " + type + " current is "
					+ expression.get(i).getType() + "; expression is " +ExpressionConverter.joinTokenLabels( expression));
		}
	
		ExpressionList ol = new ExpressionList();
		ol.add(expression.get(i));
		Stack<BracketToken> ddm = new Stack<>();
		ddm.push((BracketToken) expression.get(i));
		i++;
		while (i < expression.size()) {
			Token tk = expression.get(i);
	
			if (tk instanceof BracketToken) {
				BracketToken brcTk = (BracketToken) tk;
				OperatorType operatorType;
				if (brcTk.isOpening()) {
					if (BracketTokenUtil.isBracketType(operatorType = brcTk.getType())) {
						ddm.push((BracketToken) tk);
					} else {
						OperatorType operatorType1 = BracketToken.getMatchingClose(operatorType);
						if (operatorType1 == null)
							throw new BracketNotBalancedException(expression, brcTk);
						CopyOnWriteArrayList<Token> fd = BracketTokenUtil.extractForward(expression, i,
								operatorType, operatorType1);
						i += fd.size();
						ol.addAll(fd);
						continue;
					}
				} else {
					if (ddm.isEmpty())
						throw new BracketNotBalancedException(expression, brcTk);
					BracketToken pop = ddm.pop();
					if (!brcTk.pairsWith(pop))
						throw new BracketNotBalancedException(expression, pop, brcTk);
				}
			}
			ol.add(tk);
			if (ddm.isEmpty())
				break;
			i++;
		}
		
		return ol;
	}
	
	/**
	 * Only BracketNotBalancedException is absorbed; the RuntimeException for a mismatched group
	 * start still propagates.
	 */
	public static int leftBoundaryOrSelf(ExpressionList expression, int index) {
		int f = index;
		try {
			f = findLeftBoundary(expression, index);
		} catch (BracketNotBalancedException be) {}
		return f;
	}
	
	/**
	 * Same fallback for the right boundary: on an unbalanced bracket the index comes back
	 * unchanged.
	 */
	public static int rightBoundaryOrSelf(ExpressionList expression, int index) {
		int f = index;
		try {
			f = findRightBoundary(expression, index);
		} catch (BracketNotBalancedException be) {}
		return f;
	}
}
