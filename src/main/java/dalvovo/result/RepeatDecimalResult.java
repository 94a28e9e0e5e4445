/*
 * Represents a fraction by its repeating decimal expansion, keeping the fraction, an input
 * expression built from it and a double approximation. computeDecimal does long division, stops at
 * the first repeated (digit, remainder) pair and builds tokens with the repeating block between
 * repeat-decimal markers. It caches that list in repeatCache. evaluate prefers the expansion and
 * falls back to the double approximation when there is none. fromFraction and toText return null
 * for such fractions.
 */
package dalvovo.result;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.evaluator.ValueUtils;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.brackets.TokenFactory;
import dalvovo.decimal.DecimalFormatHelper;
import dalvovo.decimal.DisplayStyle;
import dalvovo.decimal.ExponentStyle;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonWriter;
import dalvovo.math.Fraction;
import dalvovo.editor3.FeatureFlags;
import dalvovo.constant.NumberToken;
import dalvovo.math.OperatorFactory2;
import dalvovo.precision.Precision;

/**
 *
 * input = the fraction expressionList
 * numericResult = the double approximation
 * repeatCache = the cached repeating decimal form
 * fraction = the fraction
 *
 */
public class RepeatDecimalResult extends ResultImpl {
    public static final String ID = "RepeatDecimalResult";

    /**
     * Transient and never written to JSON, so a decoded or deserialized instance starts with no
     * cache until computeDecimal runs.
     */
    private transient ExpressionList repeatCache;

    public RepeatDecimalResult(Fraction fraction){
        input = TermLists.buildIntervalTerms(fraction);
        this.fraction = fraction;
        // The approximation carries double rounding, so it is not exact for fractions such as 1/3.
        numericResult = new ExpressionList(NumberToken.ofDouble(fraction.doubleValue()));
    }

    public RepeatDecimalResult(JsonMap jsonObject) throws JsonException {
        super(jsonObject);
        jsonObject.requireKeys("input","numericResult","fraction");
        input = ExpressionConverter.parseString(jsonObject.getString("input"));
        numericResult = ExpressionConverter.parseString(jsonObject.getString("numericResult"));
        fraction = ValueUtils.parseFraction(jsonObject.getJsonObject("fraction"));
    }

    /**
     * Returns null when no repeating expansion exists. Otherwise the returned instance already
     * holds the cached expansion, so its toBundle returns it.
     */
    public static RepeatDecimalResult fromFraction(Fraction hola) {
        RepeatDecimalResult result = new RepeatDecimalResult(hola);
        if (result.computeDecimal()!=null)
            return result;
        return null;
    }

    public static String toText(Fraction input){
        RepeatDecimalResult repeatDecimalResult = new RepeatDecimalResult(input);
        ExpressionList result = repeatDecimalResult.computeDecimal();
        if (result!=null){
            return ExpressionConverter.toDecimalString(result);
        }
        return null;
    }

