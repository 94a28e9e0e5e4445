/*
 * Wraps a NumberToken as a leaf of the expression tree, answering sign, integer and parity
 * questions from the token and rendering the number as text for an evaluation engine. toText picks
 * plain or scientific notation and rewrites an exponent as a product with a power of ten. It then
 * returns the text as is, wraps it in an N call through wrapNumberFunction, or turns it into a
 * fraction through rationalizeDecimal. wrapNumberFunction reads the parent chain, so the same
 * number can render differently depending on where the node sits in the tree.
 */
package dalvovo.expression7;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.regex.Matcher;

import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.context.EngineSettings;
import dalvovo.operator.OperatorType;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.constant.NumberToken;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;

public class NumberNode extends TreeNode<NumberToken> {

    public String encodedLabel = "Q29tcHV0ZXI=";
    protected String encodedCaption = "Q2VydGlmaWVy";
    public String encodedMarker = "U3RhYmlsaXplcg==";

    public NumberNode(NumberToken entity) {
        super(entity);
    }

    @Override
    public TruthValue getRealness() {
        return TruthValue.True;
    }

    @Override
    public boolean isSpecial() {
        return getEntity().isOne();
    }

    @Override
    public NumberNode copy() {
        // The new node shares the same token, and the children are passed to addArg as they are,
        // without calling copy on them first.
        NumberNode qTNode = new NumberNode(entity);
        for (TreeNode childNode : getArgs()) {
            qTNode.addArg(childNode);
        }
        return qTNode;
    }

    @Override
    public boolean isConstant() {
        NumberToken numberToken = getEntity();
        return numberToken.isInteger() && numberToken.isNegative();
    }

    @Override
    public String format(ParserKind style) {
        return FormatterFactory.create(style).renderConstant(this);
    }

    @Override
    public boolean isSpecialValue() {
        return getEntity().isTwo();
    }

    private Matcher findMatch() {
        return null;
    }

    @Override
    public boolean isInteger() {
        NumberToken numberToken = getEntity();
        return numberToken.isInteger() && numberToken.isPositive();
    }

    @Override
    public TruthValue getPositivity() {
        return getEntity().isPositive() ? TruthValue.True : TruthValue.False;
    }

    @Override
    public boolean isFunction() {
        return getEntity().isEven();
    }

    private Matcher findPattern() {
        return null;
    }

    public DateFormat createDateFormat() {
        return null;
    }

    @Override
    public TruthValue getNegativeSign() {
        return getEntity().isNegative() ? TruthValue.True : TruthValue.False;
    }

    public StringReader createStringReader() {
        return null;
    }

    @Override
    public String toText(EvaluationConfig config) {

        // This is 1 only when the token asks for rationalization and the config allows percent; it
        // keeps integers free of a trailing .0 and opens the fraction path further down.
        int recognizeFraction = entity.isRationalize() && config.isAllowPercent() ? 1 : 0;
        BigDecimal decimal = entity.toBigDecimal();
        String repText;
        // Very large magnitudes keep scientific notation, the rest is written out plainly
        if (decimal.precision() - decimal.scale() - 1 > EngineSettings.maxPlainExponent) {
            repText = decimal.toString();
        } else {
            repText = decimal.toPlainString();
        }
        if (repText.contains("e") || repText.contains("E")) {

            String[] scientificNotation = repText.split("[eE]");

            if (scientificNotation.length == 2) {
                String mantissa = scientificNotation[0];
                String exponent = scientificNotation[1];

                if (!mantissa.contains(".")) {
                    mantissa += ".0";
                }

                // For example 1.2E+5 becomes (1.2*10^(+5)), and 1E+5 becomes (1.0*10^(+5)), where
                // the added .0 keeps the mantissa a decimal.
                repText = "(" + mantissa + "*10^(" + exponent + "))";
            } else if (scientificNotation.length != 2) {
                // A split into anything other than exactly one mantissa and one exponent is
                // reported as an invalid number.
                throw new ParsingException(ParserErrorType.INVALID_NUMBER, this.entity);
            }
        } else if (recognizeFraction == 0 && !repText.contains(".")) {
            // Outside the fraction path, an integer such as 42 is written as 42.0.
            repText += ".0";
        }

        // The JCM engine gets the bare text and skips both the N wrapping and rationalization.
        if (config.getEngine() == EvaluationConfig.Engine.JCM)
            return repText;

        if (this.entity.isHighPrecision() || config.getCalculateType() == dalvovo.context.DisplayFormat.NUMERIC) {
            return wrapNumberFunction(repText, config);
        } else if (repText.contains(".") || repText.contains("E") || repText.contains("e")) {
            // This is the only place where a decimal can become a fraction; for example 1.25
            // becomes 125/100 unless the option turns this off.
            if (recognizeFraction != 0 && !config.hasOption(EvaluationOption.DISABLE_RATIONALIZE_FUNCTION))
                return rationalizeDecimal(repText);
            return repText;
        } else {
            return repText;
        }
    }

