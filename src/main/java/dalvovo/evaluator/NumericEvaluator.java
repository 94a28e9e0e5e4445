/*
 * Evaluates expressions numerically and turns definite integrals into NIntegrate calls.
 * evaluateNumericIntegral checks for an integral with isIntegrable, rewrites matching
 * subexpressions through NIntegrateRewriter, evaluates the rewrite with evaluateSimple and
 * converts the value into a Result. evaluateWith simplifies first and then, through
 * evaluateWithFallback, applies N and retries at higher precision when every node is a number or a
 * listed function. Before rewriting, checkIntegrand solves for the integration variable so that an
 * integral with a solution inside its interval is left alone.
 */
package dalvovo.evaluator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.context.EvaluationConfig;
import dalvovo.report.ErrorReporter;
import dalvovo.errors.OutputException;
import dalvovo.errors2.ResultOverflowException;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.ExprChecks;
import dalvovo.result.Result;
import dalvovo.util3.AppLog;

/**
 * Numerical evaluation of expressions, including the rewriting of integrals to
 * {@link BuiltinSymbol#NIntegrate}.
 */
public class NumericEvaluator {
 /**
  * Tag passed to AppLog when the high-precision retry fails.
  */
 private static final String evaluatorName = "NumericEvaluator";

  /**
   * Tests the integration term to contain a {@link BuiltinSymbol#Integrate} symbol.
   *
   * @see #rewriteIntegrate(MathEvaluator, Expr)
   */
  public static final Predicate<IExpr> isIntegrable =
      expr -> {
        // Matches a DIntegrate symbol in any letter case; callers use has(..., true), which also
        // visits heads, so a DIntegrate(...) call is found through its head symbol.
        if (expr.isSymbol()) {
          ISymbol s = (ISymbol) expr;
          if (s.getSymbolName().equalsIgnoreCase("DIntegrate")) {
            return true;
          }
        }

        // An Integrate call counts only when its second argument is a list such as {x, 0, 1};
        // Integrate(f, x) with a bare variable does not match.
        if (expr.isAST() && expr.head().equals(BuiltinSymbol.Integrate)) {
          if (expr.argSize() >= 2) {
            IExpr range = ((IAST) expr).arg2();
            return range.isList();
          }
        }
        // The NIntegrate symbol itself also matches, so an expression already holding NIntegrate
        // passes the check in evaluateNumericIntegral.
        return expr.equals(BuiltinSymbol.NIntegrate);
      };

  /**
   * Tests the integration term to contain a {@link BuiltinSymbol#Integrate} symbol.
   *
   * @see #evaluateWith(MathEvaluator, Expr, EvaluationConfig)
   */
  public static final Predicate<IExpr> isUndefinedIntegrate =
      expr -> {
        if (expr.isSymbol()) {
          ISymbol s = (ISymbol) expr;
          if (s.getSymbolName().equalsIgnoreCase("UndefinedIntegrate")) {
            return true;
          }
        }
        // Matches the plain Integrate symbol, so any Integrate call is found through its head,
        // with or without a range; evaluateWith uses this to see whether an integral survived
        // simplification.
        return expr.equals(BuiltinSymbol.Integrate);
      };
  public static final Predicate<IExpr> isLimit =
      expr -> {
        if (expr.isSymbol()) {
          ISymbol symbol = (ISymbol) expr;
          String name = symbol.getSymbolName();
          // Any symbol named Limit or DLimit, in any letter case, marks the expression as a limit;
          // evaluateWith then lets special values through instead of throwing.
          if (name.equalsIgnoreCase("DLimit") || name.equalsIgnoreCase("Limit")) {
            return true;
          }
        }
        return expr.equals(BuiltinSymbol.Limit);
      };
  /**
   * Finds Abs heads; chooseMethod picks LegendreGauss for integrands containing them.
   */
  private static final Predicate<IExpr> isAbs = expr -> expr.equals(BuiltinSymbol.Abs);
  /**
   * Names accepted by isNumericallyEvaluable; a head is accepted when its lowercased name is a
   * substring of any entry, so Sin also matches through Sinc, Sinh and ArcSin.
   */
  private static final List<String> functionNames =
      Arrays.asList(
          "Subtract",
          "Times",
          "Divide",
          "Plus",
          "Power",
          "RealSurd",
          "Abs",
          "ArcCos",
          "ArcCosh",
          "ArcCot",
          "ArcCoth",
          "ArcSin",
          "ArcSinh",
          "ArcTan",
          "ArcTanh",
          "ArithmeticGeometricMean",
          "Binomial",
          "Cos",
          "Cosh",
          "Cot",
          "Coth",
          "Csc",
          "Csch",
          "Factorial",
          "Gamma",
          "HarmonicNumber",
          "HurwitzZeta",
          "Log",
          "PolyGamma",
          "Power",
          "ProductLog",
          "Sec",
          "Sech",
          "Sin",
          "Sinc",
          "Sinh",
          "Surd",
          "Tan",
          "Tanh",
          "Zeta");
  /**
   * True for infinity, indeterminate, Overflow, Underflow and any number; evaluateWithFallback
   * uses it to see whether the first N pass produced any numeric or special value.
   */
  private static Predicate<IExpr> isFinite =
      expr ->
          expr.isInfinity()
                  || expr.isIndeterminate()
                  || expr == BuiltinSymbol.Overflow
                  || expr == BuiltinSymbol.Underflow
              ? true
              : expr.isNumber();
  /**
   * Finds Power heads; chooseMethod picks GaussKronrod for them unless Abs also occurs.
   */
  private static final Predicate<IExpr> isPower = expr -> expr.equals(BuiltinSymbol.Power);