    // Long division; returns null when the decimal terminates or no repeat is found within 100 digits
    private ExpressionList computeDecimal(){
        // A cached expansion is reused. A null result is never cached, so a terminating fraction
        // repeats the division on every call.
        if (repeatCache!=null)
            return repeatCache;
        Fraction repeatDecimal = fraction;
        // The sign is removed here and added back as a subtract token, so the division only sees
        // non-negative values.
        boolean isNegative = repeatDecimal.compareTo(new Fraction(new BigInteger("0")))<0;
        if (isNegative){
            repeatDecimal = repeatDecimal.negate();
        }
        // The local named denominator holds the running remainder, starting at the numerator, and
        // divisor holds the fraction's denominator.
        BigInteger denominator = repeatDecimal.getNumerator();
        BigInteger divisor = repeatDecimal.getDenominator();
        Vector<Pair> hola = new Vector<>();
        BigInteger val = new BigInteger("0");
        // The integer part is split off only when the numerator is strictly larger. Example: 7/3
        // gives val 2 and remainder 1.
        if (denominator.compareTo(divisor)>0) {
            val = denominator.divide(divisor);
            denominator = denominator.subtract(denominator.divide(divisor).multiply(divisor));
        }
        int iterations = 0;
        int indexToStartRepeat = -1;
        // A zero remainder means the decimal has ended, so the loop exits without a repeat and the
        // method returns null. Example: for 1/4 the pairs (2,2) and (5,0) are recorded, then it
        // stops.
        while (denominator.compareTo(new BigInteger("0")) != 0){
            BigInteger valVal = new BigInteger("0");
            // The remainder is below the divisor here, so one multiplication by ten yields the
            // next digit from 0 to 9. If the product is still too small, valVal stays 0 and a zero
            // digit is recorded.
            if (denominator.compareTo(divisor)<0)
                denominator = denominator.multiply(new BigInteger("10"));
            if (denominator.compareTo(divisor)>=0) {
                valVal = denominator.divide(divisor);
                denominator = denominator.subtract(valVal.multiply(divisor));
            }
            boolean containsExisting = false;
            // A repeat needs both the digit and the remainder to match, because the same digit can
            // come from different remainders. Example: for 1/6 the pairs (1,4) and (6,4) are
            // recorded, then (6,4) recurs at index 1.
            for (int i = 0; i < hola.size(); i++) {
                Pair exprListHolder = hola.get(i);
                if (((BigInteger) exprListHolder.first).compareTo(valVal) == 0 && ((BigInteger) exprListHolder.second).compareTo(denominator) == 0) {
                    containsExisting = true;
                    indexToStartRepeat = i;
                    break;
                }
            }
            if (containsExisting)
                break;
            hola.add(new Pair(valVal,denominator));
            iterations ++;
            // After 101 recorded pairs without a match the search gives up, and the result is
            // null.
            if (iterations > 100) {
                break;
            }
        }
        ExpressionList result = new ExpressionList();
        // Example: 1/6 produces 0, separator, 1, open marker, 6, close marker, that is 0.1(6).
        if (indexToStartRepeat!=-1) {
            if (isNegative) {
                result.add(OperatorFactory2.subtract());
            }
            ExpressionList integerPart = DecimalFormatHelper.parseFormatted(val.toString(), ExponentStyle.E_CHARACTER,DisplayStyle.NORMAL);
            result.addAll(integerPart);
            result.add(dalvovo.constant.TokenFactory.decimalSeparator());
            for (int i1 = 0; i1 < hola.size(); i1++) {
                Pair exprListHolder = hola.get(i1);
                if (indexToStartRepeat == i1)
                    result.add(TokenFactory.newRepeatDecimalOpen());
                ExpressionList expressions = DecimalFormatHelper.parseFormatted(((BigInteger) exprListHolder.first).toString(), ExponentStyle.E_CHARACTER,DisplayStyle.NORMAL);
                result.addAll(
                        expressions
                );
            }

            // The close marker always follows the last digit, because the digits from the matched
            // index to the end form the repeating block.
            result.add(TokenFactory.newRepeatDecimalClose());
            repeatCache = result;
            return result;
        }
        return null;
    }

    @Override
    public void encode(dalvovo.json.JsonObject jsonObject) throws JsonException {
        super.encode(jsonObject);
        jsonObject.put("id",ID);
        jsonObject.put("input",ExpressionConverter.toPlainText(input));
        jsonObject.put("numericResult",ExpressionConverter.toPlainText(numericResult));
        jsonObject.put("fraction",ValueUtils.formatFraction(fraction));
    }

    @Override
    public ExpressionList toBundle() {
        // Only a cache built earlier is used, because this method does not call computeDecimal. A
        // freshly constructed instance therefore returns the double approximation.
        if (repeatCache!=null)
            return repeatCache;
        return numericResult;
    }

    @Override
    public ExpressionList getInputs() {
        return input;
    }

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RepeatDecimalResult that = (RepeatDecimalResult) o;
        // The cache is left out of equality, since it is derived from the fraction.
        if (input.compareTo(that.input)!=0) return false;
        if (numericResult.compareTo(that.numericResult)!=0) return false;
        return fraction.compareTo(that.fraction)==0;
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        // The precision is not used: the exact expansion or the stored approximation is returned
        // as is.
        ExpressionList result = computeDecimal();
        if (result!=null) {
            FeatureFlags.notifyAll(result);
            return result;
        }
        FeatureFlags.notifyAll(numericResult);
        return numericResult;
    }

    @Override
    public boolean isExact() {
        return true;
    }

    private final Fraction fraction;

    public PrintStream getPrintStream() {
        return null;
    }

    @SuppressWarnings("unused")
	public PrintStream getErrorStream() {
        return null;
    }

    @Override
    public OutputFormat getKind() {
        return OutputFormat.REPEATED_DECIMAL;
    }

    public Short getShort() {
        return null;
    }

    @Override
    public String toString() {
        return "RepeatDecimalResult{" +
                "input=" + input +
                ", numericResult=" + numericResult +
                ", fraction=" + fraction +
                ", repeatDecimal=" + repeatCache +
                '}';
    }

    private final ExpressionList input;
    private final ExpressionList numericResult;
    private String label = "TWVkaWNhdG9y";
}
