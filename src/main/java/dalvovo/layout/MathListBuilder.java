/*
 * Turns a flat token list into a flat list of views, and formats number strings with digit
 * grouping. buildNodes walks the tokens once. It hands each compound token to a builder that
 * consumes its whole group and reports where it stopped, and sends every other token to
 * NodeFactory.createNode. After the walk, addGroupSeparators puts grouping views into each run of
 * digit views. formatNumber applies the same grouping rules to plain strings, taking group lengths
 * from FormatSettings per base.
 */
package dalvovo.layout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.function.Function;

import dalvovo.operator.OperatorType;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.layout2.FormatSettings;
import dalvovo.layout3.AbsBlock;
import dalvovo.layout3.NumericDerivativeBox;
import dalvovo.layout3.FormulaTextView;
import dalvovo.layout3.FractionBox;
import dalvovo.layout3.ConditionalExpressionBox;
import dalvovo.layout3.IntegralBlock;
import dalvovo.layout3.LimitBox;
import dalvovo.layout3.MixedFractionBox;
import dalvovo.layout3.LoopView;
import dalvovo.layout3.MatrixView;
import dalvovo.layout3.PiecewiseView;
import dalvovo.layout3.PrefixBox;
import dalvovo.layout3.RepeatDecimal;
import dalvovo.layout3.RadicalBox;
import dalvovo.layout3.Sqrt;
import dalvovo.layout3.Superscript;
import dalvovo.layout3.DerivativeBox;
import dalvovo.layout3.View2;
import dalvovo.numeric.Radix;

public class MathListBuilder {

    /**
     * Shared empty flag set, used by buildNodesDefault, by NodeFactory when flags are null, and
     * for the nested value views built there.
     */
    public static final EnumSet<BuildFlag> noFlags = EnumSet.noneOf(BuildFlag.class);

    /**
     * Finds runs of consecutive digit views and puts grouping views into them. The prefix
     * separator goes between integer groups, counted back from the decimal separator or the run's
     * end. The suffix separator goes between fraction groups, counted forward from the decimal
     * separator. Each insertion shifts later views, so begin and bound move along with it.
     */
    private static void addGroupSeparators (ArrayList<View2> nodes, FormulaLayoutContext context, EnumSet<BuildFlag> flags) {
        FormatSettings settings = context.getFormatSettings();
        // Group length comes from the settings' number style, not from the base of the digits
        // themselves.
        int groupSize = groupSizeForBase(settings.getNumberStyle(), settings);
        NodeFilter<View2> digit = (view) -> {
            if (view instanceof FormulaTextView) {
                Token t = ((FormulaTextView) view).getElement();
                return t instanceof DigitToken;
            }
            return false;
        };
        // The decimal separator's token is a digit token too, so it lies inside a run; a run
        // without one leaves begin one past the run and impliedOne false.
        NodeFilter<View2> separator = (view) -> {
            if (view instanceof FormulaTextView) {
                Token t = ((FormulaTextView) view).getElement();
                return t != null && t.getType() == OperatorType.DECIMAL_SEPARATOR;
            }
            return false;
        };
        for (int idx = 0; idx < nodes.size(); ++idx) {
            if (digit.test(nodes.get(idx))) {
                int bound = idx;
                // Grows bound to the last index of the digit run that starts at idx.
                while (bound < nodes.size() - 1) {
                    if (digit.test(nodes.get(bound + 1))) {
                        bound = bound + 1;
                        continue;
                    }
                    break;
                }
                int begin = bound + 1;
                boolean impliedOne = false;
                for (int i = idx; i <= bound; ++i) {
                    if (separator.test(nodes.get(i))) {
                        begin = i;
                        impliedOne = true;
                        break;
                    }
                }
                // Example: digits 1234567 at idx 0 with group length 3 give begin 7, so separators
                // go in at 4 and then 1, giving 1,234,567; i then reaches -2 and stops. Working
                // right to left means an insertion only shifts views past the next insertion
                // point.
                if (settings.getPrefix() != null) {
                    for (int i = begin - 1 - groupSize + 1; i > idx; i -= groupSize) {
                        nodes.add(i, createSeparatorNode(context, settings.getPrefix(), flags));
                        begin += 1;
                        bound += 1;
                        // after the first group, grouped decimal digits continue in pairs
                        if (settings.getNumberStyle() == Radix.DECIMAL && settings.isUseGrouping()) {
                            // With this pair rule the same digits get separators at 4 and then 2,
                            // giving 12,34,567; 0 is not above idx, so no leading separator is
                            // added.
                            groupSize = 2;
                        }
                    }
                    // Restores the length that the pair rule changed, for the fraction pass and
                    // the next run.
                    groupSize = groupSizeForBase(settings.getNumberStyle(), settings);
                }
                // Runs only when the run holds a decimal separator. Example: views 1 . 2 3 4 5 6
                // at indices 0 to 6, with begin 1 and group length 3, get one separator at 5, so
                // the fraction reads 234, separator, 56. bound becomes 7 and i jumps to 9, which
                // ends the loop. The i <= bound test keeps a separator from landing after the last
                // digit, and the extra i += 1 steps over the view just inserted.
                if (impliedOne && settings.getSuffix() != null) {
                    for (int i = begin + 1 + groupSize; i <= bound; i += groupSize) {
                        nodes.add(i, createSeparatorNode(context, settings.getSuffix(), flags));
                        bound += 1;
                        i += 1;
                    }
                }
                // The view at bound + 1 is not a digit, so letting the loop's own increment skip
                // it loses nothing.
                idx = bound + 1;
            }
        }
    }

