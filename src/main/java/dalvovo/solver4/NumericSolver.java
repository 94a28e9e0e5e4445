package dalvovo.solver4;

import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.solving.SolverException;
import dalvovo.context.EvaluationConfig;
import dalvovo.equations.Plotter;
import dalvovo.errors.BaseAppException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.util3.AppLog;

/**
 * Numeric equation solver that scans an interval with {@code FindRoot} calls
 * and exposes the discovered roots via {@link #getSamples()}.
 */
public class NumericSolver implements Plotter, Runnable {

  /** Accuracy goal in digits passed to FindRoot. */
  public static int precision = 11;
  /** Largest |f(root)| for which a root is accepted. */
  public static double rootTolerance =
      1.0 / Math.pow(10, precision - 1);
  /** Roots outside this range are rejected. */
  public static Interval safeRange
      = new Interval(-1e11, 1e11);
  /**
   * Unique log tag used by numerical solver diagnostics.
   */
  private static final String SOLVER_TAG = "NumericSolver";
  protected Short smallCode;
  private final MathEvaluator engine;

  /** The function to solve. */
  private final IExpr function;

  /** The unknown to solve for. */
  private final BaseExpression variable;

  private final EvaluationConfig settings;

  /** Lower bound of the search interval. */
  private final double lowerBound;

  /** Upper bound of the search interval. */
  private final double upperBound;

  /** Width of each scanned sub-interval. */
  private final double step;
  protected Double scale;
  /** Roots found so far. */
  private final ArrayList<Double> foundRoots =
      new ArrayList<>();

  /**
   * The FindRoot method name (e.g. {@code "Newton"}, {@code "Brent"}).
   */
  private final String method;

  /** Maximum number of sub-intervals tried before giving up. */
  private int maxIterations;

  public DateFormatSymbols symbols;

  private Number number;

  /**
   * Constructs a numeric solver bound to a function.
   * The lower/upper bounds are normalized inline.
   * @param engine the math engine that evaluates FindRoot
   * @param function the expression tree to solve
   * @param variable the unknown to solve for
   * @param settings the evaluation configuration
   * @param lowerBound the lower bound of the search interval
   * @param upperBound the upper bound of the search interval
   * @param step the width of each scanned sub-interval
   * @param method the FindRoot method name
   * @param maxIterations the maximum number of sub-intervals to try
   */
  public NumericSolver(MathEvaluator engine,
                       IExpr function, BaseExpression variable, EvaluationConfig settings,
                       double lowerBound, double upperBound, double step,
                       String method, int maxIterations) {
    this.engine = engine;
    this.function = function;
    this.variable = variable;
    this.settings = settings;
    this.method = method;
    this.maxIterations = maxIterations;
    // Bounds are swapped if given in reverse so scanning always runs upward.
    this.lowerBound = Math.min(lowerBound, upperBound);
    this.upperBound = Math.max(lowerBound, upperBound);
    this.step = step;
  }

  /**
   * Builds a {@code FindRoot(f == 0, {x, a, b}, Method -> m, AccuracyGoal -> p)} call
   * for the supplied bracket window.
   * @param a left interval bound
   * @param b right interval bound
   * @param variable name of the unknown symbol
   * @param f the expression to find roots for
   * @param method the FindRoot method name (e.g. "Brent", "Bisection")
   * @param precision the AccuracyGoal precision in digits
   * @return the FindRoot expression
   */
  private IAST buildFindRootCall(
      double a, double b, String variable, IExpr f, String method, int precision) {
    // An equation is passed as is; any other expression f becomes f == 0.
    if (f.isEqual()) {
      IAST intervalSpec =
          BuiltinSymbol.List(engine.parseInKernel(variable), BuiltinSymbol.num(a), BuiltinSymbol.num(b));
      return BuiltinSymbol.ast(BuiltinSymbol.FindRoot,
          Arrays.asList(new IExpr[]{f, intervalSpec,
              BuiltinSymbol.Rule(BuiltinSymbol.Method, engine.parseInKernel(method)),
              BuiltinSymbol.Rule(BuiltinSymbol.createSymbol("AccuracyGoal"), BuiltinSymbol.ZZ(precision))}));
    }
    IAST intervalSpec =
        BuiltinSymbol.List(engine.parseInKernel(variable), BuiltinSymbol.num(a), BuiltinSymbol.num(b));
    IAST zf = BuiltinSymbol.Equal(f, BuiltinSymbol.C0);
    return BuiltinSymbol.ast(BuiltinSymbol.FindRoot,
        Arrays.asList(new IAST[]{zf, intervalSpec,
            BuiltinSymbol.Rule(BuiltinSymbol.Method, engine.parseInKernel(method)),
            BuiltinSymbol.Rule(BuiltinSymbol.createSymbol("AccuracyGoal"), BuiltinSymbol.ZZ(precision))}));
  }

