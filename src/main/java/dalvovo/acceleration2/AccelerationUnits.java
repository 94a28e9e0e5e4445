/*
 * Acceleration units that convert values by way of one shared reference unit, the one
 * MeterHourSecondUnit stands for. The base constructor sets the factor to one. Each subclass
 * except MeterHourSecondUnit then replaces it through setFactor, in an instance initializer or a
 * constructor, with the number of reference units in one of its own units. convert hands off to
 * ScaleUtil.convertBetween. That call multiplies by the source factor in scaleUp, then divides by
 * the target factor in scaleDown. So the source and target factors are the only per-unit state a
 * conversion reads.
 */
package dalvovo.acceleration2;

import java.math.RoundingMode;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

public abstract class AccelerationUnits extends dalvovo.units.Base {
    /**
     * Multiplying a value by this gives reference units, and dividing by it reverses that. It is
     * public and mutable, so any assignment changes later conversions for this instance.
     */
    public BigDecimal factor; // scale factor
    public String labelOne = "UHJlZmVyZW5jZQ==";
    public String labelTwo = "RGlzcGxheWVy";
    public String labelThree = "U3RhYmlsaXplcg==";

    /**
     * Casts the target to AccelerationUnits, so a Base from another family throws
     * ClassCastException. If the source and target are the same instance, the value comes back
     * unchanged. Otherwise it is target.scaleDown(scaleUp(q)), and a zero result is returned as
     * Arithmetic.ZERO. Example: 2 knots per second into MeterHourSecondUnit gives 2 × 1852 = 3704,
     * which the identity scaleDown leaves as is.
     */
    @Override
    public BigDecimal convert(BigDecimal quantity, Base target) {
        return ScaleUtil.convertBetween(quantity, this, (AccelerationUnits) target);
    }