    /**
     * Makes one grouping view whose token is marked so the cursor cannot be placed before or after
     * it; a single space gets the HAFT_SPACE kind.
     */
    private static FormulaTextView createSeparatorNode (FormulaLayoutContext context2, String name, EnumSet<BuildFlag> flags) {
        Token t = TokenFactory.newDigitsGrouping (name);
        t.setCanPutCursorAfter(false);
        t.setCanPutCursorBefore(false);
        FormulaTextView node = new FormulaTextView(context2, t);
        if (name.equals(" ")) {
            node.setType(FormulaTextView.TokenType.HAFT_SPACE);
        }
        return node;
    }

    /**
     * A leading sign is removed and a minus put back in front. The integer part gets the prefix
     * between groups counted from the right, and the fraction part gets the suffix between groups
     * counted from the left. A null prefix or suffix leaves that part ungrouped.
     */
    public static String formatNumber (String number, int radix, FormatSettings settings) {
        // In base 10, mantissa and exponent are formatted separately and joined by the settings'
        // exponent marker, so "1234E-5" becomes 1,234, marker, -5. Other bases skip this, since E
        // is a digit in base 16.
        if (radix == 10 && (number.contains("E") || number.contains("e")))
        {
            // Expects a single exponent marker; a second one would give more than two pieces, and
            // only the first two are used. The limit keeps an empty exponent piece, as in "1E".
            String[] split = number.split("[Ee]", -1);
            return formatNumber(split[0], radix, settings)+settings.getExponentMarker()+formatNumber(split[1], radix, settings);
        }
        boolean neg = false;
        // The sign comes off first so it is never counted as a digit when grouping.
        if (number.startsWith("+"))
        {
            number = number.substring(1);
        } else if (number.startsWith("-"))
        {
            neg = true;
            number = number.substring(1);
        }
        String i = settings.getPrefix();
        Function<String, String> intSeparator;
        if (i == null) {
            intSeparator = (s) -> s;
        } else {
            // Walks from the right, prepending each digit, and adds the separator after every h
            // digits unless the first digit was just reached, so no separator leads. With h 3,
            // "1234567" gives 1,234,567, or 12,34,567 when the pair rule drops h to 2. An empty
            // string gives an empty result.
            intSeparator = (s) -> {
                int h = groupSizeForRadix(radix, settings);
                int n = s.length() - 1;
                StringBuilder iBuilder = new StringBuilder();
                int c = 0;
                for (int k = n; k >= 0; --k) {
                    iBuilder.insert(0, s.charAt(k));
                    ++c;
                    if (c == h) {
                        if (k > 0) {
                            iBuilder.insert(0, i);
                        }
                        c = 0;
                        if (settings.getNumberStyle() == Radix.DECIMAL && settings.isUseGrouping()) {
                            h = 2;
                        }
                    }
                }
                return iBuilder.toString();
            };
        }
        String f = settings.getSuffix();
        Function<String, String> fractionSeparator;
        if (f == null) {
            fractionSeparator = (s) -> s;
        } else {
            // Appends digits from the left, with the separator after every h digits except after
            // the last one; with h 3, "12345" gives 123, separator, 45.
            fractionSeparator = (s) -> {
                int h = groupSizeForRadix(radix, settings);
                StringBuilder fBuilder = new StringBuilder();
                int c = 0;
                for (int k = 0; k < s.length(); ++k) {
                    fBuilder.append(s.charAt(k));
                    ++c;
                    if (c == h) {
                        c = 0;
                        if (k < s.length() - 1) {
                            fBuilder.append(f);
                        }
                    }
                }
                return fBuilder.toString();
            };
        }
        if (number.contains("."))
        {
            // Only the first two pieces are used, so the input should contain a single '.'. The
            // limit keeps an empty fraction piece, as in "12.".
            String[] split = number.split("\\.", -1);
            return (!neg ? "" : "-")+intSeparator.apply(split[0])+settings.getDecimalSeparator()+fractionSeparator.apply(split[1]);
        }
        return (!neg ? "" : "-") + intSeparator.apply(number);
    }

    public static String formatNumberNode (NumberToken node, FormulaLayoutContext context) {
        return formatNumber(node.describe(), node.getDisplayRadix(), context.getFormatSettings());
    }

    /**
     * Maps a numeric base to a group length, each base reading a different FormatSettings getter;
     * other bases fall back to the base-10 value. It must stay in step with groupSizeForBase,
     * which addGroupSeparators uses, or strings and views would group differently.
     */
    private static int groupSizeForRadix (int radix, FormatSettings settings) {
        switch (radix) {
            case 10: return settings.getIntDigits();
            case 8: return settings.getExpDigits();
            case 2: return settings.getFracDigits();
            case 16: return settings.getSigDigits();
        }
        return settings.getIntDigits();
    }

