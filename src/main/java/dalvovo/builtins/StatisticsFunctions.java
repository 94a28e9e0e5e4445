/*
 * Offers the statistics steps for a list input: a plain calculation, LCM and GCD, a one-variable
 * statistics call, a line plot, a cumulative-sum plot and a box-and-whisker chart, which getSteps
 * returns in that order. The three chart steps share one path. Each converts expressionTree to a
 * double vector, builds a series, adds GraphBounds when that computation returns non-null, and
 * emits a GraphSeriesResult. A step whose input is not a list, or whose vector comes back null,
 * returns without output.
 */
package dalvovo.builtins;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.brackets.TokenFactory;
import dalvovo.charts.BoxPlot;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.Series;
import dalvovo.stats.StatCommands;
import dalvovo.context.EvaluationConfig;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.graphing.GraphSeriesResult;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.precision.Precision;
import dalvovo.labels.TaskLabel;
import dalvovo.plot2.PointSeries;
import dalvovo.resolution.CalculationContext;
import dalvovo.resolution.MathTasks.CalculateTask;
import dalvovo.resolution.ResolutionStep;
import dalvovo.resolution.ResolvedType;
import dalvovo.resolution.ResultFactory;
import dalvovo.resolution.StepSource;
import dalvovo.result.ExprChecks;
import dalvovo.result.Result;
import dalvovo.result.VectorResult;
import dalvovo.arrays.DoubleArrays;
import dalvovo.expression5.ExpressionList;

public class StatisticsFunctions implements StepSource {

    @Override
    public List<ResolutionStep> getSteps() {
        ArrayList<ResolutionStep> all = new ArrayList<>();
        all.add(new CalculateTask());
        all.add(new LcmGcdFunction());
        all.add(new OneVariableStatisticsFunction());
        all.add(new XyLinePlotFunction());
        all.add(new CumulativeSumsFunction());
        all.add(new BoxAndWhiskerFunction());
        return all;
    }

