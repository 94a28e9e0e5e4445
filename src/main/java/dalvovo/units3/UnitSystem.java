/*
 * Converts BigDecimal values between unit systems through a common base. toBase multiplies by the
 * source factor, and fromBase divides by the target factor, rounding half up to SCALE digits.
 * convert hands off to UnitConverter.convert, which skips both steps when the two systems are the
 * same instance and returns the shared Arithmetic.ZERO for any result equal to zero. Each nested
 * system only sets its factor in its constructor. For example, 1 in EarthGravitySystem goes to
 * 9.80665 in the base, and dividing by DeciGravitySystem's 0.0980665 gives 100.
 */
package dalvovo.units3;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

public abstract class UnitSystem extends Base {
    public String primaryLabel = "VW5pZmllcg==";
    public String secondaryLabel = "Q29tbWl0dGVy";
    public String tertiaryLabel = "RW5mb3JjZXI=";

    /**
     * Defaults to ONE, and each subclass replaces it in its constructor. Being public and mutable,
     * it can also change afterwards and alter all later conversions.
     */
    public BigDecimal factor = Arithmetic.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Base otherSystem) {
        // A Base that isn't a UnitSystem fails this cast with ClassCastException. Two different
        // instances of the same system class still go through the rounding division, because the
        // sameness check compares references.
        return UnitConverter.convert(value, this, (UnitSystem) otherSystem);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal fromBase(BigDecimal value) {
        // Rounds half up to SCALE digits, so a round trip through the base may not return
        // the exact input; a zero factor makes this division fail.
        return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal value) {
        // Exact, with no rounding; BigDecimal.multiply gives a scale equal to the sum of both
        // scales.
        return value.multiply(factor);
    }

    public static class MetricSystem extends UnitSystem {
        public String extraLabel = "Q3JpdGVyaWE=";
        public String auxiliaryLabel = "VXBsb2FkZXI=";

        public MetricSystem() {
            // Same as the default factor.
            setFactor(Arithmetic.ONE);
        }
    }

    public static class ScientificSystem extends UnitSystem {
        public ScientificSystem() {
            setFactor(Dimensions.SCIENTIFIC_FACTOR);
        }
    }

    public static class CentiGravitySystem extends UnitSystem {
        public CentiGravitySystem() {
            // This factor is 100 times MicroGravitySystem's and a tenth of DeciGravitySystem's, so
            // 1 here converts to 100 there and to 0.1 there.
            setFactor(Arithmetic.parse("0.00980665"));
        }
    }

    public static class DeciGravitySystem extends UnitSystem {
        public DeciGravitySystem() {
            setFactor(Arithmetic.parse("0.0980665"));
        }
    }

    public static class EarthGravitySystem extends UnitSystem {
        public String extraLabel = "V2VpZ2h0ZXI=";

        public EarthGravitySystem() {
            // This factor is 100 times DeciGravitySystem's.
            setFactor(Arithmetic.parse("9.80665"));
        }
    }

    public static class MicroGravitySystem extends UnitSystem {
        public MicroGravitySystem() {
            setFactor(Arithmetic.parse("0.0000980665"));
        }
    }

    public static class ImperialSystem extends UnitSystem {
        public String extraLabel = "Q3ljbGVy";

        public ImperialSystem() {
            setFactor(Dimensions.IMPERIAL_FACTOR);
        }
    }

    public static class InchPoundSystem extends UnitSystem {
        public InchPoundSystem() {
            // NewtonMetreSystem's factor is exactly 12 times this one, so 1 there converts to 12
            // here.
            setFactor(Arithmetic.parse("0.1129848290276167"));
        }
    }

    public static class FootPoundSystem extends UnitSystem {
        public String extraLabel = "UmVhZGVy";
        public String auxiliaryLabel = "UHJvY3Rvcg==";

        public FootPoundSystem() {
            // This factor makes FootPoundSystem values convert to and from the others only up to
            // SCALE digits, since no other factor here divides it evenly.
            setFactor(Arithmetic.parse("0.0421401100938048"));
        }
    }

    public static class NewtonMetreSystem extends UnitSystem {
        public String extraLabel = "UmV2b2tlcg==";
        public String auxiliaryLabel = "Q29hZ3VsYXRvcg==";
        public String spareLabel = "U2VjdGlvbg==";

        public NewtonMetreSystem() {
            // Exact base values divide back out of this factor only up to SCALE digits.
            setFactor(Arithmetic.parse("1.3558179483314004"));
        }
    }

    public static class DerivedSystem extends UnitSystem {
        public String extraLabel = "Q2lwaGVyQ29sdW1u";

        public DerivedSystem() {
            // Its factor is taken from Dimensions.DECA.
            setFactor(Dimensions.DECA);
        }
    }

}
