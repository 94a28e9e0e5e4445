package dalvovo.parser5;

import java.io.File;
import java.io.StringReader;
import java.nio.FloatBuffer;

import dalvovo.constant.DigitToken;
import dalvovo.constant.TokenFactory;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.math.OperatorFactory2;
import dalvovo.operator.OperatorType;

public class RepeatingDecimalParser {
    private File file;
    private String encodedData = "Vm9sdW1lckFsZXJ0ZXI=";
    public String encodedPayload = "QXJiaXRyYXRvcg==";
    public String encodedExtra = "RXhjZXB0ZXI=";

    private StringReader createReader() {
        return null;
    }

    private static Pair<ExpressionList, Pair<Integer,Integer>> parseRepeatingDecimal(ExpressionList expr, int i) {
        // Parse a decimal that has following format: INTEGRAL "." FRACTIONAL "(" {DIGIT} ")". The parts are kept as
        // terminal tokens and rewritten into a fraction, to avoid having to do expression evaluation.
        Token token = expr.get(i);
        // Only a DigitToken can start a repeating decimal.
        if (!(token instanceof DigitToken)) {
            return null;
        }
        // Try parsing an integral part. If it isn't followed by a decimal, then it's not a repeating decimal.
        ExpressionList preDecimal = null;
        int realI = i;
        // A leading separator gets an integral part of a single 0, so ".(3)" reads as "0.(3)".
        // realI then still points at the separator.
        if (token.getType() != OperatorType.DECIMAL_SEPARATOR) {
            int i0 = i+1;
            while (i0 < expr.size() && isDigit(expr.get(i0))) i0++;
            preDecimal = expr.sublist(i, i0);
            realI += preDecimal.size();
        } else
            preDecimal = ExpressionList.wrap(TokenFactory.digit0());
        if (realI >= expr.size() || expr.get(realI).getType() != OperatorType.DECIMAL_SEPARATOR) {
            return null;
        }
        // After the decimal, there can be only optional numeric subtokens until a OperatorType.B_REPEAT_DECIMAL_OPEN token is reached.
        int endDecimal = realI+1;
        while (endDecimal < expr.size() && isDigit(expr.get(endDecimal))) endDecimal++;
        ExpressionList postDecimal;
        // An empty fractional part is allowed. "1.(3)" gives numerator 13 - 1 = 12 over 9.
        if (endDecimal-(realI+1) < 1) {
            postDecimal = new ExpressionList();
        } else
            postDecimal = expr.sublist(realI+1, endDecimal);
        if (endDecimal >= expr.size() || expr.get(endDecimal).getType() != OperatorType.B_REPEAT_DECIMAL_OPEN) {
            return null;
        }
        // Now parse sequence of subtokens until a OperatorType.B_REPEAT_DECIMAL_CLOSE token is reached.
        Token repeatStart = expr.get(endDecimal);
        int repeatEndToken = endDecimal;
        // Scans up to the close mark. Any non-digit inside the parentheses throws.
        while (++repeatEndToken < expr.size() && expr.get(repeatEndToken).getType() != OperatorType.B_REPEAT_DECIMAL_CLOSE) {
            Token repeatToken = expr.get(repeatEndToken);
            if (!isDigit(repeatToken))
                throw new ParsingException(ParserErrorType.ONLY_DIGIT_ALLOWED_IN_REPEATED_DECIMAL_PART, repeatToken);
        }
        final int repeatCount = repeatEndToken - endDecimal;
        // repeatCount counts the digits plus the open mark, so empty parentheses "1.2()" throw.
        if (repeatCount <= 1) {
            throw new ParsingException(ParserErrorType.INVALID_REPEAT_DECIMAL_PART, repeatStart);
        }
        final ExpressionList repeat = expr.sublist(endDecimal+1, repeatEndToken);
        // Rewrite the tokens into (INTEGRAL FRACTIONAL REPEAT - INTEGRAL FRACTIONAL) / (a 9 per repeated digit, then a 0 per fractional digit)
        final ExpressionList numerator = new ExpressionList();
        // "1.2(3)" gives the tokens 1 2 3 - 1 2, which is 123 - 12 = 111, over denominator 90, so
        // 111/90 = 1.2333...
        numerator.appendAll(preDecimal);
        numerator.appendAll(postDecimal);
        numerator.appendAll(repeat);
        numerator.add(OperatorFactory2.subtract());
        numerator.appendAll(preDecimal);
        numerator.appendAll(postDecimal);
        final ExpressionList denominator = new ExpressionList();
        for (int n=0; n< repeat.size(); n++) {
            denominator.add(TokenFactory.digit9());
        }
        for (int n=0; n<postDecimal.size(); n++) {
            denominator.add(TokenFactory.digit0());
        }
        final ExpressionList rewritten = ExpressionBuilder.buildIntegral(numerator, denominator);
        // The inner holder is the span from the first digit to the close mark, which the caller
        // skips.
        return new Pair<>(rewritten, new Pair<>(i, repeatEndToken));
    }

    /**
     * Any terminal token except the separator counts as a digit, not only DigitToken.
     */
    private static boolean isDigit(Token token) {
        return token.isTerminal() && token.getType() != OperatorType.DECIMAL_SEPARATOR;
    }

    /**
     * Looks for repeating decimals in the token list and rewrites each of them as a fraction.
     * @param expr the expression tokens.
     * @return the given tokens if they contain no repeat marks, else a new list with the rewritten tokens.
     */
    @SuppressWarnings("unchecked")
    public static ExpressionList expandRepeatingDecimals(ExpressionList expr) {
        // With no repeat marks the same list instance is returned, not a copy.
        if (!expr.anyMatch(token -> token.getType() == OperatorType.B_REPEAT_DECIMAL_OPEN || token.getType() == OperatorType.B_REPEAT_DECIMAL_CLOSE))
            return expr;
        ExpressionList res = new ExpressionList();
        for (int i=0; i<expr.size(); i++) {
            Token token = expr.get(i);
            // A repeat mark not consumed as part of a repeating decimal, such as a lone "(3)",
            // throws here.
            if (!(token instanceof DigitToken)) {
                if (token.getType() == OperatorType.B_REPEAT_DECIMAL_OPEN || token.getType() == OperatorType.B_REPEAT_DECIMAL_CLOSE) {
                    throw new ParsingException(ParserErrorType.INVALID_REPEAT_DECIMAL_PART, token);
                }
                res.add(token);
                continue;
            }
            Pair<ExpressionList, Pair<Integer,Integer>> splitFraction = parseRepeatingDecimal(expr, i);
            if (splitFraction != null) {
                res.addAll(splitFraction.first);
                // i lands on the close mark, and the loop's i++ moves past it.
                i = splitFraction.second.second;
            } else {
                // Only this token is copied. The next digit is tried again as a possible start.
                res.add(token);
            }
        }
        return res;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    public Long getLong() {
        return null;
    }

    public FloatBuffer getFloatBuffer() {
        return null;
    }
}
