/*
 * Maps the calculator's probability calls onto the kernel's PDF, CDF and InverseCDF expressions.
 * Each factory method builds a Rule. The Rule pads missing optional arguments with defaults, hands
 * the full argument array to a lambda that assembles an unevaluated kernel expression, and then
 * evaluates it. Helpers such as probability and binomial check a parameter before it goes into a
 * distribution, so a real value outside [0, 1] aborts the evaluation with a ThrowException.
 * RoundOff works apart from the rest: it evaluates its argument numerically and rounds it to a
 * count of significant digits with BigDecimal.
 */
package dalvovo.Fn;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.function.Function;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.exception.ThrowException;
import org.matheclipse.core.eval.interfaces.AbstractFunctionEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IReal;

/**
 * The kernel's rules for the probability functions that the keys and menus insert: the DISTR menu
 * (normalpdf(x[, μ, σ]), normalcdf(lower, upper[, μ, σ]), invNorm(area[, μ, σ]), invT(area, df),
 * tpdf, tcdf, χ²pdf, χ²cdf, Fpdf, Fcdf, binompdf(n, p[, x]), binomcdf, poissonpdf(μ, x), poissoncdf,
 * geometpdf(p, x), geometcdf), the distribution dialog's calls (Cw880NormalPdf(x, μ, σ),
 * Cw880NormalCdf(lower, upper, μ, σ), Cw880InvNormal(area, μ, σ), CwBinomialPdf(x, n, p) ...,
 * CwPoissonPdf(x, λ) ...), the stat mode's P(t), Q(t), R(t), RanInt#(a, b) and Rnd. Each is the
 * kernel's PDF, CDF or InverseCDF of the distribution; a list x gives the list of values.
 */
public class DistributionEvaluators {

    /** A rule on the arguments, the missing optional ones given their defaults. */
    public static class Rule extends AbstractFunctionEvaluator {
        /**
         * The number of required arguments; positions 0 … minArgs − 1 of the array always come
         * from the call.
         */
        private final int minArgs;
        /**
         * Defaults for the optional trailing arguments, in order; its length fixes how many
         * optional arguments a call may add.
         */
        private final IExpr[] defaults;
        /**
         * Builds the unevaluated kernel expression from the argument array, whose length is always
         * minArgs + defaults.length.
         */
        private final Function<IExpr[], IExpr> rule;

        /** minArgs arguments are needed; the defaults stand for the optional ones after them. */
        public Rule(int minArgs, Function<IExpr[], IExpr> rule, IExpr... defaults) {
            this.minArgs = minArgs;
            this.defaults = defaults;
            this.rule = rule;
        }

