/*
 * Holds the text rewrites used before tokenizing and the token-list clean-ups used around AST
 * conversion. On strings, it applies regex rules built once in a static block, strips a trailing
 * integration constant, wraps a leading one-letter function call and normalizes decimal commas. On
 * token lists, it removes tokens stranded at edges or beside brackets, expands matrix functions to
 * one column and runs the final AstParser conversion.
 */
package dalvovo.texparser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.brackets.BracketToken;
import dalvovo.constant.DigitToken;
import dalvovo.errors.ParseFailure;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.functions.MatrixFunction;
import dalvovo.math.InfixOperator;
import dalvovo.math.PrefixOperator;
import dalvovo.mathparser.TrigFunctionParser;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.parser2.AstParser;
import dalvovo.settings.ParseSettings;
import dalvovo.operator.OperatorType;

public class TexRewriter {
	/**
	 * Rules are applied in insertion order. Replacements use regex escaping, so "\\\\lim" in the
	 * source writes a single backslash before lim.
	 */
	public static final ArrayList<Pair<Pattern, String>> replacementRules = new ArrayList<>();

	static {
		// \operatorname{lim} / {log} / {lop} -> \lim / \log
		replacementRules.add(new Pair<>(Pattern.compile("\\\\operatorname\\s*\\{\\s*lim\\s*\\}"), "\\\\lim"));
		replacementRules.add(new Pair<>(Pattern.compile("\\\\operatorname\\s*\\{\\s*log\\s*\\}"), "\\\\log"));
		replacementRules.add(new Pair<>(Pattern.compile("\\\\operatorname\\s*\\{\\s*lop\\s*\\}"), "\\\\log"));
		for(final String term : TrigFunctionParser.HYPERBOLIC_FUNCTIONS) {
			// Unlike the lim and log rules, this one needs at least one whitespace character after
			// \operatorname, after the opening brace and before the closing brace, so a name
			// written without those spaces is not matched.
			replacementRules.add(new Pair<>(Pattern.compile("\\\\operatorname\\s+\\{\\s+" + term + "\\s+\\}"), "\\\\" + term));
			// plain function name -> TeX command
			replacementRules.add(new Pair<>(Pattern.compile("\\s+" + term + "\\s+"), " \\\\" + term + " "));
		}
		for(final String term : TrigFunctionParser.TRIG_FUNCTIONS) {
			replacementRules.add(new Pair<>(Pattern.compile("\\\\operatorname\\s+\\{\\s+" + term + "\\s+\\}"), "\\\\" + term));
			// plain function name (also at the start) -> TeX command
			replacementRules.add(new Pair<>(Pattern.compile("(\\s+" + term + "\\s+)|(^" + term + "\\s+)"), " \\\\" + term + " "));
		}
		// '\\left[' -> '('
		replacementRules.add(new Pair<>(Pattern.compile("\\\\left\\["), "("));
		// '\\right]' -> ')'
		replacementRules.add(new Pair<>(Pattern.compile("\\\\right]"), ")"));
		// '\\longdiv' -> '\\sqrt'
		replacementRules.add(new Pair<>(Pattern.compile("\\\\longdiv"), "\\\\sqrt"));
		// '\\,' -> space
		replacementRules.add(new Pair<>(Pattern.compile("\\\\,"), " "));

	}


	/**
	 * The list is cleaned in place before conversion. Any conversion exception is wrapped in
	 * ParseFailure, which the method throws without declaring it, so ParseFailure is unchecked.
	 */
	public static ExpressionList toFinalExpression(final ExpressionList expr, final ParseSettings settings) {
		removeInvalidTerms(expr, settings);
		try {
			final ExpressionList expressionList = AstParser.convert(expr);
			return expressionList;
		} catch(final Exception e1) {
			throw new ParseFailure(e1);
		}
	}