    /**
     * Rewrites {@link BuiltinSymbol#Integrate} and {@code DIntegrate} expressions to
     * {@link BuiltinSymbol#NIntegrate} expressions with a chosen integration method.
     */
    public static class NIntegrateRewriter implements Function<IExpr, IExpr> {

        /**
         * Engine used to parse method names and to solve for roots while rewriting.
         */
        private final MathEvaluator engine;

        public NIntegrateRewriter(MathEvaluator engine) {
            this.engine = engine;
        }

        /**
         * Abs is checked before Power, so an integrand with both, e.g. Abs(x)^2, gets
         * LegendreGauss; one with neither gets Romberg. The result is a Method -> name rule placed
         * as NIntegrate's third argument.
         */
        private static IAST chooseMethod(MathEvaluator engine, IExpr fx) {
            if (fx.has(legendrePredicate(), true)) {
                return BuiltinSymbol.Rule(BuiltinSymbol.Method, engine.parseInKernel("LegendreGauss"));
            }
            if (fx.has(gaussKronrodPredicate(), true)) {
                return BuiltinSymbol.Rule(BuiltinSymbol.Method, engine.parseInKernel("GaussKronrod"));
            }

            return BuiltinSymbol.Rule(BuiltinSymbol.Method, engine.parseInKernel("Romberg"));
        }

        /**
         * Transforms a {@code DIntegrate(fx, x, min, max)} expression to a
         * {@link BuiltinSymbol#NIntegrate} expression.
         *
         * @return the rewritten expression or {@link BuiltinSymbol#NIL}
         */
        private static IExpr rewriteDIntegrate(MathEvaluator engine, IExpr expr) throws Exception {
            // Only a call whose head is a symbol named DIntegrate in any case, with exactly four
            // arguments fx, x, min, max, is rewritten; anything else gives NIL so apply leaves it
            // unchanged.
            if (!(expr instanceof IAST)) {
                return BuiltinSymbol.NIL;
            }
            IAST fList = (IAST) expr;

            IExpr head = fList.head();
            if (!head.isSymbol()) {
                return BuiltinSymbol.NIL;
            }

            ISymbol headSymbol = (ISymbol) head;
            if (!headSymbol.getSymbolName().equalsIgnoreCase("DIntegrate")) {
                return BuiltinSymbol.NIL;
            }

            if (fList.argSize() != 4) {
                return BuiltinSymbol.NIL;
            }
            IExpr fx = fList.arg1();

            IExpr x = fList.arg2();
            IExpr min = fList.arg3();
            IExpr max = fList.arg4();
            // When a solution for x lies inside the bounds the call is not rewritten and stays as
            // DIntegrate.
            if (hasRootInInterval(engine, fx, x, min, max)) {
                return BuiltinSymbol.NIL;
            }

            IAST integrator = chooseMethod(engine, fx);
            // The separate x, min and max are regrouped into a range list, e.g. DIntegrate(f, x,
            // 0, 1) becomes NIntegrate(f, {x, 0, 1}, Method -> ...).
            return BuiltinSymbol.ternaryAST3(BuiltinSymbol.NIntegrate, fx, BuiltinSymbol.List(x, min, max),
                    integrator);
        }

