package dalvovo.expr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import dalvovo.brackets.BracketToken;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.errors.ContextException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.Variable;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory.AngleUnitToken;
import dalvovo.expression.TokenFactory.SemicolonToken;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.functions.MatrixFunction;
import dalvovo.functions.ParsedFunction;
import dalvovo.json.JsonMap;
import dalvovo.math.AdditiveOperator;
import dalvovo.math.Fraction;
import dalvovo.math.BaseOperator;
import dalvovo.math.PostfixOperator;
import dalvovo.math.PrefixOperator;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.parser2.AstParser;
import dalvovo.errors3.ParsingException;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.serialization.ExpressionReader;
import dalvovo.operator.OperatorType;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

/**
 * Token list utility helpers.
 */
public class TermLists {

	/** Copy of {@code tokens} with {@code token} appended. */
	public static ExpressionList appendNode(ExpressionList tokens, Token token) {
		ExpressionList result = new ExpressionList();
		result.addAll(tokens);
		result.add(token);
		return result;
	}

	/** Copy of {@code tokens} with two tokens appended. */
	public static ExpressionList appendTwoNodes(ExpressionList tokens, Token a, Token b) {
		ExpressionList result = new ExpressionList();
		result.addAll(tokens);
		result.add(a);
		result.add(b);
		return result;
	}

	/** Copy of {@code tokens} with three tokens and {@code tail} appended. */
	public static ExpressionList appendThreeNodesAndList(ExpressionList tokens, Token a, Token b, Token c,
			ExpressionList tail) {
		ExpressionList result = new ExpressionList();
		result.addAll(tokens);
		result.add(a);
		result.add(b);
		result.add(c);
		result.addAll(tail);
		return result;
	}

	/** Copy of {@code tokens} with a token and {@code tail} appended. */
	public static ExpressionList appendNodeAndList(ExpressionList tokens, Token token, ExpressionList tail) {
		ExpressionList result = new ExpressionList();
		result.addAll(tokens);
		result.add(token);
		result.addAll(tail);
		return result;
	}

	/** Concatenation of two token lists into a new list. */
	public static ExpressionList concatLists(ExpressionList a, ExpressionList b) {
		ExpressionList result = new ExpressionList();
		result.addAll(a);
		result.addAll(b);
		return result;
	}

	/** Concatenation of three token lists into a new list. */
	public static ExpressionList concatThreeLists(ExpressionList a, ExpressionList b, ExpressionList c) {
		ExpressionList result = new ExpressionList();
		result.addAll(a);
		result.addAll(b);
		result.addAll(c);
		return result;
	}

	/** Builds terms from the two values of {@code interval}, each wrapped as a number token. */
	public static ExpressionList buildIntervalTerms(Fraction interval) {
		return ExpressionBuilder.buildIntegral(//
				ExpressionList.wrap(new NumberToken(interval.getNumerator())),
				ExpressionList.wrap(new NumberToken(interval.getDenominator())));
	}

	/**
	 * Prunes the dependency lists of the supplied tokens down to those that reside
	 * within the supplied token list.
	 *
	 * @param all The token list of all tokens. Must not permit {@code null}.
	 */
	public static void pruneNestedNodes(ExpressionList all) {
		Iterator<Token> iterator = all.iterator();
		while (iterator.hasNext()) {
			final Token token = iterator.next();
			final ExpressionList dependencies = token.getDependencies();
			// Only dependencies outside the list are collected; removal is done afterwards so the
			// stream does not modify the list it is iterating.
			final List list = dependencies.stream().filter((c) -> !all.contains(c)).collect(Collectors.toList());
			if (!list.isEmpty())
				dependencies.removeAll(list);
		}
	}

