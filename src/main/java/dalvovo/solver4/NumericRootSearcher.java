package dalvovo.solver4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.errors7.RootLimitException;
import dalvovo.solving.SolverException;
import dalvovo.context.EvaluationConfig;
import dalvovo.constant.NumberToken;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.ExpressionValidator;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.RootsResult;
import dalvovo.util2.PerformanceTimer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Searches for numerical roots of a function by sampling it for sign changes
 * and refining the found brackets with numeric solvers.
 */
public class NumericRootSearcher {
  /** Log tag for numerical root searcher. */
  private static final String NUMERIC_TAG = "NumericRootSearcher";
  private final MathEvaluator engine;
  /**
   * Maximum number of roots to find.
   * If exceeded, IterationLimitException is thrown.
   */
  private int maxRoots = 20;
  /**
   * Maximum depth of recursion when refining sample intervals.
   */
  private int maxDepth = 4;
  /**
   * Roots closer to each other than this are treated as the same root.
   */
  private double tolerance = 1e-6;
  /** Primary search interval for root detection. */
  private Interval range;
  /** Extended interval searched below and above the primary one. */
  private Interval fallbackRange;

  /**
   * Creates a new NumericRootSearcher.
   * @param engine the math evaluation engine
   * @param range the primary search interval for root scanning
   * @param fallbackRange the extended fallback interval for root scanning
   */
  public NumericRootSearcher(MathEvaluator engine,
                             Interval range, Interval fallbackRange) {
    this.engine = engine;
    this.range = range;
    this.fallbackRange = fallbackRange;
  }

  /**
   * Finds intervals in which the function changes sign.
   *
   * @param formula expression to be solved
   * @param unknown symbol to be solved for
   * @param searchRange interval to be searched
   * @return root candidates (refined further by numeric solvers)
   * @throws Exception if the equation cannot be solved
   */
  private List<Interval> findRoots(IExpr formula, BaseExpression unknown,
                                   Interval searchRange) throws Exception {
    IExpr expression = formula;
    if ((expression.isEqual())) {
      if (!expression.isAST2()) {
        throw new SolverException("Cannot solve equation");
      }
      // An equation lhs == rhs is rewritten as lhs - rhs so roots are zeros of one expression.
      expression = BuiltinSymbol.Subtract(expression.getAt(1),
          expression.getAt(2));
    }
    ISymbol unknownSymbol = engine.parseInKernel(unknown.symbolName());
    final IExpr eq = engine.simplify(expression);
    // The simplified form is kept only when it is a usable value; otherwise the raw difference is
    // sampled.
    if (!eq.isUndefined() && !eq.isIndeterminate()
        && !eq.isDirectedInfinity()) {
      expression = eq;
    }
    final IExpr expr = expression;
    // Coarse probe of 41 points over the search range (step (b-a)/40) to check the function is
    // real anywhere.
    IExpr sobolev = PerformanceTimer.timeNamed("CalcTrialPoints", () -> {
      IAST axes =
          BuiltinSymbol.Table(
              BuiltinSymbol.List(unknownSymbol, expr),
              BuiltinSymbol.List(unknownSymbol,
                  BuiltinSymbol.num(searchRange.a),
                  BuiltinSymbol.num(searchRange.b),
                  BuiltinSymbol.num((searchRange.b - searchRange.a) / 40.0)));
      return engine.simplify(BuiltinSymbol.N(axes));
    });
    // Fails early when no sampled value is real, or complex with zero imaginary part.
    if (!sobolev.exists(e -> {
        if (!e.isAST2()) return false;
        IExpr pt = e.getAt(2);
        return pt.isRealNumber()
            || (pt.isComplex() && pt.re().isRealNumber()
            && pt.im().isZero());
      })) {
      throw new SolverException("Cannot solve equation");
    }
    // The field range is sampled here, not the searchRange argument used for the probe.
    return collectRoots(expression, unknownSymbol, range, 0);
  }

