/*
 * Maps decimal values to and from a common base value, with one nested subclass per unit, each
 * defined by a single BigDecimal factor. toBase divides by the factor through Arithmetic.divide,
 * passing Base.SCALE and HALF_UP. fromBase uses BigDecimal.multiply, which never rounds, so the
 * two directions are not exact inverses once a quotient has been rounded. convert casts the other
 * Base to UnitConversion and hands the value and both units to TransformUtils.composeTransform.
 * Identity has no factor and returns its argument both ways, and because every factor is a final
 * field, instances share no mutable state.
 */
package dalvovo.transform;

import java.math.RoundingMode;

import java.math.BigDecimal;

/**
 * Every subclass except Identity follows one pattern: a public final factor parsed by
 * Arithmetic.parse when the instance is built, divided by in toBase and multiplied by in fromBase.
 * Each instance therefore carries its own immutable factor, and a new unit only needs a new factor
 * string.
 */
public abstract class UnitConversion extends dalvovo.units.Base {

    @Override
    public BigDecimal convert(BigDecimal arg, dalvovo.units.Base other) {
        // The cast runs before the call, so a Base that is not a UnitConversion fails here with
        // ClassCastException. A null other passes the cast and reaches composeTransform as null.
        // This instance is always passed first and other second.
        return TransformUtils.composeTransform(arg, this, (UnitConversion)other);
    }

    // Divides the value by the unit's factor.
    public abstract BigDecimal toBase(BigDecimal arg);
    // Multiplies the value by the unit's factor.
    public abstract BigDecimal fromBase(BigDecimal arg);

    /**
     * Four times this factor, 0.03636872, is the Bushel factor, and twice it, 0.01818436, is the
     * HalfBushel factor. So fromBase(4) here gives the same value as Bushel.fromBase(1).
     */
    public static class UkPeck extends UnitConversion {

        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00909218");