	/**
	 * Removes the supplied {@code token} and the tokens it depends on from
	 * {@code tokens}. Every removed token is added to the dependencies of all
	 * remaining tokens.
	 *
	 * @param tokens            The token list of all tokens. Must not permit
	 *                          {@code null}.
	 * @param n                 The token to remove. Must not permit {@code null}.
	 * @param excluded_position The index before which removed tokens are counted.
	 * @return The number of tokens which have been removed *prior* to
	 *         {@code excluded_position}.
	 */
	public static int removeNodeAndChildren(ExpressionList tokens, Token n, int excluded_position) {
		// Each removed token is added to the dependencies of every token still in the list, so the
		// remaining tokens keep the removed chain as dependencies.
		Consumer<Token> C = new Consumer<Token>() {
			@Override
			public void accept(Token a) {
				/* cross-inherit dependencies */
				for (Token c : tokens)
					c.addDependencies(a);
			}
		};
		int removed = 0;
		/* Remove the token */
		int p = tokens.indexOf(n);
		// The index is taken before removal; a token in front of excluded_position shifts that
		// boundary left by one, so later comparisons use positions in the shrinking list.
		if (p < excluded_position) {
			excluded_position -= 1;
			removed++;
		}
		// If n is not in the list, indexOf returned -1, which is below any non-negative
		// excluded_position and is still counted as removed.
		tokens.remove(n);
		/* Remove the children */
		C.accept(n);
		// Dependencies are walked after n has already been removed and its dependencies spread, so
		// the loop sees the list as it is after each removal.
		for (Token token : n.getDependencies()) {
			p = tokens.indexOf(token);
			// A dependency that is no longer in the list is skipped for removal but still has its
			// dependencies spread to the remaining tokens.
			if (p >= 0) {
				tokens.remove(p);
				// Example: with excluded_position 5, removing tokens at positions 2 and 3 returns
				// 2 and leaves the boundary at 3.
				if (p < excluded_position) {
					excluded_position -= 1;
					removed++;
				}
			}
			C.accept(token);
		}
		return removed;
	}

	/**
	 * Replaces each token with the result of the supplied operator wherever that
	 * result is not {@code null}.
	 *
	 * @param R The replacement operator. Never {@code null}.
	 * @return whether any replacement was performed.
	 */
	public static boolean replaceNodes(ExpressionList all, UnaryOperator<Token> R) {
		boolean done = false;
		// The list is changed in place and its size never changes, so reading size() on each pass
		// is stable.
		for (int i = 0; i < all.size(); i++) {
			Token t = R.apply(all.get(i));
			if (t != null) {
				done = true;
				all.set(i, t);
			}
		}
		return done;
	}

	/**
	 * Replaces matrix and vector functions in the supplied expression by matrix
	 * and vector tokens built from their bracketed cells. If {@code expand} is
	 * set, the cells are converted as well.
	 *
	 * @return A new token list.
	 */
	public static ExpressionList expandMatrixFunctions(ExpressionList tokens, boolean expand) {
		/* Everything will be copied to a new list */
		ExpressionList copy = new ExpressionList();
		copy.reserve(tokens.size());
		for (int i = 0; i < tokens.size();) {

			final Token token = tokens.get(i);
			final OperatorType openingType;
			final OperatorType closingType;
			final Token paramToken;

			/* A matrix or vector function is followed by its bracketed cells */
			if (token.getType() == OperatorType.FUN_MATRIX //
					|| token.getType() == OperatorType.FUN_VECTOR) {
				/* Find out where sequence is opened and closed */
				paramToken = tokens.get(i + 1);
				openingType = paramToken.getType();
				closingType = BracketToken.getMatchingClose(openingType);
				/* Find where the sequence is closed */
				final ExpressionList rest = BracketTokenUtil.extractForward(tokens, i + 1, openingType, closingType);
				/* Construct the cells of the matrix token and complete values */
				final List<List<ExpressionList>> lines = splitBracketTerms(rest);
				final int rows = lines.size();
				// The column count comes from the first row only; every row is assumed to have as
				// many cells as row 0.
				final int cols = lines.get(0).size();
				/* Construct a new token with complete data */
				final MatrixFunction mTok = (MatrixFunction) token;
				mTok.setRows(rows);
				mTok.setCols(cols);
				ExpressionList[][] rawData = new ExpressionList[rows][cols];
				for (int j = 0; j < rows; j++) {
					for (int k = 0; k < cols; k++) {
						ExpressionList data = lines.get(j).get(k);
						if (expand)
							data = AstParser.convert(data);
						rawData[j][k] = data;
					}
				}
				switch (token.getType()) {
				case FUN_VECTOR:
					copy.add(VectorFactory.ofGrid(rawData));
					break;
				case FUN_MATRIX:
					copy.add(MatrixTokenFactory.fromCells(rawData));
					break;
				default:
					break;
				}
				// Skips the function token plus the whole bracketed sequence that extractForward
				// returned, so none of the cells are copied a second time.
				i += rest.size() + 1;
			} else {
				if (token instanceof MatrixToken) {
					/* Parse tokens inside cells */
					final AbstractMatrixToken mtk = (MatrixToken) token;
					final ArrayExpression mTk = mtk.getValue();
					ExpressionList cell;
					for (int x = 0; x < mTk.getRowCount(); x++) {
						// Rows come from the value while columns come from the token itself; both
						// are assumed to describe the same grid.
						for (int y = 0; y < mtk.columnCount(); y++) {
							cell = mTk.getCell(x, y);
							if (expand)
								cell = AstParser.convert(cell);
							mTk.setCell(x, y, cell);
						}
					}
				}
				copy.add(token);
				i++;
			}
		}
		return copy;
	}