  /**
   * Samples the function over the range and collects intervals with a sign change.
   * Where the function turns real again after non-real values, the interval is
   * sampled again one level deeper.
   *
   * @param expr the function to sample
   * @param unknownSymbol the variable of the function
   * @param range interval to sample
   * @param depth current recursion depth
   * @return list of root candidates
   */
  private List<Interval> collectRoots(IExpr expr,
                                      ISymbol unknownSymbol, Interval range, int depth)
  throws Exception {
    // Recursion stops past maxDepth with no candidates, bounding the cost of re-sampling.
    if (depth > maxDepth) return new ArrayList<>();
    NumericRootSearcher self = this;
    IExpr sobolev = PerformanceTimer.timeNamed("CalcTableValues", () -> {
      IAST axes =
          BuiltinSymbol.Table(
              BuiltinSymbol.List(unknownSymbol, expr),
              BuiltinSymbol.List(unknownSymbol,
                  BuiltinSymbol.num(range.a),
                  BuiltinSymbol.num(range.b),
                  BuiltinSymbol.num((range.b - range.a) / range.c)));
      return self.engine.simplify(BuiltinSymbol.N(axes));
    });
    if (!(sobolev instanceof IAST table)) {
      throw new SolverException("Cannot solve equation");
    }
    List<Interval> candidates = new ArrayList<>();
    Double prevY = null;
    Double prevX = null;
    // Index starts at 1 because table arguments are 1-based.
    for (int i = 1; i < table.size(); i++) {
      IAST row = (IAST) table.getAt(i);
      if (!row.isAST2()) {
        continue;
      }
      IExpr xExpr = row.first();
      IExpr yExpr = row.second();
      double x = xExpr.evalDouble();
      if (yExpr.isRealNumber()
          || (yExpr.isComplex() && yExpr.im().isZero())) {
        double y = yExpr.evalDouble();
        // Previous point was non-real and this one is real: the gap between them is sampled again
        // one level deeper.
        if (prevY == null
            && prevX != null) {
          candidates.addAll(collectRoots(expr, unknownSymbol,
              new Interval(prevX, x, range.c), depth + 1));
        } else if (prevY != null
            && Math.signum(prevY) != Math.signum(y)) {
          candidates.add(new Interval(prevX, x));
        }
        prevY = y;
      } else {
        // Marks the point as non-real so the next real point triggers the deeper search.
        prevY = null;
      }
      prevX = x;
    }
    return candidates;
  }

  /**
   * Fallback root search using recursive bracketing.
   *
   * @param formula expression to be solved
   * @param unknown symbol to be solved for
   * @param context evaluation context for formatting
   * @param roots list to accumulate discovered roots
   */
  private void searchRootsFallback(IExpr formula, BaseExpression unknown,
                                   EvaluationConfig context, CopyOnWriteArrayList<Double> roots) {
    // Search the parts of the fallback range below and above the primary range
    RecursiveRootSearcher recursiveSearcher = new RecursiveRootSearcher(engine);
    // Covers only the part of the fallback range below the primary range; the primary range itself
    // is not searched again.
    Interval lowerFallback =
        new Interval(fallbackRange.a, range.a);
    NumericRootSearcher self = this;
    for (Double root : PerformanceTimer.timeNamed("searchRootsRecursive", () -> {
      return recursiveSearcher.searchRoots(
          formula, unknown, context, lowerFallback, new ArrayList<>(roots), self.maxRoots);
    })) {
      // Roots within tolerance of one already found are dropped as duplicates.
      if (roots.stream()
          .noneMatch(r -> {
            return Math.abs(r - root)
                < tolerance;
          })) {
        roots.add(root);
      }
    }
    // Checked after each half so the upper search is skipped once the limit is exceeded.
    if (roots.size() > maxRoots) {
      throw new RootLimitException(maxRoots);
    }
    Interval upperFallback =
        new Interval(range.b, fallbackRange.b);
    for (Double root : PerformanceTimer.timeNamed("searchRootsRecursive", () -> {
      return recursiveSearcher.searchRoots(
          formula, unknown, context, upperFallback, new ArrayList<>(roots), self.maxRoots);
    })) {
      if (roots.stream()
          .noneMatch(r -> {
            return Math.abs(r - root)
                < tolerance;
          })) {
        roots.add(root);
      }
    }
    if (roots.size() > maxRoots) {
      throw new RootLimitException(maxRoots);
    }
  }