    /**
     * Same mapping keyed by the Radix enum; the fallback after the switch runs only for a constant
     * the switch does not list.
     */
    private static int groupSizeForBase (Radix radix, FormatSettings settings) {
        switch (radix) {
            case DECIMAL: return settings.getIntDigits();
            case OCTAL: return settings.getExpDigits();
            case BINARY: return settings.getFracDigits();
            case HEXADECIMAL: return settings.getSigDigits();
        }
        return settings.getIntDigits();
    }

    /**
     * Same as buildNodes with noFlags.
     */
    @Deprecated
    public static ArrayList<View2> buildNodesDefault (FormulaLayoutContext context, ExpressionList expressions) {
        return buildNodes(context, expressions, noFlags);
    }

    /**
     * Each compound builder receives the shared nodes list, appends its views and returns an
     * index. Most return the last index they consumed and rely on the ++idx at the bottom. The
     * loop and integral builders return the next index and skip that increment with continue.
     */
    public static ArrayList<View2> buildNodes(FormulaLayoutContext context, ExpressionList expressions, EnumSet<BuildFlag> flags) {
        ArrayList<View2> nodes = new ArrayList<>();
        int idx = 0;
        while (idx < expressions.size()) {
            Token token = expressions.get(idx);
            switch (token.getType()) {
                case FUN_SQRT:
                    idx = Sqrt.parseSqrt(context, expressions, nodes, idx, flags);
                    break;
                case FUN_I_SURD:
                    idx = RadicalBox.buildRadical(context, expressions, nodes, idx, flags);
                    break;
                case FUN_ABS:
                    idx = AbsBlock.parseAbs(context, expressions, nodes, idx, flags);
                    break;
                case FUN_NUMERIC_DERIVATIVE:
                    idx = NumericDerivativeBox.addNumericDerivativeBox(context, expressions, nodes, token, idx, flags);
                    break;
                case FUN_DERIVATIVE:
                    idx = DerivativeBox.parseDerivativeBox(context, expressions, nodes, idx, flags);
                    break;
                case FUN_DEFINED_INTEGRATE:
                case FUN_PRODUCT:
                case FUN_SUM:
                    // returns the index of the next token to read
                    idx = LoopView.addLoopView(context, expressions, nodes, token, idx, flags);
                    // continue bypasses the ++idx below, so the returned index is the one read
                    // next.
                    continue;
                case FUN_UNDEFINED_INTEGRATE:
                    // returns the index of the next token to read
                    idx = IntegralBlock.addIntegralBlock(context, expressions, nodes, token, idx, flags);
                    continue;
                case FUN_LIM_FROM_ABOVE:
                case FUN_LIM_FROM_BELOW:
                case FUN_LIMIT:
                    idx = LimitBox.addLimit(context, expressions, nodes, token, idx, flags);
                    break;
                case FUN_LOG_N:
                    idx = PrefixBox.addPrefix(context, expressions, nodes, token, idx, flags);
                    break;
                case B_FRACTION_OPEN:
                    idx = FractionBox.addFraction(context, expressions, nodes, idx, flags);
                    break;
                case FUN_MIXED_FRACTION:
                    idx = MixedFractionBox.addMixedFractionBox(context, expressions, nodes, idx, flags);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    idx = Superscript.parseSuperscript(context, expressions, nodes, idx, flags);
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    idx = RepeatDecimal.parseRepeatDecimal(context, expressions, nodes, idx, flags);
                    break;
                case FUN_MATRIX:
                case FUN_VECTOR:
                case VAR_MATRIX:
                case VAR_VECTOR:
                    idx = MatrixView.addMatrixView(context, expressions, nodes, token, idx, flags);
                    break;
                case FUNC_CONDITIONAL_EXPRESSION:
                    idx = ConditionalExpressionBox.parseConditionalExpressionBox(context, expressions, nodes, token, idx, flags);
                    break;
                case FUNC_C:
                    // NodeFactory.addIntegralNode returns its start index plus the length of the
                    // bracketed group it reads.
                    idx = NodeFactory.addIntegralNode(context, expressions, nodes, token, idx, flags);
                    break;
                case FUNC_CALC_PIECEWISE:
                    idx = PiecewiseView.addPiecewiseRows(context, expressions, nodes, token, idx, flags);
                    break;
                default: {
                    View2 box = NodeFactory.createNode(context, token, flags);
                    nodes.add(box);
                }
            }
            ++idx;
        }
        // Grouping waits until every view exists, because runs can only be found in the finished
        // list. Nested calls, such as the one in NodeFactory.addIntegralNode, group their own
        // lists the same way.
        addGroupSeparators(nodes, context, flags);
        return nodes;
    }

    /**
     * Predicate over a view, used by addGroupSeparators to tell digit views and decimal separator
     * views apart.
     */
    public interface NodeFilter <T> {
        boolean test (T node);
    }

}
