/*
 * Turns a statistics command name into the calling forms for that command. Each form pairs a
 * StatCommands function with an ordered list of argument descriptors. forName matches the name
 * without regard to case and hands it to one builder method. A builder returns either a "Data"
 * form fed by lists or both "Data" and "Stats" forms, the second fed by summary values. The
 * builders draw their variables from small label helpers at the bottom of the class and from
 * VariableFactory. The class keeps no fields, so every lookup builds its objects anew and no state
 * carries over between calls.
 */
package dalvovo.inference;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import calc.argument.Argument;
import calc.argument.ChoiceArgument;
import calc.argument.OptionalArgument;
import calc.argument.VariableArgument;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.functions.ParsedFunction;
import dalvovo.stats.StatCommands;
import dalvovo.statistics.VariableFactory;

/**
 * Holds only static methods. The builders are private except buildOnePropZInterval, so outside
 * code normally goes through forName or the two population standard deviation helpers.
 */
public class TestRegistry {
    /**
     * Builds ZInterval with two forms that both take σ and the confidence level. In the Data form
     * the sample comes from a list with frequencies. In the Stats form it comes from the mean and
     * the item count.
     */
    private static List<FunctionCall> buildZInterval() {
        // A two-slot array with slot 0 for the "Data" form and slot 1 for the "Stats" form.
        // Callers get the forms in that order from Arrays.asList.
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.zInterval();

            // The order is σ, List, Freq, C-Level, which is the order FunctionCall receives them.
            // Freq is given an option list that holds only the token for 1.
            final Argument[] args =
                    Arrays.asList(new VariableArgument(
                            stdDev()),
                            new VariableArgument(
                                    list()),
                            new VariableArgument(
                                    freq())
                                    .withOptions(
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit1()})),
                            new VariableArgument(
                                    cLevel())).toArray(new Argument[0]);
            // The "Data" label is the first argument to FunctionCall and is how this form is told
            // apart from the "Stats" form built from the same function.
            calls[0] = new FunctionCall("Data", function, Arrays.asList(args));

        }
        {
            // StatCommands.zInterval() is called again rather than reusing the first result, so
            // each form gets its own request for the function object.
            final ParsedFunction function = StatCommands.zInterval();

            // The Stats form swaps the list and frequency pair for the mean and the item count
            // from VariableFactory. σ stays first and C-Level stays last, so it still has four
            // arguments.
            final Argument[] args = Arrays.asList(new VariableArgument(stdDev()), new VariableArgument(VariableFactory.getMeanX()),
                    new VariableArgument(VariableFactory.getItemCount()), new VariableArgument(cLevel()))
                    .toArray(new Argument[0]);
            calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

        }
        // Arrays.asList over the array gives a fixed-size list. Callers can replace entries but
        // cannot add or remove them, so the list always stays at two forms.
        return Arrays.asList(calls);
    }

    /**
     * Builds the one-sample z test. Both forms open with μ₀ and σ and close with a three-way
     * choice for the alternative hypothesis.
     */
    private static List<FunctionCall> buildZTest() {
        // Slot 0 holds Data and slot 1 holds Stats, the same layout as the other two-form
        // builders.
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.zTest();

            // Five arguments: μ₀, σ, List, Freq and the μ choice. The choice maps the labels ≠μ₀,
            // <μ₀ and >μ₀ to single-token expressions 0, -1 and 1 in that order. withDefault(0)
            // passes 0, which is both the position and the value of the ≠ entry.
            final Argument[] args =
                    Arrays.asList(new VariableArgument(mu0()),
                            new VariableArgument(stdDev()),
                            new VariableArgument(list()),
                            new VariableArgument(freq()).withOptions(
                                    new ExpressionList(
                                            new Token[]{TokenFactory.digit1()})),
                            new ChoiceArgument("μ").withAlternative(
                                    new Pair<>("≠μ₀",
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit0()})))
                                    .withAlternative(
                                            new Pair<>("<μ₀",
                                                    new ExpressionList(
                                                            new Token[]{new NumberToken(-1)})))
                                    .withAlternative(
                                            new Pair<>(
                                                    ">μ₀",
                                                    new ExpressionList(
                                                            new Token[]{TokenFactory.digit1()})))
                                    .withDefault(0)).toArray(new Argument[0]);
            // Once stored, the Data form of ZTest takes five arguments, ending with the choice.
            calls[0] = new FunctionCall("Data", function, Arrays.asList(args));

        }
        {
            final ParsedFunction function = StatCommands.zTest();

            // Also five arguments. The mean and item count from VariableFactory take the place of
            // List and Freq, and the μ choice is rebuilt here instead of shared with the Data
            // form.
            final Argument[] args =
                    Arrays.asList(new VariableArgument(mu0()),
                            new VariableArgument(stdDev()),
                            new VariableArgument(VariableFactory.getMeanX()),
                            new VariableArgument(VariableFactory.getItemCount()),
                            new ChoiceArgument("μ").withAlternative(
                                    new Pair<>("≠μ₀",
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit0()})))
                                    .withAlternative(
                                            new Pair<>("<μ₀",
                                                    new ExpressionList(
                                                            new Token[]{new NumberToken(-1)})))
                                    .withAlternative(
                                            new Pair<>(
                                                    ">μ₀",
                                                    new ExpressionList(
                                                            new Token[]{TokenFactory.digit1()})))
                                    .withDefault(0)).toArray(new Argument[0]);
            calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

        }
        // Returns a fixed-size list of two, Data first and then Stats.
        return Arrays.asList(calls);
    }

    /**
     * Returns null both when name is null and when it matches no entry. Callers must check for
     * null before using the result. On a match, each call returns newly built forms. For example,
     * forName("ztest") passes the equalsIgnoreCase test against "ZTest" and returns two forms,
     * each with five arguments.
     */
    public static List<FunctionCall> forName(String name) {
        // Handles null here because the later comparisons call equalsIgnoreCase on the literals,
        // which would return false anyway. This keeps the null result explicit.
        if (name == null)
            return null;
        // The checks run in order and the first match returns. Every literal is distinct when case
        // is ignored, so the order does not change which builder runs.
        if ("ZTest".equalsIgnoreCase(name))
            return buildZTest();
        // The key is the literal "tiTTest" as written. Because of equalsIgnoreCase, "TITTEST" or
        // "tittest" also reach buildTiTTest.
        if ("tiTTest".equalsIgnoreCase(name))
            return buildTiTTest();
        if ("TwoSampZTest".equalsIgnoreCase(name))
            return buildTwoSampZTest();
        if ("TwoSampTTest".equalsIgnoreCase(name))
            return buildTwoSampTTest();
        if ("OnePropZTest".equalsIgnoreCase(name))
            return buildOnePropZTest();
        if ("TwoPropZTest".equalsIgnoreCase(name))
            return buildTwoPropZTest();
        if ("ZInterval".equalsIgnoreCase(name))
            return buildZInterval();
        if ("TInterval".equalsIgnoreCase(name))
            return buildTInterval();
        if ("TwoSampZInt".equalsIgnoreCase(name))
            return buildTwoSampZInterval();
        if ("TwoSampTInt".equalsIgnoreCase(name))
            return buildTwoSampTInterval();
        // The name "TwoPropZInt" is served by buildOnePropZInterval, which builds its call around
        // StatCommands.twoPropZInt(). Keep this pairing if either name changes.
        if ("TwoPropZInt".equalsIgnoreCase(name))
            return buildOnePropZInterval();
        if ("TwoSampFTest".equalsIgnoreCase(name))
            return buildTwoSampFTest();
        if ("LinRegTTest".equalsIgnoreCase(name))
            return buildLinRegTTest();
        if ("LinRegTInt".equalsIgnoreCase(name))
            return buildLinRegTInterval();
        // This is the fall-through for any name none of the checks above match.
        return null;
    }

    /**
     * Builds the single-form one-proportion z test. There is no Stats form, so the result is a
     * singleton list.
     */
    private static List<FunctionCall> buildOnePropZTest() {
        final ParsedFunction function = StatCommands.onePropZTest();

        // The arguments are p₀, a plain variable named "x" from Symbols.variable without a
        // separate label, the item count, and the prop choice. The choice offers ≠p₀, <p₀ and >p₀,
        // mapped to 0, -1 and 1 like the other hypothesis choices.
        final Argument[] args = Arrays.asList(new VariableArgument(Symbols.variableWithLabel("VarP0", "p₀")),
                new VariableArgument(Symbols.variable("x")), new VariableArgument(VariableFactory.getItemCount()),
                new ChoiceArgument("prop").withAlternative(new Pair<>("≠p₀", new ExpressionList(new Token[]{TokenFactory.digit0()})))
                .withAlternative(new Pair<>("<p₀", new ExpressionList(new Token[]{new NumberToken(-1)})))
                .withAlternative(new Pair<>(">p₀", new ExpressionList(new Token[]{TokenFactory.digit1()}))).withDefault(0))
                .toArray(new Argument[0]);
        // Collections.singletonList returns an immutable one-element list, so callers cannot add a
        // Stats form to it.
        return Collections.singletonList(new FunctionCall("Data", function, Arrays.asList(args)));
    }

    /**
     * Public, unlike its neighbours. It builds its call around StatCommands.twoPropZInt() and
     * gives back one immutable Data form.
     */
    public static List<FunctionCall> buildOnePropZInterval() {
        final ParsedFunction function =
                StatCommands.twoPropZInt();

        // The order is x1, n1, x2, n2 and C-Level: successes and count for the first group, then
        // for the second. The n values come from VariableFactory and the x values are labelled
        // here.
        final Argument[] args = Arrays.asList(new VariableArgument(
                Symbols.variableWithLabel("VarX1", "x1")),
                new VariableArgument(VariableFactory.getN1()), new VariableArgument(Symbols.variableWithLabel("VarX2", "x2")),
                new VariableArgument(VariableFactory.getN2()), new VariableArgument(cLevel()))
                .toArray(new Argument[0]);
        return Collections.singletonList(new FunctionCall("Data", function, Arrays.asList(args)));
    }

    /**
     * Builds the two-proportion z test as a single Data form. It uses the same four group inputs
     * as the interval builder above, plus a hypothesis choice.
     */
    private static List<FunctionCall> buildTwoPropZTest() {

        final ParsedFunction function =
                StatCommands.twoPropZTest();

        // Five arguments. The p1 choice offers ≠p2, <p2 and >p2 as 0, -1 and 1, and withDefault(0)
        // lines up with the first of these.
        final Argument[] args =
                Arrays.asList(new VariableArgument(Symbols.variableWithLabel("VarX1", "x1")),
                        new VariableArgument(VariableFactory.getN1()),
                        new VariableArgument(Symbols.variableWithLabel("VarX2", "x2")),
                        new VariableArgument(VariableFactory.getN2()),
                        new ChoiceArgument("p1").withAlternative(
                                new Pair<>("≠p2",
                                        new ExpressionList(
                                                new Token[]{TokenFactory.digit0()})))
                                .withAlternative(
                                        new Pair<>("<p2",
                                                new ExpressionList(
                                                        new Token[]{new NumberToken(-1)})))
                                .withAlternative(
                                        new Pair<>(
                                                ">p2",
                                                new ExpressionList(
                                                        new Token[]{TokenFactory.digit1()})))
                                .withDefault(0)).toArray(new Argument[0]);
        // The result is an immutable singleton list, so forName("TwoPropZTest") always yields
        // exactly one form.
        return Collections.singletonList(new FunctionCall("Data", function, Arrays.asList(args)));

    }
    /**
     * Builds the two-sample F test. The Data form works from two lists with their own frequencies.
     * The Stats form works from each group's Sx and n.
     */
    private static List<FunctionCall> buildTwoSampFTest() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.twoSampFTest();

            // Five arguments: List1, List2, Freq1, Freq2 and the σ1 choice. Each frequency carries
            // its own option list holding the token 1, so the two groups are set up independently.
            final Argument[] args = Arrays
                    .asList(new VariableArgument(list1()),
                            new VariableArgument(list2()),
                            new VariableArgument(freq1())
                                    .withOptions(
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit1()})),
                            new VariableArgument(freq2())
                                    .withOptions(
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit1()})),
                            new ChoiceArgument("σ1").withAlternative(
                                    new Pair<>("≠σ2",
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit0()})))
                                    .withAlternative(
                                            new Pair<>("<σ2",
                                                    new ExpressionList(
                                                            new Token[]{new NumberToken(-1)})))
                                    .withAlternative(
                                            new Pair<>(
                                                    ">σ2",
                                                    new ExpressionList(
                                                            new Token[]{TokenFactory.digit1()})))
                                    .withDefault(0))
                    .toArray(new Argument[0]);
            calls[0] = new FunctionCall("Data", function, Arrays.asList(args));

        }
        {
            final ParsedFunction function = StatCommands.twoSampFTest();

            // The Stats form keeps the pairing of each group's Sx with its n: Sx1, n1, Sx2, n2.
            // The σ1 choice at the end offers ≠σ2, <σ2 and >σ2 as 0, -1 and 1.
            final Argument[] args = Arrays.asList(new VariableArgument(VariableFactory.getSx1()),
                    new VariableArgument(VariableFactory.getN1()), new VariableArgument(VariableFactory.getSx2()),
                    new VariableArgument(VariableFactory.getN2()), new ChoiceArgument("σ1").withAlternative(
                            new Pair<>("≠σ2", new ExpressionList(new Token[]{TokenFactory.digit0()})))
                    .withAlternative(
                            new Pair<>("<σ2", new ExpressionList(new Token[]{new NumberToken(-1)})))
                    .withAlternative(new Pair<>(">σ2", new ExpressionList(new Token[]{TokenFactory.digit1()})))
                    .withDefault(0))
                    .toArray(new Argument[0]);
            calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

        }
        // Returns a fixed-size list of two, with Data at index 0 and Stats at index 1.
        return Arrays.asList(calls);
    }


    /**
     * Builds the two-sample t interval. Each form is made in two steps: first the shared inputs,
     * then a copy with the Pooled choice added at the end.
     */
    private static List<FunctionCall> buildTwoSampTInterval() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.twoSampTInt();

            {
                // This first array holds List1, List2, Freq1, Freq2 and C-Level at indices 0 to 4.
                // The next statement reads it by index, so changing its length or order means
                // changing those indices too.
                final Argument[] args = {
                        new VariableArgument(list1()),
                        new VariableArgument(list2()),
                        new VariableArgument(freq1()).withOptions(
                                new ExpressionList(new Token[]{TokenFactory.digit1()})),
                        new VariableArgument(freq2()).withOptions(
                                new ExpressionList(new Token[]{TokenFactory.digit1()})),
                        new VariableArgument(cLevel())};
                // Copies args[0] to args[4] and appends the Pooled choice, giving six arguments.
                // "No" maps to the false constant and "Yes" to the true constant, in that order,
                // and withDefault(0) points at the "No" entry.
                final Argument[] args2 = Arrays
                        .asList(args[0], args[1], args[2], args[3], args[4],
                                new ChoiceArgument("Pooled")
                                        .withAlternative(
                                                new Pair<>(
                                                        "No",
                                                        new ExpressionList(
                                                                new Token[]{ConstantFactory.falseConstant()})))
                                        .withAlternative(
                                                new Pair<>(
                                                        "Yes",
                                                        new ExpressionList(
                                                                new Token[]{ConstantFactory.trueConstant()})))
                                        .withDefault(0)).toArray(new Argument[0]);
                calls[0] = new FunctionCall("Data", function, Arrays.asList(args2));
            }
        }
        {
            final ParsedFunction function = StatCommands.twoSampTInt();

            {
                // The seven Stats inputs are mean, Sx and n for group 1, then for group 2, then
                // C-Level. They occupy indices 0 to 6 and are copied one by one below.
                final Argument[] args = {
                        new VariableArgument(VariableFactory.getMeanX1()),
                        new VariableArgument(VariableFactory.getSx1()),
                        new VariableArgument(VariableFactory.getN1()),
                        new VariableArgument(VariableFactory.getMeanX2()),
                        new VariableArgument(VariableFactory.getSx2()),
                        new VariableArgument(VariableFactory.getN2()),
                        new VariableArgument(cLevel())};
                // Adds Pooled after the seven inputs, giving eight arguments. Leaving out an index
                // here would drop that input without any error.
                final Argument[] args2 = Arrays
                        .asList(args[0], args[1], args[2], args[3], args[4],
                                args[5], args[6],
                                new ChoiceArgument("Pooled")
                                        .withAlternative(
                                                new Pair<>(
                                                        "No",
                                                        new ExpressionList(
                                                                new Token[]{ConstantFactory.falseConstant()})))
                                        .withAlternative(
                                                new Pair<>(
                                                        "Yes",
                                                        new ExpressionList(
                                                                new Token[]{ConstantFactory.trueConstant()})))
                                        .withDefault(0)).toArray(new Argument[0]);
                calls[1] = new FunctionCall("Stats", function, Arrays.asList(args2));

            }
        }
        // Returns Data and then Stats in a fixed-size list.
        return Arrays.asList(calls);
    }

    /**
     * Builds the two-sample t test. It has two choices at the end: the direction of the μ1
     * hypothesis first, then whether to pool.
     */
    private static List<FunctionCall> buildTwoSampTTest() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.twoSampTTest();

            {
                // Six arguments: List1, List2, Freq1, Freq2, the μ1 choice (≠μ2, <μ2, >μ2 as 0,
                // -1, 1) and Pooled (No as false, Yes as true).
                final Argument[] args = Arrays.asList(
                        new VariableArgument(list1()),
                        new VariableArgument(list2()),
                        new VariableArgument(freq1()).withOptions(new ExpressionList(new Token[]{TokenFactory.digit1()})),
                        new VariableArgument(freq2()).withOptions(new ExpressionList(new Token[]{TokenFactory.digit1()})),
                        new ChoiceArgument("μ1").withAlternative(
                                new Pair<>("≠μ2", new ExpressionList(new Token[]{TokenFactory.digit0()})))
                                .withAlternative(
                                        new Pair<>("<μ2", new ExpressionList(new Token[]{new NumberToken(-1)})))
                                .withAlternative(
                                        new Pair<>(">μ2", new ExpressionList(new Token[]{TokenFactory.digit1()})))
                                .withDefault(0),
                        new ChoiceArgument("Pooled")
                                .withAlternative(
                                        new Pair<>("No", new ExpressionList(new Token[]{ConstantFactory.falseConstant()})))
                                .withAlternative(
                                        new Pair<>("Yes", new ExpressionList(new Token[]{ConstantFactory.trueConstant()})))
                                .withDefault(0))
                        .toArray(new Argument[0]);
                calls[0] = new FunctionCall("Data", function, Arrays.asList(args));
            }
        }

        {
            final ParsedFunction function = StatCommands.twoSampTTest();

            {
                // Eight arguments: the six per-group summary values and the same two choices in
                // the same order as the Data form. Each form builds its own choice objects rather
                // than sharing them.
                final Argument[] args = Arrays.asList(
                        new VariableArgument(VariableFactory.getMeanX1()),
                        new VariableArgument(VariableFactory.getSx1()),
                        new VariableArgument(VariableFactory.getN1()),
                        new VariableArgument(VariableFactory.getMeanX2()),
                        new VariableArgument(VariableFactory.getSx2()),
                        new VariableArgument(VariableFactory.getN2()),
                        new ChoiceArgument("μ1").withAlternative(
                                new Pair<>("≠μ2", new ExpressionList(new Token[]{TokenFactory.digit0()})))
                                .withAlternative(
                                        new Pair<>("<μ2", new ExpressionList(new Token[]{new NumberToken(-1)})))
                                .withAlternative(
                                        new Pair<>(">μ2", new ExpressionList(new Token[]{TokenFactory.digit1()})))
                                .withDefault(0),
                        new ChoiceArgument("Pooled")
                                .withAlternative(
                                        new Pair<>("No", new ExpressionList(new Token[]{ConstantFactory.falseConstant()})))
                                .withAlternative(
                                        new Pair<>("Yes", new ExpressionList(new Token[]{ConstantFactory.trueConstant()})))
                                .withDefault(0))
                        .toArray(new Argument[0]);
                calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

            }
        }
        return Arrays.asList(calls);
    }

    /**
     * Builds the two-sample z interval. Both forms start with σ1 and σ2 and end with C-Level.
     * There is no Pooled choice, unlike the t versions.
     */
    private static List<FunctionCall> buildTwoSampZInterval() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.twoSampZInt();

            {
                // The array literal goes straight to FunctionCall without the asList and toArray
                // round trip. Its seven entries are σ1, σ2, List1, List2, Freq1, Freq2 and
                // C-Level.
                final Argument[] args = {
                        new VariableArgument(populationStdDev1()),
                        new VariableArgument(populationStdDev2()),
                        new VariableArgument(list1()),
                        new VariableArgument(list2()),
                        new VariableArgument(freq1()).withOptions(
                                new ExpressionList(new Token[]{TokenFactory.digit1()})),
                        new VariableArgument(freq2()).withOptions(
                                new ExpressionList(new Token[]{TokenFactory.digit1()})),
                        new VariableArgument(cLevel())};
                calls[0] = new FunctionCall("Data", function, Arrays.asList(args));
            }
        }
        {
            final ParsedFunction function = StatCommands.twoSampZInt();

            {
                // Seven entries. The per-group pairs are mean and n here, with no Sx, because σ1
                // and σ2 are already given.
                final Argument[] args = {
                        new VariableArgument(populationStdDev1()),
                        new VariableArgument(populationStdDev2()),
                        new VariableArgument(VariableFactory.getMeanX1()),
                        new VariableArgument(VariableFactory.getN1()),
                        new VariableArgument(VariableFactory.getMeanX2()),
                        new VariableArgument(VariableFactory.getN2()),
                        new VariableArgument(cLevel())};
                calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

            }
        }
        return Arrays.asList(calls);
    }

    /**
     * Builds the two-sample z test, with the same known-σ inputs as the z interval and the μ1
     * hypothesis choice in place of C-Level.
     */
    private static List<FunctionCall> buildTwoSampZTest() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.twoSampZTest();

            // Seven arguments. The μ1 choice sits last and offers ≠μ2, <μ2 and >μ2 as 0, -1 and 1,
            // with 0 passed to withDefault.
            final Argument[] args = {
                    new VariableArgument(populationStdDev1()),
                    new VariableArgument(populationStdDev2()),
                    new VariableArgument(list1()),
                    new VariableArgument(list2()),
                    new VariableArgument(freq1()).withOptions(
                            new ExpressionList(new Token[]{TokenFactory.digit1()})),
                    new VariableArgument(freq2()).withOptions(
                            new ExpressionList(new Token[]{TokenFactory.digit1()})),
                    new ChoiceArgument("μ1").withAlternative(
                            new Pair<>("≠μ2",
                                    new ExpressionList(
                                            new Token[]{TokenFactory.digit0()})))
                            .withAlternative(
                                    new Pair<>("<μ2",
                                            new ExpressionList(
                                                    new Token[]{new NumberToken(-1)})))
                            .withAlternative(
                                    new Pair<>(
                                            ">μ2",
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit1()})))
                            .withDefault(0)};
            calls[0] = new FunctionCall("Data", function, Arrays.asList(args));
        }
        {
            final ParsedFunction function = StatCommands.twoSampZTest();

            // The Stats form also has seven arguments: σ1, σ2, then mean and n for each group,
            // then the μ1 choice.
            final Argument[] args = {
                    new VariableArgument(populationStdDev1()),
                    new VariableArgument(populationStdDev2()),
                    new VariableArgument(VariableFactory.getMeanX1()),
                    new VariableArgument(VariableFactory.getN1()),
                    new VariableArgument(VariableFactory.getMeanX2()),
                    new VariableArgument(VariableFactory.getN2()),
                    new ChoiceArgument("μ1").withAlternative(
                            new Pair<>("≠μ2",
                                    new ExpressionList(
                                            new Token[]{TokenFactory.digit0()})))
                            .withAlternative(
                                    new Pair<>("<μ2",
                                            new ExpressionList(
                                                    new Token[]{new NumberToken(-1)})))
                            .withAlternative(
                                    new Pair<>(
                                            ">μ2",
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit1()})))
                            .withDefault(0)};
            calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

        }
        return Arrays.asList(calls);
    }

    /**
     * Confidence-level variable used by every interval builder. Each call asks Symbols again with
     * the same name and label.
     */
    private static BaseExpression cLevel() {
        return Symbols.variableWithLabel("VarCLevel", "C-Level");
    }

    /**
     * Builds the linear regression t interval as one Data form. There is no summary-value variant.
     */
    private static List<FunctionCall> buildLinRegTInterval() {

        final ParsedFunction function = StatCommands.linRegTInt();

        // Five arguments: XList, YList, Freq (with the option token 1), C-Level and an
        // OptionalArgument named "RegEQ" placed last.
        final Argument[] args = Arrays.asList(new VariableArgument(xList()),
                new VariableArgument(yList()), new VariableArgument(freq())
                .withOptions(new ExpressionList(new Token[]{TokenFactory.digit1()})),
                new VariableArgument(cLevel()), new OptionalArgument("RegEQ"))
                .toArray(new Argument[0]);
        return Collections.singletonList(new FunctionCall("Data", function, Arrays.asList(args)));
    }

    /**
     * Builds the linear regression t test as one Data form. It ends with the slope choice and then
     * the optional RegEQ argument.
     */
    private static List<FunctionCall> buildLinRegTTest() {

        final ParsedFunction function = StatCommands.linRegTTest();

        // The "β & ρ" choice compares against zero rather than a second parameter: ≠0, <0 and >0
        // map to 0, -1 and 1. RegEQ stays last after the choice.
        final Argument[] args = Arrays.asList(new VariableArgument(xList()),
                new VariableArgument(yList()),
                new VariableArgument(freq()).withOptions(new ExpressionList(new Token[]{TokenFactory.digit1()})),
                new ChoiceArgument("β & ρ").withAlternative(
                        new Pair<>("≠0", new ExpressionList(new Token[]{TokenFactory.digit0()})))
                        .withAlternative(
                                new Pair<>("<0", new ExpressionList(new Token[]{new NumberToken(-1)})))
                        .withAlternative(
                                new Pair<>(">0", new ExpressionList(new Token[]{TokenFactory.digit1()})))
                        .withDefault(0),
                new OptionalArgument("RegEQ"))
                .toArray(new Argument[0]);
        return Collections.singletonList(new FunctionCall("Data", function, Arrays.asList(args)));

    }

    /**
     * Public helper giving the σ1 variable, used by both two-sample z builders. Each call asks
     * Symbols for the variable again.
     */
    public static BaseExpression populationStdDev1() {
        return Symbols.variableWithLabel("VarPopulationStdDev1", "σ1");
    }

    /**
     * Public partner of populationStdDev1, giving the σ2 variable in the same way.
     */
    public static BaseExpression populationStdDev2() {
        return Symbols.variableWithLabel("VarPopulationStdDev2", "σ2");
    }

    /**
     * Builds the one-sample t interval. Unlike ZInterval it takes no σ, so the Data form has only
     * three arguments.
     */
    private static List<FunctionCall> buildTInterval() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            final ParsedFunction function = StatCommands.tInterval();

            // The order is List, Freq (with option token 1) and C-Level. The array literal goes
            // straight into the list without a round trip.
            final Argument[] args =
                    new Argument[]{new VariableArgument(
                            list()),
                            new VariableArgument(
                                    freq()).withOptions(
                                    new ExpressionList(
                                            new Token[]{TokenFactory.digit1()})),
                            new VariableArgument(
                                    cLevel())};
            calls[0] = new FunctionCall("Data", function, Arrays.asList(args));

        }
        {
            final ParsedFunction function = StatCommands.tInterval();

            // Four arguments: mean, Sx, item count and C-Level. The sample Sx takes the place that
            // σ fills in the z version.
            final Argument[] args =
                    new Argument[]{new VariableArgument(
                            VariableFactory.getMeanX()),
                            new VariableArgument(
                                    VariableFactory.getSx()),
                            new VariableArgument(
                                    VariableFactory.getItemCount()),
                            new VariableArgument(
                                    cLevel())};
            calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

        }
        return Arrays.asList(calls);

    }

    /**
     * Reached through the "tiTTest" key in forName. It builds the one-sample t test around
     * StatCommands.tTest().
     */
    private static List<FunctionCall> buildTiTTest() {
        final FunctionCall[] calls = new FunctionCall[2];
        {
            // The Data form has four arguments: μ₀, List, Freq and the μ choice. Unlike the z test
            // there is no σ.
            final ParsedFunction function = StatCommands.tTest();

            final Argument[] args =
                    Arrays.asList(new VariableArgument(mu0()),
                            new VariableArgument(list()),
                            new VariableArgument(freq()).withOptions(
                                    new ExpressionList(
                                            new Token[]{TokenFactory.digit1()})),
                            new ChoiceArgument("μ").withAlternative(
                                    new Pair<>("≠μ₀",
                                            new ExpressionList(
                                                    new Token[]{TokenFactory.digit0()})))
                                    .withAlternative(
                                            new Pair<>("<μ₀",
                                                    new ExpressionList(
                                                            new Token[]{new NumberToken(-1)})))
                                    .withAlternative(
                                            new Pair<>(
                                                    ">μ₀",
                                                    new ExpressionList(
                                                            new Token[]{TokenFactory.digit1()})))
                                    .withDefault(0)).toArray(new Argument[0]);
            calls[0] = new FunctionCall("Data", function, Arrays.asList(args));

        }
        {
            final ParsedFunction function = StatCommands.tTest();

            // Five arguments: μ₀, mean, Sx, item count and the μ choice, whose ≠μ₀, <μ₀ and >μ₀
            // map to 0, -1 and 1.
            final Argument[] args = Arrays.asList(new VariableArgument(mu0()),
                    new VariableArgument(VariableFactory.getMeanX()), new VariableArgument(VariableFactory.getSx()),
                    new VariableArgument(VariableFactory.getItemCount()),
                    new ChoiceArgument("μ").withAlternative(
                            new Pair<>("≠μ₀", new ExpressionList(new Token[]{TokenFactory.digit0()})))
                    .withAlternative(
                            new Pair<>("<μ₀", new ExpressionList(new Token[]{new NumberToken(-1)})))
                    .withAlternative(new Pair<>(">μ₀", new ExpressionList(new Token[]{TokenFactory.digit1()})))
                    .withDefault(0))
                    .toArray(new Argument[0]);
            calls[1] = new FunctionCall("Stats", function, Arrays.asList(args));

        }
        return Arrays.asList(calls);
    }

    /**
     * Frequency variable for single-list forms. Every builder that uses it gives it an option list
     * holding the token 1.
     */
    private static BaseExpression freq() {
        return Symbols.variableWithLabel("VarFreq", "Freq");
    }

    private static BaseExpression freq1() {
        return Symbols.variableWithLabel("VarFreq1", "Freq1");
    }

    private static BaseExpression freq2() {
        return Symbols.variableWithLabel("VarFreq2", "Freq2");
    }

    /**
     * Single-sample list variable, used by ZInterval, TInterval, ZTest and the t test. The
     * numbered forms List1 and List2 below serve the two-sample builders.
     */
    private static BaseExpression list() {
        return Symbols.variableWithLabel("VarList", "List");
    }

    private static BaseExpression list1() {
        return Symbols.variableWithLabel("VarList1", "List1");
    }

    private static BaseExpression list2() {
        return Symbols.variableWithLabel("VarList2", "List2");
    }

    /**
     * Hypothesised mean μ₀, the first argument of both forms of the z test and the t test.
     */
    private static BaseExpression mu0() {
        return Symbols.variableWithLabel("VarMu0", "μ₀");
    }

    /**
     * Known population σ for the one-sample z builders. The two-sample ones use populationStdDev1
     * and populationStdDev2 instead.
     */
    private static BaseExpression stdDev() {
        return Symbols.variableWithLabel("VarStdDev", "σ");
    }

    /**
     * X data list for the two linear regression builders. It is always paired with yList and the
     * single Freq variable.
     */
    private static BaseExpression xList() {
        return Symbols.variableWithLabel("VarXList", "XList");
    }

    private static BaseExpression yList() {
        return Symbols.variableWithLabel("VarYList", "YList");
    }
}