  /**
   * Finds numerical roots of an expression using numeric solvers.
   * Refines sign-change brackets with the Brent method.
   *
   * @param setOfEquations equation or expression to solve
   * @param unknown symbol to solve for
   * @param context evaluation configuration
   * @return roots result with found roots
   * @throws Exception if numeric solving fails
   */
  public RootsResult solve(ExpressionList setOfEquations,
                           BaseExpression unknown, EvaluationConfig context)
  throws Exception {
    ExpressionValidator.validate(setOfEquations);
    // Works on a copy so adding the unknown and disabling percent do not alter the caller's
    // config.
    EvaluationConfig de = context.clone();
    de.addVariables(unknown.symbolName());
    de.setAllowPercent(false);
    String expr =
        ExpressionConverter.toFormattedString(setOfEquations, de);
    IExpr formula = engine.parseSymbol(expr);
    List<Interval> candidates = findRoots(formula, unknown, range);
    CopyOnWriteArrayList<Double> roots = new CopyOnWriteArrayList<>();
    for (Interval segment : candidates) {
      double start = segment.a;
      double end = segment.b;
      // With more candidates than maxRoots each bracket gets one attempt; otherwise it retries
      // with 1, 10 then 50 subintervals.
      int[] heights =
          (candidates.size() > maxRoots)
              ? new int[]{1} : new int[]{1, 10, 50};
      for (int height : heights) {
        NumericSolver integral =
            new NumericSolver(engine, formula,
                unknown, de, start, end,
                (end - start) / height, "Brent", height);
        integral.run();
        for (Double x : integral.getSamples()) {
          if (roots.stream()
              .noneMatch(r -> {
                return Math.abs(r - x) < tolerance;
              })) {
            roots.add(x);
          }
        }
        // Finer subdivisions are tried only while no root has been found in this bracket.
        if (!integral.getSamples().isEmpty()) break;
      }
    }
    if (roots.size() > maxRoots) {
      throw new RootLimitException(maxRoots);
    }
    // The fallback range is searched whenever fewer than 10 roots were found.
    if (roots.isEmpty() || roots.size() < 10) {
      searchRootsFallback(formula, unknown, de, roots);
    }
    ArrayList<Double> unique = new ArrayList<>(roots);
    // Roots are reported in ascending order.
    Collections.sort(unique);
    RootsResult result = new RootsResult(unknown, setOfEquations);
    for (Double x : unique) {
      ExpressionList rootExpr =
          new ExpressionList(new Token[]{new NumberToken(x)});
      result.addRoot(rootExpr, rootExpr);
    }
    return result;
  }

  /**
   * Sets the primary search interval.
   * @param interval the new search interval
   */
  public void setRange(Interval interval) {
    this.range = interval;
  }

  /**
   * Sets the fallback search interval.
   * @param interval the new fallback interval
   */
  public void setFallbackRange(Interval interval) {
    this.fallbackRange = interval;
  }

  /**
   * Sets the maximum recursion depth for sampling.
   * @param depth the max depth (default 4)
   */
  public void setMaxDepth(int depth) {
    this.maxDepth = depth;
  }

  /**
   * Sets the maximum number of roots to collect.
   * @param roots the max roots (default 20)
   */
  public void setMaxRoots(int roots) {
    this.maxRoots = roots;
  }

  /**
   * Sets the distance below which two roots are treated as the same.
   * @param tolerance the tolerance (default 1e-6)
   */
  public void setTolerance(double tolerance) {
    this.tolerance = tolerance;
  }

}
