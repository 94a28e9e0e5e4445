/*
 * Declares a plotter contract: plot takes an expression, a set of constants, an evaluation config
 * and a domain from minDomain to maxDomain, run executes the plotter, and getSamples returns a
 * list of doubles.
 */
package dalvovo.equations;

import java.util.List;

import org.matheclipse.core.interfaces.IExpr;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluation.BaseExpression;

public interface Plotter {
    void run();

    void plot(
            IExpr expression,
            BaseExpression constants,
            EvaluationConfig root,
            double minDomain,
            double maxDomain);

    List<Double> getSamples();
}