	/**
	 * Copies tokens into a new list, turning each FUN_MATRIX and its B_INT group into a one-column
	 * matrix whose rows join the inner tokens of their B_TERM cells. The same matrix token object
	 * is resized and reused, so the input list sees the change too. Example: rows (a)(b) and
	 * (c)(d) become a 2 by 1 matrix with rows a b and c d.
	 */
	public static ExpressionList expandMatrices(final ExpressionList expr) {
		final ExpressionList processedExpr = new ExpressionList();
		// replace matrices
		for(int i = 0; i < expr.size(); ++i) {
			final Token current = expr.get(i);
			if (current.getType() == OperatorType.FUN_MATRIX) {
				final MatrixFunction matrix = (MatrixFunction)current;
				final ExpressionList params = BracketTokenUtil.extractForward(expr, i + 1, OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);
				TermLists.splitBracketTerms(params);
				final List<ExpressionList> rows = new ArrayList<>();
				// index 0 is the opening bracket
				int j = 1;
				while(j < params.size()) {
					final ExpressionList rowParams = BracketTokenUtil.extractForward(params, j, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
					j += rowParams.size() + 1;
					final ExpressionList columnsInRow = new ExpressionList();
					int l = 1;
					while(l < rowParams.size()) {
						final ExpressionList columnsParam = BracketTokenUtil.extractForward(rowParams, l, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
						l += columnsParam.size() + 1;
						columnsInRow.addAll(columnsParam.subList(1, columnsParam.size() - 1));
					}
					rows.add(columnsInRow);
				}
				i += params.size();
				matrix.setRows(rows.size());
				matrix.setCols(1);
				processedExpr.add((Token)matrix);
				processedExpr.add(dalvovo.brackets.TokenFactory.newIntOpen());
				for(final Iterator<ExpressionList> it = rows.iterator(); it.hasNext(); ) {
					final ExpressionList item = it.next();
					processedExpr.add(dalvovo.brackets.TokenFactory.newDefaultNode());
					processedExpr.add(dalvovo.brackets.TokenFactory.newDefaultNode());
					processedExpr.addAll(item);
					processedExpr.add(dalvovo.brackets.TokenFactory.newTerm());
					processedExpr.add(dalvovo.brackets.TokenFactory.newTerm());
					if (it.hasNext()) {
						processedExpr.add(TokenFactory.newPlainTermSeparator());
					}
				}
				processedExpr.add(dalvovo.brackets.TokenFactory.newIntClose());
			} else {
				processedExpr.add(current);
			}
		}
		return processedExpr;
	}

	/**
	 * Only input that starts with \int and ends in + c, C, const or constant is changed. Example:
	 * \int x dx + C becomes \int x dx followed by a trailing space.
	 */
	public static String stripIntegralConstant(final String input) {
		if (input.matches("^\\s*\\\\int\\s*(.*?)\\+\\s*(c|C|const|constant)\\s*$")) {
			// drop a trailing integration constant ("+ C", "+ const", ...) after an integral
			return input.replaceAll("\\+\\s*(c|C|const|constant)\\s*$", "");
		}
		return input;
	}

	/**
	 * At index 0 or after an opening bracket, a token is removed when it is a postfix or prefix
	 * node but not an additive operator. At the end or before a closing bracket, a token is
	 * removed when it is not a prefix node but is a postfix node or additive operator. i is not
	 * advanced after a removal, so the token that moves in is checked against the same neighbour.
	 */
	public static void removeInvalidTerms(final ExpressionList expr, final ParseSettings settings) {
		int i = 0;
		while(i < expr.size()) {
			final Token current = expr.get(i);
			Token parent = null;
			if (i > 0) {
				parent = expr.get(i - 1);
			}
			Token next = null;
			if (i < expr.size() - 1) {
				next = expr.get(i + 1);
			}
			if (parent != null && (!(parent instanceof BracketToken) || !((BracketToken)parent).isOpening()) ||
					(!TermLists.isPostfixNode(current) || TermLists.isAdditiveOperator(current)) &&
					(!TermLists.isPrefixNode(current) || TermLists.isAdditiveOperator(current))) {
				if (next != null && (!(next instanceof BracketToken) || !((BracketToken)next).isClosing()) ||
						(!TermLists.isPostfixNode(current) || TermLists.isPrefixNode(current)) &&
						(!TermLists.isAdditiveOperator(current) || TermLists.isPrefixNode(current))) {
					if (current instanceof AbstractMatrixToken) {
						final AbstractMatrixToken matrix = (AbstractMatrixToken)current;
						// vector-only
						if (matrix.columnCount() == 1) {
							for(int j = 0; j < matrix.rowCount(); ++j) {
								final ExpressionList expList = matrix.getValue().getCell(j, 0);
								removeInvalidTerms(expList, settings);
								matrix.getValue().setCell(j, 0, expList);
							}
						}
					}
					i++;
					continue;
				}
				// operator at the end of the expression or before a closing bracket
				expr.remove(i);
				continue;
			}
			// operator at the start of the expression or after an opening bracket
			expr.remove(i);
		}
		if (settings.isReplaceDecimalSeparators()) {
			replaceDecimalSeparators(expr);
		}
	}

	/**
	 * Each run of digits joined by ',' or '.' keeps only its last separator, written as '.'. For
	 * example, 1,234.5 becomes 1234.5 and 3,14 becomes 3.14. The search then resumes after the
	 * rewritten number, so it is not matched again.
	 */
	public static String fixDecimalCommas(final String s1, final ParseSettings settings) {
		String text = s1;
		if (settings.isFixDecimalCommas()) {
			final String decimalPattern = "([0-9]+)([,.][0-9]+)+";
			final Pattern p = Pattern.compile(decimalPattern);
			Matcher m = p.matcher(text);
			int pos = 0;
			while(m.find(pos)) {
				final String found = m.group();
				final String[] numbersAndSpaces = found.split("[.,]");
				final StringBuilder sb = new StringBuilder();
				for(int idx = 0, nSize = numbersAndSpaces.length; idx < nSize; ++idx) {
					final String nPart = numbersAndSpaces[idx];
					if (idx == nSize - 1) {
						sb.append(".");
					}
					sb.append(nPart);
				}
				final int foundPos = m.start(0);
				text = new StringBuilder(text).replace(m.start(), m.end(), sb.toString()).toString();
				pos = foundPos + sb.length();
				m = p.matcher(text);
			}
		}
		return text;
	}

	/**
	 * Each rule is reapplied until it no longer matches, because one match can consume whitespace
	 * a neighbouring match needs. With the plain-name rule, ' N N x' becomes ' \N N x' on the
	 * first pass, and only the next pass prefixes the second N.
	 */
	public static String applyRewriteRules(String temp) {
		for(final Pair<Pattern, String> rule : replacementRules) {
			final Pattern pattern = (Pattern)rule.first;
			temp = temp.replaceAll(pattern.pattern(), (String)rule.second);
			while (pattern.matcher(temp).find()) {
				temp = temp.replaceAll(pattern.pattern(), (String)rule.second);
			}
		}
		// The begin forms are replaced first, so the later {pmatrix}-style replacements only meet
		// end forms; carriage returns and line feeds are then stripped.
		return temp.replace("\\begin{pmatrix}", "\\begin{array}{ccc}").
				replace("\\begin{bmatrix}", "\\begin{array}{ccc}").
				replace("\\begin{matrix}", "\\begin{array}{ccc}").
				replace("{pmatrix}", "{array}").
				replace("{bmatrix}", "{array}").
				replace("{matrix}", "{array}").
				replaceAll("[\r\n]", "");
	}

	public static void replaceDecimalSeparators(final ExpressionList expr) {
		int i = 0;
		while(i < expr.size()) {
			final Token current = expr.get(i);
			Token parent = null;
			if (i > 0) {
				parent = expr.get(i - 1);
			}
			Token next = null;
			if (i < expr.size() - 1) {
				next = expr.get(i + 1);
			}
			// A separator with no digit on either side is removed after an infix or prefix
			// operator and otherwise becomes a term separator; i stays put after a removal.
			if (current.getType() == OperatorType.DECIMAL_SEPARATOR) {
				if (!(parent instanceof DigitToken) && !(next instanceof DigitToken)) {
					if (parent instanceof InfixOperator || parent instanceof PrefixOperator) {
						expr.remove(i);
						continue;
					}
					expr.set(i, TokenFactory.newTermSeparator());
				}
			}
			i++;
		}
	}

	public static String wrapFunctionNames(final String input) {

		// Only a single f, h, g or y at the very start, followed by '(', is wrapped. For example,
		// f(x)=x^2 becomes \func { f } (x)=x^2 with a leading space.
		return input.replaceAll("^\\s*([fhgy])\\s*\\(", " \\\\func { $1 } (");

	}

}