    /**
     * Wraps the resolved input in a oneVarStats call and lets the kernel evaluate it with the
     * current result format.
     */
    public static class OneVariableStatisticsFunction implements ResolutionStep { public String getLabel() {
        return "One variable statistics";
    }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) {
            ExpressionList l = new ExpressionList();
            l.add(StatCommands.oneVarStats());
            l.add(TokenFactory.newLeftParen());
            // The argument is resolvedType.getInput() and not the input parameter. It sits between
            // explicit parentheses so it forms the single argument of the call.
            l.addAll(resolvedType.getInput());
            l.add(TokenFactory.newRightParen());
            Result result = kernel.evaluate(l, resultFormat);
            resultFactory.createOutput(getLabel(), result);
        }
    }

    /**
     * Plots the list values against their index positions as a connected line.
     */
    public static class XyLinePlotFunction implements ResolutionStep {

        public String getLabel() {
            return TaskLabel.localize(TaskLabel.graph);
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) {
            IExpr e = expressionTree;
            // Requires a list with at least three elements; shorter lists give no graph.
            if (!e.isList() || e.argSize() < 3) return;

            // A null vector ends the step without a graph.
            double[] y = e.toDoubleVector();
            if (y != null) {
                // The x values are built from DoubleArrays.range over the index span 0 to y.length
                // - 1, giving each value its position.
                double[] x = DoubleArrays.range(0, y.length - 1);
                int decimalPlaces = context.getRules().getRenderer().getColors()[0];
                final PointSeries series = new PointSeries(context.getEnvironment(), x, y, decimalPlaces);
                series.setName("XY Line");
                series.setConnected(true);
               // Bounds come from the series with 0.1 and 0.1; a null result leaves the graph
               // without an explicit bounds entry.
               GraphBounds bounds = series.computeBounds(0.1, 0.1);
                List<Series> all = new ArrayList<>();
                all.add(series);
                if (bounds != null)
                    all.add(bounds);
                resultFactory.createOutput(getLabel(), new GraphSeriesResult(all));
            }
        }
    }

    /**
     * Plots the running totals of the list against their index positions.
     */
    public static class CumulativeSumsFunction implements ResolutionStep {

        public String getLabel() {
            return TaskLabel.localize(TaskLabel.cumulative_sums);
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) {

            IExpr e = expressionTree;
            // Unlike the line plot, this step accepts a list of any length.
            if (!e.isList()) return;

            double[] y = e.toDoubleVector();
            if (y != null) {
                double[] x = DoubleArrays.range(0, y.length - 1);
                // This is an in-place prefix sum in which each entry adds the already-summed entry
                // before it, so {1, 2, 3} becomes {1, 3, 6}. An empty or one-element array is left
                // unchanged.
                for (int i = 1; i < y.length; i++) {
                    y[i] += y[i - 1];
                }
                int decimalPlaces = context.getRules().getRenderer().getColors()[0];
                final PointSeries series = new PointSeries(context.getEnvironment(), x, y, decimalPlaces);
                series.setConnected(true);
                series.setName(TaskLabel.localize(TaskLabel.cumulative_sums));
                GraphBounds bounds = series.computeBounds(0.1, 0.1);
                List<Series> all = new ArrayList<>();
                all.add(series);
                if (bounds != null)
                    all.add(bounds);
                resultFactory.createOutput(getLabel(), new GraphSeriesResult(all));
            }
        }
    }


    /**
     * Draws a box-and-whisker chart of the list values.
     */
    public static class BoxAndWhiskerFunction implements ResolutionStep {

        public String getLabel() {
            return TaskLabel.localize(TaskLabel.box_and_whisker_chart);
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) {
            IExpr e = expressionTree;
            if (!e.isList()) return;

            double[] y = e.toDoubleVector();
            if (y != null) {
                // The extremes feed only the bounds below; the box plot itself receives the full
                // array.
                double min = DoubleArrays.min(y);
                double max = DoubleArrays.max(y);
                int decimalPlaces = context.getRules().getRenderer().getColors()[0];
                final BoxPlot s = new BoxPlot(y, decimalPlaces, 10, 0);
                // A throwaway two-point series from (min, 0) to (max, 10) exists only to derive
                // bounds that span the data range horizontally and 0 to 10 vertically, computed
                // with 0.2 and 1.
                GraphBounds b = new PointSeries(context.getEnvironment(), new double[]{min, max}, new double[]{0, 10}, decimalPlaces).computeBounds(0.2, 1);
                List<Series> all = new ArrayList<>();
                all.add(s);
                if (b != null)
                    all.add(b);
                resultFactory.createOutput(getLabel(), new GraphSeriesResult(all));
            }
        }
    }

    /**
     * Reports the least common multiple and the greatest common divisor of a list of numbers as a
     * two-entry vector.
     */
    public static class LcmGcdFunction implements ResolutionStep {

        public String getLabel() {
            return "LCM & GCD";
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) throws Exception {
            // The input must be a list of at least two elements, and every element must be a
            // number; otherwise the step quietly returns.
            if (!argEvaluated.isList() || argEvaluated.argSize() < 2) return;
            for (int i = 1; i < argEvaluated.size(); i++) {
                if (!argEvaluated.getAt(i).isNumber()) return;
            }

            // Builds List(Apply(LCM, list), Apply(GCD, list)) so that one simplify call yields
            // both values; for {4, 6} this gives {12, 2}.
            IAST expr = BuiltinSymbol.List(
                    BuiltinSymbol.Apply(BuiltinSymbol.LCM, argEvaluated),
                    BuiltinSymbol.Apply(BuiltinSymbol.GCD, argEvaluated)
            );
            IExpr e = MathEvaluator.getInstance().simplify(expr);
            // Output is produced only when both entries come back as numbers, so an unevaluated
            // LCM or GCD is never shown.
            if (e instanceof IAST && ((IAST) e).arg1().isNumber() &&
                    ((IAST) e).arg2().isNumber()) {
                VectorResult result = ExprChecks.createMatrixNode((IAST) e, kernel);
                resultFactory.createOutput(getLabel(), result);
            }
        }
    }



}
