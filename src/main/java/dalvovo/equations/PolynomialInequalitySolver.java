/*
 * Solves single-variable polynomial inequalities and returns results that either hold a text
 * message or hold the solution intervals as rendered strings plus a label matrix. The string and
 * coefficient entry points all funnel into solveBounds. solveBounds asks the engine for the roots
 * of left == right and keeps the real ones. It sorts them, tests the relation at a midpoint inside
 * each gap between roots, and collects an Interval for each gap where the relation holds.
 * buildSolution then merges touching closed intervals and renders them. solveQuadratic is a
 * separate path that applies the quadratic formula to three coefficient lists directly.
 * sortByValue keeps the exact-root and numeric-root lists index-aligned.
 */
package dalvovo.equations;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.DetailedException;
import dalvovo.errors.OutputException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.ExpressionValidator;
import dalvovo.expr.TermLists;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.MatrixTokenFactory;
import org.matheclipse.core.form.output.OutputFormFactory;
import dalvovo.result.ImmutableResult;
import dalvovo.result.InequalityResult;
import dalvovo.result.Result;
import dalvovo.util3.AppLog;

public class PolynomialInequalitySolver {
    private static final String LOG_TAG = "PolynomialInequalitySol";

    /**
     * Consumes the interval list in place and turns it into a Result: a single interval running
     * from Noo to oo becomes the "All Real Numbers" message, and any other list becomes one
     * rendered string and one label row per interval.
     */
    private static Result buildSolution(List<Interval> intervals) {
        // merge neighbouring intervals that share a closed end point
        int i = 1;
        // After a merge, i is not advanced, so the merged interval is compared again with its new
        // right neighbour and a run of three or more touching closed intervals collapses into one.
        while (i < intervals.size()) {
            Interval left = intervals.get(i - 1);
            Interval right = intervals.get(i);
            if (left.endMarker == BuiltinSymbol.LessEqual
                    && right.endMarker == BuiltinSymbol.LessEqual
                    && left.end != null && right.start != null
                    && left.end.equals(right.start)) {
                // Both removals use index i - 1, because the first removal shifts the right
                // interval into that slot; the merged interval is then inserted there. For
                // example, x^2 >= 0 may give (-oo, 0] and [0, oo), which merge into (-oo, oo).
                intervals.remove(i - 1);
                intervals.remove(i - 1);
                intervals.add(i - 1, new Interval(
                        left.start, left.startLabel, left.startMarker, left.startStyle,
                        Interval.getVariable(left), Interval.getSettings(left),
                        right.endMarker, right.endStyle, right.end, right.endLabel));
            } else {
                i++;
            }
        }

        // The start and end are null-checked first because isolated-point intervals from
        // solveBounds have a null start.
        if (intervals.size() == 1
                && intervals.get(0).start != null
                && intervals.get(0).end != null
                && intervals.get(0).start.equals(BuiltinSymbol.Noo)
                && intervals.get(0).end.equals(BuiltinSymbol.oo)) {
            ExpressionList out = new ExpressionList(new Token[]{new StringToken("All Real Numbers")});
            return new ImmutableResult(out);
        } else {
            List<IExpr> polys = new ArrayList<>();
            // The matrix has one column and one row per interval, so row i holds the labels of the
            // interval whose rendered string is at position i of res.
            ArrayExpression matrix = new ArrayExpression(intervals.size(), 1);

            for (int i1 = 0; i1 < intervals.size(); i1++) {
                Interval interval = intervals.get(i1);
                polys.add(interval.toExpression());
                matrix.setCell(i1, 0, interval.toLabels());
            }

            OutputFormFactory writer = OutputFormFactory.get(true);
            List<String> res = polys
                    .stream()
                    .map(expr -> {
                        StringWriter stringWriter = new StringWriter();
                        try {
                            // If conversion fails, the exception message is written in its place
                            // (when the message is not null), so res still gets exactly one entry
                            // per interval.
                            writer.convert(stringWriter, expr);
                        } catch (Exception ex) {
                            AppLog.debugError(LOG_TAG, ex);
                            if (ex.getMessage() != null) {
                                stringWriter.write(ex.getMessage());
                            }
                        }

                        return stringWriter.toString();
                    })
                    .collect(Collectors.toList());
            ExpressionList out = new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(matrix)});
            return new InequalityResult(res, out);
        }
    }

    /**
     * Parses the left side, operator and right side as expressions, parses the variable with
     * parseInKernel, and passes all four to solveBounds.
     */
    public static Result solveInequality(
            MathEvaluator engine,
            String left,
            String op,
            String right,
            String variable) throws Exception {
        return solveBounds(engine,
                engine.parse(left),
                engine.parse(op),
                engine.parse(right),
                engine.parseInKernel(variable));
    }

    /**
     * Solves left relation 0 in the variable x, so the expression string must already be moved to
     * one side.
     */
    public static Result solveWithRelation(
            MathEvaluator engine,
            String left,
            ISymbol relation) throws Exception {
        return solveBounds(engine,
                engine.parse(left),
                relation,
                engine.parse("0"),
                engine.parseInKernel("x"));
    }

    /**
     * The relation must be Greater, Less, GreaterEqual or LessEqual whenever the equation has real
     * roots; any other relation throws OutputException there. With no real roots, the relation is
     * only evaluated at 0.
     */
    public static Result solveBounds(
            MathEvaluator engine,
            IExpr left,
            IExpr relation,
            IExpr right,
            ISymbol var) throws Exception {
        // criticals keeps the exact roots and derivatives their numeric N form. Both lists come
        // from the same Solve result, so entry i of one matches entry i of the other.
        IAST criticals = (IAST) engine.simplify(
                BuiltinSymbol.Solve(BuiltinSymbol.Equal(left, right), var));
        IAST derivatives = (IAST) engine.simplify(BuiltinSymbol.N(criticals));
        ArrayList<IExpr> data = new ArrayList<>();
        ArrayList<IExpr> cav = new ArrayList<>();

        // keep only the real roots
        for (int i = 1; i < derivatives.size(); i++) {
            // IAST positions start at 1, with position 0 holding the head. getAt(1).getAt(2) reads
            // the value part of each solution's first entry.
            IExpr result = derivatives.get(i);
            IExpr evaluated = criticals.get(i);
            IExpr non = engine.simplify(BuiltinSymbol.Im(
                    result.getAt(1).getAt(2)));
            // A root is kept only when its imaginary part evaluates to zero. Its numeric real part
            // goes to data and its exact form goes to cav at the same index, and later steps rely
            // on that pairing.
            if (BuiltinSymbol.isZero(non.evalDouble())) {
                data.add(result.getAt(1).getAt(2).re());
                cav.add(evaluated.getAt(1).getAt(2));
            }
        }

        // relationEq keeps the original relation so that each midpoint can be substituted into it
        // unchanged.
        IAST relationEq = BuiltinSymbol.binary(relation, left, right);
        ExpressionList out = new ExpressionList(new Token[]{new StringToken("No Solution")});
        ExpressionList out1 = new ExpressionList(new Token[]{new StringToken("All Real Numbers")});
        // This branch runs when real roots exist; with no roots or only complex roots the
        // relation has one sign everywhere and is tested once at 0 below.
        if (!data.isEmpty()) {
            ArrayList<Interval> intervals = new ArrayList<>();
            // Sorting must happen before the sentinels are added, so that data.get(0) and the last
            // element are the smallest and largest roots.
            sortByValue(cav, data);
            // add points beyond the outermost roots so every interval has a test point
            data.add(0, engine.simplify(
                    BuiltinSymbol.Subtract(data.get(0), BuiltinSymbol.num(1000.0d))));
            // With roots -2 and 3, data becomes [-1002, -2, 3, 1003] and cav becomes [Noo, -2, 3,
            // oo]. The numeric sentinels only supply test points, while cav supplies the infinite
            // bounds that are shown.
            cav.add(0, BuiltinSymbol.Noo);
            data.add(engine.simplify(
                    BuiltinSymbol.Plus(data.get(data.size() - 1), BuiltinSymbol.num(1000.0d))));
            cav.add(BuiltinSymbol.oo);
            Supplier<Token> supplier;
            ISymbol v;
            // The marker describes the bounds of start < x < end, not the direction of the
            // relation. A strict relation uses Less, a non-strict relation uses LessEqual, and
            // anything else fails.
            if (!BuiltinSymbol.Greater.equals(relation) && !BuiltinSymbol.Less.equals(relation)) {
                if (!BuiltinSymbol.GreaterEqual.equals(relation) && !BuiltinSymbol.LessEqual.equals(relation)) {
                    throw new OutputException(relation.toString());
                }

                supplier = () -> OperatorFactory.lessEqual();
                v = BuiltinSymbol.LessEqual;
            } else {
                supplier = () -> OperatorFactory.less();
                v = BuiltinSymbol.Less;
            }

            // Records whether the previous gap satisfied the relation. A non-strict relation then
            // already includes the shared root through the LessEqual bound, so the isolated-root
            // check below is skipped for it.
            boolean inClosedInterval = false;

            for (int i = 1; i < data.size(); i++) {
                // test the relation at the midpoint between two neighbouring points
                IExpr midpoint = BuiltinSymbol.Divide(
                        BuiltinSymbol.Plus(data.get(i - 1), data.get(i)),
                        BuiltinSymbol.C2);
                // For data [-1002, -2, 3, 1003], the midpoints tested are -502, 0.5 and 503.
                // Between neighbouring roots the polynomial keeps one sign, so one test decides
                // the whole gap.
                IExpr ineq = engine.simplify(BuiltinSymbol.subs(relationEq, var, midpoint));
                if (ineq.isTrue()) {
                    Interval interval;
                    // The first gap starts at Noo, so it gets no start label. Interval.toLabels
                    // then shows only the variable, the bound token and the end value.
                    if (i == 1) {
                        interval = new Interval(
                                cav.get(i - 1),
                                null,
                                var,
                                Symbols.placeholderI(),
                                cav.get(i),
                                ExpressionConverter.fromTreeNodeAlt(data.get(i), engine),
                                v,
                                supplier.get());
                    } else if (i == data.size() - 1) {
                        // The last gap ends at oo, so it gets no end label. This branch is
                        // distinct from i == 1 because data always holds at least one root and two
                        // sentinels.
                        interval = new Interval(
                                cav.get(i - 1),
                                ExpressionConverter.fromTreeNodeAlt(data.get(i - 1), engine),
                                var,
                                Symbols.placeholderI(),
                                cav.get(i),
                                null,
                                v,
                                supplier.get());
                    } else {
                        // The exact bounds come from cav and feed toExpression, while the labels
                        // are built from the numeric values in data.
                        interval = new Interval(
                                cav.get(i - 1),
                                ExpressionConverter.fromTreeNodeAlt(data.get(i - 1), engine),
                                var,
                                Symbols.placeholderI(),
                                cav.get(i),
                                ExpressionConverter.fromTreeNodeAlt(data.get(i), engine),
                                v,
                                supplier.get());
                    }

                    intervals.add(interval);
                    inClosedInterval = true;
                } else {
                    // a non-strict relation may still hold at an isolated root
                    if (!inClosedInterval && i != 1
                            && (relation == BuiltinSymbol.LessEqual || relation == BuiltinSymbol.GreaterEqual)) {
                        // Between two failing gaps, the shared root data[i - 1] can still satisfy
                        // a non-strict relation on its own. For example, x^2 <= 0 gives data
                        // [-1000, 0, 1000]: both midpoints fail, and at i = 2 the check 0 == 0
                        // holds, which yields x == 0. The i != 1 guard skips the Noo sentinel,
                        // which is not a root.
                        IExpr t = engine.simplify(
                                BuiltinSymbol.Equal(
                                        BuiltinSymbol.subs(left, var, data.get(i - 1)),
                                        BuiltinSymbol.subs(right, var, data.get(i - 1))));
                        if (t.isTrue()) {
                            // The null start makes toExpression produce Equal(var, root) and
                            // toLabels produce the placeholder, the equal sign and the root.
                            // Because its end marker is Equal, buildSolution never merges it.
                            intervals.add(new Interval(
                                    null,
                                    null,
                                    var,
                                    Symbols.placeholderI(),
                                    cav.get(i - 1),
                                    ExpressionConverter.fromTreeNodeAlt(data.get(i - 1), engine),
                                    BuiltinSymbol.Equal,
                                    OperatorFactory.equal()));
                        }
                    }

                    inClosedInterval = false;
                }
            }

            // Every gap failed and no isolated root qualified, so the result is the "No Solution"
            // message.
            if (intervals.isEmpty()) {
                return new ImmutableResult(out);
            } else {
                return buildSolution(intervals);
            }
        } else {
            // Without real roots, left - right keeps one sign on the whole line, so testing at 0
            // settles every x: true gives "All Real Numbers", and otherwise the result is "No
            // Solution".
            IInteger midPoint = BuiltinSymbol.C0;
            IExpr mpResult = BuiltinSymbol.binary(relation,
                    BuiltinSymbol.subs(left, var, midPoint),
                    BuiltinSymbol.subs(right, var, midPoint));
            IExpr rationalResult = engine.simplify(mpResult);
            if (rationalResult.isTrue()) {
                return new ImmutableResult(out1);
            }

            return new ImmutableResult(out);
        }
    }

    /**
     * Turns the coefficient lists into a polynomial string in x, formatting them with
     * settings.clone().clearVariables() rather than settings itself, and solves it against 0 with
     * the given relation.
     */
    public static Result solveMatrix(
            MathEvaluator engine,
            ExpressionList[] coeffs,
            ISymbol relation,
            EvaluationConfig settings) throws Exception {
        String polyString = EquationSolver.toPolynomialString(coeffs,
                settings.clone().clearVariables(), "x");

        return solveWithRelation(engine, polyString, relation);
    }

    /** The matrix editor's name for solveMatrix (matrixeditor/ResultListPresenter). */
    public static Result solve(MathEvaluator engine, ExpressionList[] coeffs, ISymbol relation,
                               EvaluationConfig settings) throws Exception {
        return solveMatrix(engine, coeffs, relation, settings);
    }

    /**
     * Solves a quadratic inequality from coefficients a, b and c given in that order. Judged by
     * the results, plural selects the region where the quadratic is positive and excluded makes
     * the bounds inclusive: for a > 0 with plural, the result is the two outer rays. A zero a
     * throws DetailedException.
     */
    public static ImmutableResult solveQuadratic(
            MathEvaluator tryer,
            ExpressionList[] coeffs,
            boolean plural,
            boolean excluded,
            EvaluationConfig settings) throws Exception {
        // Each coefficient is validated before it is turned into a string, so a malformed entry
        // fails before any engine call.
        ExpressionValidator.validate(coeffs[0]);
        ExpressionValidator.validate(coeffs[1]);
        ExpressionValidator.validate(coeffs[2]);
        String acoeffStr = ExpressionConverter.toStringWithContext(
                coeffs[0], settings);
        String bcoeffStr = ExpressionConverter.toStringWithContext(
                coeffs[1], settings);
        String c0Str = ExpressionConverter.toStringWithContext(
                coeffs[2], settings);
        // Coefficients are placed in parentheses so negative or compound values keep their
        // meaning, as with b = -3 giving (-3)*(-3)-4*(a)*(c).
        String discriminantStr = "("
                + bcoeffStr
                + ")*("
                + bcoeffStr
                + ")-4*("
                + acoeffStr
                + ")*("
                + c0Str
                + ")";
        String evalStr1 = "(-(" + bcoeffStr + ")+Sqrt(" + discriminantStr + "))/(2*("
                + acoeffStr + "))";
        String evalStr2 = "(-(" + bcoeffStr + ")-Sqrt(" + discriminantStr + "))/(2*("
                + acoeffStr + "))";
        // term holds when a < 0, meaning the parabola opens downward. That reverses which regions
        // lie between and outside the roots.
        String evalStr = "(" + acoeffStr + ")<0";
        // Despite its name, less0Present tests a == 0.0. It is checked first because the root
        // formulas divide by 2*a.
        String evaStr = "(" + acoeffStr + ")==0.0";
        boolean term = tryer.parseFunction(evalStr).isTrue();
        boolean less0Present = tryer.parseFunction(evaStr).isTrue();

        if (less0Present) {
            throw new DetailedException(acoeffStr + " = 0, a must be != 0");
        } else {
            IExpr coeff = tryer.parseFunction(discriminantStr);
            // positive discriminant: two distinct real roots
            if (!tryer.normalize(
                    coeff.lessThan(BuiltinSymbol.num(0.0d))).isTrue() && !coeff.isZero()) {
                // This branch is reached only when the discriminant is neither negative nor zero,
                // giving two distinct real roots from the plus and minus forms of the formula.
                IExpr B = tryer.parseFunction(evalStr1);
                IExpr C = tryer.parseFunction(evalStr2);
                // The roots are swapped so that B is the smaller one. For a = 1, b = -1, c = -6,
                // evalStr1 gives 3 and evalStr2 gives -2, so B = -2 and C = 3.
                if (tryer.normalize(B.greater(C)).isTrue()) {
                    IExpr t = C;
                    C = B;
                    B = t;
                }

                ExpressionList bOps = tryer.evaluateDefaultMode(B, settings);
                ExpressionList cOps = tryer.evaluateDefaultMode(C, settings);
                ExpressionList out;
                // For a < 0, plural gives B < x < C (the band where a downward parabola is
                // positive), and non-plural gives x < B or C < x. excluded switches each < to <=.
                if (term) {
                    if (plural) {
                        out = new ExpressionList();
                        out.addAll(bOps);
                        out.addAll(excluded ? TermLists.tripleOf(OperatorFactory.lessEqual(), Symbols.placeholderI(), OperatorFactory.lessEqual()) : TermLists.tripleOf(OperatorFactory.less(), Symbols.placeholderI(), OperatorFactory.less()));
                        out.addAll(cOps);
                        return new ImmutableResult(out);
                    } else {
                        out = new ExpressionList();
                        out.addAll(excluded ? TermLists.pairOf(Symbols.placeholderI(), OperatorFactory.lessEqual()) : TermLists.pairOf(Symbols.placeholderI(), OperatorFactory.less()));
                        out.addAll(bOps);
                        out.add(OperatorFactory.logicalOr());
                        out.addAll(cOps);
                        out.addAll(excluded ? TermLists.pairOf(OperatorFactory.lessEqual(), Symbols.placeholderI()) : TermLists.pairOf(OperatorFactory.less(), Symbols.placeholderI()));
                        return new ImmutableResult(out);
                    }
                } else if (plural) {
                    // Here a > 0, so plural lists the two outer rays x < B and C < x separated by
                    // ";", and non-plural gives the band between them.
                    out = new ExpressionList();
                    out.addAll(excluded ? TermLists.pairOf(Symbols.placeholderI(), OperatorFactory.lessEqual()) : TermLists.pairOf(Symbols.placeholderI(), OperatorFactory.less()));
                    out.addAll(bOps);
                    out.add(new StringToken(";"));
                    out.addAll(cOps);
                    out.addAll(excluded ? TermLists.pairOf(OperatorFactory.lessEqual(), Symbols.placeholderI()) : TermLists.pairOf(OperatorFactory.less(), Symbols.placeholderI()));
                    return new ImmutableResult(out);
                } else {
                    out = new ExpressionList();
                    out.addAll(bOps);
                    out.addAll(excluded ? TermLists.tripleOf(OperatorFactory.lessEqual(), Symbols.placeholderI(), OperatorFactory.lessEqual()) : TermLists.tripleOf(OperatorFactory.less(), Symbols.placeholderI(), OperatorFactory.less()));
                    out.addAll(cOps);
                    return new ImmutableResult(out);
                }
            } else {
                // Despite its name, bOps is true when the discriminant is exactly zero. That gives
                // one double root at evalStr1, where the quadratic touches zero; otherwise there
                // are no real roots and the sign never changes.
                boolean bOps = coeff.isZero();
                ExpressionList solutions = new ExpressionList(
                        new Token[]{new StringToken("No solution")});
                ExpressionList reals = new ExpressionList(
                        new Token[]{new StringToken("All Real Numbers")});
                // For a < 0 the quadratic is never positive. With a double root the four flag
                // combinations give: x = root, no solution, all reals, or x != root. With no real
                // roots, plural gives no solution and otherwise all reals.
                if (term) {
                    if (bOps) {
                        if (plural) {
                            if (excluded) {
                                ExpressionList out = tryer.evaluateDefaultMode(
                                        tryer.parse(evalStr1), settings);
                                ExpressionList out1 = TermLists.pairOf(
                                        Symbols.placeholderI(), OperatorFactory.equal());
                                out1.addAll(out);
                                return new ImmutableResult(out1);
                            }
                            return new ImmutableResult(solutions);
                        }

                        if (excluded) {
                            return new ImmutableResult(reals);
                        }

                        ExpressionList out = tryer.evaluateDefaultMode(
                                tryer.parse(evalStr1), settings);
                        ExpressionList out1 = TermLists.pairOf(
                                Symbols.placeholderI(), OperatorFactory.notEqual());
                        out1.addAll(out);
                        return new ImmutableResult(out1);
                    }

                    return plural
                            ? new ImmutableResult(solutions)
                            : new ImmutableResult(reals);
                } else {
                    // For a > 0 with a double root, the four flag combinations give: all reals, x
                    // != root, x = root, or no solution.
                    if (bOps) {
                        if (plural) {
                            if (excluded) {
                                return new ImmutableResult(reals);
                            }

                            ExpressionList out = tryer.evaluateDefaultMode(tryer.parse(evalStr1), settings);
                            ExpressionList out1 = TermLists.pairOf(
                                    Symbols.placeholderI(), OperatorFactory.notEqual());
                            out1.addAll(out);
                            return new ImmutableResult(out1);
                        } else if (excluded) {
                            ExpressionList out = tryer.evaluateDefaultMode(tryer.parse(evalStr1), settings);
                            ExpressionList out1 = TermLists.pairOf(
                                    Symbols.placeholderI(), OperatorFactory.equal());
                            out1.addAll(out);
                            return new ImmutableResult(out1);
                        } else {
                            return new ImmutableResult(solutions);
                        }
                    }

                    // For a > 0 with no real roots the quadratic is positive everywhere, so plural
                    // gives all reals and non-plural gives no solution.
                    if (plural) {
                        return new ImmutableResult(reals);
                    }

                    return new ImmutableResult(solutions);
                }
            }
        }
    }

    // sorts data by numeric value and applies the same swaps to target
    public static void sortByValue(
            ArrayList<IExpr> target,
            ArrayList<IExpr> data) {
        // Sorts ascending: for each i, every earlier element larger than data[i] is exchanged with
        // it, which keeps the prefix up to i sorted. For [3, 1, 2], this gives [1, 3, 2] and then
        // [1, 2, 3]. target must be at least as long as data.
        int size = data.size();

        for (int i = 0; i < size; i++) {
            for (int j = 0; j < i; j++) {
                // evalDouble is evaluated again on every comparison, so each entry must reduce to
                // a real number.
                if (data.get(j).evalDouble() > data.get(i).evalDouble()) {
                    IExpr value = data.get(j);
                    data.set(j, data.get(i));
                    data.set(i, value);
                    IExpr other = target.get(i);
                    target.set(i, target.get(j));
                    target.set(j, other);
                }
            }
        }
    }

    /**
     * Holds one solution piece: exact start and end bounds with markers for toExpression, and
     * display labels with style tokens for toLabels. A null start marks an isolated point, while
     * Noo and oo mark unbounded ends.
     */
    public static class Interval {
        final ExpressionList startLabel;
        final ExpressionList endLabel;
        final Token endStyle;
        final Token startStyle;
        private final ISymbol variable;
        private final BaseExpression settings;
        final IExpr endMarker;
        final IExpr start;
        final IExpr end;
        final IExpr startMarker;

        public Interval(
                IExpr start,
                ExpressionList startLabel,
                IExpr startMarker,
                Token startStyle,
                ISymbol variable,
                BaseExpression settings,
                IExpr endMarker,
                Token endStyle,
                IExpr end,
                ExpressionList endLabel) {
            this.start = start;
            this.startLabel = startLabel;
            this.startMarker = startMarker;
            this.startStyle = startStyle;
            this.variable = variable;
            this.settings = settings;
            this.end = end;
            this.endLabel = endLabel;
            this.endMarker = endMarker;
            this.endStyle = endStyle;
        }

        /**
         * Uses the same marker and style token for both ends. solveBounds passes its placeholder
         * token in the settings slot, and toLabels shows it between the bounds.
         */
        public Interval(
                IExpr start,
                ExpressionList startLabel,
                ISymbol variable,
                BaseExpression settings,
                IExpr end,
                ExpressionList endLabel,
                IExpr single,
                Token token1) {
            this(
                    start,
                    startLabel,
                    single,
                    token1,
                    variable,
                    settings,
                    single,
                    token1,
                    end,
                    endLabel);
        }

        /**
         * These static accessors let buildSolution copy the private variable and settings into a
         * merged interval.
         */
        public static ISymbol getVariable(Interval interval) {
            return interval.variable;
        }

        public static BaseExpression getSettings(Interval interval) {
            return interval.settings;
        }

        /**
         * A null startLabel renders as settings, endStyle, endLabel (for example "x < -2"), and a
         * null endLabel as startLabel, endStyle, settings. Otherwise all five parts are rendered
         * in order.
         */
        public ExpressionList toLabels() {
            if (startLabel == null) {
                return TermLists.concatThreeLists(
                        new ExpressionList(new Token[]{settings}),
                        new ExpressionList(new Token[]{endStyle}),
                        endLabel);
            } else if (endLabel == null) {
                return TermLists.concatThreeLists(
                        startLabel,
                        new ExpressionList(new Token[]{endStyle}),
                        new ExpressionList(new Token[]{settings}));
            } else {
                return TermLists.appendThreeNodesAndList(
                        startLabel, startStyle, settings, endStyle, endLabel);
            }
        }

        /**
         * A start of -2 and an end of 3 with LessEqual markers give LessEqual(-2, LessEqual(x,
         * 3)). A missing or Noo start gives endMarker(x, end), and an oo end gives
         * startMarker(start, x).
         */
        public IAST toExpression() {
            if (start != null && !start.equals(BuiltinSymbol.Noo)) {
                if (end != null && !end.equals(BuiltinSymbol.oo)) {
                    return BuiltinSymbol.binary(
                            startMarker,
                            start,
                            BuiltinSymbol
                                    .binary(endMarker, variable, end));
                } else {
                    return BuiltinSymbol.binary(startMarker, start, variable);
                }
            } else {
                return BuiltinSymbol.binary(endMarker, variable, end);
            }
        }
    }
}
