/*
 * Static helpers that each add one help entry to a given TreeNode for numeric functions, fraction
 * display, rounding, limits and symbolic calculus. A callback does one of three things: it passes
 * a FunctionFactory function to isVisibleFor, passes a TokenFactory token to isEnabledFor, or
 * calls a dedicated insert or paste method on the KeyboardHost. All of them return false except
 * addLimit's, which returns whatever insertLimit yields. The helpers also differ in the add
 * variant they use: plain with one help path, without a file, expanded with a null path, or
 * detailed with a path array and a true flag.
 */
package dalvovo.menu4;

import android.view.View;

import java.time.LocalDateTime;

import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.expression.TokenFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public abstract class NumericMenuItems extends MagnifierPopulator {
    public Byte level;
    protected Thread backgroundThread;
    private Character marker;
    private Thread worker;

    private String tag;

    {
        // Set to a fixed encoded literal by the instance initializer before the constructor body
        // runs.
        tag = "Q29uc2VydmF0b3I=";

    }

    public NumericMenuItems(EditorContract.EditorCallbacks c_) {
        super(c_);
    }

    public static void addFractionalPart(TreeNode a_) {
        addHelpItem(a_, "fPart(value)", "Returns the fractional part or parts of a real or complex number, expression, list, or matrix",
                "help/tihelp/math/ti_fPart.md",
                (final KeyboardHost k, View v) ->
                {
                    // functionWithAlias pairs the label's name fPart with FractionalPart. The int,
                    // iPart, max, min and round entries use the same pattern with Floor,
                    // IntegerPart, MaxList, MinList and TiRound.
                    k.isVisibleFor(FunctionFactory.functionWithAlias("fPart", "FractionalPart"));
                    return false;
                });
    }

    public static void addGcd(TreeNode a_) {
        addHelpItem(a_, "gcd(valueA,valueB)", "Greatest common divisor", "help/tihelp/math/ti_gcd.md",
                (final KeyboardHost k, View v) ->
                {
                    // gcd and lcm skip FunctionFactory and use the dedicated host methods
                    // insertGcd and insertLcm.
                    k.insertGcd();
                    return false;
                });
    }

    public static void addInfinity(TreeNode a_) {
        // The label is the infinity constant's describe() text, and the expanded variant receives
        // a null help path.
        addExpandedHelpItem(a_, ConstantFactory.infinity().describe(), "Infinity symbol", null,
                (KeyboardHost k, View v) ->
                {
                    k.insertInfinity();
                    return false;
                });
    }

    public static void addIntegerFloor(TreeNode a_) {
        addHelpItem(a_, "int(value)", "Returns the largest integer <= a real or complex number, expression, " +
                        "list, or matrix", "help/tihelp/math/ti_int.md",
                (final KeyboardHost k, View v) ->
                {
                    // Going by the description's rule, int(-2.5) is -3, the largest integer not
                    // above it.
                    k.isVisibleFor(FunctionFactory.functionWithAlias("int", "Floor"));
                    return false;
                });
    }

    public static void addIntegerPart(TreeNode a_) {
        addHelpItem(a_, "iPart(value)", "Returns the integer part of a real or complex number, " +
                "expression, list, or matrix", "help/tihelp/math/ti_iPart.md",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.functionWithAlias("iPart", "IntegerPart"));
                    return false;
                });
    }

    public static void addLcm(TreeNode a_) {
        addHelpItem(a_, "lcm(valueA,valueB)", "Least common multiple", "help/tihelp/math/ti_lcm.md",
                (final KeyboardHost k, View v) ->
                {
                    k.insertLcm();
                    return false;
                });
    }

    public static void addLimit(TreeNode a_) {
        addExpandedHelpItem(a_, "Limit(expr, x->x0)", "gives the limit of `expr` as `x` " +
                        "approaches `x0`", null,
                (final KeyboardHost k, View v) -> k.insertLimit()
        );
    }

    public static void addMax(TreeNode a_) {
        addHelpItem(a_, "max(list)", "Maximum value", "help/tihelp/math/ti_max.md",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.functionWithAlias("max", "MaxList"));
                    return false;
                });
    }

    public static void addMin(TreeNode a_) {
        addHelpItem(a_, "min(list)", "Minimum value", "help/tihelp/math/ti_min.md",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.functionWithAlias("min", "MinList"));
                    return false;
                });
    }

    public static void addMod(TreeNode a_) {
        addHelpItem(a_, "mod(dividend, divisor)", "Modulo (remainder of dividend / divisor)",
                "help_images/mod.png",
                (final KeyboardHost k, View v) ->
                {
                    // mod and sign use FunctionFactory.function with a single name and no alias.
                    k.isVisibleFor(FunctionFactory.function("mod"));
                    return false;
                });
    }

    public static void addFractionDecimal(TreeNode a_) {
        addHelpItem(a_, " ►f◄►d", "Converts a decimal to a fraction or a fraction to a decimal.",
                "help_images/out_decimal_or_frac.jpg",
                (final KeyboardHost k, View v) ->
                {
                    // The fraction/decimal and mixed-fraction entries have a leading space in
                    // their labels and insert conversion tokens through isEnabledFor rather than
                    // functions.
                    k.isEnabledFor(TokenFactory.newFactor());
                    return false;
                });
    }

    public static void addMixedFraction(TreeNode a_) {
        addHelpItem(a_, " ►Un/d", "Converts an improper fraction to a mixed number or a mixed number to an improper fraction.",
                "help_images/out_mixed_fraction.jpg",
                (KeyboardHost k, View v) ->
                {
                    k.isEnabledFor(TokenFactory.newUnitDivide());
                    return false;
                });
    }

    public static void addAngleSymbol(TreeNode a_) {
        addHelpItemWithoutFile(a_, "∠", "Lets you paste the polar representation of a complex number (such as 5∠π)", (KeyboardHost k, View v) -> {
            // The angle-symbol entry pastes through pastePolar and has no help file.
            k.pastePolar();
            return false;
        });
    }

    public static void addPrimeFactors(TreeNode a_) {
        addHelpItem(a_, " ►Pfactor", "Prime factors", "help/tihelp/math/ti_prime_factor.md",
                (final KeyboardHost k, View v) ->
                {
                    // ►Pfactor is a token, like the fraction conversions, so it is sent through
                    // isEnabledFor.
                    k.isEnabledFor(TokenFactory.newPrimeFactor());
                    return false;
                });
    }

    public static void addRound(TreeNode a_) {
        addHelpItem(a_, "round(value[,#decimals])", "Returns a number, expression, list, or matrix" +
                        " rounded to #decimals", "help/tihelp/math/ti_round.md",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.functionWithAlias("round", "TiRound"));
                    return false;
                });
    }

    public static void addSign(TreeNode a_) {
        // The help path here is an XML file under help/functions, unlike the Markdown paths of the
        // TI-style entries above.
        addHelpItem(a_, "sign", "gives `-1`, `0` or `1` depending on whether `x` is negative, zero or positive.",
                "help/functions/Sign.xml",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("sign"));
                    return false;
                });
    }

    public static void addDerivative(TreeNode a_) {
        // Derivative and integral use addHelpItemDetailed with a one-element path array and a true
        // flag, and each inserts through its own host method.
        addHelpItemDetailed(a_, "d/dx", "Symbolic derivative",
                new String[]{"help/SymbolicDerivative2.xml"}, true,
                (KeyboardHost k, View v) ->
                {
                    k.insertDerivative();
                    return false;
                });
    }

    public static void addIntegral(TreeNode a_) {
        addHelpItemDetailed(a_, "∫f(x)dx", "Symbolic integral",
                new String[]{"help/SymbolicIntegral.xml"}, true,
                (KeyboardHost k, View v) ->
                {
                    k.insertIntegral();
                    return false;
                });
    }

    private LocalDateTime localNow() {
        return null;
    }

}
