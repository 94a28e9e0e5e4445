package dalvovo.rounding4;

import java.math.RoundingMode;

import calculator.support.Base;
import dalvovo.units6.Quantity;
import dalvovo.numeric.Arithmetic;

public abstract class RoundingRule extends  Base {

    public String label="", prefix="", suffix="";

    public abstract Quantity applyRounding(Quantity m);
    public abstract Quantity reverseRounding(Quantity m);

    @Override
    public Quantity convert(Quantity m, Base r) {
        return RuleApplier.applyRule(m, this, (RoundingRule) r);
    }

    public static class DecimalRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";
        public String pattern = "";
        public String format = "";

        public DecimalRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class FixedPointRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public FixedPointRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class RatioRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");

        public RatioRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class ScaledRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public ScaledRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class IdentityRounding extends RoundingRule {
        public String name = "";
        public String symbol = "";
        public String pattern = "";

        public IdentityRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return m;
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m;
        }
    }

    public static class PlainRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";
        public String pattern = "";
        public String format = "";

        public PlainRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class ScaleRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public ScaleRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class MoneyRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public MoneyRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class PrecisionRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public PrecisionRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class ScaleTruncation extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";
        public String pattern = "";
        public String format = "";

        public ScaleTruncation() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class DigitRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public DigitRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class Century extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";
        public String pattern = "";
        public String format = "";

        public Century() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class RoundedScale extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public RoundedScale() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class UnitRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public UnitRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class OffsetRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public OffsetRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }

    public static class FractionRounding extends RoundingRule {
        public final Quantity scale = Arithmetic.parse("");
        public String symbol = "";

        public FractionRounding() {
        }
        @Override
        public Quantity applyRounding(Quantity m) {
            return Arithmetic.divide(m, scale,
                    precision, RoundingMode.HALF_UP);
        }
        @Override
        public Quantity reverseRounding(Quantity m) {
            return m.multiply(scale);
        }
    }
}