	/**
	 * Flattens all unnamed matrix nodes.
	 *
	 * @param tokens The token list containing a single or multiple matrix nodes.
	 *               Must not permit {@code null}.
	 * @return The token list with flattened matrices.
	 */
	public static ExpressionList flattenTableNodes(ExpressionList tokens) {
		// When no matrix token is present the input list itself is returned, not a copy.
		if (!tokens.anyMatch((a) -> (a instanceof AbstractMatrixToken)))
			return tokens;
		final ExpressionList copy = new ExpressionList();
		for (Token token : tokens)
			if (token instanceof AbstractMatrixToken) {
				final AbstractMatrixToken table = (AbstractMatrixToken) token;
				// Only unnamed tables are evaluated and inlined as tokens; named tables stay as
				// references.
				if (table.isNameEmpty()) {
					// Evaluation uses the global symbol table, not a caller-supplied one.
					ArrayExpression data = table.evaluate(SymbolTable.GLOBAL);
					if (table instanceof VectorToken)
						copy.addAll(ExpressionBuilder.buildMatrix(data));
					else
						copy.addAll(ExpressionBuilder.buildDefaultGrid(data));
				} else {
					copy.add(table);
				}
			} else {
				copy.add(token);
			}
		return copy;
	}

	/**
	 * Reindexes all tokens in a token stream. Tokens inside matrix cells get the
	 * index {@code -1}.
	 *
	 * @param tokens The token list containing all nodes that need to be (re)-indexed.
	 *               Must not permit {@code null}.
	 */
	public static void reindexNodes(ExpressionList tokens) {
		for (int i = 0; i < tokens.size(); i++) {
			Token t = tokens.get(i);
			/* Simply set the index. */
			t.setIndex(i);
			/* Go through tables and fix them. */
			if (t instanceof AbstractMatrixToken) {
				final AbstractMatrixToken table = (AbstractMatrixToken) t;
				final ArrayExpression data = table.getValue();
				// Cell tokens get -1 so they are not confused with positions in the outer stream.
				for (int j = 0; j < data.getRowCount(); j++)
					for (int k = 0; k < data.getColumnCount(); k++) {
						final ExpressionList cell_tokens = data.getCell(j, k);
						for (Token cell_token : cell_tokens)
							cell_token.setIndex(-1);
					}
			}
		}
	}

	/**
	 * Splits an expression at every token matching the predicate. Tokens inside
	 * bracketed areas are not tested.
	 *
	 * @param tokens     The full list of tokens to be split. Must not permit
	 *                   {@code null}.
	 * @param splitterBy The predicate selecting the tokens to split the list at.
	 * @return A list of token lists that *may be empty* or
	 *         {@code Collections.singletonList(tokens)} if a bracket could not be
	 *         matched.
	 * @see #splitAtSeparatorNodes(ExpressionList)
	 */
	public static List<ExpressionList> splitAtNodes(ExpressionList tokens, Predicate<Token> splitterBy) {
		ExpressionList rest;
		ArrayList<ExpressionList> split = new ArrayList<>();
		ExpressionList buffer = new ExpressionList();
		buffer.reserve(tokens.size());
		for (int i = 0; i < tokens.size();) {
			Token token = tokens.get(i);
			OperatorType type = token.getType();
			/* Jump over areas enclosed in brackets */
			if (token.isLeaf() && !BracketTokenUtil.isBracketType(type)) {
				final OperatorType closingType = BracketToken.getMatchingClose(type);
				if (closingType == null)
					throw new ContextException("This should never happen");
				try {
					// The whole bracketed area is copied to the buffer unchanged, so splitter
					// tokens inside brackets never cause a split.
					rest = BracketTokenUtil.extractForward(tokens, i, type, closingType);
				} catch (final ParsingException e) {
					/* Immediately exit if the bracket cannot be matched */
					return Collections.singletonList(tokens);
				}
				/* Increase counter */
				i += rest.size();
				/* Do not analyze area defined by brackets */
				buffer.addAll(rest);
				continue;
			}
			if (splitterBy.test(token)) {
				// The splitter token itself is dropped; two adjacent splitters yield an empty term
				// between them.
				split.add(buffer);
				buffer = new ExpressionList();
			} else {
				buffer.add(token);
			}
			i++;
		}
		/* Add last constructed buffer */
		split.add(buffer);
		return split;
	}