        /**
         * Pads the call to the full argument count and evaluates what the rule builds. For
         * example, normalPdf called as (2) gets args {2, 0, 1}, so it accepts 1 to 3 arguments.
         */
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            // F.NIL leaves the call unevaluated as written, which is what any argument count
            // outside the range gets.
            if (ast.argSize() < minArgs || ast.argSize() > minArgs + defaults.length) {
                return F.NIL;
            }
            IExpr[] args = new IExpr[minArgs + defaults.length];
            for (int i = 0; i < args.length; i++) {
                // AST positions are 1-based, so array slot i reads ast.get(i + 1). Slots past the
                // given arguments take defaults[i − minArgs]. For example, with minArgs 1, two
                // defaults and one argument, slots 1 and 2 take defaults[0] and defaults[1].
                args[i] = i < ast.argSize() ? ast.get(i + 1) : defaults[i - minArgs];
            }
            // The rule only assembles the expression, so a range check thrown inside rule.apply
            // fires before any evaluation; evaluating here is what produces the numbers.
            return engine.evaluate(rule.apply(args));
        }
    }

    /** The probability p must lie in [0, 1] (ErrorProbabilityInterval). */
    private static IExpr probability(IExpr p) {
        // Only a value that is already real is checked, so a symbolic p passes through untouched.
        // 0 and 1 themselves are allowed: 1.2 throws, 1 passes.
        if (p.isReal() && (p.isNegative() || ((IReal) p).isGT(F.C1))) {
            throw new ThrowException(FunctionRegistry.errorProbabilityInterval);
        }
        return p;
    }

    private static IExpr pdf(IExpr distribution, IExpr x) {
        return F.PDF(distribution, x);
    }

    private static IExpr cdf(IExpr distribution, IExpr x) {
        return F.CDF(distribution, x);
    }

    /** The probability of lower ≤ X ≤ upper for a continuous distribution. */
    private static IExpr interval(IExpr distribution, IExpr lower, IExpr upper) {
        // CDF(upper) − CDF(lower); for a continuous distribution the endpoints carry no mass, so
        // the bounds count as inclusive.
        return F.Subtract(F.CDF(distribution, upper), F.CDF(distribution, lower));
    }

    private static IExpr inverse(IExpr distribution, IExpr area) {
        // The area gets the same [0, 1] check as a probability before it reaches InverseCDF.
        return F.InverseCDF(distribution, probability(area));
    }

    private static IExpr normal(IExpr mean, IExpr sigma) {
        return F.NormalDistribution(mean, sigma);
    }

    private static IExpr binomial(IExpr n, IExpr p) {
        // Only p is range-checked; n is passed as given.
        return F.BinomialDistribution(n, probability(p));
    }

    /** NormalPDF(x[, μ, σ]) */
    public static Rule normalPdf() {
        // The defaults μ = 0, σ = 1 make normalPdf(x) the standard normal density; args are {x, μ,
        // σ}.
        return new Rule(1, a -> pdf(normal(a[1], a[2]), a[0]), F.C0, F.C1);
    }

    /** NormalCDF(lower, upper[, μ, σ]) */
    public static Rule normalCdf() {
        // args are {lower, upper, μ, σ}. For example, normalCdf(−1, 1) becomes CDF at 1 minus CDF
        // at −1 of NormalDistribution(0, 1), about 0.6827.
        return new Rule(2, a -> interval(normal(a[2], a[3]), a[0], a[1]), F.C0, F.C1);
    }

    /** InvNorm(area[, μ, σ]): the x with the area to its left. */
    public static Rule invNorm() {
        // args are {area, μ, σ}, so invNorm(0.5) gives the mean, 0.
        return new Rule(1, a -> inverse(normal(a[1], a[2]), a[0]), F.C0, F.C1);
    }

    /** InvT(area, df) */
    public static Rule invT() {
        // With no defaults, exactly two arguments are accepted: {area, df}.
        return new Rule(2, a -> inverse(F.StudentTDistribution(a[1]), a[0]));
    }

    /** TPDF(x, df) */
    public static Rule tPdf() {
        return new Rule(2, a -> pdf(F.StudentTDistribution(a[1]), a[0]));
    }

    /** TCDF(lower, upper, df) */
    public static Rule tCdf() {
        // args are {lower, upper, df}, exactly three.
        return new Rule(3, a -> interval(F.StudentTDistribution(a[2]), a[0], a[1]));
    }

    /** ChiSquarePDF(x, df) */
    public static Rule chiSquarePdf() {
        return new Rule(2, a -> pdf(F.unaryAST1(F.ChiSquareDistribution, a[1]), a[0]));
    }

    /** ChiSquareCDF(lower, upper, df) */
    public static Rule chiSquareCdf() {
        return new Rule(3, a -> interval(F.unaryAST1(F.ChiSquareDistribution, a[2]), a[0], a[1]));
    }

    /** FPDF(x, df1, df2) */
    public static Rule fPdf() {
        return new Rule(3, a -> pdf(F.binaryAST2(F.FRatioDistribution, a[1], a[2]), a[0]));
    }

    /** FCDF(lower, upper, df1, df2) */
    public static Rule fCdf() {
        // args are {lower, upper, df1, df2}.
        return new Rule(4, a -> interval(F.binaryAST2(F.FRatioDistribution, a[2], a[3]), a[0], a[1]));
    }

    /** BinomPDF(n, p[, x]) and BinomCDF(n, p[, x]): without x, the list for x = 0 … n. */
    public static Rule binom(boolean cumulative) {
        return new Rule(2, a -> {
            // The default F.NIL marks x as absent, and then Range(0, n) is used instead. For
            // example, n = 3 gives the four values for x = 0, 1, 2, 3.
            IExpr x = a[2].isPresent() ? a[2] : F.Range(F.C0, a[0]);
            // The argument order here is (n, p, x), unlike the dialog's (x, n, p) in
            // dialogBinomial.
            return cumulative ? cdf(binomial(a[0], a[1]), x) : pdf(binomial(a[0], a[1]), x);
        }, F.NIL);
    }

    /** PoissonPDF(μ, x) and PoissonCDF(μ, x) */
    public static Rule poisson(boolean cumulative) {
        // The argument order is (μ, x); dialogPoisson takes it the other way round, as (x, λ).
        return new Rule(2, a -> cumulative ? cdf(F.PoissonDistribution(a[0]), a[1]) : pdf(F.PoissonDistribution(a[0]), a[1]));
    }

    /** GeometPDF(p, x) = p(1 − p)^(x − 1), GeometCDF(p, x) = 1 − (1 − p)^x: the first success at trial x. */
    public static Rule geomet(boolean cumulative) {
        return new Rule(2, a -> {
            // q = 1 − p, after the range check. For example, p = 0.5 and x = 3 give pdf 0.5 · 0.5²
            // = 0.125 and cdf 1 − 0.5³ = 0.875.
            IExpr q = F.Subtract(F.C1, probability(a[0]));
            return cumulative ? F.Subtract(F.C1, F.Power(q, a[1])) : F.Times(a[0], F.Power(q, F.Subtract(a[1], F.C1)));
        });
    }

    /** The distribution dialog's Cw880NormalPdf(x, μ, σ) */
    public static Rule dialogNormalPdf() {
        // There are no defaults, because the dialog always passes μ and σ.
        return new Rule(3, a -> pdf(normal(a[1], a[2]), a[0]));
    }

    /** The distribution dialog's Cw880NormalCdf(lower, upper, μ, σ) */
    public static Rule dialogNormalCdf() {
        return new Rule(4, a -> interval(normal(a[2], a[3]), a[0], a[1]));
    }

    /** The distribution dialog's Cw880InvNormal(area, μ, σ) */
    public static Rule dialogInvNormal() {
        return new Rule(3, a -> inverse(normal(a[1], a[2]), a[0]));
    }

    /** The distribution dialog's CwBinomialPdf(x, n, p) and CwBinomialCdf(x, n, p) */
    public static Rule dialogBinomial(boolean cumulative) {
        // args are {x, n, p}; p goes through the probability check in binomial.
        return new Rule(3, a -> cumulative ? cdf(binomial(a[1], a[2]), a[0]) : pdf(binomial(a[1], a[2]), a[0]));
    }

    /** The distribution dialog's CwPoissonPdf(x, λ) and CwPoissonCdf(x, λ) */
    public static Rule dialogPoisson(boolean cumulative) {
        return new Rule(2, a -> cumulative ? cdf(F.PoissonDistribution(a[1]), a[0]) : pdf(F.PoissonDistribution(a[1]), a[0]));
    }

    /**
     * The stat mode's P(t), Q(t) and R(t) of the standard normal distribution: the area left of t,
     * between 0 and t, and right of t.
     */
    public static Rule standardNormal(char which) {
        return new Rule(1, a -> {
            IExpr left = cdf(normal(F.C0, F.C1), a[0]);
            // P is the left area, Q is |left − ½| and R is 1 − left; any character other than P or
            // Q takes the R branch. For example, t = 1 gives P ≈ 0.8413, Q ≈ 0.3413 and R ≈
            // 0.1587.
            return which == 'P' ? left : which == 'Q' ? F.Abs(F.Subtract(left, F.C1D2)) : F.Subtract(F.C1, left);
        });
    }

    /** RanInt#(a, b): a random integer from a to b. */
    public static Rule randomInt() {
        // RandomInteger of the list {a, b} draws from the closed range a … b.
        return new Rule(2, a -> F.RandomInteger(F.List(a[0], a[1])));
    }

    /** Rnd: CwRoundOff[x, digits], x rounded to the digits the display shows. */
    public static class RoundOff extends AbstractFunctionEvaluator {
        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 2 || !ast.arg2().isInteger()) {
                return F.NIL;
            }
            // N forces a numeric value, so symbolic input such as Pi can be rounded; a non-real
            // result leaves the call unevaluated.
            IExpr x = engine.evaluate(F.N(ast.arg1()));
            if (!x.isReal()) {
                return F.NIL;
            }
            // MathContext precision counts significant digits, not decimals. For example, 123.456
            // with 4 gives 123.5, and 0.0012345 with 2 gives 0.0012. A digit count of 0 means
            // unlimited precision, so the value comes back unrounded.
            BigDecimal rounded = BigDecimal.valueOf(x.evalDouble()).round(new MathContext(ast.arg2().toIntDefault()));
            return F.num(rounded.doubleValue());
        }
    }
}
