/*
 * Models speed units as Converter subclasses, each holding one BigDecimal factor that ties its
 * unit to meters per hour, whose own factor is ONE. A flag marks units measuring time per
 * distance; those reuse the factor of the matching speed unit and set the flag in their
 * constructor. convert passes the value, this unit and the target to Transformer.convert. That
 * method brings the value to the base with scaleBackward or divideRoundedInverse, takes a
 * reciprocal when only one unit is flagged, and finishes in the target unit with divideRounded or
 * scaleForward. Several constructors build their factor from getValue on a freshly made sibling
 * unit.
 */
package dalvovo.speed;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

/**
 * Conversion depends only on value and enabled, which each subclass constructor fixes; no method
 * here reads the label strings.
 */
public abstract class Converter extends Base {
    // Factor of this unit relative to meters per hour
    public BigDecimal value = Arithmetic.ONE;
    // True when the unit is the reciprocal of a speed (time per distance)
    public boolean enabled = false;

    public String labelOne = "UmVsYXRpb24=";
    public String labelTwo = "U21vb3RoZXI=";
    public String labelThree = "UmVuYW1lcg==";

    /**
     * MILLI times MINUTE follows the same construction as the per-minute units such as
     * CentimeterPerMinute, with MILLI as the length factor.
     */
    public static class ModeStageA extends Converter {
        public String labelFour = "Q2hhbm5lbGVy";
        public String labelFive = "VXBwZXJRdWFudGl6ZXI=";

        public ModeStageA() {
            value = Dimensions.MILLI.multiply(Dimensions.MINUTE);
        }
    }

    /**
     * MILLI times HOUR follows the same construction as the per-second units such as
     * CentimeterPerSecond.
     */
    public static class ModeStageB extends Converter {
        public String labelFour = "Q2xvc3VyZVBsYXRmb3Jt";
        public String labelFive = "U2VnbWVudGVy";
        public String labelSix = "Tm90aWZpY2F0aW9u";

        public ModeStageB() {
            value = Dimensions.MILLI.multiply(Dimensions.HOUR);
        }
    }

    public static class ModeStageC extends Converter {
        public String labelFour = "RWxhYm9yYXRvcg==";

