/*
 * Rewrites the flat token list produced by the TeX parser in place before it is evaluated.
 * postProcess first turns configured function names into function tokens, then runs the other
 * passes in a fixed order. Each pass scans the list by index and replaces, removes or inserts
 * tokens, so every pass sees the result of the ones before it. The passes share no state beyond
 * the list and settings passed in.
 */
package dalvovo.texparser;

import java.util.List;
import java.util.stream.Collectors;

import dalvovo.brackets.BracketToken;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.MatrixFunction;
import dalvovo.latex.DerivativePrefixLatexOperator;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.math.InfixOperator;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.math.PrefixOperator;
import dalvovo.settings.ParseSettings;
import dalvovo.operator.OperatorType;

public class ExpressionFixer {

	/**
	 * A PRIME right after a DigitToken becomes a seconds token when a second PRIME follows it, and
	 * a minutes token otherwise. Anywhere else it is a derivative: infix when the next token is a
	 * leaf BracketToken or a BaseExpression, postfix otherwise. Example: 5 ' ' becomes 5 followed
	 * by one seconds token.
	 */
	public static void replacePrimes(final ExpressionList expr, final ParseSettings settings) {

		for(int i = 0; i < expr.size(); i++) {

			final Token current = expr.get(i);

			// A prime at index 0 has a null parent, which fails the DigitToken test, so it always
			// takes the derivative branch.
			Token parent = null;
			if (i > 0) {
				parent = expr.get(i - 1);
			}

			Token next = null;
			if (i + 1 < expr.size()) {
				next = expr.get(i + 1);
			}

			final OperatorType t = current.getType();
            if (t == OperatorType.PRIME) {
                if (parent instanceof DigitToken) {
                    if (next != null && next.getType() == OperatorType.PRIME) {
                        // seconds primes
                        expr.set(i, TokenFactory.newSecond());
                        // Removing the second prime shortens the list, so the loop's increment
                        // lands on the token after the pair instead of revisiting it.
                        expr.remove(i + 1);
                    } else {
                        // minute primes
                        expr.set(i, TokenFactory.newMinute());
                    }
                } else {
                    // derivative primes
                    if (next instanceof BracketToken && next.isLeaf()
                            || next instanceof BaseExpression) {
                        // && binds tighter than ||, so the test above reads (leaf BracketToken) or
                        // BaseExpression; continue skips the postfix replacement below.
                        expr.set(i, OperatorFactory2.infixDerivative());
                        continue;
                    }
                    expr.set(i, OperatorFactory2.postfixDerivative());
                }
            }

        }

	}

	/**
	 * The name scan is skipped when no function names are configured, and the last token is never
	 * converted because it has no follower to check.
	 */
	public static void postProcess(final ExpressionList expr, final ParseSettings settings) {
		if (!settings.getFunctionNames().isEmpty()) {
			for(int i = 0; i < expr.size(); ++i) {
				final Token current = expr.get(i);
				if (current instanceof BaseExpression && i + 1 < expr.size() && expr.get(i + 1).isLeaf()) {
					// if function then: x(
					final BaseExpression symbol = (BaseExpression)current;
					if (settings.getFunctionNames().contains(symbol.symbolName())) {
						expr.set(i, FunctionFactory.function(symbol.symbolName()));
					}
				}
			}
		}

		// following items are basic post processing operations
		trimBlankEdges(expr, settings);
		// fixDigitGrouping looks for the LatexPrefixOperator named List, which replaceListFunction
		// only replaces later. buildMatrices runs after grouping tokens are resolved, and
		// trimSeparators runs last on the final list.
		fixAbsEquals(expr, settings);
		markCombinations(expr, settings);
		replacePrimes(expr, settings); // replaces prime
		fixDigitGrouping(expr, settings);
		fixFactorials(expr, settings);
		replaceListFunction(expr, settings);
		buildMatrices(expr, settings);
		removeStrayDecimals(expr, settings);
		trimSeparators(expr, settings);
	}