        /**
         * Division by 0.00909218 generally leaves a remainder, so the quotient is only as exact as
         * the Base.SCALE and HALF_UP arguments allow. Feeding that result back through fromBase
         * can then differ from the original input in its last digits.
         */
        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        /**
         * Multiplication needs no scale or rounding mode, so fromBase(2) is exactly 0.01818436,
         * with every digit of the factor kept.
         */
        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * 0.16365924 is exactly 36 times the UkGallon factor 0.00454609, so fromBase(1) here equals
     * UkGallon.fromBase(36).
     */
    public static class UkBarrel extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.16365924");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * fromBase(10) shifts the factor one place, giving exactly 1.192404712. toBase of that value
     * divides the factor by itself times ten and returns 10.
     */
    public static class UsBushel extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.1192404712");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(0.1589872949) divides the factor by itself and yields 1, a quotient that loses no
     * digits to rounding.
     */
    public static class UsBarrel extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.1589872949");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * Holds the same factor as Microlitre, so the two classes give identical results. toBase(3) is
     * 3000000 in value and fromBase(3) is 0.000003.
     */
    public static class Micro extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(0.5) divides by 0.00001 and gives 50000 in value. The quotient terminates, so HALF_UP
     * never changes it.
     */
    public static class TenMicro extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * fromBase(250) is 250 × 0.0001, which is 0.025 in value. toBase(0.025) returns 250.
     */
    public static class HundredMicro extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * Shares the factor 0.001 with Milli, so both classes return the same values. For example,
     * fromBase(1) is 0.001 and toBase(1) is 1000 in either.
     */
    public static class Litre extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(7) is 7 / 0.01, which is 700 in value, and fromBase(700) brings it back to 7.
     */
    public static class Centi extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.01");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(1) is 10 in value. Any input divided by 0.1 terminates, so rounding never changes the
     * digits here.
     */
    public static class Deci extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.1");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * fromBase(2) is exactly 0.0011365226.
     */
    public static class UkPint extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0005682613");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * fromBase(2) multiplies without rounding and gives 0.000946352946.
     */
    public static class UsPint extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000473176473");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * Four times 0.0011365225 is exactly 0.00454609, the UkGallon factor, so fromBase(4) here
     * equals UkGallon.fromBase(1).
     */
    public static class UkQuart extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0011365225");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * The factor has 19 decimal places, and multiply keeps all of them. For example, fromBase(1.5)
     * is 0.00141952941904378545.
     */
    public static class UsQuart extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0009463529460291903");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(2) is exactly 0.0075708235782640624. Division by this long factor in toBase almost
     * always has to be rounded at Base.SCALE.
     */
    public static class UsGallon extends UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0037854117891320312");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(10) is 0.0454609. UkQuart times 4 and UkFluidOunce times 160 both reach this factor
     * exactly.
     */
    public static class UkGallon extends UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00454609");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(4) multiplies exactly and gives 0.01761953508344.
     */
    public static class UsDryGallon extends UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00440488377086");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * The factor's long run of sixes is carried into every product. For example, fromBase(3) is
     * 0.00000355163281249999999998.
     */
    public static class TinyMeasureF extends UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00000118387760416666666666");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(2) is exactly 0.000059147059125.
     */
    public static class UsFluidOunce extends UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000295735295625");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * 160 times 0.0000284130625 is exactly 0.00454609, the UkGallon factor, so fromBase(160) here
     * equals UkGallon.fromBase(1).
     */
    public static class UkFluidOunce extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000284130625");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * Eight times 0.0000035516328125 is exactly 0.0000284130625, the UkFluidOunce factor, so
     * fromBase(8) here equals UkFluidOunce.fromBase(1).
     */
    public static class UkFluidDram extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000035516328125");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * With a factor this small, toBase(1) is about 1.69E7, so small inputs become large base
     * values before rounding.
     */
    public static class TinyVolumeO extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("5.91938802E-8");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(1) is about 1.62E7. The factor is slightly larger than TinyVolumeO's, so its
     * quotients come out slightly smaller.
     */
    public static class TinyVolumeP extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("6.161151992E-8");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * 1 / 0.00000005 terminates, so toBase(1) is exactly 20000000 in value and HALF_UP never comes
     * into play.
     */
    public static class FiftyNano extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00000005");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(1) returns the factor itself, 0.000000098656467013888888, with all 24 decimal
     * places.
     */
    public static class AtmosphereScale extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000000098656467013888888");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(2) is exactly 0.0002841306, the UkHalfPint factor, so two of these units match one
     * of that unit.
     */
    public static class UkGill extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0001420653");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(10) shifts the factor one place and gives 0.001182941.
     */
    public static class UsGill extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0001182941");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(0.0000118388) divides the factor by itself and returns 1.
     */
    public static class UkDessertSpoon extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000118388");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * Exactly twice the UsTeaspoon factor 0.0000049289, so fromBase(1) here equals
     * UsTeaspoon.fromBase(2).
     */
    public static class UsDessertSpoon extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000098578");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * Twice 0.0000059194 is 0.0000118388, the UkDessertSpoon factor, and three times it is
     * 0.0000177582, the UkTablespoon factor.
     */
    public static class UkTeaspoon extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000059194");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(2) is exactly 0.0000098578, the UsDessertSpoon factor.
     */
    public static class UsTeaspoon extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000049289");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(1) is 1 / 0.000005, which is 200000 in value with no rounding.
     */
    public static class FiveMicro extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000005");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(1) gives the same value as UkTeaspoon.fromBase(3), because this factor is exactly
     * three of that one.
     */
    public static class UkTablespoon extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000177582");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(2) is exactly 0.0000295736.
     */
    public static class UsTablespoon extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0000147868");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(1) is 66666.666… recurring, so the HALF_UP rounding at Base.SCALE decides its last
     * digit. toBase(3), by contrast, is exactly 200000.
     */
    public static class FifteenMicro extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000015");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(0.0002841306) returns 1, and the same value comes out of UkGill.fromBase(2).
     */
    public static class UkHalfPint extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0002841306");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(2) keeps every digit: 0.0004731764730034004.
     */
    public static class UsHalfPint extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.0002365882365017002");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(1) is 1 / 0.00025, which is exactly 4000 in value.
     */
    public static class QuarterMilli extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.00025");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * 0.764554857984 is exactly 27 times the CubicFoot factor 0.028316846592, so fromBase(1) here
     * equals CubicFoot.fromBase(27).
     */
    public static class CubicYard extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.764554857984");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(2) is 2E27 in value. BigDecimal has arbitrary precision, so a quotient this large
     * does not overflow. fromBase(1) is 1E-27.
     */
    public static class Quecto extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("1E-27");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * toBase(1) is 1E18 in value, and fromBase(1E18) brings it back to 1.
     */
    public static class Atto extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("1E-18");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * fromBase(1) is 0.000000001, the same value Giga.toBase(1) returns.
     */
    public static class Nano extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000000001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * This is the largest factor here. toBase(1) is about 2.4E-10, so only the digits kept at
     * Base.SCALE survive, while fromBase(1) returns all nine decimal places of the factor.
     */
    public static class CubicMile extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("4168181825.440579584");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }
    }

    /**
     * Has no factor. Both directions return the same BigDecimal instance that was passed in, not a
     * new one, and they never round.
     */
    public static class Identity extends  UnitConversion {

        /**
         * A null argument comes back as null here, whereas each factor-based fromBase calls
         * arg.multiply and so throws NullPointerException on null.
         */
        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return arg;
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg;
        }
    }

    /**
     * toBase(2500) is 2.5 in value, and fromBase(2.5) multiplies back to 2500 exactly.
     */
    public static class Kilo extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("1000");

        /**
         * Dividing by 1000 only moves the decimal point, so any input whose digits fit within
         * Base.SCALE after the shift is returned without rounding.
         */
        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(1) is 0.000001 in value and fromBase(1) is 1000000.
     */
    public static class Mega extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("1000000");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(1) is 0.000000001 in value, the same value Nano.fromBase(1) returns.
     */
    public static class Giga extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("1000000000");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * 1728 times 0.000016387064 is exactly 0.028316846592, the CubicFoot factor, so fromBase(1728)
     * here equals CubicFoot.fromBase(1).
     */
    public static class CubicInch extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000016387064");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * fromBase(27) is exactly 0.764554857984, the CubicYard factor.
     */
    public static class CubicFoot extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.028316846592");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * toBase(0.25) is 250 in value. The factor equals Litre's, so the two agree on every input.
     */
    public static class Milli extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * Holds the same factor as Micro. toBase(0.5) is 500000 in value.
     */
    public static class Microlitre extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.000001");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * Twice the HalfBushel factor and four times the UkPeck factor. toBase(0.03636872) divides the
     * factor by itself and returns 1.
     */
    public static class Bushel extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.03636872");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }

    /**
     * fromBase(2) is exactly 0.03636872, the Bushel factor, so two of these units match one
     * Bushel.
     */
    public static class HalfBushel extends  UnitConversion {
        public final BigDecimal factor = dalvovo.arithmetic.Arithmetic.parse("0.01818436");

        @Override
        public BigDecimal toBase(BigDecimal arg) {
            return dalvovo.arithmetic.Arithmetic.divide(arg, factor, dalvovo.units.Base.SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal arg) {
            return arg.multiply(factor);
        }

    }
}
