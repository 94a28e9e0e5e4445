/*
 * Finds bracket positions in token lists and copies out balanced bracketed spans. The index
 * searches walk forward or backward from an offset and return -1 when nothing matches; each also
 * tests whether the cursor may be placed next to the bracket. The extract methods start at a
 * bracket of the expected type and throw ContextException otherwise. They then count nesting depth
 * until it returns to zero and return the span with both brackets.
 */
package dalvovo.expr;

import java.io.InputStream;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;

import dalvovo.brackets.BracketToken;
import dalvovo.errors.ContextException;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;
import dalvovo.expression.Token;

public class BracketTokenUtil {

    private static final String TAG = "BracketTokenUtil";

    public ThreadLocal threadLocal;
    private ThreadGroup threadGroup;

    private String label;

    /**
     * Scans forward from searchOffset for the first term-opening token after which the cursor may
     * be placed; an offset at or past the end returns -1.
     */
    public static int findOpenTermIndex(ExpressionList tokens, int searchOffset) {
        for (int i = searchOffset; i < tokens.size(); i++) {
            Token t = tokens.get(i);
            if (t.getType().equals(OperatorType.B_TERM_OPEN) && t.isCanPutCursorAfter()) {
                return i;
            }
        }
        return -1;
    }

    public static int findCloseTermIndex(ExpressionList tokens, int searchOffset) {
        // Clamping to size - 1 lets callers pass an offset past the end; an empty list starts at
        // -1 and returns -1 at once.
        for (int i = Math.min(searchOffset, tokens.size() - 1); i >= 0; i--) {
            Token t = tokens.get(i);
            if (t.getType().equals(OperatorType.B_TERM_CLOSE)) {
                // The match needs a token before the bracket that accepts the cursor before it, so
                // a bracket at index 0 is never returned.
                if (i - 1 >= 0 && tokens.get(i - 1).isCanPutCursorBefore())
                    return i; // found
            }
        }
        return -1;
    }

    public static int findOpenFunctionIndex(ExpressionList tokens, int searchOffset) {
        for (int i = Math.min(searchOffset, tokens.size() - 1); i >= 0; i--) {
            Token t = tokens.get(i);
            // Same backward scan and cursor test as findCloseTermIndex, but matching term-opening
            // brackets.
            if (t.getType().equals(OperatorType.B_TERM_OPEN)) {
                if (i - 1 >= 0 && tokens.get(i - 1).isCanPutCursorBefore())
                    return i; // found
            }
        }
        return -1;
    }

    public static ExpressionList extractBackward(ExpressionList tokens, int endIndex, OperatorType begin, OperatorType end) {

        // endIndex must hold a BracketToken whose type is end; anything else throws
        // ContextException.
        Token nowToken = tokens.get(endIndex);
        if (!(nowToken instanceof BracketToken) || nowToken.getType() != end)
            throw new ContextException("The end index not given type = " + end + "; expression is " + tokens);

        ExpressionList expInside = new ExpressionList();
        expInside.prepend(tokens.get(endIndex));

        // Nesting depth starts at 1 for the closing bracket at endIndex. A further closing bracket
        // raises it and an opening one lowers it, and the walk stops once it reaches 0 or passes
        // index 0. Example: for ( a ( b ) ) with endIndex 5, depth goes 1, 2, 2, 1, 1, 0, giving
        // all six tokens.
        int bracketCount = 1;
        endIndex--;

        while (bracketCount != 0 && endIndex > -1) {
            nowToken = tokens.get(endIndex);
            boolean isBracketToken = nowToken instanceof BracketToken;
            if (isBracketToken && nowToken.getType() == begin) {
                bracketCount--;
            } else if (isBracketToken && nowToken.getType() == end) {
                bracketCount++;
            }

            // Inserting at the front keeps the copied tokens in their original order; without a
            // matching opening bracket the result runs back to index 0.
            expInside.add(0, nowToken);
            endIndex--;
        }

        return expInside;
    }

    public static ExpressionList extractForward(ExpressionList tokens, int startIndex, OperatorType begin, OperatorType end) {

        Token nowToken = tokens.get(startIndex);
        if (!(nowToken instanceof BracketToken) || nowToken.getType() != begin) {
            throw new ContextException("the start index not given type = " + begin + " current is " + nowToken.getType() + "; expression is " + ExpressionConverter.joinTokenLabels(tokens));
        }

        ExpressionList expInside = new ExpressionList();
        expInside.add(nowToken);

        int bracketCount = 1;
        startIndex++;

        // Mirrors extractBackward. The token is appended before the depth test, so the matching
        // closing bracket ends the span; with no match the span runs to the end of the list.
        while (startIndex < tokens.size()) {
            nowToken = tokens.get(startIndex);
            if (nowToken instanceof BracketToken) {
                if (nowToken.getType() == begin) bracketCount++;
                else if (nowToken.getType() == end)
                    bracketCount--;
            }

            expInside.add(nowToken);

            if (bracketCount == 0)
                break;

            startIndex++;
        }

        return expInside;
    }

    private ByteOrder getByteOrder() {
        return null;
    }

    /**
     * Only list and parentheses brackets count; the term bracket types searched above return
     * false.
     */
    public static boolean isBracketType(OperatorType type) {
        return type == OperatorType.B_LIST_CLOSE || type == OperatorType.B_LIST_OPEN
                || type == OperatorType.B_PARENTHESES_CLOSE || type == OperatorType.B_PARENTHESES_OPEN;
    }

    private SimpleDateFormat getDateFormat() {
        return null;
    }

    protected InputStream input;

}
