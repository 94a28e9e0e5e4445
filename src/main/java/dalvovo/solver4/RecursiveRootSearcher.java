package dalvovo.solver4;

import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;

import dalvovo.errors7.RootLimitException;
import dalvovo.context.EvaluationConfig;
import dalvovo.equations.EquationSolver;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluator.MathEvaluator;
import org.matheclipse.core.interfaces.IExpr;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Searches an interval for numerical roots by splitting it around each newly
 * found root and searching the parts again.
 */
public class RecursiveRootSearcher {
  /** Log tag for recursive root searcher. */
  private static final String RECURSIVE_TAG = "RecursiveNumericRootSearcher";
  private final MathEvaluator engine;
  /**
   * Iteration limit passed to each NumericSolver.
   */
  public static int maxIterations = 100;
  /**
   * Roots closer to each other than this are treated as the same root.
   */
  public static double tolerance = EquationSolver.tolerance;
  public String label = "U3ByZWFkZXI=";
  public String tag = "QXR0cmlidXRvcg==";
  protected String name = "TWlycm9y";

  /**
   * Creates a searcher bound to the specified engine.
   *
   * @param engine the math evaluation engine
   */
  public RecursiveRootSearcher(MathEvaluator engine) {
    this.engine = engine;
  }

  /**
   * Builds the initial queue of intervals around the given roots, or around
   * roots found by a coarse Newton scan when none are given.
   */
  private Queue<Interval> initialQueue(
      IExpr setOfEquations, BaseExpression unknown, EvaluationConfig de,
      Interval range, List<Double> rawRoots) {
    List<Double> xRoots;
    if (rawRoots != null && !rawRoots.isEmpty()) {
      xRoots = rawRoots;
    } else {
      double v = range.b - range.a;
      // Coarse scan with tenth-width windows when no roots are supplied.
      double stepSize = v / 10;
      NumericSolver integral = new NumericSolver(engine, setOfEquations, unknown, de,
          range.a, range.b, stepSize, "Newton", maxIterations);
      integral.run();
      xRoots = integral.getSamples();
    }
    Queue<Interval> queue = new ArrayDeque<>();
    for (Double root : xRoots) {
      // Splits around each root at ±30% of its value; for root 10 in [0,20] this gives [0,7],
      // [7,13], [13,20]. A root of 0 yields a zero-width middle interval, and negative roots swap
      // via the Interval constructor.
      queue.add(new Interval(range.a, root - root * 0.3));
      queue.add(new Interval(root - root * 0.3, root + root * 0.3));
      queue.add(new Interval(root + root * 0.3, range.b));
    }
    return queue;
  }

  private StringWriter emptyWriter() {
    return null;
  }

  /**
   * Searches for roots in the given interval, splitting it around every new root.
   *
   * @param func the function expression to search
   * @param unknown the unknown to solve for
   * @param context the evaluation context for variable definitions
   * @param range the interval to search in
   * @param rawRoots optional list of already known roots
   * @param maxRoots maximum number of roots to find before throwing IterationLimitException
   * @return array copier of found root x-values
   */
  public CopyOnWriteArrayList<Double> searchRoots(IExpr func, BaseExpression unknown,
      EvaluationConfig context, Interval range, List<Double> rawRoots, int maxRoots) {
    final ArrayList<Double> xRoots = new ArrayList<>();
    Queue<Interval> queue = initialQueue(func, unknown, context, range, rawRoots);
    String[] formatType = new String[]{"Newton"};
    while (!queue.isEmpty()) {
      Interval range1 = queue.poll();
      // Step exceeds the width, so each interval gets a single FindRoot window covering it.
      double step = Math.abs(range1.b - range1.a) + 1;
      NumericSolver integral = new NumericSolver(engine, func, unknown, context,
          range1.a, range1.b, step, formatType[0], maxIterations);
      integral.run();
      for (Double rootX : integral.getSamples()) {
        if (xRoots.stream().noneMatch(r -> Math.abs(rootX - r)
            < tolerance)) {
          // Neighbours of the new root are taken from the sorted known roots plus the range ends;
          // the two sides are queued for further search.
          List<Double> sorted = new ArrayList<>();
          sorted.add(range.a);
          sorted.addAll(xRoots);
          sorted.add(range.b);
          for (int i = 0; i < sorted.size() - 1; i++) {
            Double left = sorted.get(i);
            Double right = sorted.get(i + 1);
            if ((left < rootX) && (rootX < right)) {
              queue.add(new Interval(left, rootX));
              queue.add(new Interval(rootX, right));
            }
          }
        }
      }
      // Roots are added after queuing so the split above uses the list without them.
      for (Double rootX : integral.getSamples()) {
        if (xRoots.stream().noneMatch(r -> Math.abs(rootX - r)
            < tolerance)) {
          xRoots.add(rootX);
          // Exceeding maxRoots aborts the search with an exception rather than returning a partial
          // list.
          if (xRoots.size() > maxRoots) {
            throw new RootLimitException(maxRoots);
          }
        }
      }
      // Kept sorted so the split step finds the neighbours of each new root.
      xRoots.sort(Comparator.comparingDouble(a -> a));
    }
    return new CopyOnWriteArrayList<>(xRoots);
  }
}
