package dalvovo.plot6;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import dalvovo.context.EvaluationConfig;
import dalvovo.theme.GraphEnvironment;
import dalvovo.evaluation.BaseExpression;
import dalvovo.charts.Series;
import dalvovo.settings2.CalculatorSettings;

/**
 * object that can provide expressions that can be evaluated into a list of series
 */
interface SeriesSource {

    /**
     * @return a list of all of the relations for this source
     */
    List<BaseExpression> getItems();


    /**
     * @return the expression of this source
     */
    BaseExpression getItem();

    /**
     * @param i an index of an inequality
     * @return true if this item is enabled
     */
    boolean isEnabled(int i);

    /**
     * @return the number of items in this list associated with the condition
     */
    int getCount();

    /**
     * Evaluate the specified inequality to generate a list of series for plotting
     *
     * @param configuration the parameters specifying the environment
     * @param config specify the configuration to use when evaluating the context
     * @param settings the object providing access to the different function types
     * @return the list of series associated with the expression
     */
    ArrayList<Series> evaluate(GraphEnvironment configuration, @NonNull EvaluationConfig config,
                               @NonNull CalculatorSettings settings) throws Exception;
}
