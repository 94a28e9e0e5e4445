/*
 * Computes hypothesis-test results and returns them as a list of name -> decimal rules. Each test
 * reads its arguments by position. The argument count, or whether an argument is a list, picks the
 * data form or the summary form. The data form goes through summary, which turns a list and its
 * frequencies into x̄, Sx and n. The statistic is built as an unevaluated expression; pValue, or a
 * tail choice of the test's own, turns it into a p-value through the kernel's CDF. rules then
 * evaluates every value numerically as the last step. Shape errors abort with a ThrowException
 * carrying one of FunctionRegistry's error values, while a wrong argument count leaves the call
 * unevaluated.
 */
package dalvovo.Fn;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.exception.ThrowException;
import org.matheclipse.core.eval.interfaces.AbstractFunctionEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IExpr;

/**
 * The kernel's rules for the TI-84 hypothesis tests that the STAT TESTS wizard (inference/
 * TestRegistry) writes, in its Data form (lists and frequencies) or its Stats form (summary
 * values), the direction last (0 ≠, −1 <, 1 >): ZTest(μ₀, σ, list, freq | x̄, n, dir),
 * tiTTest(μ₀, list, freq | x̄, Sx, n, dir), OnePropZTest(p₀, x, n, dir), TwoSampZTest, TwoSampTTest,
 * TwoPropZTest and TwoSampFTest (below), and ChiSquareTest, ChiSquareGOFTest, LinRegTTest and ANOVA as the
 * TESTS menu gives them (StatCalcItems). Each gives the list of
 * rules {z or t -> …, p -> …, …} whose names the app's parser reads back as its statistic
 * variables, as NamedStore assigns them. x̄ and Sx are left out: the kernel holds rules of its
 * own under those names (the stat mode's), which a rule's left side would evaluate.
 */
public class InferenceEvaluators {

    /** {x̄, Sx, n} of the list with its frequencies. */
    private static IExpr[] summary(IExpr list, IExpr freq, EvalEngine engine) {
        // Both arguments must be lists of equal, nonzero length; otherwise the dimension error is
        // thrown, so an empty list never reaches the division by n.
        if (!list.isList() || !freq.isList() || list.argSize() != freq.argSize() || list.argSize() == 0) {
            throw new ThrowException(FunctionRegistry.errorDimMismatch);
        }
        // n is the sum of the frequencies, not the list length. For example, {1, 2, 3} with freq
        // {1, 1, 2} gives n = 4.
        IExpr n = engine.evaluate(F.Total(freq));
        // This is the frequency-weighted mean; the example above gives (1 + 2 + 6)/4 = 9/4.
        IExpr mean = engine.evaluate(F.Divide(F.Total(F.Times(list, freq)), n));
        // The sample standard deviation weights each squared deviation by its frequency and
        // divides by n − 1. The example gives (25/16 + 1/16 + 2·9/16)/3 = 11/12, so Sx ≈ 0.957.
        // The mean is already evaluated, so subtracting it from the list broadcasts one value.
        IExpr sx = engine.evaluate(F.Sqrt(F.Divide(F.Total(F.Times(freq, F.Sqr(F.Subtract(list, mean)))), F.Subtract(n, F.C1))));
        // Always in the order {mean, Sx, n}. Callers read these as s[0], s[1] and s[2], and build
        // the same shape by hand in the summary form.
        return new IExpr[] {mean, sx, n};
    }

    /** The p-value of the statistic for the direction, CDF the distribution's CDF at a point. */
    private static IExpr pValue(IExpr distribution, IExpr statistic, IExpr direction) {
        // Direction −1 gives the left tail, P(X ≤ statistic).
        if (direction.isNegative()) return F.CDF(distribution, statistic);
        // Direction 1 gives the right tail, 1 − CDF.
        if (direction.isPositive()) return F.Subtract(F.C1, F.CDF(distribution, statistic));
        // Anything neither negative nor positive gives the two-sided 2(1 − CDF(|statistic|)),
        // which holds for distributions symmetric about 0, such as the normal and t used with it.
        // For example, z = 1.96 gives about 0.05.
        return F.Times(F.C2, F.Subtract(F.C1, F.CDF(distribution, F.Abs(statistic))));
    }

