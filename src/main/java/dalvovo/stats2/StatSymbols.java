/*
 * Defines the display symbols for statistics and regression values and the factory methods that
 * turn each symbol into a token. Most symbols become named constants through
 * ConstantFactory.namedWithAlias, which pairs the displayed text with an entry from
 * OutputNames.RelationName. P, Q and R become functions through FunctionFactory, and the estimate
 * and normalized-variate symbols become postfix operators. Every getter builds a new object on
 * each call, so no token instance is shared through this class.
 */
package dalvovo.stats2;

import dalvovo.mathnames.OutputNames;
import dalvovo.operator.OperatorType;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expression.Token;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.json.JsonMap;
import dalvovo.math.PostfixOperator;

public class StatSymbols{
    /**
     * The letters carry no meaning on their own; each getter below pairs one with a RelationName
     * alias, for example a with coefficientA.
     */
    public static final String coefficientA = "a";
    public static final String coefficientB = "b";
    public static final String coefficientC = "c";
    public static final String correlation = "r";
    public static final String rSquared = "R\u00b2";
    public static final String predictedX = "x\u0302";
    public static final String predictedX1 = "x\u03021";
    public static final String predictedX2 = "x\u03022";
    public static final String predictedY = "y\u0302";
    public static final String operatorP = "P";
    public static final String operatorQ = "Q";
    public static final String operatorR = "R";
    /**
     * Renders as an arrow followed by t, the text of the postfix operator built by getNormalizedT.
     */
    public static final String normalizedVariate = "\u2192t";//Normalized variate
    public static final String regressionEquation = "RegEQ";//Regression Equation
    public static final String sumXSquared = "\u2211x\u00b2";
    public static final String sumX = "\u2211x";
    public static final String sumYSquared = "\u2211y\u00b2";
    public static final String sumY = "\u2211y";
    public static final String sumXY = "\u2211xy";
    public static final String sumXCubed = "\u2211x\u00b3";
    public static final String sumX2Y = "\u2211x\u00b2y";
    public static final String sumX4 = "\u2211x\u2074";
    public static final String count = "n";
    public static final String meanX = "\u035ex";
    public static final String meanY = "\u035ey";
    public static final String sigmaX = "\u03c3x";
    public static final String varianceX = "\u03c3\u00b2x";
    public static final String sampleStdDevX = "sx";
    public static final String sampleVarianceX = "s\u00b2x";
    public static final String varianceY = "\u03c3\u00b2y";
    public static final String sigmaY = "\u03c3y";
    public static final String sampleVarianceY = "s\u00b2y";
    public static final String sampleStdDevY = "sy";
    /**
     * Min, max, quartile and median symbols are plain ASCII text.
     */
    public static final String minX = "min(x)";
    public static final String maxX = "max(x)";
    public static final String q1 = "Q1";
    public static final String median = "Med";
    public static final String q3 = "Q3";
    public static final String minY = "min(y)";
    public static final String maxY = "max(y)";



    /**
     * The displayed text comes from the constant above and the alias from RelationName, the same
     * pattern most getters in this class follow.
     */
    public static Token getQ1() {
        return ConstantFactory.namedWithAlias(q1, OutputNames.RelationName.firstQuartile);
    }

    public static Token getQ3() {
        return ConstantFactory.namedWithAlias(q3, OutputNames.RelationName.thirdQuartile);
    }

    public static Token getRegressionEquation() {
        return ConstantFactory.namedWithAlias(regressionEquation, OutputNames.RelationName.regressionExpression);
    }

    public static Token getSampleStdDevX() {
        return ConstantFactory.namedWithAlias(sampleStdDevX, OutputNames.RelationName.sampleStdDevX);
    }

    public static Token getSampleStdDevY() {
        return ConstantFactory.namedWithAlias(sampleStdDevY, OutputNames.RelationName.sampleStdDevY);
    }

    public static Token getSampleVarianceX() {
        return ConstantFactory.namedWithAlias(sampleVarianceX, OutputNames.RelationName.sampleVarianceX);
    }

    public static Token getSampleVarianceY() {
        return ConstantFactory.namedWithAlias(sampleVarianceY, OutputNames.RelationName.sampleVarianceY);
    }

    public static Token getSumX() {
        return ConstantFactory.namedWithAlias(sumX, OutputNames.RelationName.sumX);
    }

    /**
     * The squared sum is paired with the alias sumX2, so constant and alias names do not always
     * match in spelling; pair them by getter.
     */
    public static Token getSumXSquared() {
        return ConstantFactory.namedWithAlias(sumXSquared, OutputNames.RelationName.sumX2);
    }

    public static Token getSumX2Y() {
        return ConstantFactory.namedWithAlias(sumX2Y, OutputNames.RelationName.sumX2Y);
    }

    public static Token getSumXCubed() {
        return ConstantFactory.namedWithAlias(sumXCubed, OutputNames.RelationName.sumX3);
    }

    public static Token getSumX4() {
        return ConstantFactory.namedWithAlias(sumX4, OutputNames.RelationName.sumX4);
    }