	/**
	 * Each FUN_MATRIX token and the B_INT group after it are replaced by a sized grid. The group
	 * is split into rows of cells, empty cells and then empty rows are dropped, and shorter rows
	 * are padded with empty cells. Example: rows [a, b] and [c] give maxRows 2, so the second row
	 * becomes [c, empty] and a 2 by 2 ArrayExpression is filled.
	 */
	public static void buildMatrices(final ExpressionList expr, final ParseSettings settings) {
		for(int i = 0; i < expr.size(); ++i) {
			final Token current = expr.get(i);
			if (current.getType() == OperatorType.FUN_MATRIX) {
				final MatrixFunction matrix = (MatrixFunction)current;
				final ExpressionList params = BracketTokenUtil.extractForward(expr, i + 1,
						OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);
				final List<List<ExpressionList>> elements = TermLists.splitBracketTerms(params);
				// drop empty cells and rows left without cells
				final List<List<ExpressionList>> matrixItems = elements.stream()
						.map(t -> t.stream().filter(ExpressionList::hasItems).collect(Collectors.toList()))
						.filter(t -> !t.isEmpty()).collect(Collectors.toList());
				// maxRows ends up as the cell count of the longest row and serves as the grid's
				// column count; it stays 0 when every row was dropped.
				int maxRows = 0;
				for(final List<ExpressionList> items : matrixItems) {
					maxRows = Math.max(items.size(), maxRows);
				}
				// pad shorter rows with empty cells
				for(final List<ExpressionList> items : matrixItems) {
					while(items.size() < maxRows) {
						items.add(ExpressionList.create());
					}
				}
				final ArrayExpression arrayExpression = new ArrayExpression(matrixItems.size(), maxRows);
				for(int r = 0; r < matrixItems.size(); ++r) {
					final List<ExpressionList> cols = matrixItems.get(r);
					for(int col = 0; col < cols.size(); ++col) {
						arrayExpression.setCell(r, col, cols.get(col));
					}
				}
				final ExpressionList result = ExpressionBuilder.buildSizedGrid(matrix, arrayExpression);

				expr.replaceRange(i, i + 1 + params.size(), result);

				i += params.size();
			}
		}
	}

	/**
	 * Separators are dropped from both ends until another token is reached, so a list of only
	 * separators ends empty; hasItems keeps the loops from reading an empty list.
	 */
	public static void trimSeparators(final ExpressionList expr, final ParseSettings settings) {
		while(expr.hasItems() && expr.first().getType() == OperatorType.TERM_SEPARATOR) {
			expr.pollFirst();
		}
		while(expr.hasItems() && expr.last().getType() == OperatorType.TERM_SEPARATOR) {
			expr.removeLastItem();
		}
	}