        /**
         * Transforms a {@link BuiltinSymbol#Integrate} expression with a range list to a
         * {@link BuiltinSymbol#NIntegrate} expression.
         *
         * @return the rewritten expression or {@link BuiltinSymbol#NIL}
         */
        private static IExpr rewriteIntegrate(MathEvaluator engine, IExpr expr) throws Exception {
            if (!(expr instanceof IAST)) {
                return BuiltinSymbol.NIL;
            }
            IAST fList = (IAST) expr;

            IExpr head = fList.head();
            if (!head.equals(BuiltinSymbol.Integrate)) {
                return BuiltinSymbol.NIL;
            }

            // Needs at least the integrand and the range; arguments after the range are not
            // carried into the rewritten call.
            if (fList.argSize() < 2) {
                return BuiltinSymbol.NIL;
            }
            IExpr fx = fList.arg1();
            IExpr range = fList.arg2();
            if (!range.isList()) {
                return BuiltinSymbol.NIL;
            }
            // The range list holds variable, lower and upper bound at positions 1 to 3; the list
            // itself is reused as NIntegrate's second argument.
            IExpr x = range.getAt(1);
            IExpr min = range.getAt(2);
            IExpr max = range.getAt(3);

            if (hasRootInInterval(engine, fx, x, min, max)) {
                return BuiltinSymbol.NIL;
            }
            IAST integrator = chooseMethod(engine, fx);
            return BuiltinSymbol.ternaryAST3(BuiltinSymbol.NIntegrate, fx, range, integrator);
        }

        /** @throws RuntimeException wrapping the original {@link Exception}. */
        @Override
        public IExpr apply(IExpr expr) {
            // Integrate is tried before DIntegrate; a NIL from both is returned so replaceAll
            // keeps the subexpression. Checked exceptions are reported and rethrown unchecked
            // because Function.apply cannot declare them.
            IExpr result;
            try {
                result = rewriteIntegrate(engine, expr);
                if (result.isPresent()) {
                    return result;
                }
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                throw new RuntimeException(ex);
            }

            try {
                result = rewriteDIntegrate(engine, expr);
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                throw new RuntimeException(ex);
            }
            return result;
        }
    }

  /**
   * Delegates to checkIntegrand; true means a solution for x was found inside the bounds, so the
   * integral is not rewritten.
   */
  public static boolean hasRootInInterval(MathEvaluator engine, IExpr fx, IExpr x, IExpr min, IExpr max)
      throws Exception {
    return checkIntegrand(engine, fx, x, min, max);
  }

  /**
   * Exposes the Power matcher that chooseMethod tests after the Abs matcher.
   */
  public static Predicate gaussKronrodPredicate() {
    return isPower;
  }

  public static Predicate legendrePredicate() {
    return isAbs;
  }

    /**
     * Rewrites the integrals in {@code expr} to {@link BuiltinSymbol#NIntegrate}, evaluates them
     * and converts the value to a {@link Result}.
     *
     * @param engine the evaluator
     * @param expressionList current expression.
     * @param expr the expression containing the integral
     * @param config Current evaluation configuration
     * @return the converted result
     * @throws OutputException if {@code expr} has no integral, cannot be rewritten or gives no
     *     result
     */
    public static Result evaluateNumericIntegral(
            MathEvaluator engine, ExpressionList expressionList, IExpr expr, EvaluationConfig config)
            throws Exception {
        // Fails early when no integral is present, putting the expression text in the exception.
        if (!expr.has(isIntegrable, true)) {
            throw new OutputException(ExpressionConverter.toLongText(expr));
        }
        // replaceAll applies the rewriter to subexpressions and yields NIL when nothing was
        // replaced, e.g. when every integral has a root in its interval.
        IExpr truthMapped = expr.replaceAll(new NIntegrateRewriter(engine));

        if (!truthMapped.isPresent()) {
            throw new OutputException(ExpressionConverter.toLongText(expr));
        }

        // Evaluated with no configuration, so the high-precision retry stays at 30 digits.
        IExpr result =
                evaluateSimple(
                        engine, truthMapped);
        // The converter builds the Result from the output tokens of the value; null means it could
        // not be converted.
        Result result2 =
                ExprChecks.createConverter(
                        engine.toOutputTokens(expressionList, result, config), result, config, engine);
        if (result2 == null) {
            throw new OutputException(ExpressionConverter.toLongText(result));
        }
        return result2;
    }

  private static IExpr evaluateWithFallback(
      MathEvaluator engine, IExpr evaluated, EvaluationConfig config) throws Exception {
    IExpr testResult;
    // Precision is at least 30 digits: a configuration asking for 50 raises it, one asking for 10
    // leaves 30.
    int precision = 30;
    if (config != null && config.getPrecision() > precision) {
      precision = config.getPrecision();
    }
    // First pass: plain N at machine precision, then simplified.
    testResult = engine.simplify(BuiltinSymbol.N(evaluated));
    // The retry runs only when the first pass is zero or contains a number or special value, and
    // only when every node of the input is a number or a listed function.
    if (testResult.isZero() || testResult.has(isFinite, true)) {
      if (isNumericallyEvaluable(evaluated)) {
        try {
          // N(expr, precision) is kept only when it yields a number; otherwise, or if it throws,
          // the first-pass value is returned after the failure is reported and logged.
          IExpr nResult =
              engine.simplify(
                  BuiltinSymbol.binaryAST2(BuiltinSymbol.N, evaluated, BuiltinSymbol.ZZ(precision)));
          if (nResult.isNumber()) {
            return nResult;
          }
        } catch (Exception ex) {
          ErrorReporter.report(ex);
          AppLog.warnError(evaluatorName, ex);
        }
      }
      return testResult;
    }
    return testResult;
  }