        /**
         * Reuses FootPerMinute's factor and sets the flag, as HourPerFoot does with FootPerHour;
         * ModeStageD through ModeStageJ repeat this with other per-minute and per-second units.
         * The factor is read once here, so a later setFactor on another FootPerMinute instance
         * leaves this one unchanged.
         */
        public ModeStageC() {
            value = new FootPerMinute().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageD extends Converter {
        public ModeStageD() {
            value = new KilometerPerMinute().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageE extends Converter {
        public String labelFour = "TG9naWM=";

        public ModeStageE() {
            value = new MeterPerMinute().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageF extends Converter {
        public ModeStageF() {
            value = new MilePerMinute().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageG extends Converter {
        public String labelFour = "Rmx1Y3R1YXRvcg==";
        public String labelFive = "VXBkYXRl";

        public ModeStageG() {
            value = new FootPerSecond().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageH extends Converter {
        public String labelFour = "UGVybWlzc2lvbg==";

        public ModeStageH() {
            value = new KilometerPerSecond().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageI extends Converter {
        public ModeStageI() {
            value = new MeterPerSecond().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageJ extends Converter {
        public String labelFour = "Q2FsY3VsYXRvcg==";
        public String labelFive = "T3ZlcmxheWVy";
        public String labelSix = "VW5pbnN0YWxsZXI=";

        public ModeStageJ() {
            value = new MilePerSecond().getValue();
            setEnabled(true);
        }
    }

    public static class ModeStageK extends Converter {
        public String labelFour = "U3RlZXJlcg==";
        public String labelFive = "QXR0cmlidXRl";

        public ModeStageK() {
            // A parsed literal multiplied by HOUR, the same step the per-second units take with
            // their length factor; ModeStageL and ModeStageM follow this form with their own
            // literals.
            value = Dimensions.HOUR.multiply(Arithmetic.parse("340.29"));
        }
    }

    public static class ModeStageL extends Converter {
        public String labelFour = "TWVhc3VyZXI=";
        public String labelFive = "UmVtYXJrZXI=";

        public ModeStageL() {
            value = Dimensions.HOUR.multiply(Arithmetic.parse("5960"));
        }
    }

    public static class ModeStageM extends Converter {
        public String labelFour = "T2JzZXJ2ZXI=";
        public String labelFive = "RmlsdGVyUG9vbFNjb3Jlcg==";
        public String labelSix = "QnJhbmRlcg==";

        public ModeStageM() {
            value = Dimensions.HOUR.multiply(Arithmetic.parse("1482"));
        }
    }

    /**
     * The cast requires the target to be a Converter, or a ClassCastException is raised. When the
     * target is this very instance, Transformer skips the arithmetic and returns the value
     * unchanged, except that a value comparing equal to zero comes back as Arithmetic.ZERO. A
     * distinct instance of the same class still goes through the multiply and the rounded divide.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Base i) {
        return Transformer.convert(value, this, (Converter) i);
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * Transformer calls this on a flagged target, multiplying hours per meter by the factor to
     * give hours per this unit's length.
     */
    public BigDecimal scaleForward(BigDecimal q) {
        return q.multiply(value);
    }

    /**
     * Transformer calls this on an unflagged source to reach meters per hour; for Knot, 2 becomes
     * 2 × 1852 = 3704.
     */
    public BigDecimal scaleBackward(BigDecimal q) {
        return q.multiply(value);
    }

    /**
     * Division is rounded HALF_UP to Base.SCALE decimals, so results that do not divide evenly
     * lose digits beyond that scale.
     */
    public BigDecimal divideRounded(BigDecimal q) {
        // Transformer calls this on an unflagged target; MeterPerHour's factor of ONE returns 3704
        // for 3704.
        return Arithmetic.divide(q, value, Base.SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Transformer calls this on a flagged source: dividing the time-per-distance amount by the
     * factor gives hours per meter, before any reciprocal is taken.
     */
    public BigDecimal divideRoundedInverse(BigDecimal q) {
        return Arithmetic.divide(q, value, Base.SCALE, RoundingMode.HALF_UP);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag chooses both the scaling method Transformer applies and whether it inserts the
     * reciprocal, so it has to match what value means.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setFactor(BigDecimal v) {
        value = v;
    }

    public static class MillimeterPerHour extends Converter {
        public String labelFour = "T3JpZW50YXRpb24=";

        public String labelFive = "T3ZlcndyaXRlcg==";

        public String labelSix = "UmVjeWNsZXI=";

        /**
         * Length-per-hour units use the length factor alone, because meters per hour is the base.
         */
        public MillimeterPerHour() {
            value = Dimensions.MILLI;
        }
    }

    public static class CentimeterPerHour extends Converter {
        public String labelFour = "RG9tYWlu";

        public CentimeterPerHour() {
            value = Dimensions.CENTI;
        }
    }

    public static class CentimeterPerMinute extends Converter {
        public CentimeterPerMinute() {
            value = Dimensions.CENTI.multiply(Dimensions.MINUTE);
        }
    }

    public static class CentimeterPerSecond extends Converter {
        public String labelFour = "VGhlb3JpemVy";

        public String labelFive = "UHJvZ3Jlc3M=";

        public String labelSix = "VmVyc2lvbg==";

        public CentimeterPerSecond() {
            value = Dimensions.CENTI.multiply(Dimensions.HOUR);
        }
    }

    public static class InchPerHour extends Converter {
        public InchPerHour() {
            value = Dimensions.INCH;
        }
    }

    public static class FootPerHour extends Converter {
        public String labelFour = "RXhwYW5kZXI=";

        public String labelFive = "UmVuYW1lclNuYXBzaG90";

        public String labelSix = "Q29ycmVjdG9y";

        public FootPerHour() {
            value = Dimensions.FOOT;
        }
    }

    public static class MilePerHour extends Converter {
        public String labelFour = "QmVhdXRpZmllcg==";

        public String labelFive = "VGltZWtlZXBlcg==";

        public String labelSix = "TGVhZGVy";

        public MilePerHour() {
            value = Dimensions.MILE;
        }
    }

    public static class KilometerPerHour extends Converter {
        public KilometerPerHour() {
            value = Dimensions.KILOMETER;
        }
    }

    public static class HourPerFoot extends Converter {
        public String labelFour = "Q2hhbm5lbFJlY29uY2lsZXI=";

        public String labelFive = "QnVyZWF1UmVjZWl2ZXI=";

        public HourPerFoot() {
            // With FootPerHour's factor and the flag set, an hours-per-foot value is divided by
            // the factor to reach hours per meter, then inverted when the target is an unflagged
            // speed.
            value = new FootPerHour().getValue();
            setEnabled(true);
        }
    }

    public static class HourPerKilometer extends Converter {
        public String labelFour = "QW5ub3RhdGlvbg==";

        public HourPerKilometer() {
            value = new KilometerPerHour().getValue();
            setEnabled(true);
        }
    }

    public static class HourPerMeter extends Converter {
        public String labelFour = "Q3ljbGVSZWd1bGF0b3I=";

        public String labelFive = "TmFtZXI=";

        public HourPerMeter() {
            // Factor ONE with the flag set makes this hours per meter itself, so only the
            // reciprocal step changes a value between it and MeterPerHour: 3704 becomes 1 ÷ 3704,
            // rounded HALF_UP to Base.SCALE.
            value = Arithmetic.ONE;
            setEnabled(true);
        }
    }

    public static class HourPerMile extends Converter {
        public String labelFour = "U3VwcGxlbWVudA==";

        public String labelFive = "U3ludGhlc2l6ZXI=";

        public HourPerMile() {
            value = new MilePerHour().getValue();
            setEnabled(true);
        }
    }

    public static class InchPerMinute extends Converter {
        public String labelFour = "UmFuZG9taXplcg==";

        public String labelFive = "TGFuZGVy";

        public InchPerMinute() {
            value = Dimensions.INCH.multiply(Dimensions.MINUTE);
        }
    }

    public static class FootPerMinute extends Converter {
        public String labelFour = "Wm9uZQ==";

        public FootPerMinute() {
            value = Dimensions.FOOT.multiply(Dimensions.MINUTE);
        }
    }

    public static class MeterPerMinute extends Converter {
        public String labelFour = "S2V5Ym9hcmQ=";

        public MeterPerMinute() {
            value = Dimensions.MINUTE;
        }
    }

    public static class MilePerMinute extends Converter {
        public String labelFour = "Q2FyZENhcmV0";

        public MilePerMinute() {
            value = Dimensions.MILE.multiply(Dimensions.MINUTE);
        }
    }

    /**
     * Having no constructor, it keeps the inherited factor ONE and the unset flag, so both scaling
     * steps leave a value unchanged.
     */
    public static class MeterPerHour extends Converter {
        public String labelFour = "RmFsc2lmaWVy";

        public String labelFive = "QXNzaXN0YW50";

    }

    public static class InchPerSecond extends Converter {
        public String labelFour = "QXV0aGVudGljYXRvcg==";

        public String labelFive = "RGVpbml0aWFsaXplcg==";

        public InchPerSecond() {
            value = Dimensions.INCH.multiply(Dimensions.HOUR);
        }
    }

    public static class FootPerSecond extends Converter {
        public FootPerSecond() {
            value = Dimensions.FOOT.multiply(Dimensions.HOUR);
        }
    }

    public static class MeterPerSecond extends Converter {
        public String labelFour = "SW1wYWN0b3I=";

        public MeterPerSecond() {
            value = Dimensions.HOUR;
        }
    }

    public static class MilePerSecond extends Converter {
        public String labelFour = "U3BlY3RydW0=";

        public String labelFive = "TWltZUhhc2hlcg==";

        public MilePerSecond() {
            value = Dimensions.MILE.multiply(Dimensions.HOUR);
        }
    }

    public static class KilometerPerMinute extends Converter {
        public String labelFour = "SXRlbWl6ZXI=";

        public String labelFive = "U2VxdWVuY2Vy";

        public KilometerPerMinute() {
            value = Dimensions.KILOMETER.multiply(Dimensions.MINUTE);
        }
    }

    public static class KilometerPerSecond extends Converter {
        public String labelFour = "QWxsZXZpYXRvcg==";

        public KilometerPerSecond() {
            value = Dimensions.KILOMETER.multiply(Dimensions.HOUR);
        }
    }

    public static class LightSpeed extends Converter {
        public String labelFour = "U3RpY2tlcg==";

        public String labelFive = "UG9ydA==";

        public LightSpeed() {
            // The factor is a parsed literal used as given, with no Dimensions multiplication.
            value = Arithmetic.parse("1079252848800");
        }
    }

    public static class Knot extends Converter {
        public String labelFour = "QWxlcnRDYXRlZ29yaXplcg==";

        public String labelFive = "RXF1YWxpemVy";

        public String labelSix = "SW5kaWNhdG9y";

        public Knot() {
            // Tracing 2 Knot to MeterPerHour: scaleBackward gives 3704, neither unit is flagged so
            // no reciprocal is taken, and divideRounded by ONE returns 3704.
            value = Arithmetic.parse("1852");
        }
    }

    public static class MachNumber extends Converter {
        public String labelFour = "Q2hlY2tzdW0=";

        public String labelFive = "S2V5Ym9hcmQ=";

        public MachNumber() {
            // Converting 1 of this unit to MeterPerHour multiplies by the parsed factor and
            // divides by ONE, giving 1225044.
            value = Arithmetic.parse("1225044");
        }
    }

}