	/**
	 * Convenience wrapper for {@link TermLists#splitAtNodes(ExpressionList, Predicate)}
	 *
	 * @param tokens The token list to be split. Must not permit {@code null}.
	 * @param type   The separator to split the tokens at. Must not permit
	 *               {@code null}.
	 * @return A list of split terms
	 */
	public static List<ExpressionList> splitAtType(ExpressionList tokens, OperatorType type) {
		return splitAtNodes(tokens, (t) -> (t.getType() == type));
	}

	/**
	 * Splits the bracket terms in the supplied {@code expression}.
	 *
	 * @param expression The expression to split the brackets within.
	 * @return A 2D-array created from bracket list
	 */
	public static List<List<ExpressionList>> splitBracketTerms(ExpressionList expression) {
		List<List<ExpressionList>> split = new ArrayList<>();
		// Index 1 skips the outer sequence bracket; each row is a term bracket that starts at i.
		int i = /* ignore sequence bracket */ 1;
		// A do-while always reads at least one row and one cell, so an expression with no
		// bracketed rows fails rather than returning an empty grid.
		do {
			final List<ExpressionList> row = new ArrayList<>();
			split.add(row);
			final ExpressionList rest = BracketTokenUtil.extractForward(expression, i, OperatorType.B_TERM_OPEN,
					OperatorType.B_TERM_CLOSE);
			int j = /* ignore sequence brackets */ 1;
			do {
				ExpressionList rest2 = BracketTokenUtil.extractForward(rest, j, OperatorType.B_TERM_OPEN,
						OperatorType.B_TERM_CLOSE);
				// The surrounding term brackets of each cell are stripped, leaving only its
				// contents.
				row.add(rest2.sublist(1, rest2.size() - 1));
				// The extra 1 steps over the token that follows each cell, so the next extraction
				// starts at the next cell's bracket.
				j += rest2.size() + 1;
			} while (j < rest.size());
			i += rest.size() + 1;
		} while (i < expression.size());
		return split;
	}

	/**
	 * Variant of {@link #splitAtNodes(ExpressionList, Predicate)} which splits at
	 * separator tokens.
	 *
	 * @param tokens The token list to be split. Must not permit {@code null}.
	 * @return A list of split terms
	 */
	public static List<ExpressionList> splitAtSeparatorNodes(ExpressionList tokens) {
		return splitAtNodes(tokens, (t) -> (t instanceof SemicolonToken));
	}

	/**
	 * Compares two lists of nodes.
	 *
	 * @param one A list of nodes, may be {@code null}
	 * @param two A list of nodes, may be {@code null}
	 * @return A negative integer, zero, or a positive integer as the first list is
	 *         less than, equal to, or greater than the second.
	 */
	public static <T extends Token> int compareNodeLists(List<T> one, List<T> two) {
		if (one == null || two == null) {
			// Two nulls are equal; null sorts before any list.
			if (one == two)
				return 0;
			if (one == null)
				return -1;
			return 1;
		}
		// Lists are ordered by length first, so a shorter list is always less, regardless of its
		// contents.
		if (one.size() != two.size())
			return Integer.compare(one.size(), two.size());
		for (int i = 0; i < one.size(); i++) {
			final int d = one.get(i).compareTo(two.get(i));
			if (d != 0)
				return d;
		}
		return 0;
	}