	/**
	 * Decides for each grouping token whether it joins digits of one number or separates items.
	 * From the first List operator or B_LIST_OPEN onward, every DigitsGroupingToken becomes a
	 * plain term separator. Elsewhere, a ',' or '.' that does not sit inside one group of exactly
	 * groupSize digits becomes a separator or a multiply. Any grouping token still left is
	 * removed, which joins the digits on both sides into one number.
	 */
	public static void fixDigitGrouping(final ExpressionList expr, final ParseSettings settings) {
		boolean listMode = false;
		int i = 0;
		while(i < expr.size()) {
			final Token term = expr.get(i);
			if (term instanceof LatexPrefixOperator && term.describe().equalsIgnoreCase("List") ||
					term.getType() == OperatorType.B_LIST_OPEN) {
				listMode = true;
				// Breaking leaves i at the first list marker, so only grouping tokens from there
				// on are converted below.
				break;
			}
			++i;
		}
		if (listMode) {
			for(; i < expr.size(); ++i) {
				final Token term = expr.get(i);
				// replace all grouping separator with standard separator
				if (term instanceof TokenFactory.DigitsGroupingToken) {
					expr.set(i, TokenFactory.newPlainTermSeparator());
				}
			}
		}
		i = 0;
		while(i < expr.size()) {
			final Token term = expr.get(i);
			Token previous = null;
			if (i > 0) {
				previous = expr.get(i - 1);
			}
			Token next = null;
			if (i + 1 < expr.size()) {
				next = expr.get(i + 1);
			}
			if (term.getType() == OperatorType.DIGITS_GROUPING) {
				final String symbol = term.describe();
				if (symbol.equals(",")) {
					// apply ',' symbol logic
					boolean apply = !(previous instanceof DigitToken) || !(next instanceof DigitToken);
					// Between two DigitToken neighbours, the mark stays a grouping mark only if
					// the next groupSize tokens are all digits and the token after them is not.
					// With group size 3, 1 , 2 3 4 + keeps the comma, which is later removed to
					// give 1234. In 1 , 2 3 + the comma becomes a separator, because '+' falls
					// inside the checked range.
					if (!apply) {
						// check right part
						for(int j = i + 1; j <= i + settings.getNumberFormat().getGroupSize(); ++j) {
							final Token t = expr.getSafe(j);
							if (!(t instanceof DigitToken) || t.getType() == OperatorType.DECIMAL_SEPARATOR) {
								apply = true;
								break;
							}
						}
						final Token afterSecond = expr.getSafe(i + 1 + settings.getNumberFormat().getGroupSize());
						if (afterSecond != null && afterSecond.getType() != OperatorType.DECIMAL_SEPARATOR && afterSecond instanceof DigitToken) {
							apply = true;
						}
					}
					if (apply) {
						expr.set(i, TokenFactory.newPlainTermSeparator());
					}
				} else if (symbol.equals(".")) {
					// apply '.' symbol logic
					boolean apply = !(previous instanceof DigitToken) || !(next instanceof DigitToken);
					if (!apply) {
						// check right part
						for(int j = i + 1; j <= i + settings.getNumberFormat().getGroupSize(); ++j) {
							final Token t = expr.getSafe(j);
							if (!(t instanceof DigitToken) || t.getType() == OperatorType.DECIMAL_SEPARATOR) {
								apply = true;
								break;
							}
						}
						final Token afterSecond = expr.getSafe(i + 1 + settings.getNumberFormat().getGroupSize());
						if (afterSecond != null && afterSecond.getType() != OperatorType.DECIMAL_SEPARATOR && afterSecond instanceof DigitToken) {
							apply = true;
						}
					}
					if (apply) {
						// A '.' that fails the grouping test becomes a low-precedence multiply
						// rather than a separator.
						expr.set(i, OperatorFactory2.multiplyLowPrecedence());
					}
				}
			}
			++i;
		}
		// Walking backwards keeps the indices of unvisited tokens fixed while grouping tokens are
		// removed.
		for(i = expr.size() - 1; i >= 0; --i) {
			final Token term = expr.get(i);
			if (term instanceof TokenFactory.DigitsGroupingToken) {
				expr.remove(i);
			}
		}
	}

	/**
	 * Replaces a "List" prefix operator followed by two matching tokens
	 * with the list function.
	 */
	public static void replaceListFunction(final ExpressionList expr, final ParseSettings settings) {
		// Both following tokens must be present, the first a leaf and the second binary. The name
		// test ignores case, so LIST also matches.
		for(int i = 0; i < expr.size(); ++i) {
			final Token term = expr.get(i);
			final Token nextLevelOne = expr.getSafe(i + 1);
			final Token nextLevelTwo = expr.getSafe(i + 2);
			// check if current operator is named List and is followed by the expected tokens
			if (term instanceof LatexPrefixOperator && nextLevelOne != null && nextLevelOne.isLeaf() && nextLevelTwo != null && nextLevelTwo.isBinary() && term.describe().equalsIgnoreCase("List")) {
				expr.set(i, FunctionFactory.List());
			}
		}
	}

	/**
	 * Post process logic for removing non required decimal separators
	 */
	public static void removeStrayDecimals(final ExpressionList expr, final ParseSettings settings) {
		// i is not advanced after a removal, so the token sliding into index i is checked too. In
		// 3 . x 2 the separator stays, because a digit follows two places after it.
		int i = 0;
		while(i < expr.size()) {
			final Token term = expr.get(i);
			final Token next = expr.getSafe(i + 1);
			final Token nextTwo = expr.getSafe(i + 2);
			if (term.getType() == OperatorType.DECIMAL_SEPARATOR && !(next instanceof DigitToken) && !(nextTwo instanceof DigitToken)) {
				expr.remove(i);
			} else {
				++i;
			}
		}
	}

