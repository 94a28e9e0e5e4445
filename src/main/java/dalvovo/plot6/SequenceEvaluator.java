package dalvovo.plot6;

import androidx.annotation.NonNull;

import java.io.DataOutputStream;
import java.io.FileFilter;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ContextException;
import dalvovo.expr.ExpressionConverter;
import dalvovo.graph3.DefaultValues;
import dalvovo.errors6.EvalException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Variable;
import dalvovo.charts.PlotMath;
import dalvovo.charts.Series;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.u4.SequenceGenerator;
import dalvovo.plot2.PointSeries;
import dalvovo.settings2.CalculatorSettings;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.table4.TableGenerator;
import dalvovo.constant.NumberToken;
import dalvovo.statistics.VariableFactory;
import dalvovo.vectors.VectorFactory;

/**
 * object used to evaluate an expression that takes one or more sequence values as parameters
 */

public class SequenceEvaluator {

    protected InputStream stream;

    /**
     * Convert the function into a list of series for graphing where each series represents
     * the points in the function for the different parts
     *
     * @param functionType the kind of function to graph
     * @param expression the expression to graph
     * @param rangeSource the list of expressions; the enabled variables at even indices become series
     * @return a list of the different plotted values for the series
     * @throws Exception if unable to create series for the specified function and range source
     */
    @NonNull
    public static ArrayList<Series> evaluateSequence(FunctionType functionType,
                                                     @NonNull BaseExpression expression,
                                                     List<BaseExpression> rangeSource,
                                                     EvaluationConfig config,
                                                     CalculatorSettings settings)
            throws Exception {
        ArrayList<Series> result = new ArrayList<>();
        ArrayList<BaseExpression> variables = new ArrayList<>();
        // Even indices hold the sequence variables; odd entries are skipped. An odd trailing entry
        // is ignored by the integer division.
        for(int i = 0; i < rangeSource.size() / 2; i++) {
            BaseExpression match = rangeSource.get(i*2);
            // The position i among the even entries, not the list index, selects the enabled flag
            // and later the color.
            if ((!match.getValue().isEmpty()) && settings.isFunctionEnabled(functionType, i)
                    && (match instanceof Variable)) {
                variables.add(match);
            }
        }
        MathEvaluator parser = MathEvaluator.getInstance();
        BaseExpression seqMinVar = VariableFactory.getSeqNMin();
        // Each bound is checked to be a real integer before the range checks below.
        double nMin = evaluateScalar(parser, seqMinVar, config, true);
        if (nMin < 0) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    seqMinVar.getDisplayName() + " must be >= 0", 8);
        }
        double nMax = evaluateScalar(parser, VariableFactory.getSeqNMax(), config, true);
        if (nMax < nMin) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "nMin must be <= nMax", 8);
        }
        double plotStart = evaluateScalar(parser, VariableFactory.getPlotStart(), config, true);
        // PlotStart is 1-based here and converted to 0-based when stored on the series.
        if (plotStart < 1) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "PlotStart must be integers >= 1", 8);
        }
        double plotStep = evaluateScalar(parser, VariableFactory.getPlotStep(), config, true);
        if (plotStep < 1) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "PlotStep must be integers >= 1", 8);
        }
        int maxCount = parser.getKernel().getIterationLimit();
        // The count check runs on doubles before the int casts, so huge ranges are rejected before
        // arrays are made. A maxCount of zero or less means no limit.
        if ((maxCount > 0) && ((nMax - nMin + 1) > maxCount)) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "Number of points must be <= " + maxCount, 8);
        }

        // determine the values for N
        final int mMin = (int) nMin;
        final int mMax = (int) nMax;
        // Example: nMin 1 and nMax 10 give size 10 and index values 1 to 10.
        final int size = mMax - mMin + 1;
        int[] index = new int[size];
        ArrayExpression indexVector = new ArrayExpression(1, size);
        for(int i = 0; i < size; i++) {
            index[i] = mMin + i;
            indexVector.setCell(0, i, new ExpressionList(NumberToken.ofDouble(index[i])));
        }
        // A copy is changed so the caller's config keeps its own format and variables.
        EvaluationConfig config2 = config.clone();
        config2.setCalculateType(DisplayFormat.NUMERIC);
        config2.setVerbose(true);

        // Declares the expression's symbol as a variable so the generated table source can refer
        // to it.
        config2.addVariables(expression.symbolName());
        String sourceExpr = ExpressionConverter.toStringWithContext(TableGenerator.buildTableSource(expression, variables,
                VectorFactory.ofMatrix(new ArrayExpression(new int[][] {index}))), config2);
        SequenceGenerator.writeSequences(parser, variables, config);
        IExpr expr = parser.parseOperator(sourceExpr);
        System.out.println("result = "+expr);

        // The result must be a list with one row per n value; otherwise the indexing below would
        // be out of range.
        if ((!expr.isList()) || (expr.argSize() != size)) {
            throw new ContextException("Unable to generate sequence. Expected "
                    + size + " points but found " + expr.argSize() + " points");
        }

        // Create a list of series where each item in the vector is a different series
        // for the entry corresponding to the X value
        for(int i = 0; i < variables.size(); i++) {
            double[] xSet = new double[size];
            double[] ySet = new double[size];
            BaseExpression varI = variables.get(i);
            for(int j = 0; j < size; j++) {
                xSet[j] = index[j];
                // Args are 1-based: row j+1 is the n value at index j, and column i+1 is the i-th
                // enabled variable.
                IExpr col = expr.getAt(j+1).getAt(i+1);
                if (col.isReal()) {
                    ySet[j] = col.evalDouble();
                } else {
                    throw new EvalException(EvalException.ErrorKind.DOMAIN, "Unable to calculate "
                            + varI + "(" + index[j] + ")", 2);
                }
            }
            // The color comes from the enabled-variable position i.
            int color = settings.adjustFunctionDigits(functionType, i);
            PointSeries pointSeries = new PointSeries(DefaultValues.defaultConfig,
                    xSet, ySet, color);
            if (varI instanceof Variable) {
                Variable varI1 = (Variable) varI;
                String name = varI1.getParamName();
                pointSeries.setName(varI.getDisplayName() + "(" + name + ")");
                pointSeries.setXPrefix(name);
                pointSeries.setYPrefix(varI.getDisplayName());
                // Example: PlotStart 1 and PlotStep 2 store a start of 0 and a step of 2.
                pointSeries.setPlotStart((int) (plotStart - 1));
                pointSeries.setPlotStep((int) plotStep);
            }
                result.add(pointSeries);

        }
        return result;
    }

    /**
     * @param parser the object to use to parse the expression into a number
     * @param expr the expression to parse into a number
     * @param config the configuration to use when parsing the expression
     * @param allowInteger true if the value must be an integer
     * @return the parsed value of the expression
     * @throws Exception if unable to parse the expression
     */
    private static double evaluateScalar(MathEvaluator parser, BaseExpression expr, EvaluationConfig config, boolean allowInteger)
            throws Exception {
        // Auto-simplify is turned off on a copy so the setting is read as a plain number without
        // changing the caller's config.
        EvaluationConfig config2 = config.clone();
        config2.setAutoSimplify(false);
        IExpr expr2 = parser.parseOperator(ExpressionConverter.toStringWithContext(
                ExpressionList.wrap(expr), config2));
        if (!expr2.isReal()) {
            throw new EvalException(EvalException.ErrorKind.DOMAIN, expr.getDisplayName()
                    + " must be a real number", 8);
        } else {
            double result = expr2.evalDouble();
            // When the flag is true, the value must be a whole number, despite the flag's name.
            if (allowInteger && (!PlotMath.isInteger(result))) {
                throw new EvalException(EvalException.ErrorKind.DOMAIN, expr.getDisplayName()
                        + " must be an integer", 8);
            }
            return result;
        }

    }

    private DataOutputStream outputStream() {
        return null;
    }

    private InputStream inputStream() {
        return null;
    }

    private FileFilter fileFilter() {
        return null;
    }


    private Double value;

    public IntBuffer intBuffer() {
        return null;
    }
}