	@SuppressWarnings("javadoc")
	public static boolean containsIgnoreCase(List<Variable> a, final BaseExpression b) {
		for (BaseExpression s : a)
			if (s.symbolName().equalsIgnoreCase(b.symbolName()))
				return true;
		return false;
	}

	/**
	 * Copies the supplied {@code tokens} by writing them to JSON and reading them
	 * back. Falls back to a plain copy if that fails.
	 *
	 * @param tokens A non-{@code null} token list
	 */
	public static ExpressionList simplifyOrCopy(final ExpressionList tokens) {
		try {
			final JsonMap json = new JsonMap();
			ExpressionWriter.writeTokens(tokens, json);
			// The write-and-read round trip returns an independent set of tokens; any failure
			// falls back to a shallow copy that shares the token instances.
			return ExpressionReader.parseTokens(json);
		} catch (Exception e) {
			return new ExpressionList(tokens);
		}
	}

	/**
	 * Skips digit tokens backwards from {@code idx}. If the token reached there is
	 * an {@link AngleUnitToken}, it is returned together with its index.
	 *
	 * @return The index and token found, or {@code null}
	 */
	public static Pair<Integer, Token> findLeadingBracket(ExpressionList tokens, int idx) {
		// Stops at index 0 at most; an idx beyond the list end throws rather than returning null.
		while (idx >= 0 && tokens.get(idx) instanceof DigitToken) {
			idx -= 1;
		}
		if (idx < 0) {
			return null;
		}
		if (tokens.get(idx) instanceof AngleUnitToken) {
			return new Pair<>(idx, tokens.get(idx));
		}
		return null;
	}

	/**
	 * Find the first formerly visited function that can be matched with the supplied index.
	 *
	 * @param tokens     The expression to observe. Must not permit {@code null}
	 * @param functionAt The token index until which the analysis will be performed.
	 * @return {@code null}, if no function was found or the leading function
	 */
	public static ParsedFunction findEnclosingOperator(ExpressionList tokens, int functionAt) {
		Token token;
		/* Current, empty stack */
		final Stack<BracketToken> stack = new Stack<>();
		// functionAt may equal tokens.size(), which starts the scan at the last token.
		if (functionAt < 0 || functionAt > tokens.size())
			return null;
		/* Go through expressions from right to left */
		for (int i = functionAt - 1; i >= 0; i--) {
			/* Obtain currently visited token */
			token = tokens.get(i);
			/* Obtain the next function  */
			if (token instanceof BracketToken) {
				final BracketToken bracket = (BracketToken) token;
				// Closing brackets are pushed while scanning leftward, so a function is returned
				// only if it lies outside every bracket pair met on the way.
				if (bracket.isClosing())
					stack.push(bracket);
				else if (!stack.isEmpty() && stack.peek().pairsWith(bracket)) {
					stack.pop();
					/* Force skip */
					int leadIdx = i - 1;
					// A function right before a matched opening bracket owns that bracket, so it
					// is skipped rather than returned as the enclosing one.
					if (leadIdx >= 0 && tokens.get(leadIdx) instanceof ParsedFunction)
						i--;
				}
				/* Do not seek for functions within brackets */
				continue;
			} else if (token instanceof ParsedFunction && stack.isEmpty()) {
				/* Get the first function visited */
				return (ParsedFunction) token;
			} else {
				continue;
			}
		}
		return null;
	}

	/**
	 * Tests whether the supplied expression contains a reserved slot-variable name.
	 *
	 * @param terms The terms to observe for reserved names
	 * @return Whenever any part of the expression contains a variables with
	 *         reserved names
	 */
	public static boolean hasReservedName(ExpressionList terms) {
		for (Token term : terms) {
			if (term instanceof BaseExpression) {
				final String symbolName = ((BaseExpression) term).symbolName();
				if (Symbols.EMPTY_SLOT_LIST.contains(symbolName))
					return true;
			}
		}
		return false;
	}

	/**
	 * Tests whether the supplied expression contains a simple variable (a letter, epsilon or theta),
	 * assigned or not.
	 */
	public static boolean containsVariable(ExpressionList terms) {
		for (Token term : terms) {
			if (term instanceof BaseExpression && Symbols.isSimpleVariable((BaseExpression) term))
				return true;
		}
		return false;
	}

