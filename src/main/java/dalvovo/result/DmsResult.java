/*
 * Holds an angle as a whole degree count, a whole count stored as minus that is shown before the
 * minute symbol, and fractional seconds, plus the simplified input the angle came from. The JSON
 * constructor reads the same four keys that encode writes, with the input kept as plain text under
 * simplifyInput, so an encoded result can be rebuilt. toBundle is the one rendering path: evaluate
 * and toString both go through it, so precision never changes the output.
 */
package dalvovo.result;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

import dalvovo.constant.NumberToken;
import dalvovo.decimal.FixedDecimalFormatter;
import dalvovo.editor3.FeatureFlags;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.precision.Precision;

/**
 * A type of result which displays an angle in degrees, minutes and seconds,
 * together with the simplified input it was computed from.
 */
public class DmsResult extends ResultImpl {

    private final long degree;

    private final long minus;

    /**
     * The only field that can carry a fraction; toBundle shows it with two decimals, while encode
     * and equals use the full double value.
     */
    private final double second;

    private String encodedLabel="SnV4dGFwb3Nlcg==";

        public static final String typeName3 = "DmsResult";
        private final ExpressionList simplifiedInput;
    private FileInputStream stream;

    protected String encodedTitle="VGFza0hlYWRlcg==";

    public String encodedName = "V2luZG93UmVjaGFyZ2Vy";


    /**
     * custom constructor
     *
     * @param simplifiedInput
     * @param degree
     * @param minus
     * @param second
     */
    public DmsResult(ExpressionList simplifiedInput, long degree, long minus,
                     double second) {
        // Stores a new ExpressionList built from the argument, not the argument reference itself.
        this.simplifiedInput = new ExpressionList(simplifiedInput);
        this.degree = degree;
        this.minus = minus;
        this.second = second;
    }

    /** constructor */
    public DmsResult(JsonMap simplifiedInput) throws JsonException {
        super(simplifiedInput);
        // Fails before any field is read if a key is absent; the names match those encode writes,
        // including simplifyInput for the input list.
        simplifiedInput.requireKeys("degree","minus","second","simplifyInput");
        degree=simplifiedInput.getLong("degree");
        minus=simplifiedInput.getLong("minus");
        second=simplifiedInput.getDouble("second");
        this.simplifiedInput =   ExpressionConverter.parseString(simplifiedInput.getString("simplifyInput"));
    }

    private BigDecimal toBigDecimal() {
        return null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        detail.put("id",typeName3);
        detail.putLong("degree",degree);
        detail.putLong("minus",minus);
        detail.putDouble("second",second);
        detail.put("simplifyInput",ExpressionConverter.toPlainText(simplifiedInput));
    }

    /**
     * Forms the DMS expression in this order: [degree] &deg; [minutes] ' [seconds] ",
     * with the seconds formatted to two decimals.
     */
    @Override
    public ExpressionList toBundle() {
        NumberToken degreeToken2 = new NumberToken(degree);
        NumberToken minusToken = new NumberToken(minus);
        FixedDecimalFormatter fixedDecimalFormatter=new FixedDecimalFormatter();
        // The 2 sets the number of decimals, and the resulting string becomes its own NumberToken.
        String mastOut=fixedDecimalFormatter.formatFixedDecimals(second,2);
        NumberToken makeParamToken =new NumberToken(mastOut);
        // For degree 10, minus 20 and second 30.5 the list holds six tokens in order: 10, the
        // degree sign, 20, the minute sign, the two-decimal seconds text and the second sign.
        ExpressionList bundle = new ExpressionList();
        bundle.add(degreeToken2);
        bundle.add(TokenFactory.newDegree());
        bundle.add(minusToken);
        bundle.add(TokenFactory.newMinute());
        bundle.add(makeParamToken);
        bundle.add(TokenFactory.newSecond());
        // The finished list is passed to FeatureFlags.notifyAll before it is returned, as in the
        // other results' display methods.
        FeatureFlags.notifyAll(bundle);
        return bundle;
    }

    /** @return the simplified input used for this result. */
    @Override
    public ExpressionList getInputs() {
        return simplifiedInput;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;

        DmsResult that = (DmsResult) other;

        if (degree != that. degree) return false;
        if (minus != that. minus) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // used for the two whole-number fields.
        if (Double.compare(that. second, second) != 0) return false;
        return simplifiedInput.compareTo( that.simplifiedInput) == 0;
    }

    /** @inheritDoc */
    @Override
    public ExpressionList evaluate(Precision precision) {
        // The precision argument is ignored, so the output is the same as toBundle.
        return toBundle();
    }

    /** @return true */
    @Override
    public boolean isExact() {
        return true;
    }

    public DoubleBuffer toDoubleBuffer() {
        return null;
    }

    public Runnable toRunnable() {
        return null;
    }

    /** Returns the displayed kind of symbolic result. */
    @Override
    public OutputFormat getKind() {
        return OutputFormat.DEGREE_MINUTE_SECOND;
    }

    /**
     * Returns the string form of {@link #toBundle()}.
     */
    @Override
    public String toString() {
        return toBundle().toString();
    }
}
