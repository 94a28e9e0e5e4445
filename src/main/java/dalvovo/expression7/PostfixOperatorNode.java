/*
 * Turns a postfix-operator node into engine text. toText switches on the operator type. Some
 * operators become named calls around the joined arguments. Unit and engineering suffixes become
 * multiplications, temperature conversions get offset formulas, and angle markers are converted to
 * the config's angle unit. Everything else is written as the operand followed by the operator
 * symbol, with brackets chosen by precedence.
 */
package dalvovo.expression7;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import dalvovo.context.EvaluationConfig;
import dalvovo.operator.OperatorType;
import dalvovo.mathnames.OutputNames;
import dalvovo.conversion.ConversionCommand;
import dalvovo.expr.ExpressionConverter;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;
import dalvovo.math.BaseOperator;
import dalvovo.math.NamedValueOperator;
import dalvovo.math.PostfixOperator;

public class PostfixOperatorNode extends TreeNode<PostfixOperator> {

    public PostfixOperatorNode(PostfixOperator entity) {
        super(entity);
    }

    /**
     * The cases have no break, so an unmatched operator falls through to the next unit's checks
     * and then to formatWithPrecedence; a unit equal to the operator's own only drops the marker.
     */
    private String formatAngleConversion(EvaluationConfig config) {
        // formatAngleConversion is only called for the three angle types, and each case tests all
        // three. So a DEGREE, RADIAN or GRADIAN unit always returns inside its own case, and
        // formatWithPrecedence is reached only for another unit value. Example: unit RADIAN with a
        // degree marker gives DegreeToRadian(x), and unit GRADIAN with a gradian marker gives (x).
        switch (config.getAngleUnit()) {
            case DEGREE: {
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_DEGREE) {
                    return "(" + joinAllArgs(config) + ")";
                }
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_RADIAN) {
                    return "RadianToDegree(" + joinAllArgs(config) + ")";
                }
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_GRADIAN) {
                    return "GradianToDegree(" + joinAllArgs(config) + ")";
                }
            }
            case RADIAN: {
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_RADIAN) {
                    return "(" + joinAllArgs(config) + ")";
                }
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_DEGREE) {
                    return "DegreeToRadian(" + joinAllArgs(config) + ")";
                }
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_GRADIAN) {
                    return "GradianToRadian(" + joinAllArgs(config) + ")";
                }
            }
            case GRADIAN: {
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_GRADIAN) {
                    return "(" + joinAllArgs(config) + ")";
                }
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_RADIAN) {
                    return "RadianToGradian(" + joinAllArgs(config) + ")";
                }
                if (getEntity().getOperatorType() == OperatorType.OPERATOR_DEGREE) {
                    return "DegreeToGradian(" + joinAllArgs(config) + ")";
                }
            }
        }

        return formatWithPrecedence(config);
    }

    private InputStreamReader createInputReader() {
        return null;
    }

    @Override
    public PostfixOperatorNode copy() {
        // A new node over the same operator entity, with the same child node objects added in
        // their original order; the children themselves are not copied.
        PostfixOperatorNode q2 = new PostfixOperatorNode(entity);
        for (TreeNode childNode : getArgs()) {
            q2.addArg(childNode);
        }
        return q2;
    }

    /**
     * The parent's value-arg count is the level compared with this operator's precedence; a lower
     * precedence adds parentheses around the operand and operator.
     */
    private String formatWithPrecedence(EvaluationConfig config) {
        StringBuilder value = new StringBuilder();
        int myLevel = 0;

        if (getParent() != null) {
            // Example: a parent level of 5 with an operator precedence of 3 gives (x!), while a
            // precedence of 5 or more is written bare, because the test is strictly less-than.
            myLevel = getParent().getValueArgCount();
        }
        if (asOperator().getPrecedence() < myLevel)
            value.append("(");
        // Only the left argument is written before the operator symbol.
        value.append(getLeftArg().toText(config));
        value.append(asOperator().toString());
        if (asOperator().getPrecedence() < myLevel)
            value.append(")");
        return value.toString();
    }

    /**
     * Temperatures need an offset, not a factor, so the four named Celsius, Fahrenheit and Kelvin
     * conversions get their own formulas; names match ignoring case.
     */
    public String formatMetricConversion(EvaluationConfig config) {
        BaseOperator baseOperator = asOperator();
        // Only ConversionCommand operators carry a conversion name; any other operator, or a null
        // name, uses the factor formula at the end.
        if (baseOperator instanceof ConversionCommand) {
            ConversionCommand unitConversion = (ConversionCommand) baseOperator;
            String convertName = unitConversion.getConversionName();
            if (convertName != null) {
                if ("C_to_F".equalsIgnoreCase(convertName)) {
                    // Fractions 18/10 and 27315/100 stand for 1.8 and 273.15 so the result stays
                    // exact, e.g. 100 C gives 100*18/10+32 = 212.
                    return "((" + joinAllArgs(config) + ")*18/10+32)";
                }

                if ("F_to_C".equalsIgnoreCase(convertName)) {
                    // Inverse of C_to_F: 212 F gives (212-32)/(18/10) = 100.
                    return "(((" + joinAllArgs(config) + ")-32)/(18/10))";
                }

                if ("C_to_K".equalsIgnoreCase(convertName)) {
                    // Example: 0 C gives 0+27315/100, which is 273.15 K; K_to_C subtracts the same
                    // fraction.
                    return "((" + joinAllArgs(config) + ")+27315/100)";
                }

                if ("K_to_C".equalsIgnoreCase(convertName)) {
                    return "((" + joinAllArgs(config) + ")-27315/100)";
                }

            }
        }

        // Every other conversion multiplies by the operator's symbol read as a decimal number.
        return "((" + joinAllArgs(config) + ")*(" + ExpressionConverter.toStringWithContext(ExpressionConverter.parseDecimal(asOperator().getSymbol()), config) + "))";
    }

    public BufferedReader createBufferedReader() {
        return null;
    }

    @Override
    public String format(ParserKind style) {
        return FormatterFactory.create(style).renderPostfix(this);
    }

    public Double createDouble() {
        return null;
    }

    @Override
    public String toText(EvaluationConfig config) {

        // The named cases wrap every argument, joined by joinAllArgs, in a call, so they never add
        // precedence brackets; only the default path and the angle fallback do.
        switch (entity.getOperatorType()) {
            case OPERATOR_FACTORIAL:
                return "Factorial(" + joinAllArgs(config) + ")";
            case OPERATOR_PERCENT:
                return "Percent(" + joinAllArgs(config) + ")";
            case OPERATOR_POSTFIX_D:
                // The derivative works on a clone so adding x as a variable does not change the
                // caller's config.
                EvaluationConfig newConfig = (EvaluationConfig) config.clone();
                // The operand is rendered with the config that addVariables returns, and the
                // derivative is always taken with respect to x.
                return "D(" + joinAllArgs(newConfig.addVariables("x")) + ",x)";

            case OPERATOR_NORMALIZE_VARIATE:
                // The four estimate and normalize names are read from OutputNames.RelationName, so
                // the emitted function name follows whatever is defined there.
                return OutputNames.RelationName.normalizeVariate + "(" + joinAllArgs(config) + ")";

            case OPERATOR_ESTIMATE_X:
                return OutputNames.RelationName.estimateX + "(" + joinAllArgs(config) + ")";

            case OPERATOR_ESTIMATE_X2:
                return OutputNames.RelationName.estimateX2 + "(" + joinAllArgs(config) + ")";

            case OPERATOR_ESTIMATE_Y:
                return OutputNames.RelationName.estimateY + "(" + joinAllArgs(config) + ")";

            case OPERATOR_METRIC_CONVERSION:
                return formatMetricConversion(config);

            case OPERATOR_ENGINEER: {
                // Every OPERATOR_ENGINEER operator must be a NamedValueOperator, or the cast
                // throws ClassCastException. Example: a value of 0.001 turns x into ((x)*(0.001)).
                NamedValueOperator valuePostfixOperator = (NamedValueOperator) asOperator();
                return "((" + joinAllArgs(config) + ")*(" + valuePostfixOperator.getValue() + "))";
            }

            case OPERATOR_DEGREE:
            case OPERATOR_RADIAN:
            case OPERATOR_GRADIAN:
                // All three angle markers share one converter keyed on the config's angle unit.
                return formatAngleConversion(config);

            default:
                // Any other postfix type is printed as operand then symbol.
                return formatWithPrecedence(config);
        }
    }

    public StringBuffer createStringBuffer() {
        return null;
    }

}
