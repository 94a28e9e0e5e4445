package dalvovo.predicate;

import java.util.Collection;

import dalvovo.curvefit.CurveFitter;
import dalvovo.curvefit.ObservedPoint;
import dalvovo.errors.ExceptionFactory;
import dalvovo.function.ParametricFunction;
import dalvovo.leastsquares.OptimizationProblem;
import dalvovo.leastsquares.ProblemBuilder;
import dalvovo.linear.WeightMatrix;

/**
 * Turns observed points into a least-squares problem whose start point is the weights array.
 */
public class FittingProblem extends CurveFitter {
    public final ParametricFunction solver;
    public final double[] weights;
    public final int degree;

    public FittingProblem(
            ParametricFunction solver, double[] weights, int degree) {
       this.solver = solver;
       // Copied so later changes to the caller's array do not move the start point.
       this.weights = weights.clone();
       this.degree = degree;
    }

    public static FittingProblem create(
         ParametricFunction solver, double[] weights, int degree) {
        return new FittingProblem(solver,weights,degree);
    }

    @Override
    public OptimizationProblem
          fit(Collection<ObservedPoint> pts) {
        // Points are read in the collection's iteration order. Values become targets and point
        // weights become the weight matrix, index for index.
        int len = pts.size();
        double[] xs = new double[len];
        double[] ys = new double[len];
        int ndx = 0;
        for( ObservedPoint v : pts) {
            xs[ndx] = v.getValue();
            ys[ndx] = v.getWeight();
            ++ndx;
        }
        CurveFitter.ModelFunction model =
               new CurveFitter.ModelFunction(solver, pts);
        if(weights!=null) {
            // Evaluations are unbounded. Only the iteration count, taken from degree, limits the
            // solver.
            return new ProblemBuilder()
                    .maxEvaluations(Integer.MAX_VALUE)
                    .maxIterations(degree)
                    .start(weights)
                    .target(xs)
                    .weight(new WeightMatrix(
                            ys))
                    .model(model.getValueFunction(),
                            model.getJacobian())
                    .build();
        } else {
            throw ExceptionFactory.nullValue();
        }
    }

}