    public static Token getSumXY() {
        return ConstantFactory.namedWithAlias(sumXY, OutputNames.RelationName.sumXY);
    }

    public static Token getSumY() {
        return ConstantFactory.namedWithAlias(sumY, OutputNames.RelationName.sumY);
    }

    public static Token getSumYSquared() {
        return ConstantFactory.namedWithAlias(sumYSquared, OutputNames.RelationName.sumY2);
    }

    public static Token createOperator(OperatorType code, JsonMap data) {
        return null;
    }

    /**
     * P, Q and R are returned as ParsedFunction objects rather than constant tokens, each aliased
     * to one of the cdfNormalDist relation names.
     */
    public static ParsedFunction getOperatorP() {
        return FunctionFactory.functionWithAlias(operatorP, OutputNames.RelationName.cdfNormalDistP);
    }

    public static ParsedFunction getOperatorQ() {
        return FunctionFactory.functionWithAlias(operatorQ, OutputNames.RelationName.cdfNormalDistQ);
    }

    public static ParsedFunction getOperatorR() {
        return FunctionFactory.functionWithAlias(operatorR, OutputNames.RelationName.cdfNormalDistR);
    }

    public static Token getCoefficientA() {
        return ConstantFactory.namedWithAlias(coefficientA, OutputNames.RelationName.coefficientA);
    }

    public static Token getCoefficientB() {
        return ConstantFactory.namedWithAlias(coefficientB, OutputNames.RelationName.coefficientB);
    }

    public static Token getCoefficientC() {
        return ConstantFactory.namedWithAlias(coefficientC, OutputNames.RelationName.coefficientC);
    }

    /**
     * The R² and r tokens use aliases with the ncalc prefix, unlike the other statistics here.
     */
    public static Token getRSquared() {
        return ConstantFactory.namedWithAlias(rSquared, OutputNames.RelationName.ncalcCoefficientOfDetermination);
    }

    public static Token getCorrelation() {
        return ConstantFactory.namedWithAlias(correlation, OutputNames.RelationName.ncalcCorrelationCoefficient);
    }

    /**
     * Estimate symbols are PostfixOperator tokens, so they follow their operand; all four
     * estimates and the normalized variate pass the same value 180.
     */
    public static Token getPredictedX() {
        return new PostfixOperator(
                predictedX, OperatorType.OPERATOR_ESTIMATE_X, 180);
    }

    /**
     * Differs from getPredictedX only in its displayed text; both use OPERATOR_ESTIMATE_X, while
     * getPredictedX2 uses OPERATOR_ESTIMATE_X2.
     */
    public static Token getPredictedX1() {
        return new PostfixOperator(
                predictedX1, OperatorType.OPERATOR_ESTIMATE_X, 180);
    }

    public static Token getPredictedX2() {
        return new PostfixOperator(
                predictedX2, OperatorType.OPERATOR_ESTIMATE_X2, 180);
    }

    public static Token getPredictedY() {
        return new PostfixOperator(predictedY, OperatorType.OPERATOR_ESTIMATE_Y,
                180);
    }

    public static Token getMaxX() {
        return ConstantFactory.namedWithAlias(maxX, OutputNames.RelationName.maxX);
    }

    public static Token getMaxY() {
        return ConstantFactory.namedWithAlias(maxY, OutputNames.RelationName.maxY);
    }

    public static Token getMeanX() {
        return ConstantFactory.namedWithAlias(meanX, OutputNames.RelationName.meanX);
    }

    public static Token getMeanY() {
        return ConstantFactory.namedWithAlias(meanY, OutputNames.RelationName.meanY);
    }

    public static Token getMedian() {
        return ConstantFactory.namedWithAlias(median, OutputNames.RelationName.statMedian);
    }

    public static Token getMinX() {
        return ConstantFactory.namedWithAlias(minX, OutputNames.RelationName.minX);
    }

    public static Token getMinY() {
        return ConstantFactory.namedWithAlias(minY, OutputNames.RelationName.minY);
    }

    public static Token getNormalizedT() {
        return new PostfixOperator(
                normalizedVariate, OperatorType.OPERATOR_NORMALIZE_VARIATE, 180);
    }

    /**
     * The count n is paired with the numberOfItems alias.
     */
    public static Token getCount() {
        return ConstantFactory.namedWithAlias(count, OutputNames.RelationName.numberOfItems);
    }

    /**
     * The sigma getters map to population standard deviation aliases, and the variance getters to
     * population variance aliases.
     */
    public static Token getSigmaX() {
        return ConstantFactory.namedWithAlias(sigmaX, OutputNames.RelationName.populationStdDevX);
    }

    public static Token getSigmaY() {
        return ConstantFactory.namedWithAlias(sigmaY, OutputNames.RelationName.populationStdDevY);
    }

    public static Token getVarianceX() {
        return ConstantFactory.namedWithAlias(varianceX, OutputNames.RelationName.populationVarianceX);
    }

    public static Token getVarianceY() {
        return ConstantFactory.namedWithAlias(varianceY, OutputNames.RelationName.populationVarianceY);
    }
}