	/**
	 * Post process logic for trimming tokens that cannot start or end
	 * the expression
	 */
	public static void trimBlankEdges(final ExpressionList expr, final ParseSettings settings) {

		// Trimming goes one token at a time until the edge token fails its test or the list is
		// empty.
		while(expr.hasItems() && expr.first().isBinary()) {
			expr.pollFirst();
		}

		while(expr.hasItems() && expr.last().isLeaf()) {
			expr.removeLastItem();
		}

	}

	/**
	 * Post process logic to replace a factorial operator that has no
	 * left operand with its prefix form
	 */
	public static void fixFactorials(final ExpressionList expr, final ParseSettings settings) {

		int i = 0;
		while(i < expr.size()) {
			final Token term = expr.get(i);
			final Token prev = expr.getSafe(i - 1);
			final Token next = expr.getSafe(i + 1);
			if (term.getType() == OperatorType.OPERATOR_FACTORIAL) {
				// A factorial whose previous token is null, an InfixOperator or a PrefixOperator
				// gets the prefix form; after any other token it is kept as is.
				if (prev == null || prev instanceof InfixOperator || prev instanceof PrefixOperator) {
					expr.set(i, OperatorFactory.prefixFactorial());
				}
			}
			++i;
		}
	}

	/**
	 * Post process logic for '|...| x =' sequences: when the expression
	 * contains a derivative operator, the closing abs bracket and the
	 * following equal sign are replaced.
	 */
	public static void fixAbsEquals(final ExpressionList expr, final ParseSettings settings) {
		// The whole pass is skipped when no DerivativePrefixLatexOperator occurs in the list, even
		// if abs brackets are present.
		if (!expr.anyMatch(t -> t instanceof DerivativePrefixLatexOperator)) {
			return;
		}
		for(int i = 0; i < expr.size(); ++i) {
			final Token term = expr.get(i);
			// detect
			if (term.getType() == OperatorType.B_ABS_CLOSE) {
				final Token pover = expr.getSafe(i + 1);
				final Token equals = expr.getSafe(i + 2);
				if (pover == null || equals == null) {
					continue;
				}
				if (!(pover instanceof BaseExpression) || equals.getType() != OperatorType.OPERATOR_EQUAL) {
					continue;
				}
				// The BaseExpression between the two replaced tokens is kept unchanged.
				expr.set(i, OperatorFactory2.replaceAll());
				expr.set(i + 2, OperatorFactory2.rule());
			}
		}
	}

	/**
	 * Turns combination and permutation operators that do not have numbers
	 * on both sides into the variables C and P.
	 */
	public static void markCombinations(final ExpressionList expr, final ParseSettings settings) {
		if (!settings.isCombinationsEnabled()) {
			return;
		}
		int i = 0;
		while(i < expr.size()) {
			final Token term = expr.get(i);
			Token previous = null;
			if (i > 0) {
				previous = expr.get(i - 1);
			}
			Token next = null;
			if (i + 1 < expr.size()) {
				next = expr.get(i + 1);
			}
			if (term.getType() == OperatorType.OPERATOR_COMBINATION) {
				// apply combinatorial rule
				boolean apply = !(previous instanceof DigitToken) && !(previous instanceof NumberToken) ||
						!(next instanceof DigitToken) && !(next instanceof NumberToken);

				// The operator survives only when both neighbours are a DigitToken or NumberToken;
				// one non-number side is enough to turn it into the variable. Example: 5 C 2 keeps
				// the combination operator, while n C 2, or a C at either end, becomes the
				// variable labelled C.
				if (apply) {
					expr.set(i, Symbols.variableWithLabel("varC", "C"));
				}
			} else if (term.getType() == OperatorType.OPERATOR_PERMUTATION) {
				boolean apply = !(previous instanceof DigitToken) && !(previous instanceof NumberToken) ||
						!(next instanceof DigitToken) && !(next instanceof NumberToken);
				if (apply) {
					expr.set(i, Symbols.variableWithLabel("varP", "P"));
				}
			}
			++i;
		}
	}

}
