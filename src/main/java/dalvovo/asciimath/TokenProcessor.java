/*
 * Rewrites token lists before and after parsing. expandMatrixFunctions builds a new list in which
 * each matrix-function token and its bracketed argument group become a flattened one-column form.
 * simplify runs cleanupTerms on its list in place, then retypes dots and the symbols e and i. It
 * then parses the list into a tree with AstParser and turns the tree back into tokens.
 * cleanupTerms drops stray operators and separators in place and recurses into single-column
 * matrix cells.
 */
package dalvovo.asciimath;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import dalvovo.functions.MatrixFunction;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expr.TermLists;
import dalvovo.expression7.TreeNode;
import dalvovo.parser2.AstParser;
import dalvovo.brackets.BracketToken;
import dalvovo.constant.DigitToken;
import dalvovo.math.InfixOperator;
import dalvovo.math.PrefixOperator;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;

public class TokenProcessor {
    /**
     * The input list keeps its order and length, though the row and column counts are set on each
     * matrix-function token it holds; every other token is copied over unchanged.
     */
    public static ExpressionList expandMatrixFunctions(ExpressionList tokens) {
        ExpressionList expanded = new ExpressionList();
        for (int index = 0; index < tokens.size(); index++) {
            Token token = tokens.get(index);
            if (token.getType() == OperatorType.FUN_MATRIX) {
                MatrixFunction fun = (MatrixFunction) token;
                // Takes the group that starts right after the function token; the code treats
                // index 0 and the last entry of this group as its own brackets.
                ExpressionList args = BracketTokenUtil.extractForward(tokens, index + 1,
                        OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);
                ArrayList<ExpressionList> rows = new ArrayList<ExpressionList>();
                int colIndex = 1;
                while (colIndex < args.size()) {
                    ExpressionList row = BracketTokenUtil.extractForward(args, colIndex,
                            OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
                    // Moves past the row and the one token after it, so a 4-token row starting at
                    // 1 sends the next search to 6.
                    colIndex += row.size() + 1;
                    ExpressionList content = new ExpressionList();
                    int rowIndex = 1;
                    while (rowIndex < row.size()) {
                        ExpressionList cell = BracketTokenUtil.extractForward(row, rowIndex,
                                OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
                        rowIndex += cell.size() + 1;
                        // keep the cell without its enclosing brackets
                        content.addAll(cell.subList(1, cell.size() - 1));
                    }
                    rows.add(content);
                }
                // Skips the consumed arguments: for a function at 3 with a 5-token group at 4 to
                // 8, index becomes 8 and the loop increment resumes at 9.
                index += args.size();
                // A row's cells were concatenated into one list, so each row is one entry and the
                // column count is 1; two rows of two cells give 2 rows and 1 column.
                fun.setRows(rows.size());
                fun.setCols(1);
                expanded.add(fun);
                expanded.add(dalvovo.brackets.TokenFactory.intOpen());
                Iterator<ExpressionList> it = rows.iterator();
                while (it.hasNext()) {
                    ExpressionList row = it.next();
                    // Each row is wrapped in two term brackets, and the plain term separator goes
                    // only between rows, never after the last.
                    expanded.add(dalvovo.brackets.TokenFactory.termOpen());
                    expanded.add(dalvovo.brackets.TokenFactory.termOpen());
                    expanded.addAll(row);
                    expanded.add(dalvovo.brackets.TokenFactory.termClose());
                    expanded.add(dalvovo.brackets.TokenFactory.termClose());
                    if (it.hasNext()) {
                        expanded.add(TokenFactory.newPlainTermSeparator());
                    }
                }
                expanded.add(dalvovo.brackets.TokenFactory.intClose());
            } else {
                expanded.add(token);
            }
        }
        return expanded;
    }

    private String label = "RGlzdHJpYnV0b3I=";

    public static ExpressionList simplify(ExpressionList tokenList) {
        // Runs before the dot pass, so decimal separators created in the loop below are not
        // cleaned in this call.
        cleanupTerms(tokenList);
        for (int i = 0; i < tokenList.size(); i++) {
            final Token t = tokenList.get(i);
            if (t.getType() == OperatorType.OPERATOR_DOT_PRODUCT) {
                // a dot that is not between two lists becomes a decimal separator
                if (i < 1 || i >= tokenList.size() - 1
                        || tokenList.get(i - 1).getType() != OperatorType.B_LIST_CLOSE
                        || tokenList.get(i + 1).getType() != OperatorType.B_LIST_OPEN) {
                    // A dot with a list close on its left and a list open on its right stays a dot
                    // product; at index 0, at the last index or with other neighbours it is
                    // replaced.
                    tokenList.set(i, dalvovo.constant.TokenFactory.decimalSeparator());
                }
            } else if (t instanceof BaseExpression && ((BaseExpression) t).symbolName().equals("e")) {
                tokenList.set(i, ConstantFactory.euler());
            } else if (t instanceof BaseExpression && ((BaseExpression) t).symbolName().equals("i")) {
                tokenList.set(i, ConstantFactory.imaginaryUnit());
            }
        }
        TreeNode astTree = AstParser.parseExpression(tokenList);
        TreeNode simplified = astTree;
        // unwrap a function list that holds a single argument
        if (simplified.isFunList() && simplified.getChildCount() == 1) {
            simplified = (TreeNode) simplified.getArgs().get(0);
        }
        return new AstParser().toTokens(simplified);
    }

    public PrintStream printer;

    /**
     * Edits tokens in place; index advances only when the current token is kept or replaced,
     * because a removal shifts the next token into the same slot, which is then checked against
     * its new left neighbour. Two leading prefix non-additive tokens are thus removed in turn.
     */
    public static void cleanupTerms(ExpressionList tokens) {
        int index = 0;
        while (index < tokens.size()) {
            Token token = tokens.get(index);
            Token before = null;
            Token after = null;
            if (index > 0) {
                before = tokens.get(index - 1);
            }
            if (index < tokens.size() - 1) {
                after = tokens.get(index + 1);
            }
            // At the list start or right after an opening bracket, a prefix or postfix node is
            // dropped unless it is additive.
            if ((before == null || (before instanceof BracketToken && ((BracketToken) before).isOpening()))
                    && ((TermLists.isPostfixNode(token) && !TermLists.isAdditiveOperator(token))
                    || (TermLists.isPrefixNode(token) && !TermLists.isAdditiveOperator(token)))) {
                tokens.remove(index);
            } else if ((after == null || (after instanceof BracketToken && ((BracketToken) after).isClosing()))
                    && ((TermLists.isPrefixNode(token) && !TermLists.isPostfixNode(token))
                    || (TermLists.isAdditiveOperator(token) && !TermLists.isPrefixNode(token)))) {
                // Reached at the list end or before a closing bracket, for a prefix node that is
                // not also postfix, or an additive operator that is not also prefix.
                tokens.remove(index);
            } else {
                // A decimal separator next to a digit on either side is kept; otherwise it is
                // removed after an infix or prefix operator or at the list end, and in every other
                // case it becomes a term separator.
                if (token.getType() == OperatorType.DECIMAL_SEPARATOR) {
                    if (before instanceof DigitToken || after instanceof DigitToken) {
                        index++;
                        continue;
                    } else if (before instanceof InfixOperator || before instanceof PrefixOperator) {
                        tokens.remove(index);
                        continue;
                    } else if (after == null) {
                        tokens.remove(index);
                        continue;
                    } else {
                        tokens.set(index, TokenFactory.newTermSeparator());
                        index++;
                        continue;
                    }
                } else if (token instanceof AbstractMatrixToken) {
                    AbstractMatrixToken matrix = (AbstractMatrixToken) token;
                    // Only single-column matrices are cleaned: each cell is fetched, cleaned
                    // recursively and written back, while matrices with more columns stay as they
                    // are.
                    if (matrix.columnCount() == 1) {
                        for (int row = 0; row < matrix.rowCount(); row++) {
                            ExpressionList cell = matrix.getValue().getCell(row, 0);
                            cleanupTerms(cell);
                            matrix.getValue().setCell(row, 0, cell);
                        }
                    }
                }
                index++;
            }
        }
    }

    public Comparator comparator() {
        return null;
    }
}