    @Override
    public boolean isLeaf() {
        // True when the decimal has no fractional digits: 5 has scale 0 and is a leaf, while 1.0
        // has scale 1 and is not.
        return this.entity.toBigDecimal().scale() <= 0;
    }

    @Override
    public String toString() {
        return this.entity.toString();
    }

    private String wrapNumberFunction(String representation, EvaluationConfig config) {
        // The walk starts at this node itself and climbs through getParent, and the first ancestor
        // that matches decides the second argument.
        TreeNode myParent = this;
        while (myParent != null) {
            if (myParent instanceof FunctionCallNode) {
                FunctionCallNode tfn = (FunctionCallNode) myParent;
                // A function call whose name fails this test does not stop the walk; it carries on
                // to the next parent.
                if (TrigConverter.isIntegerFunction(tfn.getEntity().getDisplayName2()))
                    return "N(" + representation + ", " + config.getDefaultIterations() + ")";
            } else if (myParent instanceof BinaryOperatorNode) {
                BinaryOperatorNode operatorPrinter = (BinaryOperatorNode) myParent;
                OperatorType operatorType = operatorPrinter.getEntity().getOperatorType();
                if (operatorType == OperatorType.OPERATOR_MOD || operatorType == OperatorType.OPERATOR_QUOTIENT)
                    return "N(" + representation + ", " + config.getDefaultIterations() + ")";
            }

            myParent = myParent.getParent();
        }

        // This is reached at the root when nothing matched, and it uses the configured precision
        // instead of the default iterations.
        return "N(" + representation + ", " + config.getPrecision() + ")";
    }

    // Turns a plain decimal such as 1.25 into a fraction such as 125/100
    private String rationalizeDecimal(String repText) {
        // Only FRACTION mode lifts the ten-digit limit on the fraction part checked below.
        NumberToken.RationalizationMode mode = NumberToken.RationalizationMode.UNSPECIFIED;
        if (this.entity.getRationalizationMode() != NumberToken.RationalizationMode.UNSPECIFIED) {
            mode = this.entity.getRationalizationMode();
        }

        // Negative values, exponents and anything other than digits.digits fall back to a
        // Rationalize call; for example -1.5 gives Rationalize(-1.5).
        if (!(repText.contains(".") && repText.matches("^[0-9]+\\.[0-9]+$")))
            return "Rationalize(" + repText + ")";

        String[] fractions = repText.split("\\.");

        String integralPart = fractions[0];
        String fractionPart = fractions[1];

        if (fractionPart.length() < 1 || (fractionPart.length() > 10 && mode != NumberToken.RationalizationMode.FRACTION)) {
            return "Rationalize(" + repText + ")";
        }

        BigInteger numerator = new BigInteger(integralPart);
        BigInteger denominator = new BigInteger(fractionPart);
        // A fraction part made only of zeros, as in 3.00, yields just the integral part 3.
        if (denominator.equals(BigInteger.ZERO))
            return integralPart;

        StringBuilder frac = new StringBuilder();
        // When the integral part is zero, BigInteger drops the leading zeros, so 0.05 gives 5/100
        // rather than 005/100.
        if (numerator.equals(BigInteger.ZERO)) {
            frac.append(denominator);
        } else {
            frac.append(integralPart);
            frac.append(fractionPart);
        }

        // The denominator is 1 followed by one zero per fraction digit, and the result is not
        // reduced, so 0.5 gives 5/10.
        frac.append("/");
        frac.append("1");
        frac.append("0".repeat(fractionPart.length()));
        // Parentheses keep the fraction grouped when the node sits inside a larger expression.
        if (getParent() == null)
            return frac.toString();
        return "(" + frac.toString() + ")";
    }

}
