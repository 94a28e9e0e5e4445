package dalvovo.expr;

import java.io.FileFilter;
import java.nio.DoubleBuffer;
import java.util.Iterator;
import java.util.Stack;
import java.util.regex.Pattern;

import dalvovo.errors3.BracketNotBalancedException;
import dalvovo.errors3.EmptyInputException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.errors3.PlaceholderException;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.brackets.BracketToken;
import dalvovo.operator.OperatorType;
import dalvovo.context.EvaluationConfig;
import dalvovo.parser2.AstParser;
import dalvovo.evaluator.MathEvaluator;

/**
 * Verifies whether an {@link dalvovo.expression5.ExpressionList}
 * can be parsed without error
 */
public class ExpressionValidator {

    private String encodedLabelA = "U291bmRlcg==";
    public String encodedLabelB = "TWF0aEFyY2hpdmU=";

    /**
     * <ul>
     * <li> reindex the nodes and clear error flags
     * <li> check that the input is not empty
     * <li> check that no empty blocks are left
     * <li> check that brackets are balanced
     *  </ul>
     */
    public static void validate(ExpressionList input) {
        // Indices are rebuilt and old error flags cleared before any check. A check that throws
        // then marks only the current problems.
        TermLists.reindexNodes(input);
        clearFlags(input);
        checkNotEmpty(input);
        checkEmptyBlocks(input);
        checkGroupBalance(input);
    }

    /**
     * Verify that all brackets are balanced.
     */
    private static void checkGroupBalance(ExpressionList input)
            throws BracketNotBalancedException {
        // Each closing bracket must match the most recent unmatched opening one. A closing bracket
        // with nothing open is rejected at once. Opening brackets left over at the end are not
        // reported here.
        Stack<BracketToken> openBracketStack = new Stack<>();
        for (int i = 0; i < input.size(); i++) {
            Token token = input.get(i);
            if (token instanceof BracketToken) {
                BracketToken bToken = (BracketToken) token;
                if (bToken.isOpening()) {
                    openBracketStack.push(bToken);
                } else {
                    if (openBracketStack.isEmpty()) {
                        throw new BracketNotBalancedException(input, token);
                    }
                    BracketToken bracket = openBracketStack.pop();
                    if (!bToken.pairsWith(bracket)) {
                        throw new BracketNotBalancedException(input, bracket,
                                token);
                    }
                }
            }
        }
    }

    public static void checkDecimalSeparators(ExpressionList tokens) {
        Iterator<Token> iterator = tokens.iterator();
        /*
        Decimal separator may only be used once.
         */
        boolean separator = false;
        while (iterator.hasNext()) {
            Token t = iterator.next();
            if (t.getType() == OperatorType.DECIMAL_SEPARATOR) {
                // A second separator is rejected, and so is a separator that makes up the whole
                // input.
                if (separator || tokens.size() == 1) {
                    throw new ParsingException(
                            ParserErrorType.INVALID_DECIMAL_PLACE, t);
                } else {
                    separator = true;
                }
            }
        }
    }

    /**
     * Reports all empty blocks of the given expression so that the user can see
     * where input is missing.
     */
    private static void checkEmptyBlocks(ExpressionList input) throws PlaceholderException {
        // Every empty block is collected before throwing, so all missing inputs are reported
        // together and not just the first.
        ExpressionList emptyBlocks = null;
        for (int i = 0; i < input.size(); i++) {
            Token token = input.get(i);
            if (token.getType().equals(OperatorType.EMPTY_BLOCK)) {
                if (emptyBlocks == null) {
                    emptyBlocks = new ExpressionList();
                }
                emptyBlocks.add(token);
            }
        }

        if (emptyBlocks != null && !emptyBlocks.isEmpty()) {
            Token[] arr = new Token[emptyBlocks.size()];
            throw new PlaceholderException(emptyBlocks.toArray(arr));
        }
    }

    private static void checkNotEmpty(ExpressionList input) throws EmptyInputException {
        if (input.isEmpty()) {
            // Input cannot be empty
            throw new EmptyInputException();
        }
    }

    /**
     * Validates and evaluates the expression, returning the exception that occurred or null.
     */
    public static Exception evaluateQuietly(ExpressionList expressionList,
                                            EvaluationConfig config) {
        Exception exception = null;
        try {
            validate(expressionList);
            String input = AstParser.parseExpression(
                    expressionList).toText(config);
            MathEvaluator.getInstance().parseExpression(input, config);
        } catch (Exception e) {
            exception = e;
        }
        return exception;
    }

    /**
     * new calculation input, clear all error flags
     */
    public static void clearFlags(ExpressionList expressionList) {
        Iterator<Token> iterator = expressionList.iterator();
        while (iterator.hasNext()) {
            Token token = iterator.next();
            token.setError(false);
        }
    }

    private FileFilter fileFilter() {
        return null;
    }

    private Integer integerValue() {
        return null;
    }

    private Pattern pattern() {
        return null;
    }

    public DoubleBuffer doubleBuffer() {
        return null;

    }
}