  /**
   * Tries to find a root in [a, b] and records it when the function is close
   * enough to zero there.
   *
   * @return {@code true} if a root within the safe range and tolerance was recorded
   */
  private boolean tryFindRoot(IExpr zFunc, String variable, double a, double b) {
    try {
      IAST call = buildFindRootCall(a, b, variable, zFunc, method, precision);
      IExpr result = engine.simplify(call);
      // An unevaluated FindRoot head means the kernel found no root; this counts as no success.
      if (result.head().equals(BuiltinSymbol.FindRoot)) {
        return false;
      }
      if (!(result instanceof IAST rootList)
          || result.argSize() < 1
          || !(result.getAt(1) instanceof IAST)) {
        throw new BaseAppException("Unable to find root in range (" + a + ";" + b + ")");
      }
      IAST rootRule = (IAST) rootList.get(1);
      double rootValue = rootRule.second().evalDouble();
      // Non-finite or out-of-range roots are rejected before the residual check.
      if (!Double.isFinite(rootValue) || !safeRange.contains(rootValue)) {
        AppLog.info(SOLVER_TAG, "rootValue is out of safe range: "
            + rootValue + " numericRootRangeLimit="
            + safeRange);
        return false;
      }
      IExpr originalZ = zFunc;
      if (zFunc.isEqual()) {
        if (zFunc.argSize() != 2) {
          throw new SolverException("Cannot solve equation");
        }
        originalZ = BuiltinSymbol.Subtract(zFunc.getAt(1), zFunc.getAt(2));
      }
      originalZ = engine.simplify(originalZ);
      // The root is recorded, and true returned, only when |f(root)| is within rootTolerance,
      // so a poor root does not end the scan.
      if (engine.simplify(BuiltinSymbol.N(
          BuiltinSymbol.ReplaceAll(originalZ, rootRule))).abs().evalDouble() <= rootTolerance) {
        foundRoots.add(rootValue);
        return true;
      }
      return false;
    } catch (Exception ignored) {
      return false;
    }
  }

  /**
   * Scans [a, b] in steps, stopping at the first sub-interval with a root
   * or after maxIterations attempts.
   *
   * @param f        the expression tree
   * @param variable the unknown symbol name
   * @param a        the left interval bound
   * @param b        the right interval bound
   */
  private void scanRange(IExpr f, String variable, double a, double b) {
    int countA = 0;
    // Windows [a, a+step] may extend past b on the last pass; the loop stops at the first success
    // or after maxIterations+1 failures.
    for (; a <= b; a += step) {
      if (tryFindRoot(f, variable, a, a + step)) break;
      countA++;
      if (countA > maxIterations) break;
    }
  }

  /**
   * Returns the roots collected by the solver.
   *
   * @return the recorded list of x-values where f(x) = 0
   */
  @Override
  public List<Double> getSamples() {
    // Returns the live list, not a copy, so callers see later additions.
    return foundRoots;
  }

  @Override
  public void plot(IExpr f,
      BaseExpression variable,
      EvaluationConfig handler, double a, double b) {
    scanRange(f, variable.symbolName(), a, b);
  }

  public void setMaxIterations(int maxIterations) {
    this.maxIterations = maxIterations;
  }

  public FileOutputStream openStream() {
    return null;
  }

  @Override
  public void run() {
    // Scans the bounds normalized in the constructor.
    plot(function, variable, settings, lowerBound, upperBound);
  }

  /**
   * Supported {@code FindRoot} method names.
   */
  public static class SolverMethods {
    /** {@code FindRoot} method names. */
    public static final String newtonMethod = "Newton";
    public static final String brentMethod = "Brent";
    public static final String riddersMethod = "Ridders";
    public static final String mullerMethod = "Muller";
    public static final String bisectionMethod = "Bisection";
    public static final String pegasusMethod = "Pegasus";
    public Short shortValue;
    public Long longValue;
    public DecimalFormatSymbols formatSymbols;
    private CharArrayWriter writer;
    protected String label = "U2Nyb2xsZXI=";
    protected String tag = "UG9vbFRhc2tDaGVja2Vy";

    public BigInteger nullBigInteger() {
      return null;
    }
  }

}
