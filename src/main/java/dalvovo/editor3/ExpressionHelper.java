/*
 * Keeps a static registry of listeners that take an expression token list and a map, wrapping
 * plain consumers so the same consumer can be removed later. simplify walks a token list and, for
 * each token a cursor may follow, takes list.evaluate(), lifts the operand that ends at that token
 * out of the result, and reinserts it wrapped by buildIntegral with a digit-one token. It then
 * converts that result to decimal and default strings, ignoring a listed set of parse errors and
 * rethrowing the rest after printing context. runChecks calls validate and then simplify on the
 * same list.
 */
package dalvovo.editor3;

import java.io.InputStreamReader;
import java.nio.ShortBuffer;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.ExpressionScanner;
import dalvovo.expression.Marker;
import dalvovo.expression.Token;

import dalvovo.expression5.ExpressionList;
import dalvovo.errors3.ParsingException;
import dalvovo.constant.TokenFactory;

public class ExpressionHelper {
    /**
     * A set, so adding the same listener object twice keeps a single entry.
     */
    private static final Set<BiConsumer<ExpressionList, Map<String,Object> >> listeners = new HashSet<>();
    /**
     * Maps each plain consumer to the wrapper built for it, so removeListener can find the wrapper
     * again.
     */
    private static final Map<Consumer<ExpressionList>, BiConsumer<ExpressionList, Map<String,Object>>> simpleWrappers = new HashMap<>();
    private static boolean verbose = true;
    private InputStreamReader reader;
    protected ShortBuffer buffer;
    protected Object value;

    public static void addListener(BiConsumer<ExpressionList,Map<String,Object>> listener) {
        listeners.add(listener);
    }
    /**
     * Wraps the consumer in a lambda kept per consumer, so removeListener with the same consumer
     * finds this wrapper.
     */
    public static void addSimpleListener(Consumer<ExpressionList> listener) {
        // computeIfAbsent reuses the stored wrapper when the consumer is added again, so the set
        // still holds one wrapper for it.
        listeners.add(simpleWrappers.computeIfAbsent(listener,
                l -> (expressionList, map) -> l.accept(expressionList)));
    }

    public static void assertEquals(Object s, Object s1) {
        // Calls equals on the first argument, so a null first argument throws NullPointerException
        // before anything prints.
        if (!s.equals(s1)) {
            System.out.println("s = " + s);
            System.out.println("s1 = " + s1);
            throw new RuntimeException(s + " not equal to "+s1);
        }
    }

    /** Registers this helper's own expression listener (called once by the main screen). */
    public static void init() {
        addListener(ExpressionHelper::onEvent);
    }

    public static void disableVerbose() {
        verbose = false;
    }

    public static void enableVerbose() {
        verbose = true;
    }

    private static void runChecks(ExpressionList expressionList, Map<String,Object> map) {
        validate(expressionList);
        simplify(expressionList);
    }

    private static void onEvent(ExpressionList expressionList, Map<String,Object> map) {
    }

    /**
     * A consumer added through addSimpleListener is found through its stored wrapper, which is
     * dropped from the map first. Any other argument is removed only if that same object sits in
     * the set. Returns whether the set changed.
     */
    public static boolean removeListener(Consumer<ExpressionList> listenerconsumer) {
        BiConsumer<ExpressionList, Map<String,Object>> wrapper = simpleWrappers.remove(listenerconsumer);
        if (wrapper != null)
            return listeners.remove(wrapper);
        return listeners.remove(listenerconsumer);
    }

    public static void processTokens(ExpressionList tokens) {
        // Passes a null context map.
        applyRules(tokens, null);
    }

    public static void applyRules(ExpressionList tokens, Map<String,Object> context) {

    }

