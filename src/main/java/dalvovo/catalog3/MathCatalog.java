/*
 * Builds the math catalog once and shares it. getSections fills a static list with the MATH,
 * NUMBER, COMPLEX and PROBAB sections on first use, and afterwards returns that same list to every
 * caller and every instance. All builders are static, and their callbacks receive the host as a
 * parameter and capture no instance state, so one tree can serve all instances. Entries come from
 * MagnifierPopulator helpers and inherited add methods, mixed with explicit help items whose
 * callbacks send a function, token or statistics command to the host. The piecewise entry expands
 * into five subitems that each insert a fixed number of pieces.
 */
package dalvovo.catalog3;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.expression.TokenFactory;
import dalvovo.menu4.NumericMenuItems;
import dalvovo.keyboard2.ViewActions;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.stats.StatCommands;
import dalvovo.statistics.VariableFactory;
import app.tree.TreeNode;

/**
 * Catalog provider for mathematical functions and operations.
 *
 * This class organizes mathematics-related help topics into a section hierarchy:
 * - MATH: Basic math functions (fraction, cube, root, derivative, integral, etc.)
 * - NUMBER: Number manipulation (abs, round, remainder, GCD, LCM, etc.)
 * - COMPLEX: Complex number operations (conjugate, real, imaginary, polar, etc.)
 * - PROBAB: Probability and statistics (random, combinations, factorial, etc.)
 */
public class MathCatalog extends NumericMenuItems {

    // Sections are built once and cached statically
    private static ArrayList<TreeNode> cachedSections;

    /**
     * Creates a new MathCatalog.
     *
     * @param editorCallbacks The editor callbacks for interacting with the calculator.
     */
    public MathCatalog(EditorContract.EditorCallbacks editorCallbacks) {
        // Construction does not touch the static cache; the sections are built on the first
        // getSections call.
        super(editorCallbacks);
    }