    /** The rules name -> value, as decimals. */
    private static IExpr rules(EvalEngine engine, Object... namesAndValues) {
        // Names and values alternate in the varargs, so there are half as many rules as arguments.
        IASTAppendable out = F.ListAlloc(namesAndValues.length / 2);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Each value is evaluated with N, so an exact result such as 9/4 is returned as 2.25.
            out.append(F.Rule(F.symbol((String) namesAndValues[i]), engine.evaluate(F.N((IExpr) namesAndValues[i + 1]))));
        }
        return out;
    }

    /** ZTest(μ₀, σ, list, freq, dir) or ZTest(μ₀, σ, x̄, n, dir): z, p, n. */
    public static class ZTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            // Both forms take five arguments; a list in the third position selects the data form.
            if (ast.argSize() != 5) return F.NIL;
            boolean data = ast.arg3().isList();
            // The summary form has no Sx, so slot 1 stays null; only s[0] and s[2] are read below.
            IExpr[] s = data ? summary(ast.arg3(), ast.arg4(), engine) : new IExpr[] {ast.arg3(), null, ast.arg4()};
            // z = (x̄ − μ₀)/(σ/√n). For example, x̄ = 52, μ₀ = 50, σ = 4 and n = 16 give 2/(4/4) =
            // 2.
            IExpr z = F.Divide(F.Subtract(s[0], ast.arg1()), F.Divide(ast.arg2(), F.Sqrt(s[2])));
            // The direction is evaluated, so a variable holding −1 reads as negative.
            IExpr p = pValue(F.NormalDistribution(F.C0, F.C1), z, engine.evaluate(ast.get(5)));
            return rules(engine, "z", z, "p", p, "nItems", s[2]);
        }
    }

    /** tiTTest(μ₀, list, freq, dir) or tiTTest(μ₀, x̄, Sx, n, dir): t, p, df, n. */
    public static class TTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            // The argument count alone picks the form: four arguments is (μ₀, list, freq, dir),
            // five is the summary form.
            if (ast.argSize() != 4 && ast.argSize() != 5) return F.NIL;
            IExpr[] s = ast.argSize() == 4 ? summary(ast.arg2(), ast.arg3(), engine) : new IExpr[] {ast.arg2(), ast.arg3(), ast.arg4()};
            IExpr t = F.Divide(F.Subtract(s[0], ast.arg1()), F.Divide(s[1], F.Sqrt(s[2])));
            // df = n − 1 is evaluated here because it both sets StudentTDistribution and is
            // reported.
            IExpr df = engine.evaluate(F.Subtract(s[2], F.C1));
            // The direction is always the last argument, at position 4 or 5.
            IExpr p = pValue(F.StudentTDistribution(df), t, engine.evaluate(ast.get(ast.argSize())));
            return rules(engine, "t", t, "p", p, "df", df, "nItems", s[2]);
        }
    }

    /** OnePropZTest(p₀, x, n, dir): z, p, p̂, n. */
    public static class OnePropZTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 4) return F.NIL;
            IExpr p0 = ast.arg1();
            IExpr n = ast.arg3();
            // p̂ = x/n; for example, x = 60 and n = 100 give 0.6.
            IExpr prop = F.Divide(ast.arg2(), n);
            // z = (p̂ − p₀)/√(p₀(1 − p₀)/n), using the hypothesised p₀ in the standard error; with
            // p₀ = 0.5 the example gives 0.1/0.05 = 2.
            IExpr z = F.Divide(F.Subtract(prop, p0), F.Sqrt(F.Divide(F.Times(p0, F.Subtract(F.C1, p0)), n)));
            IExpr p = pValue(F.NormalDistribution(F.C0, F.C1), z, engine.evaluate(ast.arg4()));
            return rules(engine, "z", z, "p", p, "sProp", prop, "nItems", n);
        }
    }

    /** TwoSampZTest(σ1, σ2, list1, list2, freq1, freq2, dir) or (σ1, σ2, x̄1, n1, x̄2, n2, dir): z, p, n1, n2. */
    public static class TwoSampZTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 7) return F.NIL;
            // Whether arg3 is a list decides the form for both samples. The data form is (σ1, σ2,
            // list1, list2, freq1, freq2, dir).
            IExpr[] a = ast.arg3().isList() ? summary(ast.arg3(), ast.get(5), engine) : new IExpr[] {ast.arg3(), null, ast.arg4()};
            // Sample 2 pairs list2 with freq2 at position 6, or reads x̄2 and n2 from positions 5
            // and 6.
            IExpr[] b = ast.arg3().isList() ? summary(ast.arg4(), ast.get(6), engine) : new IExpr[] {ast.get(5), null, ast.get(6)};
            // z = (x̄1 − x̄2)/√(σ1²/n1 + σ2²/n2).
            IExpr z = F.Divide(F.Subtract(a[0], b[0]),
                    F.Sqrt(F.Plus(F.Divide(F.Sqr(ast.arg1()), a[2]), F.Divide(F.Sqr(ast.arg2()), b[2]))));
            IExpr p = pValue(F.NormalDistribution(F.C0, F.C1), z, engine.evaluate(ast.get(7)));
            return rules(engine, "z", z, "p", p, "n1", a[2], "n2", b[2]);
        }
    }

    /**
     * TwoSampTTest(list1, list2, freq1, freq2, dir, pooled) or (x̄1, Sx1, n1, x̄2, Sx2, n2, dir,
     * pooled): t, p, df (Welch's, or n1 + n2 − 2 pooled), Sxp when pooled, n1, n2.
     */
    public static class TwoSampTTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            // Six arguments is the data form and eight the summary form.
            if (ast.argSize() != 6 && ast.argSize() != 8) return F.NIL;
            boolean data = ast.argSize() == 6;
            IExpr[] a = data ? summary(ast.arg1(), ast.arg3(), engine) : new IExpr[] {ast.arg1(), ast.arg2(), ast.arg3()};
            IExpr[] b = data ? summary(ast.arg2(), ast.arg4(), engine) : new IExpr[] {ast.arg4(), ast.get(5), ast.get(6)};
            // dir and pooled are the last two arguments in both forms.
            IExpr direction = engine.evaluate(ast.get(ast.argSize() - 1));
            // isTrue holds only for the kernel's True, so any other value selects the unpooled
            // case.
            boolean pooled = engine.evaluate(ast.get(ast.argSize())).isTrue();
            // va and vb are each sample's squared standard error, Sx²/n, used by the unpooled
            // formulas.
            IExpr va = F.Divide(F.Sqr(a[1]), a[2]);
            IExpr vb = F.Divide(F.Sqr(b[1]), b[2]);
            IExpr df;
            IExpr t;
            IExpr sxp = null;
            if (pooled) {
                // The pooled df is n1 + n2 − 2.
                df = engine.evaluate(F.Plus(a[2], b[2], F.CN2));
                // Sxp = √(((n1 − 1)Sx1² + (n2 − 1)Sx2²)/df) is evaluated now so it can be reported
                // as well as used.
                sxp = engine.evaluate(F.Sqrt(F.Divide(F.Plus(F.Times(F.Subtract(a[2], F.C1), F.Sqr(a[1])),
                        F.Times(F.Subtract(b[2], F.C1), F.Sqr(b[1]))), df)));
                // t = (x̄1 − x̄2)/(Sxp·√(1/n1 + 1/n2)).
                t = F.Divide(F.Subtract(a[0], b[0]), F.Times(sxp, F.Sqrt(F.Plus(F.Power(a[2], F.CN1), F.Power(b[2], F.CN1)))));
            } else {
                // Welch–Satterthwaite: df = (va + vb)²/(va²/(n1 − 1) + vb²/(n2 − 1)), made numeric
                // because it is rarely an integer. For example, va = vb = 1 and n1 = n2 = 11 give
                // 4/(0.1 + 0.1) = 20.
                df = engine.evaluate(F.N(F.Divide(F.Sqr(F.Plus(va, vb)), F.Plus(F.Divide(F.Sqr(va), F.Subtract(a[2], F.C1)),
                        F.Divide(F.Sqr(vb), F.Subtract(b[2], F.C1))))));
                t = F.Divide(F.Subtract(a[0], b[0]), F.Sqrt(F.Plus(va, vb)));
            }
            IExpr p = pValue(F.StudentTDistribution(df), t, direction);
            // Sxp is listed only when pooled, since it stays null otherwise.
            return pooled ? rules(engine, "t", t, "p", p, "df", df, "Sxp", sxp, "n1", a[2], "n2", b[2])
                    : rules(engine, "t", t, "p", p, "df", df, "n1", a[2], "n2", b[2]);
        }
    }

    /** TwoPropZTest(x1, n1, x2, n2, dir): z, p, p̂1, p̂2, p̂ (pooled), n1, n2. */
    public static class TwoPropZTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 5) return F.NIL;
            IExpr p1 = F.Divide(ast.arg1(), ast.arg2());
            IExpr p2 = F.Divide(ast.arg3(), ast.arg4());
            // The pooled p̂ = (x1 + x2)/(n1 + n2) goes into the standard error; for example, 30/50
            // and 20/50 give 50/100 = 0.5.
            IExpr prop = F.Divide(F.Plus(ast.arg1(), ast.arg3()), F.Plus(ast.arg2(), ast.arg4()));
            // z = (p̂1 − p̂2)/√(p̂(1 − p̂)(1/n1 + 1/n2)); the example above gives 0.2/√(0.25 ·
            // 0.04) = 0.2/0.1 = 2.
            IExpr z = F.Divide(F.Subtract(p1, p2), F.Sqrt(F.Times(prop, F.Subtract(F.C1, prop),
                    F.Plus(F.Power(ast.arg2(), F.CN1), F.Power(ast.arg4(), F.CN1)))));
            IExpr p = pValue(F.NormalDistribution(F.C0, F.C1), z, engine.evaluate(ast.get(5)));
            return rules(engine, "z", z, "p", p, "sProp1", p1, "sProp2", p2, "sProp", prop, "n1", ast.arg2(), "n2", ast.arg4());
        }
    }

    /**
     * TwoSampFTest(list1, list2, freq1, freq2, dir) or (Sx1, n1, Sx2, n2, dir): F = Sx1²/Sx2², p,
     * n1, n2; ≠ takes twice the smaller tail.
     */
    public static class TwoSampFTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 5) return F.NIL;
            // A list first argument selects the data form; the summary form leaves the mean slot
            // null, since only Sx and n are used.
            boolean data = ast.arg1().isList();
            IExpr[] a = data ? summary(ast.arg1(), ast.arg3(), engine) : new IExpr[] {null, ast.arg1(), ast.arg2()};
            IExpr[] b = data ? summary(ast.arg2(), ast.arg4(), engine) : new IExpr[] {null, ast.arg3(), ast.arg4()};
            // The ratio is made numeric so that CDF and Min below work on a number.
            IExpr ratio = engine.evaluate(F.N(F.Divide(F.Sqr(a[1]), F.Sqr(b[1]))));
            // The numerator df is n1 − 1 and the denominator df n2 − 1.
            IExpr distribution = F.binaryAST2(F.FRatioDistribution, F.Subtract(a[2], F.C1), F.Subtract(b[2], F.C1));
            IExpr direction = engine.evaluate(ast.get(5));
            IExpr below = F.CDF(distribution, ratio);
            // The F distribution is not symmetric, so ≠ doubles the smaller tail instead of using
            // pValue. For example, below = 0.97 gives 2 · 0.03 = 0.06.
            IExpr p = direction.isNegative() ? below : direction.isPositive() ? F.Subtract(F.C1, below)
                    : F.Times(F.C2, F.Min(below, F.Subtract(F.C1, below)));
            return rules(engine, "FRatio", ratio, "p", p, "n1", a[2], "n2", b[2]);
        }
    }

    /** Σ (observed − expected)²/expected of each pair of the two lists or matrices of one shape. */
    private static IExpr contributions(IExpr observed, IExpr expected, EvalEngine engine) {
        // The shapes are compared as evaluated Dimensions, so a list against a matrix, or matrices
        // of different sizes, are rejected.
        if (!engine.evaluate(F.Dimensions(observed)).equals(engine.evaluate(F.Dimensions(expected)))) {
            throw new ThrowException(FunctionRegistry.errorDimMismatch);
        }
        // The result is element-wise and left unsummed, so callers can total it or report it.
        return engine.evaluate(F.Divide(F.Sqr(F.Subtract(observed, expected)), expected));
    }

    /**
     * ChiSquareTest(observed, expected): χ², p, df = (rows − 1)(columns − 1) and the expected counts
     * (row total · column total / total), which FunctionTableBuilder's NamedStore keeps in the
     * matrix given as expected.
     */
    public static class ChiSquareTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 2) return F.NIL;
            // isMatrix gives {rows, columns}, or null when the argument is not a matrix.
            int[] dimensions = ast.arg1().isMatrix();
            if (dimensions == null) throw new ThrowException(FunctionRegistry.errorDataType);
            // Totalling the transpose gives each row's total; totalling the matrix itself gives
            // the column totals.
            IExpr rows = engine.evaluate(F.Total(F.Transpose(ast.arg1())));
            IExpr columns = engine.evaluate(F.Total(ast.arg1()));
            // Outer with Times forms row total × column total for every cell, divided by the grand
            // total. For example, {{10, 20}, {30, 40}} has row totals {30, 70}, column totals {40,
            // 60} and total 100, so the top-left expected count is 12.
            IExpr expected = engine.evaluate(F.Divide(F.ternaryAST3(F.Outer, F.Times, rows, columns), F.Total(columns)));
            // The contributions are flattened first so that χ² is a single number.
            IExpr chi2 = F.Total(F.Flatten(contributions(ast.arg1(), expected, engine)));
            // A 2 × 2 table gives df 1.
            IExpr df = F.ZZ((dimensions[0] - 1) * (dimensions[1] - 1));
            // The χ² test takes the right tail only.
            IExpr p = F.Subtract(F.C1, F.CDF(F.unaryAST1(F.ChiSquareDistribution, df), chi2));
            return rules(engine, "chi2", chi2, "p", p, "df", df, "expected", expected);
        }
    }

    /** ChiSquareGOFTest(observed, expected, df): χ², p, df and the contributions (O − E)²/E. */
    public static class ChiSquareGOFTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 3) return F.NIL;
            if (!ast.arg1().isList() || !ast.arg2().isList()) throw new ThrowException(FunctionRegistry.errorArgNotList);
            IExpr cntrb = contributions(ast.arg1(), ast.arg2(), engine);
            IExpr chi2 = F.Total(cntrb);
            // df is taken as the caller gives it, not derived from the list length.
            IExpr p = F.Subtract(F.C1, F.CDF(F.unaryAST1(F.ChiSquareDistribution, ast.arg3()), chi2));
            return rules(engine, "chi2", chi2, "p", p, "df", ast.arg3(), "cntrb", cntrb);
        }
    }

    /**
     * LinRegTTest(x, y, freq, dir, regeq): t of the slope b of y = a + b·x, p, df = n − 2, r², and
     * the equation, which NamedStore also gives the RegEQ variable when the call names one.
     */
    public static class LinRegTTest extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 4 && ast.argSize() != 5) return F.NIL;
            // x and y share the one frequency list, arg3, so x[2] and y[2] are the same n.
            IExpr[] x = summary(ast.arg1(), ast.arg3(), engine);
            IExpr[] y = summary(ast.arg2(), ast.arg3(), engine);
            IExpr n = x[2];
            // Sxy = Σ f·(x − x̄)(y − ȳ).
            IExpr sxy = engine.evaluate(F.Total(F.Times(ast.arg3(), F.Subtract(ast.arg1(), x[0]), F.Subtract(ast.arg2(), y[0]))));
            // (n − 1)·Sx² equals Σ f·(x − x̄)², so Sxx and Syy come back from the summaries' Sx.
            IExpr sxx = engine.evaluate(F.Times(F.Subtract(n, F.C1), F.Sqr(x[1])));
            IExpr syy = engine.evaluate(F.Times(F.Subtract(n, F.C1), F.Sqr(y[1])));
            // Least squares gives b = Sxy/Sxx and a = ȳ − b·x̄. For example, the points (1, 2),
            // (2, 4), (3, 5) give Sxy = 3, Sxx = 2, b = 1.5 and a = 11/3 − 3 = 2/3.
            IExpr b = engine.evaluate(F.Divide(sxy, sxx));
            IExpr a = engine.evaluate(F.Subtract(y[0], F.Times(b, x[0])));
            // r² = Sxy²/(Sxx·Syy); the example has Syy = 14/3, so r² = 27/28 ≈ 0.964.
            IExpr r2 = engine.evaluate(F.Divide(F.Sqr(sxy), F.Times(sxx, syy)));
            // Two parameters are estimated, so df = n − 2.
            IExpr df = engine.evaluate(F.Subtract(n, F.C2));
            // the standard error of the slope: √(SSE/df)/√Sxx, SSE = Syy·(1 − r²)
            IExpr t = F.Divide(b, F.Sqrt(F.Divide(F.Times(syy, F.Subtract(F.C1, r2)), F.Times(df, sxx))));
            IExpr p = pValue(F.StudentTDistribution(df), t, engine.evaluate(ast.arg4()));
            // The equation uses the kernel's symbol x; for the example it is 2/3 + 1.5x, which N
            // turns into decimals.
            return rules(engine, "t", t, "p", p, "df", df, "r2", r2, "regEq", F.Plus(a, F.Times(b, F.x)));
        }
    }

    /**
     * ANOVA(list1, list2, ...): the F ratio of the lists' means, p, the factor's and the error's df,
     * SS and MS, and the pooled standard deviation Sxp = √MS(error).
     */
    public static class ANOVA extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            // At least two groups are needed.
            if (ast.argSize() < 2) return F.NIL;
            IASTAppendable all = F.ListAlloc();
            IASTAppendable factor = F.PlusAlloc(ast.argSize());
            IASTAppendable error = F.PlusAlloc(ast.argSize());
            for (int i = 1; i <= ast.argSize(); i++) {
                // Each group must be a non-empty list, so every group mean exists.
                if (!ast.get(i).isList() || ast.get(i).argSize() == 0) throw new ThrowException(FunctionRegistry.errorArgNotList);
                // appendArgs copies the group's elements, so all is one flat list of every value.
                all.appendArgs((IAST) ast.get(i));
            }
            // The grand mean is taken over all values, so larger groups weigh more.
            IExpr mean = engine.evaluate(F.Mean(all));
            for (int i = 1; i <= ast.argSize(); i++) {
                IExpr list = ast.get(i);
                IExpr listMean = engine.evaluate(F.Mean(list));
                // Between-group sum of squares: each group adds its size times (group mean − grand
                // mean)².
                factor.append(F.Times(F.ZZ(list.argSize()), F.Sqr(F.Subtract(listMean, mean))));
                // Within-group sum of squares: each group's squared deviations from its own mean.
                error.append(F.Total(F.Sqr(F.Subtract(list, listMean))));
            }
            // The factor df is the group count − 1 and the error df is the value count − the group
            // count. For example, {1, 2, 3} and {4, 5, 6} give 1 and 4, SS 13.5 and 4.
            IExpr factorDf = F.ZZ(ast.argSize() - 1);
            IExpr errorDf = F.ZZ(all.argSize() - ast.argSize());
            IExpr factorMs = F.Divide(factor, factorDf);
            IExpr errorMs = F.Divide(error, errorDf);
            // F = MS(factor)/MS(error), made numeric; the example gives 13.5/1 = 13.5.
            IExpr ratio = engine.evaluate(F.N(F.Divide(factorMs, errorMs)));
            IExpr p = F.Subtract(F.C1, F.CDF(F.binaryAST2(F.FRatioDistribution, factorDf, errorDf), ratio));
            return rules(engine, "FRatio", ratio, "p", p, "factordf", factorDf, "factorss", factor, "factorms", factorMs,
                    "errordf", errorDf, "errorss", error, "errorms", errorMs, "Sxp", F.Sqrt(errorMs));
        }
    }
}
