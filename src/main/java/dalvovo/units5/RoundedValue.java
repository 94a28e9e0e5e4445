package dalvovo.units5;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import java.math.BigDecimal;

/**
 * Value context with a scale factor, used to convert quantities between
 * two contexts.
 */
public abstract class RoundedValue extends Base {

    /** Scale factor applied by {@link #applyScale}. */
    public BigDecimal value = Arithmetic.ONE;
    public String prefix = "";
    public String suffix = "";
    public String unit = "";

    @Override
    public BigDecimal convert(BigDecimal other, Base context) {
        RoundedValue o = (RoundedValue) context;
        return ValueConverter.convertBetween(other, this, o);
    }

    @Override
    public void setFactor(BigDecimal v) {
        value = v;
    }

    /** Round the raw value against the scale factor at the shared precision, half up. */
    public BigDecimal roundTo(BigDecimal raw) {
        return Arithmetic.divide(raw, value, SCALE, java.math.RoundingMode.HALF_UP);
    }

    /** Multiply a raw value by the scale factor. */
    public BigDecimal applyScale(BigDecimal raw) {
        return raw.multiply(value);
    }

    public static class Plain extends RoundedValue {
        public Plain() { setFactor(Arithmetic.parse("")); }
    }

    public static class Single extends RoundedValue {
        public String first = "";
        public String second = "";
        public Single() { setFactor(Arithmetic.parse("")); }
    }

    public static class Pair extends RoundedValue {
        public String first = "";
        public String second = "";
        public Pair() { setFactor(Arithmetic.parse("")); }
    }

    public static class Triple extends RoundedValue {
        public String first = "";
        public String second = "";
        public String third = "";
        public Triple() { setFactor(Arithmetic.parse("")); }
    }

    public static class Tagged extends RoundedValue {
        public String first = "";
        public Tagged() { setFactor(Arithmetic.parse("")); }
    }

    public static class Zero extends RoundedValue {
        public String first = "";
        public Zero() { setFactor(Arithmetic.ONE); }
    }
}