  /**
   * Evaluates {@code evaluated} without an evaluation configuration.
   *
   * @see #evaluateWith(MathEvaluator, Expr, EvaluationConfig)
   */
  @Deprecated
  public static IExpr evaluateSimple(MathEvaluator engine, IExpr evaluated) throws Exception {
    // A null configuration keeps the default precision of 30 in evaluateWithFallback.
    return evaluateWith(engine, evaluated, null);
  }

  /**
   * Simplifies {@code evaluated} and falls back to a numeric evaluation unless an unevaluated
   * integral remains.
   *
   * @param engine current context
   * @param evaluated the expression to evaluate
   * @param config the configuration for the precision, may be {@code null}
   * @return the evaluated expression
   * @throws ResultOverflowException if the result is a special value and {@code evaluated} has no
   *     limit
   */
  public static IExpr evaluateWith(MathEvaluator engine, IExpr evaluated, EvaluationConfig config)
      throws Exception {

    IExpr expr;
    // With an Integrate present, only simplification runs first; numeric evaluation follows only
    // when simplification removed every Integrate, so an unsolved integral is returned
    // symbolically instead of going through N.
    if (evaluated.has(isUndefinedIntegrate, true)) {
      expr = engine.simplify(evaluated);
      if (!expr.has(isUndefinedIntegrate, true)) {
        expr = evaluateWithFallback(engine, expr, config);
      }
    } else {
      expr = evaluateWithFallback(engine, evaluated, config);
    }
    // Special values are rejected unless the input contains a limit, in which case they are
    // returned.
    if (ExprChecks.isSpecialValue(expr)
        && !evaluated.has(isLimit, true)) {
      throw new ResultOverflowException(evaluated);
    }
    return expr;
  }

  private static boolean isNumericallyEvaluable(final IExpr numericExpression) {
    // exists reports whether any node fails the check; the expression is evaluable when none does.
    boolean unsupported =
        numericExpression.exists(
            expr -> {
              if (expr.isNumber()) {
                return false;
              }
              // Example: head Sqrt gives sqrt, found in no entry, so any expression containing
              // Sqrt is rejected; head Cos is found in Cos, Cosh and ArcCos.
              if (expr.head() instanceof ISymbol) {
                // a symbol head is unsupported when no listed function name contains it
                final String name = ((ISymbol) expr.head()).getSymbolName().toLowerCase(Locale.US);
                boolean found =
                    functionNames.stream()
                        .noneMatch(str -> str.toLowerCase(Locale.US).contains(name));
                return found;
              }
              // Nodes whose head is not a symbol are treated as unsupported.
              return true;
            });
    return !unsupported;
  }

  private static boolean checkIntegrand(MathEvaluator engine, IExpr fx, IExpr x, IExpr min, IExpr max)
      throws Exception {
    // Builds the equation List(Variables(fx)) == 0 and asks Solve for x; an unevaluated Solve or a
    // non-AST answer gives false.
    IExpr rhs = BuiltinSymbol.Equal(BuiltinSymbol.List(BuiltinSymbol.Variables(fx)), BuiltinSymbol.C0);
    IExpr lhs = x;
    IExpr expr = BuiltinSymbol.Solve(rhs, lhs);

    expr = engine.simplify(expr);
    if (expr.head().equals(BuiltinSymbol.Solve)
        || !expr.isAST()) {
      return false;
    }
    IExpr arg1;
    // compare each solution for x with the interval bounds
    for (int i = 1; i < expr.size(); i++) {
      // Each solution is a list of rules; the right-hand side of its first rule is the candidate
      // root r.
      arg1 = expr.getAt(i);
      rhs = arg1.getAt(1).getAt(2);
      // The sum equals 2*(min - r)*(r - max), positive only for r strictly between the bounds: min
      // 0, max 2, r 1 gives 1 + 1 = 2, while r 3 gives -3 + -3 = -6.
      lhs =
          BuiltinSymbol.Plus(
              BuiltinSymbol.Times(BuiltinSymbol.Subtract(min, rhs), BuiltinSymbol.Subtract(rhs, max)), BuiltinSymbol.Times(BuiltinSymbol.Subtract(max, rhs), BuiltinSymbol.Subtract(rhs, min)));
      // A root counts only when the simplified sum is the symbol True; the first such solution
      // ends the loop.
      if (engine.simplify(lhs).isTrue()) {
        return true;
      }
    }
    return false;
  }
}
