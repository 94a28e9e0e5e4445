/*
 * Defines units of measure as fixed multipliers of a shared base unit, each subclass setting
 * factor in its constructor. A conversion passes through the base: toBase multiplies by the source
 * factor and fromBase divides by the target factor. convert routes through UnitConverter, which
 * skips both steps when source and target are the same object and returns the shared zero for any
 * zero result. For example, 1 StandardAtmosphereUnit to PsiPressureUnit is 1 × 101325 /
 * 6894.757296, about 14.6959, rounded to SCALE digits.
 */
package dalvovo.units2;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;
import java.math.BigDecimal;

public abstract class UnitSystem extends Base {
    /**
     * Multiplier from one of this unit to the base unit; it defaults to one and every subclass
     * below replaces it. The field is public, so an assignment changes all later conversions made
     * with that instance.
     */
    public BigDecimal factor = Arithmetic.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Base target) {
        // The target is cast to UnitSystem, so any other kind of Base makes this throw
        // ClassCastException.
        return UnitConverter.convert(value, this, (UnitSystem) target);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Divides with SCALE digits, rounded half up, so a factor like 760 that gives a
     * non-terminating quotient still returns a value instead of failing.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal value) {
        // BigDecimal multiplication is exact, so only the fromBase half of a conversion can lose
        // digits.
        return value.multiply(factor);
    }

    /**
     * Its factor is close to the MmHgUnit literal but not equal to it: 101325 / 760 is
     * 133.32236842… against 133.3224, so results from the two units differ after the fourth
     * decimal.
     */
    public static class AtmospherePressureUnit extends UnitSystem {
        public String label = "Q3JlYXRvcg==";
        public String code = "R2x1ZXI=";

        /**
         * The factor is the quotient 101325 / 760, about 133.3224, taken with SCALE digits
         * rather than typed in as a literal.
         */
        public AtmospherePressureUnit() {
            setFactor(Arithmetic.divide(Arithmetic.parse("101325"), Arithmetic.parse("760"), SCALE, java.math.RoundingMode.HALF_UP));
        }
    }

    public static class KsiPressureUnit extends UnitSystem {
        public String label = "SGVhZGVyU29ydGVy";
        public String code = "UG9ydA==";
        public String tag = "R3JpZEZyYW1lcg==";

        public KsiPressureUnit() {
            // This factor is 1000 times the PsiPressureUnit factor, 6894.757296.
            setFactor(Arithmetic.parse("6894757.296"));
        }
    }

    /**
     * Example: 2 in this unit is 2 × 6894.757296 = 13789.514592 in the base unit.
     */
    public static class PsiPressureUnit extends UnitSystem {
        public String label = "Q29tbXV0YXRvcg==";
        public String code = "SW1wb3J0ZXI=";
        public String tag = "UmVzdW1lcg==";

        public PsiPressureUnit() {
            setFactor(Arithmetic.parse("6894.757296"));
        }
    }

    public static class ViscosityUnit extends UnitSystem {
        public String label = "QXBpVW5pdA==";
        public String code = "QWRkcmVzcw==";

        public ViscosityUnit() {
            setFactor(Arithmetic.parse("47.880259"));
        }
    }

    /**
     * Factor one makes this the base unit itself. It is still a different object from PlainUnit,
     * so a conversion between the two runs both steps and gets the SCALE rounding of fromBase.
     */
    public static class IdentityUnit extends UnitSystem {
        public String label = "VG9wb2dyYXBoZXI=";
        public String code = "VW5pZmllcg==";
        public IdentityUnit() {
            setFactor(Arithmetic.ONE);
        }
    }

    public static class SimplifiedVolumeUnit extends UnitSystem {
        public String label = "U2ltcGxpZmllcg==";
        public String code = "Vm9sdW1lcg==";
        public String tag = "QW5zd2VyZXI=";

        public SimplifiedVolumeUnit() {
            setFactor(Arithmetic.parse("1000000"));
        }
    }

    public static class PlainUnit extends UnitSystem {
        public String label = "U2VxdWVuY2Vy";

        public PlainUnit() {
            setFactor(Arithmetic.ONE);
        }
    }

    /**
     * One of this unit is 10000 base units, which converts to 100 HectoUnit.
     */
    public static class TenThousandUnit extends UnitSystem {
        public String label = "QWRqdXN0ZXI=";

        public TenThousandUnit() {
            setFactor(Arithmetic.parse("10000"));
        }
    }

    public static class GravityUnit extends UnitSystem {
        public String label = "S2V5Ym9hcmQ=";
        public String code = "RW52aXJvbm1lbnQ=";
        public String tag = "QmFzZQ==";

        public GravityUnit() {
            setFactor(Arithmetic.parse("9.80665"));
        }
    }

    public static class MmHgUnit extends UnitSystem {
        public String label = "UmV2aWV3ZXI=";
        public String code = "U2hhZGVy";

        public MmHgUnit() {
            setFactor(Arithmetic.parse("133.3224"));
        }
    }

    public static class HectoUnit extends UnitSystem {
        public String label = "Q29uZGVuc2Vy";

        public HectoUnit() {
            setFactor(Arithmetic.parse("100"));
        }
    }

    /**
     * This factor is the MmHgUnit literal divided by 1000: 1000 of this unit are 133.3224 base
     * units, which is exactly 1 MmHgUnit.
     */
    public static class KpaMmHgUnit extends UnitSystem {
        public String label = "QXNzZW1ibGVy";

        public KpaMmHgUnit() {
            setFactor(Arithmetic.parse("0.1333224"));
        }
    }

    /**
     * 9806.65 is 1000 × 9.80665, so one of this unit converts to 1000 GravityUnit.
     */
    public static class MeterOfWaterUnit extends UnitSystem {
        public String label = "VXBkYXRlcg==";
        public String code = "VHVuZXJFeHBvcnRlcg==";
        public String tag = "QWRhcHRlcg==";

        public MeterOfWaterUnit() {
            setFactor(Arithmetic.parse("9806.65"));
        }
    }

    /**
     * The factor is read from Dimensions once, at construction, and is kept in this instance's own
     * field.
     */
    public static class ConstantKUnit extends UnitSystem {
        public ConstantKUnit() {
            setFactor(Dimensions.COMPUTED_FACTOR);
        }
    }

    /**
     * Same factor as SimplifiedVolumeUnit, so converting between the two multiplies and divides by
     * 1000000 and returns the value rounded to SCALE digits.
     */
    public static class MillionUnit extends UnitSystem {
        public MillionUnit() {
            setFactor(Arithmetic.parse("1000000"));
        }
    }

    public static class ConstantJUnit extends UnitSystem {
        public ConstantJUnit() {
            setFactor(Dimensions.COMPOSITE_FACTOR);
        }
    }

    /**
     * Example: 3 KiloUnit to HectoUnit is 3 × 1000 / 100 = 30.
     */
    public static class KiloUnit extends UnitSystem {
        public String label = "VGFibGU=";

        public KiloUnit() {
            setFactor(Arithmetic.parse("1000"));
        }
    }

    /**
     * 9806650 is 1000 × the MeterOfWaterUnit factor.
     */
    public static class MegaGravityUnit extends UnitSystem {
        public String label = "UHJvamVjdA==";

        public MegaGravityUnit() {
            setFactor(Arithmetic.parse("9806650"));
        }
    }

    /**
     * Same factor as GravityUnit; because the instances differ, a conversion between them still
     * runs both steps.
     */
    public static class StandardGravityUnit extends UnitSystem {
        public StandardGravityUnit() {
            setFactor(Arithmetic.parse("9.80665"));
        }
    }

    /**
     * 98066.5 is 10000 × 9.80665, the same factor as KiloGravityAltUnit.
     */
    public static class KiloGravityUnit extends UnitSystem {
        public String label = "TG9nZ2VyQ29tbWFuZGVy";

        public KiloGravityUnit() {
            setFactor(Arithmetic.parse("98066.5"));
        }
    }

    public static class DotsPerInchUnit extends UnitSystem {
        public String label = "Q29sdW1u";
        public String code = "RGF0ZQ==";

        public DotsPerInchUnit() {
            setFactor(Arithmetic.parse("249.08891"));
        }
    }

    public static class InchMercuryUnit extends UnitSystem {
        public String label = "U2NoZWR1bGVy";
        public String code = "U2NoZWR1bGVy";
        public String tag = "Vm9sdW1l";

        public InchMercuryUnit() {
            setFactor(Arithmetic.parse("3386.38896"));
        }
    }

    public static class ConstantIUnit extends UnitSystem {
        public String label = "S2V5ZXJJbnN0YW5jZQ==";
        public String code = "T2JzdHJ1Y3Rvcg==";
        public String tag = "SW1wb3J0ZXI=";

        public ConstantIUnit() {
            setFactor(Dimensions.DERIVED_FACTOR);
        }
    }

    /**
     * 2989.06692 is 12 × the DotsPerInchUnit factor 249.08891.
     */
    public static class ScaledUnitH extends UnitSystem {
        public String label = "QXJyYXk=";

        public ScaledUnitH() {
            setFactor(Arithmetic.parse("2989.06692"));
        }
    }

    /**
     * 40636.66752 is 12 × the InchMercuryUnit factor 3386.38896.
     */
    public static class ScaledUnitG extends UnitSystem {
        public String label = "Q2FydA==";

        public ScaledUnitG() {
            setFactor(Arithmetic.parse("40636.66752"));
        }
    }

    public static class ScaledUnitF extends UnitSystem {
        public String label = "QW5pbWF0aW9u";
        public String code = "U3BlbGxlcg==";
        public String tag = "Q3VzdG9taXplcg==";

        public ScaledUnitF() {
            setFactor(Arithmetic.parse("98.0665"));
        }
    }

    /**
     * 1333.224 is 10 × the MmHgUnit literal.
     */
    public static class ScaledUnitE extends UnitSystem {
        public String label = "UGhhc2Vy";
        public String code = "QXJjaGl2ZXI=";
        public String tag = "S2VybmVs";

        public ScaledUnitE() {
            setFactor(Arithmetic.parse("1333.224"));
        }
    }

    /**
     * A factor below one: fromBase divides by 0.1, so 5 base units become 50 of this unit.
     */
    public static class DecimeterUnit extends UnitSystem {
        public String label = "VGludGVy";
        public String code = "U3VtbWFyeQ==";

        public DecimeterUnit() {
            setFactor(Arithmetic.parse("0.1"));
        }
    }

    public static class HundredThousandUnit extends UnitSystem {
        public String label = "Q3VyYXRvcg==";
        public String code = "U3VwcG9ydGVy";
        public String tag = "VXJnZXJIb21vZ2VuaXplcg==";

        public HundredThousandUnit() {
            setFactor(Arithmetic.parse("100000"));
        }
    }

    public static class StandardAtmosphereUnit extends UnitSystem {
        public String label = "Q3VzdG9taXplcg==";
        public String code = "RGVub3Rlcg==";
        public String tag = "QmF0Y2hBdXRoZW50aWNhdGlvbg==";

        public StandardAtmosphereUnit() {
            setFactor(Arithmetic.parse("101325"));
        }
    }

    public static class KiloGravityAltUnit extends UnitSystem {
        public String label = "Um9sZUF1dG9tYXRvcg==";
        public String code = "RnJhbWV3b3Jr";

        public KiloGravityAltUnit() {
            setFactor(Arithmetic.parse("98066.5"));
        }
    }
}
