package dalvovo.rounding2;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

public abstract class RoundingContext extends Base {
    public BigDecimal scale = Arithmetic.ONE;

    @Override
    public BigDecimal combine(BigDecimal m1, Base d1) {
        return ValueConverter.convert(m1, this, (RoundingContext) d1);
    }

    @Override
    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public BigDecimal roundToScale(BigDecimal m1) {
        return Arithmetic.round(m1, scale, Base.PRECISION, RoundingMode.HALF_UP);
    }

    public BigDecimal applyScale(BigDecimal m1) {
        return m1.multiply(scale);
    }

    public static class TextPairContext extends RoundingContext {
        public String prefix = "";
        public String suffix = "";

        public TextPairContext() {
            this.setScale(Arithmetic.of(""));
        }
    }

    public static class StringContext extends RoundingContext {
        public String text = "";

        public StringContext() {
            this.setScale(Arithmetic.of(""));
        }
    }

    public static class DefaultContext extends RoundingContext {
        public String prefix = "";
        public String suffix = "";
        public String text = "";

        public DefaultContext() {
            this.setScale(Arithmetic.ONE);
        }
    }

    public static class NumericContext extends RoundingContext {
        public NumericContext() {
            this.setScale(Arithmetic.ONE);
        }
    }

    public static class TextContext extends RoundingContext {
        public String prefix = "";
        public String suffix = "";
        public String text = "";

        public TextContext() {
            this.setScale(Dimensions.NONE);
        }
    }
}