	/**
	 * Tests whether the supplied expression contains variables linked to values
	 *
	 * @param terms The terms to observe for symbols with values assigned.
	 * @return If the expression contains a variable with an actual term
	 */
	public static boolean hasAssignedValue(ExpressionList terms) {
		for (Token term : terms) {
			if (term instanceof BaseExpression) {
				final BaseExpression expr = (BaseExpression) term;
				// Only simple variables count; a variable whose value is an empty list is treated
				// as unassigned.
				if (Symbols.isSimpleVariable(expr))
					if (!expr.getValue().isEmpty())
						return true;
			}
		}
		return false;
	}

	/**
	 * Tests whether the expression's token list contains an equality operator.
	 *
	 * @param terms The token list, non-{@code null}
	 * @return Whenever the supplied expression contains an equality operator.
	 */
	public static boolean containsEqualOperator(List<Token> terms) {
		for (Token term : terms) {
			if (term instanceof BaseOperator)
				if (term.getType() == OperatorType.OPERATOR_EQUAL)
					return true;
		}
		return false;
	}

	/**
	 * Determines whether the supplied expression contains table data.
	 *
	 * @param tokens The token list to observe. Must not permit {@code null}.
	 * @return Whether the supplied expression contains table data.
	 */
	public static boolean containsDataNode(ExpressionList tokens) {
		for (Token token : tokens)
			if (token instanceof AbstractMatrixToken)
				return true;
		return false;
	}

	/**
	 * Checks whether the expression's token list contains a relational or equality
	 * operator.
	 *
	 * @param tokens The token list of the expression. Must not permit {@code null}
	 * @return {@code true}, if the expression contains a relational or equality
	 *         operator.
	 */
	public static boolean hasRelationalOperator(ExpressionList tokens) {
		for (Token token : tokens) {
			// The type check comes first so equality tokens are detected even when they are not
			// BaseOperator instances.
			if (token.getType() == OperatorType.OPERATOR_EQUAL)
				return true;
			if (token instanceof BaseOperator) {
				final String signString = ((BaseOperator) token).getSymbol();
				// Matching is done on the operator's symbol text, so only these exact spellings
				// count as relational.
				switch (signString) {
				case "<":
				case "=":
				case ">":
				case "<=":
				case "==":
				case ">=":
					/* Generic comparisons */
					return true;
				default:
					break;
				}
			} else
				continue;
		}
		return false;
	}

	/**
	 * Checks whether this expression contains more than one separator-delimited
	 * expression.
	 *
	 * @param tokens The token list of the expression. Must not permit {@code null}
	 * @return Whenever the supplied token list contains *visibly* more than one
	 *         expression
	 */
	public static boolean hasMultipleSeparators(ExpressionList tokens) {
		try {
			// Any exception while splitting is swallowed and reported as not having multiple
			// expressions.
			final List<ExpressionList> exprs = splitAtSeparatorNodes(tokens);
			if (exprs.size() > 1)
				return true;
		} catch (Exception e) {
			/* Just do nothing on error */
		}
		return false;
	}

	/**
	 * Determines whether the supplied {@code tokens} contain a node with the given
	 * {@code name}.
	 *
	 * @param tokens The token list to check. Must not permit {@code null}.
	 * @param name   The name expected to be found
	 * @return {@code true}, if a node with the given name was found
	 */
	public static boolean containsNamedNode(List<Token> tokens, String name) {
		for (Token token : tokens)
			if (token instanceof BaseExpression && ((BaseExpression) token).symbolName().equals(name))
				return true;
		return false;
	}

	/**
	 * Checks whether the list contains a unary token that is not a conversion.
	 *
	 * @param list The list of nodes to check.
	 * @return whenever there is something to select
	 */
	public static boolean hasSelectableNode(ExpressionList list) {
		for (Token token : list)
			if (token.isUnary() && !token.isConversion())
				return true;
		return false;
	}

	/**
	 * Checks whether the list contains a unary token that is not a conversion and
	 * not an unnamed matrix.
	 *
	 * @param list The list to check.
	 * @return Whenever there is something to select given the supplied token list
	 */
	public static boolean hasSelectableNonDataNode(ExpressionList list) {
		for (Token token : list) {
			if (token.isUnary() && !token.isConversion())
				if (token instanceof AbstractMatrixToken == false || !((AbstractMatrixToken) token).isNameEmpty())
					return true;
		}
		return false;
	}

