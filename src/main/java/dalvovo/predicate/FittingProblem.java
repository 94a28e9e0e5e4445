/*
 * Adapts Hipparchus curve fitting by building a least-squares problem from observed points and a
 * parametric function. The stored weights array serves as the starting parameter vector, and
 * degree caps the optimizer's iterations. Each point's y value becomes a target, and each point's
 * weight is placed on the diagonal of the weight matrix.
 */
package dalvovo.predicate;

import java.util.Collection;

import org.hipparchus.fitting.AbstractCurveFitter;
import org.hipparchus.fitting.WeightedObservedPoint;
import org.hipparchus.exception.NullArgumentException;
import org.hipparchus.analysis.ParametricUnivariateFunction;
import org.hipparchus.optim.nonlinear.vector.leastsquares.LeastSquaresProblem;
import org.hipparchus.optim.nonlinear.vector.leastsquares.LeastSquaresBuilder;
import org.hipparchus.linear.DiagonalMatrix;

public class FittingProblem extends AbstractCurveFitter {
    public final ParametricUnivariateFunction solver;
    public final double[] weights;
    public final int degree;

    public FittingProblem(
            ParametricUnivariateFunction solver, double[] weights, int degree) {
       this.solver = solver;
       // Cloned so later changes to the caller's array do not alter the start point.
       this.weights = weights.clone();
       this.degree = degree;
    }

    public static FittingProblem create(
         ParametricUnivariateFunction solver, double[] weights, int degree) {
        return new FittingProblem(solver,weights,degree);
    }

    @Override
    public LeastSquaresProblem
          getProblem(Collection<WeightedObservedPoint> pts) {
        int len = pts.size();
        double[] xs = new double[len];
        double[] ys = new double[len];
        int ndx = 0;
        // Points are copied in the collection's iteration order. TheoreticalValuesFunction gets
        // the same collection, so targets and model values stay aligned.
        for( WeightedObservedPoint v : pts) {
            xs[ndx] = v.getY();
            ys[ndx] = v.getWeight();
            ++ndx;
        }
        AbstractCurveFitter.TheoreticalValuesFunction model =
               new AbstractCurveFitter.TheoreticalValuesFunction(solver, pts);
        if(weights!=null) {
            // Evaluations are effectively unlimited, so only the iteration count given by degree
            // stops the optimizer.
            return new LeastSquaresBuilder()
                    .maxEvaluations(Integer.MAX_VALUE)
                    .maxIterations(degree)
                    .start(weights)
                    .target(xs)
                    .weight(new DiagonalMatrix(
                            ys))
                    .model(model.getModelFunction(),
                            model.getModelFunctionJacobian())
                    .build();
        } else {
            throw new NullArgumentException();
        }
    }

}