    /**
     * Adds the MATH section with basic mathematical functions.
     *
     * @param root The section list to add the MATH section to.
     */
    private static void addMathSection(ArrayList<TreeNode> root) {
        TreeNode math = new TreeNode("MATH");

        // The label comes from describe() on a fraction token created at build time, and the
        // callback creates another fraction token on each click.
        MagnifierPopulator.addHelpItem(
                math,
                TokenFactory.newFraction().describe(),
                "Displays the answer as a fraction",
                "help/tihelp/math/ti_out_frac.md",
                (host, view) -> {
                    host.isEnabledFor(TokenFactory.newFraction());
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addHelpItem(
                math,
                TokenFactory.newDecimal().describe(),
                "Displays the answer as a decimal",
                "help/tihelp/math/ti_out_dec.md",
                (host, view) -> {
                    host.isEnabledFor(TokenFactory.newDecimal());
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addHelpItem(
                math,
                "³",
                "Calculates the cube.",
                "help/tihelp/math/ti_cube.md",
                (host, view) -> {
                    // Cube and cube root call dedicated host insert methods instead of passing a
                    // token.
                    host.insertCube();
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addHelpItem(
                math,
                "³√(",
                "Calculates the cube root.",
                "help/tihelp/math/ti_cube_root.md",
                (host, view) -> {
                    host.insertCubeRoot();
                    return Boolean.FALSE;
                });
        // The unqualified add calls here are static members reachable from this class, as a static
        // method requires; entries appear in call order.
        MagnifierPopulator.addNthRootItem(math);
        MagnifierPopulator.addNDerivItem(math);
        MagnifierPopulator.addFnIntItem(math);
        addDerivative(math);
        addIntegral(math);
        addLimit(math);
        addInfinity(math);
        MagnifierPopulator.addSummationItem(math);
        MagnifierPopulator.addProductItem(math);
        MagnifierPopulator.addLogBaseItem(math);

        // SOLVER has no help file. Its callback acts only when the host is also a ViewActions,
        // passing it the clicked view; for any other host it does nothing and returns FALSE.
        MagnifierPopulator.addHelpItemWithoutFile(
                math,
                "SOLVER",
                "Show available equation solvers",
                (host, view) -> {
                    if (host instanceof ViewActions) {
                        ((ViewActions) host).showSolvers(view);
                    }
                    return Boolean.FALSE;
                });

        // The piecewise options come last in MATH, after SOLVER.
        addPiecewiseOptions(math);

        root.add(math);
    }

    /**
     * Adds the NUMBER section with number manipulation functions.
     *
     * @param root The section list to add the NUMBER section to.
     */
    private static void addNumberSection(ArrayList<TreeNode> root) {
        TreeNode number = new TreeNode("NUMBER");

        MagnifierPopulator.addAbsoluteValueItem(number);
        addRound(number);
        addIntegerPart(number);
        addFractionalPart(number);
        addIntegerFloor(number);
        addMin(number);
        addMax(number);
        addLcm(number);
        addGcd(number);

        // remainder is built by name through FunctionFactory, while its neighbours come from the
        // inherited helpers.
        MagnifierPopulator.addHelpItem(
                number,
                "remainder(dividend, divisor)",
                "Reports the remainder as a whole number from a division of two whole numbers where"
                        + " the divisor is not zero",
                "help/tihelp/math/ti_remainder.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("Remainder"));
                    return Boolean.FALSE;
                });

        addMixedFraction(number);
        addFractionDecimal(number);
        MagnifierPopulator.addMixedFractionItem(number);
        MagnifierPopulator.addNumberItem(number);
        addPrimeFactors(number);
        addSign(number);

        root.add(number);
    }

    /**
     * Adds the COMPLEX section with complex number operations.
     *
     * @param root The section list to add the COMPLEX section to.
     */
    private static void addComplexSection(ArrayList<TreeNode> root) {
        TreeNode complex = new TreeNode("COMPLEX");

        // The complex entries mix FunctionFactory names, a StatCommands angle command and
        // output-format tokens, each created on click.
        MagnifierPopulator.addHelpItem(
                complex,
                "conj(value)",
                "Returns the complex conjugate",
                "help/tihelp/math/ti_conj.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.functionWithAlias("conj", "Conjugate"));
                    return Boolean.FALSE;
                });

        MagnifierPopulator.addHelpItem(
                complex,
                "real(value)",
                "Returns the real part",
                "help/tihelp/math/ti_real.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("Re"));
                    return Boolean.FALSE;
                });

        MagnifierPopulator.addHelpItem(
                complex,
                "imag(value)",
                "Returns the imaginary part",
                "help/tihelp/math/ti_imag.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("Im"));
                    return Boolean.FALSE;
                });

        MagnifierPopulator.addHelpItem(
                complex,
                "angle(value)",
                "Returns the polar angle.",
                "help/tihelp/math/ti_angle.md",
                (host, view) -> {
                    host.isVisibleFor(StatCommands.angle());
                    return Boolean.FALSE;
                });

        // Unlike the other entries, this callback returns whatever host.insertAbs() returns
        // instead of a fixed FALSE.
        MagnifierPopulator.addHelpItem(
                complex,
                "abs(value)",
                "Returns the magnitude (modulus).",
                "help/tihelp/math/ti_complex_abs.md",
                (host, view) -> host.insertAbs());

        // The ►Rect and ►Polar tokens are created with their display names passed in.
        MagnifierPopulator.addHelpItem(
                complex,
                "►Rect",
                "Displays the result in rectangular form.",
                "help_images/to_rect.jpg",
                (host, view) -> {
                    host.isEnabledFor(TokenFactory.newComplexOutputNamed("►Rect"));
                    return Boolean.FALSE;
                });

        MagnifierPopulator.addHelpItem(
                complex,
                "►Polar",
                "Displays the result in polar form.",
                "help_images/to_polar.jpg",
                (host, view) -> {
                    host.isEnabledFor(TokenFactory.newPolarOutputNamed("►Polar"));
                    return Boolean.FALSE;
                });

        addAngleSymbol(complex);

        root.add(complex);
    }

    /**
     * Adds the PROBAB section with probability and statistics functions.
     *
     * @param root The section list to add the PROBAB section to.
     */
    private static void addProbabilitySection(ArrayList<TreeNode> root) {
        TreeNode probability = new TreeNode("PROBAB");

        MagnifierPopulator.addHelpItem(
                probability,
                "rand",
                "Random-number generator",
                "help/tihelp/math/calc84_rand.md",
                (host, view) -> {
                    // rand sends the random-real variable from VariableFactory rather than a
                    // FunctionFactory function.
                    host.isEnabledFor(VariableFactory.getRandomReal());
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addNPrItem(probability);
        MagnifierPopulator.addNCrItem(probability);
        MagnifierPopulator.addFactorialItem(probability);
        MagnifierPopulator.addHelpItem(
                probability,
                "randInt(lower,upper[,numtrials])",
                "Random-integer generator",
                "help/tihelp/math/ti_randInt.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("randInt"));
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addHelpItem(
                probability,
                "randNorm(μ,σ[,numtrials])",
                "Random # from Normal distribution",
                "help/tihelp/math/ti_randNorm.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("randNorm"));
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addHelpItem(
                probability,
                "randBin(numtrials,prob[,numsimulations])",
                "Random # from Binomial distribution",
                "help/tihelp/math/ti_randBin.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("randBin"));
                    return Boolean.FALSE;
                });
        MagnifierPopulator.addHelpItem(
                probability,
                "randIntNoRep(lowerint, upperint)",
                "Random ordered list of integers in a range",
                "help/tihelp/math/ti_randIntNoRep.md",
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("RandIntNoRep"));
                    return Boolean.FALSE;
                });

        root.add(probability);
    }

    /**
     * Adds the "Piecewise" expanded help item and 5 subitems for selecting the number of pieces.
     *
     * @param math The math section to add the piecewise options to.
     */
    private static void addPiecewiseOptions(TreeNode math) {
        // The parent piecewise item has a callback that only returns FALSE, and its children do
        // the inserting. The returned node is kept so the subitems can be attached under it.
        TreeNode piecewiseSection =
                MagnifierPopulator.addExpandedHelpItem(
                        math,
                        "piecewise",
                        "allows for the graphing of piecewise functions in the Y= editor",
                        "help/tihelp/math/ti_piecewise.md",
                        (host, view) -> Boolean.FALSE);

        // Add 5 subitems, one for each possible piece count
        for (int pieceCount = 1; pieceCount <= 5; pieceCount++) {
            // pieceCount changes on every iteration, so a lambda cannot capture it; its value is
            // copied into the final count. For pieceCount 3 the label is 3 pieces and the callback
            // calls insertPiecewise(3).
            final int count = pieceCount;
            String pieceLabel = pieceCount + " pieces";
            // Subitems have an empty description and reuse the parent's help file.
            MagnifierPopulator.addExpandedHelpItem(
                    piecewiseSection,
                    pieceLabel,
                    "",
                    "help/tihelp/math/ti_piecewise.md",
                    (host, view) -> {
                        host.insertPiecewise(count);
                        return Boolean.FALSE;
                    });
        }
    }

    @Override
    public List<TreeNode> getSections() {
        // The cache is rebuilt when it is null or empty, so a caller that clears the returned list
        // causes a full rebuild on the next call. Otherwise the same list instance is returned,
        // and any change a caller makes to it is seen by every later caller.
        if (cachedSections == null || cachedSections.isEmpty()) {
            cachedSections = new ArrayList<>();

            addMathSection(cachedSections);

            addNumberSection(cachedSections);

            addComplexSection(cachedSections);

            addProbabilitySection(cachedSections);
        }

        return cachedSections;
    }
}