	/**
	 * Checks whether the supplied token is a postfix token.
	 *
	 * @param token Any token.
	 *
	 * @return {@code true}, if the given token is a postfix-operator.
	 */
	public static boolean isPostfixNode(Token token) {
		return (token instanceof PostfixOperator) || token.getType() == OperatorType.OPERATOR_POSTFIX_D;
	}

	/**
	 * Checks whether the supplied collection consist of digit tokens, excluding
	 * decimal separators.
	 *
	 * @param t The token list to verify
	 *
	 * @return whether every token is a digit token
	 */
	/**
	 * The last degree, minute or second mark of the number that ends at index from, found by
	 * scanning back over the number's digits, point and marks, with its index; null when the
	 * number has no mark yet (or from is outside the list).
	 */
	public static android.util.Pair<Integer, Token> findDegreeToken(ExpressionList tokens, int from) {
		for (int i = Math.min(from, tokens.size() - 1); i >= 0; i--) {
			Token token = tokens.get(i);
			OperatorType type = token.getType();
			if (type == OperatorType.DEGREE || type == OperatorType.MINUTE || type == OperatorType.SECOND) {
				return new android.util.Pair<>(i, token);
			}
			if (!(token instanceof DigitToken) && type != OperatorType.DECIMAL_SEPARATOR) {
				return null;
			}
		}
		return null;
	}

	public static boolean isDigitSequence(ExpressionList t) {
		for (final Token a : t)
			if (!(a instanceof DigitToken && a.getType() != OperatorType.DECIMAL_SEPARATOR))
				return false;
		return true;
	}

	/**
	 * Fetches whether the given node is a prefix-node
	 *
	 * @param token Any token
	 * @return Whether the supplied token is a prefix operator
	 */
	public static boolean isPrefixNode(Token token) {
		return token instanceof PrefixOperator;
	}

	/**
	 * Fetches whether the supplied token {@code a} is an additive operator. This
	 * includes addition {@code +} as well as subtraction {@code -}.
	 *
	 * @param a Any token
	 * @return Whether the supplied token is an additive operator
	 */
	public static boolean isAdditiveOperator(Token a) {
		if (a == null)
			return false;
		// Additive tokens are detected both by class and by operator type, so either form is
		// accepted.
		return (a instanceof AdditiveOperator) //
				||
				a.getType() == OperatorType.OPERATOR_SUBTRACT
				|| a.getType() == OperatorType.OPERATOR_PLUS;
	}

	/**
	 * Creates a list with two tokens.
	 * @param a The first token to add
	 * @param signType The second token to add
	 * @return The {@code ExpressionList list} with the two tokens
	 */
	public static ExpressionList pairOf(Token a, Token signType) {
		final ExpressionList list = new ExpressionList();
		list.add(a);
		list.add(signType);
		return list;
	}

	/**
	 * Creates a list with three tokens.
	 * @param a The first token to add
	 * @param signType The second token to add
	 * @param e The third token to add
	 * @return The {@code ExpressionList list} with the three tokens
	 */
	public static ExpressionList tripleOf(Token a, Token signType, Token e) {
		final ExpressionList list = new ExpressionList();
		list.add(a);
		list.add(signType);
		list.add(e);
		return list;
	}

	/**
	 * Appends two tokens and the list of tokens to a new instance.
	 *
	 * @param first The first token to add
	 * @param second The second token to add
	 * @param f2 The second list of tokens to add
	 * @return The created expression
	 */
	public static ExpressionList prependTwoAndList(Token first, Token second, ExpressionList f2) {
		final ExpressionList list = new ExpressionList();
		list.add(first);
		list.add(second);
		list.addAll(f2);
		return list;
	}

	/**
	 * Appends the supplied token and list of tokens to a new instance.
	 *
	 * @param other The other token to add
	 * @param f2 The token list to add
	 * @return The created expression
	 */
	public static ExpressionList prependNodeAndList(Token other, ExpressionList f2) {
		final ExpressionList list = new ExpressionList();
		list.add(other);
		list.addAll(f2);
		return list;
	}

}
