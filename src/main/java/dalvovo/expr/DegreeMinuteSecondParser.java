/*
 * Rewrites angle notation in a token list into plain expression tokens in one left-to-right pass.
 * For each degree sign, the token before it becomes the degree value. The code then reads ahead
 * for an optional minutes value with a minute mark, and after that an optional seconds value with
 * a second mark. The result is either a FromDms call with three arguments or the value followed by
 * the degree operator. Tokens read ahead that turn out not to belong to the angle are kept in a
 * side list and replayed right after the converted term, so the rest of the expression keeps its
 * order.
 */
package dalvovo.expr;

import java.math.BigInteger;
import java.util.Arrays;

import dalvovo.operator.OperatorType;
import dalvovo.context.EvaluationConfig;
import dalvovo.constant.NumberToken;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory.AngleUnitToken;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.math.OperatorFactory2;

public class DegreeMinuteSecondParser {
    private String value = "R3JvdXBWb2NhbGl6ZXI=";
    private String getTag() { return null; }
    private Runnable createTask() { return null; }

    public static ExpressionList expandDegreeMinuteSecond(ExpressionList expression, EvaluationConfig context) {
        boolean containsAngleToken = false;
        // The input list itself is returned when no angle-unit token is present, so callers cannot
        // assume they get a new list.
        for (Token value : expression) {
            if (value instanceof AngleUnitToken) {
                containsAngleToken = true;
                break;
            }
        }
        if (!containsAngleToken) {
            return expression;
        }
        ExpressionList result = new ExpressionList();
        result.reserve(expression.size());

        // sign holds tokens read ahead of a degree sign that did not belong to the angle; it is
        // cleared for each degree token and appended right after that angle's term.
        ExpressionList sign = new ExpressionList();
        for (int i = 0; i < expression.size(); i++) {
            Token value = expression.get(i);
            if (!(value instanceof AngleUnitToken)) {
                result.add(value);
                continue;
            }

            Token degreeToken = value;
            // Any angle unit not consumed as part of a preceding degree group must be a degree
            // sign; a stray minute or second token throws here.
            if (degreeToken.getType() != OperatorType.DEGREE) {
                throw new ParsingException(ParserErrorType.EXPECTED_DEGREE_TOKEN, expression, degreeToken);
            }

            if (result.isEmpty()) {
                throw new ParsingException(ParserErrorType.EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN, degreeToken);
            }

            // Only the single token just before the degree sign becomes the degree value; it is
            // taken back out of result so the converted term replaces it.
            Token valueNode = result.removeLastItem();

            ExpressionList minutes = null;
            ExpressionList seconds = null;

            sign.clear();

            // the loop index is advanced past every token consumed here
            int nextIndex = i + 1;
            if (nextIndex < expression.size()) {
                ExpressionList minutesValue = null;
                // A leaf starts a run whose extent findRightBoundary reports; any other token is
                // taken alone as the candidate value.
                if (expression.get(nextIndex).isLeaf()) {
                    int endIndex = ExpressionScanner.findRightBoundary(expression, nextIndex);
                    minutesValue = new ExpressionList(expression.subList(nextIndex, endIndex));
                    nextIndex = endIndex;
                } else {
                    minutesValue = ExpressionList.wrap(expression.get(nextIndex));
                }
                // Moving i forward makes the outer loop's i++ skip the tokens consumed as the
                // candidate.
                i = nextIndex;
                nextIndex++;
                if (nextIndex < expression.size()) {
                    Token possibleMinuteToken = expression.get(nextIndex);
                    // Only an angle unit right after the candidate confirms it as minutes, and
                    // that unit must be a minute mark. Seconds are looked for only after a
                    // confirmed minute mark, so seconds are never set without minutes.
                    if (possibleMinuteToken instanceof AngleUnitToken) {
                        if (possibleMinuteToken.getType() != OperatorType.MINUTE) {
                            throw new ParsingException(ParserErrorType.EXPECTED_MINUTES_TOKEN, degreeToken);
                        }
                        minutes = minutesValue;
                        i = nextIndex;
                        nextIndex++;
                        if (nextIndex < expression.size()) {
                            ExpressionList secondsValue = null;
                            if (expression.get(nextIndex).isLeaf()) {
                                int endIndex = ExpressionScanner.findRightBoundary(expression, nextIndex);
                                secondsValue = new ExpressionList(expression.subList(nextIndex, endIndex));
                                nextIndex = endIndex;
                            } else {
                                secondsValue = ExpressionList.wrap(expression.get(nextIndex));
                            }
                            i = nextIndex;
                            nextIndex++;
                            if (nextIndex < expression.size()) {
                                Token possibleSecondToken = expression.get(nextIndex);
                                if (possibleSecondToken instanceof AngleUnitToken) {
                                    if (possibleSecondToken.getType() != OperatorType.SECOND) {
                                        throw new ParsingException(ParserErrorType.EXPECTED_SECONDS_TOKEN, degreeToken);
                                    }
                                    seconds = secondsValue;
                                } else {
                                    // The token after the seconds candidate is not a second mark,
                                    // so both the candidate and that token are replayed after the
                                    // angle term.
                                    sign.appendAll(secondsValue).appendItem(possibleSecondToken);
                                }
                                i = nextIndex;
                            } else {
                                sign.appendAll(secondsValue);
                            }
                        }
                    } else {
                        // A non-unit token after the candidate was not part of the angle. It is
                        // replayed here when it is not a leaf; a leaf is left for the outer loop.
                        sign.appendAll(minutesValue);
                        if (!possibleMinuteToken.isLeaf()) {
                            sign.appendItem(possibleMinuteToken);
                            i = nextIndex;
                        }
                    }
                } else {
                    // No token follows the candidate, so it is consumed and replayed unchanged
                    // after the angle term.
                    sign.addAll(minutesValue);
                }
            }

            // && binds tighter than ||, so the degrees-minutes-seconds form is used when a context
            // is given that is not the TI-84 model, or whenever minutes or seconds were found.
            // Only a null or TI-84 context with a bare value keeps the plain form; for example,
            // 30° becomes 30 followed by the degree operator.
            if (context != null && !context.isTi84Model() || minutes != null || seconds != null) {
                // degrees-minutes-seconds
                if (!valueNode.isAdditive()) {
                    throw new ParsingException(ParserErrorType.EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN, expression, valueNode);
                }
                ExpressionList dmsTerm = buildDmsTerm(valueNode, minutes, seconds);
                result.addAll(dmsTerm);
            } else {
                // degrees
                result.add(valueNode);
                result.add(OperatorFactory2.degree());
            }

            result.addAll(sign);
        }
        return result;
    }

    /**
     * Each missing part is filled with the number 0, and a FromDms call is built with degrees,
     * minutes and seconds as its arguments; for example, 12°30′ becomes FromDms(12, 30, 0).
     */
    private static ExpressionList buildDmsTerm(Token valueNode, ExpressionList minutes, ExpressionList seconds) {
        ExpressionList termMinutes = minutes == null ? ExpressionList.wrap(new NumberToken(0)) : minutes;
        ExpressionList termSeconds = seconds == null ? ExpressionList.wrap(new NumberToken(0)) : seconds;
        return ExpressionBuilder.buildArgumentList(FunctionFactory.FromDms(), Arrays.asList(ExpressionList.wrap(valueNode), termMinutes, termSeconds));
    }

    public BigInteger toBigInteger() { return null; }
}