    /**
     * Division rounds half up at Base.SCALE digits, while scaleUp multiplies without a rounding
     * step.
     */
    public BigDecimal scaleDown(BigDecimal q) {
        // divides by the factor
        return Arithmetic.divide(q, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
    }
    /**
     * This is an exact BigDecimal product, so its scale is the sum of the scales of q and the
     * factor. Any rounding happens only in the later scaleDown.
     */
    public BigDecimal scaleUp(BigDecimal q) {
        return q.multiply(factor);
    }

    /**
     * Subclass initializers and constructor bodies run after the AccelerationUnits constructor. So
     * the value they pass here replaces the default of one.
     */
    @Override
    public void setFactor(BigDecimal quantity) {
        factor = quantity;
    }
    /**
     * One is the default for any subclass that never calls setFactor.
     */
    public AccelerationUnits()
    {
        factor = Arithmetic.ONE;
    }

    /**
     * Metres per hour per second, the unit the factors are relative to.
     */
    public static class MeterHourSecondUnit extends AccelerationUnits {
        public String tagOne = "Qml0bWFwTGlicmFyeQ==";

        /**
         * Both identity overrides ignore factor entirely, so calling setFactor on this unit has no
         * effect on conversions. Converting into this unit also skips the division, so the
         * scaled-up value keeps its full precision instead of being rounded at Base.SCALE.
         */
        @Override
        public BigDecimal scaleDown(BigDecimal q) {
            return q;
        }

        @Override
        public BigDecimal scaleUp(BigDecimal q) {
            return q;
        }
    }

    /**
     * Metres per minute per second.
     */
    public static class MeterMinSecondUnit extends AccelerationUnits {
        public String tagOne = "UGVyc2lzdGVuY2U=";
        public String tagTwo = "UmVwZWF0ZXI=";

        {
            // This initializer runs after the base constructor, so the factor ends up as
            // Dimensions.MINUTE.
            d(Dimensions.MINUTE);
        }

        /**
         * This only forwards to setFactor.
         */
        private void d(BigDecimal quantity) {
            setFactor(quantity);
        }
    }

    /**
     * Kilometres per hour per second.
     */
    public static class KmHourSecondUnit extends AccelerationUnits {

        public String tagOne = "Rm9ybWF0dGVy";
        public String tagTwo = "Q2FySW1wYWN0b3I=";
        public String tagThree = "U3VwcG9ydGVy";

        {
            setFactor(Dimensions.KILOMETER);
        }
    }

    /**
     * Kilometres per minute per second.
     */
    public static class KmMinSecondUnit extends AccelerationUnits {

        public String tagOne = "UmVzYW1wbGVy";
        public String tagTwo = "U2hlbGw=";

        {
            // A per-minute unit multiplies its length factor by Dimensions.MINUTE, the same way
            // MeterMinSecondUnit uses MINUTE alone.
            setFactor(Dimensions.MINUTE.multiply(Dimensions.KILOMETER));
        }
    }

    /**
     * Feet per hour per second.
     */
    public static class FootHourSecondUnit extends AccelerationUnits {

        public String tagOne = "RXh0ZW5kZXI=";
        public String tagTwo = "TWV0aG9kaXplcg==";

        {
            setFactor(Dimensions.FOOT);
        }
    }

    /**
     * Feet per minute per second.
     */
    public static class FootMinSecondUnit extends AccelerationUnits {

        public String tagOne = "Rm9ybWF0dGVy";
        public String tagTwo = "U2luaw==";
        public String tagThree = "RnVzZXJXaWRnZXQ=";

        /**
         * Setting the factor in a constructor body has the same effect as the initializer blocks
         * used by sibling classes.
         */
        public FootMinSecondUnit() {
            setFactor(Dimensions.MINUTE.multiply(Dimensions.FOOT));
        }
    }

    /**
     * Inches per minute per second.
     */
    public static class InchMinSecondUnit extends AccelerationUnits {
        public InchMinSecondUnit() {
            setFactor(Dimensions.MINUTE.multiply(Dimensions.INCH));
        }
    }

    /**
     * Inches per hour per second.
     */
    public static class InchHourSecondUnit extends AccelerationUnits {

        public String tagOne = "Q2FwdHVyZXI=";
        public String tagTwo = "U2Vuc2l0aXplcg==";
        public String tagThree = "SW1hZ2U=";

        {
            setFactor(Dimensions.INCH);
        }
    }

    /**
     * Miles per hour per second.
     */
    public static class MileHourSecondUnit extends AccelerationUnits {

        public String tagOne = "RW1waGFzaXplcg==";

        {
            setFactor(Dimensions.MILE);
        }

    }

    /**
     * Miles per minute per second.
     */
    public static class MileMinSecondUnit extends AccelerationUnits {
        public String tagOne = "UmVhc29u";

        {
            setFactor(Dimensions.MINUTE.multiply(Dimensions.MILE));
        }

    }

    /**
     * Metres per second squared.
     */
    public static class MeterSecondSquaredUnit extends AccelerationUnits {

        public String tagOne = "TGFuZ3VhZ2U=";
        public String tagTwo = "U3ltYm9s";
        public String tagThree = "TXVsdGlwbGllcg==";

        {
            // The second-squared units use Dimensions.HOUR as their time factor. The length-based
            // ones multiply it by their length constant, and the gal uses 0.01.
            setFactor(Dimensions.HOUR);
        }
    }

    /**
     * Kilometres per second squared.
     */
    public static class KmSecondSquaredUnit extends AccelerationUnits {

        public String tagOne = "Q29sdW1u";
        public String tagTwo = "TGF5b3V0";

        public KmSecondSquaredUnit() {
            setFactor(Dimensions.HOUR.multiply(Dimensions.KILOMETER));
        }
    }

    /**
     * Kilometres per hour squared.
     */
    public static class KmHourSquaredUnit extends AccelerationUnits {
        public KmHourSquaredUnit() {
            // This is the only factor built by division, rounded half up at Base.SCALE.
            // Conversions through this unit are therefore not exact, even before scaleDown rounds.
            setFactor(Arithmetic.divide(Dimensions.KILOMETER, Dimensions.HOUR, Base.SCALE, RoundingMode.HALF_UP));
        }
    }

    /**
     * Knots per second; a knot is 1852 metres per hour.
     */
    public static class KnotSecondUnit extends AccelerationUnits {
        public KnotSecondUnit() {
            // Parsing the decimal string gives an exact factor of 1852.
            setFactor(Arithmetic.parse("1852"));
        }
    }

    /**
     * Standard gravity, 9.80665 metres per second squared.
     */
    public static class StandardGravityUnit extends AccelerationUnits {

        public String tagOne = "RW5sYXJnZXI=";
        public String tagTwo = "SW5kZXhlcg==";

        {
            // Parsing from a string keeps 9.80665 exact before it is multiplied by HOUR.
            setFactor(Dimensions.HOUR.multiply(Arithmetic.parse("9.80665")));
        }
    }

    /**
     * {@link AccelerationUnits} for "gal" - centimetres per second squared.
     */
    public static class GalUnit extends AccelerationUnits {

        public String tagOne = "Q29sbGFwc2Vy";

        {
            // A factor of 0.01 × HOUR gives one hundredth of the metre-per-second-squared factor.
            setFactor(Dimensions.HOUR.multiply(Arithmetic.parse("0.01")));
        }
    }

    /**
     * Feet per second squared.
     */
    public static class FootSecondSquaredUnit extends AccelerationUnits {

        public FootSecondSquaredUnit() {
            setFactor(Dimensions.HOUR.multiply(Dimensions.FOOT));
        }
    }

    /**
     * Miles per second squared.
     */
    public static class MileSecondSquaredUnit extends AccelerationUnits {
        public String tagOne = "QXJiaXRyYXRvcg==";

        {
            setFactor(Dimensions.HOUR.multiply(Dimensions.MILE));
        }
    }

    /**
     * Inches per second squared.
     */
    public static class InchSecondSquaredUnit extends AccelerationUnits {

        public String tagOne = "UGlwZWxpbmU=";

        {
            setFactor(Dimensions.HOUR.multiply(Dimensions.INCH));
        }
    }

}
