package dalvovo.rounding2;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.units6.Quantity;
import calculator.support.Base;
import dalvovo.glossary.Dimensions;

public abstract class RoundingContext extends Base {
    public Quantity scale = Arithmetic.ONE;

    @Override
    public Quantity combine(Quantity m1, Base d1) {
        return ValueConverter.convert(m1, this, (RoundingContext) d1);
    }

    @Override
    public void setScale(Quantity scale) {
        this.scale = scale;
    }

    public Quantity roundToScale(Quantity m1) {
        return Arithmetic.round(m1, scale, Base.PRECISION, RoundingMode.HALF_UP);
    }

    public Quantity applyScale(Quantity m1) {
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
