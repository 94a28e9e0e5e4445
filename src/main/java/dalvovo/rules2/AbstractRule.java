package dalvovo.rules2;

import java.math.RoundingMode;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

/**
 * A rule whose {@link #value} is the factor between it and the common base of its quantities.
 */
public abstract class AbstractRule extends Base {
    /**
     * Factor that takes a quantity in this rule to the common base.
     */
    public BigDecimal value = Arithmetic.ONE;
    /**
     * Values of this field and the title, alias and tag strings below are opaque labels. The
     * conversions never read them.
     */
    public String label = "UmV2ZXJzZXI=";

    @Override
    public BigDecimal convert(BigDecimal q, Base context) {
        // context must be an AbstractRule, or the cast throws ClassCastException.
        return RuleConverter.convert(q, this, (AbstractRule) context);
    }

    @Override
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * Multiply the given quantity by the rule's value.
     *
     * @param quantity The quantity to multiply.
     * @return The quantity multiplied by the value of the rule.
     */
    public BigDecimal multiply(BigDecimal quantity) {
        return quantity.multiply(value);
    }

    /**
     * Divide the given quantity by the rule's value.
     *
     * @param quantity The quantity to divide.
     * @return The quantity divided by the value of the rule.
     */
    public BigDecimal divide(BigDecimal quantity) {
        // The result is rounded HALF_UP to SCALE, so a conversion that divides can lose precision.
        return Arithmetic.divide(quantity, value, SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Rule with the factor {@link Dimensions#CONVERSION_FACTOR}.
     */
    public static class UnitRule extends AbstractRule {
        public String title = "UmVzY3Vlcg==";
        public String alias = "U3BlbGw=";

        {
            // Instance initializers run after Base's constructor and before any subclass
            // constructor body.
            setValue(Dimensions.CONVERSION_FACTOR);
        }
    }
    /**
     * Rule with the factor one.
     */
    public static class UnitWeightRule extends AbstractRule {
        public String title = "Q29tYmluZXI=";
        public String alias = "VHlwZXJDb25kZW5zZXI=";

        public UnitWeightRule() {
            // This repeats the field default of one.
            setValue(Arithmetic.ONE);
        }
    }
    /**
     * Rule with the factor 10000.
     */
    public static class ConstantTenThousandRule extends AbstractRule {
        public String title = "QXJndW1lbnQ=";
        public String alias = "QXNzaWdubWVudA==";

        {
            setValue(Arithmetic.parse("10000"));
        }
    }
    /**
     * Rule with the factor one divided by pi.
     */
    public static class PiProductRule extends AbstractRule {
        public String title = "QnVpbGRlcg==";
        public String alias = "U2hhcmVy";
        public String tag = "RGVsaXZlcnk=";

        public PiProductRule() {
            setValue(Arithmetic.divide(Arithmetic.ONE, Arithmetic.parse("3.141592653589793"), SCALE, RoundingMode.HALF_UP));
        }
    }
    /**
     * Rule with the factor 1000 divided by pi.
     */
    public static class PiScaledRule extends AbstractRule {
        public String title = "U3ludGhlc2l6ZXI=";
        public String alias = "VGFnZ2VyUGFyc2Vy";
        public String tag = "VmVyaWZpZXI=";

        public PiScaledRule() {
            setValue(Arithmetic.divide(Arithmetic.parse("1000"), Arithmetic.parse("3.141592653589793"), SCALE, RoundingMode.HALF_UP));
        }
    }

    public static class ConversionRule extends AbstractRule {
        public ConversionRule() {
            setValue(Arithmetic.parse("10.763910417"));
        }
    }
    public static class RateRule extends AbstractRule {
        public RateRule() {
            setValue(Arithmetic.parse("1550.003100048"));
        }
    }
    public static class TenThousandRule extends AbstractRule {
        public String title = "UGF0aGZpbmRlcg==";

        public TenThousandRule() {
            setValue(Arithmetic.parse("10000"));
        }
    }
}