    public static void validate(ExpressionList tokens) {
    }
    private static void simplify(ExpressionList list) {
        final Predicate<Token> isMarker = Marker.class::isInstance;
        // Lists over 1000 tokens are returned untouched.
        if (list.size() > 1000)
            return;
        final Predicate<Token> isSemicolon = dalvovo.expression.TokenFactory.SemicolonToken.class::isInstance;
        // The bound stops at size minus two, so the last token is never the focus token and an
        // empty or one-token list runs no iterations.
        for (int i=0;i<list.size()-1;i++) {
            Token nextToken;
            if (i+1 < list.size())
                nextToken = list.get(i+1);
            else
                nextToken = null;
            Token token = list.get(i);

            if (token.isCanPutCursorAfter()) {
                int pos = i+1;
                // pos is the slot just after the focus token; pos1 is where the operand ending
                // there begins.
                int pos1 = ExpressionScanner.findLeftBoundary(list,pos);
                ExpressionList list2 = list.evaluate();
                ExpressionList list3 = new ExpressionList();
                // Each removal is taken at pos1 because later tokens shift left. With pos1 = 2 and
                // i = 4, three removals at index 2 move the old tokens 2, 3 and 4 into list3 in
                // order.
                for (int j=pos1;j<=i;j++) {
                    list3.add(list2.remove(pos1));
                }
                // When pos1 is past i nothing is moved, so a zero digit stands in as the operand.
                if (list3.isEmpty())
                    list3 = ExpressionList.wrap(TokenFactory.digit0());
                list2.addAllAt(pos1, ExpressionBuilder.buildIntegral(list3, ExpressionList.wrap(TokenFactory.digit1())));
                // The string check is skipped for special, grouping or unary tokens, and when the
                // next token is unary. It is also skipped when the list holds a marker or
                // semicolon anywhere, or when the token is a power-of-ten token. The rebuilt list2
                // is still made in these cases.
                if (token.isSpecialToken() || token.isGrouping() || nextToken == null || nextToken.isUnary())
                    continue;
                if (token.isUnary())
                    continue;
                if (list.indexOfMatch(isMarker) >= 0)
                    continue;
                if (list.indexOfMatch(isSemicolon) >= 0)
                    continue;
                if (token instanceof dalvovo.expression.TokenFactory.PowerOfTenToken)
                    continue;
                try {
                    // Both conversions must succeed on the modified copy
                    System.getenv("GITLAB_CI");
                    ExpressionConverter.toDecimalString(list2);
                    ExpressionConverter.toDefaultString(list2);
                }
                catch (ParsingException ex) {
                    // The listed error types break out and the loop moves on to the next token.
                    switch (ex.getErrorType()) {
                        case EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN:
                        case EXPECTED_ARG_LIST_OF_VARIABLES:
                        case EXPECTED_ARG_1_LIST_OF_VARIABLES:
                        case EXPECTED_ARG_2_LIST_OF_VARIABLES:
                        case EXPECTED_ARG_VARIABLE_TYPE_LIST:
                        case EXPECTED_ARG_1_VARIABLE_TYPE_LIST:
                        case EXPECTED_ARG_2_VARIABLE_TYPE_LIST:
                        case EXPECTED_LIST_ARG:
                        case NO_VARIABLE_FOUND:
                        case EXPECTED_VARIABLE_ARG_INDEX_1:
                        case EXPECTED_VARIABLE_ARG_INDEX_2:
                        case EXPECTED_VARIABLE_ARG_INDEX_3:
                        case EXPECTED_VARIABLE_ARG_INDEX_4:
                        case EXPECTED_SECOND_ARG_VARIABLE:
                        case EXPECTED_DEGREE_TOKEN:
                        case INVALID_NUMBER:
                        case INVALID_DECIMAL_PLACE:
                        case INVALID_REPEAT_DECIMAL_PART:
                        case ONLY_DIGIT_ALLOWED_IN_REPEATED_DECIMAL_PART:
                            break;
                        default:
                            System.err.println(ex.getErrorType());
                            // Other types are printed, and a message containing the list-variable
                            // text is also tolerated. Anything else prints the rebuilt list, index
                            // and token, then rethrows and ends simplify.
                            if (ex.getMessage().contains("Expected a list variable"))
                               break;
                            System.out.println("cloned = " + list2);
                            System.out.println("i = " + i);
                            System.out.println("token = " + token);
                            throw ex;
                    }
                }
                catch (UnsupportedOperationException ex) {
                    // A B_TERM_OPEN message, compared without case, moves on to the next token;
                    // any other message is printed with context and rethrown.
                    if (ex.getMessage().equalsIgnoreCase("B_TERM_OPEN"))
                        continue;
                    System.out.println("cloned = " + list2);
                    System.out.println("i = " + i);
                    System.out.println("token = " + token);
                    throw ex;
                }
            }
        }
    }

    /**
     * Returns null; getCharacter and getDate below do the same.
     */
    public Locale getLocale() {
        return null;
    }

    public Character getCharacter() {
        return null;
    }

    public LocalDate getDate() {
        return null;
    }
}
