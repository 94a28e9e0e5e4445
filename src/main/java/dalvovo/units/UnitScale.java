/*
 * Converts BigDecimal quantities between units by routing each value through a shared base. The
 * source scale's toBase multiplies by its factor and the target scale's fromBase divides by its
 * own, so any two subclasses can be paired without a table of direct conversions. The abstract
 * class holds the conversion constants as instance fields. Most nested subclasses build their
 * factor by combining one quantity constant with a per-day count of seconds, minutes or hours.
 * convert on an instance hands off to UnitConversion.convert, which skips both steps when source
 * and target are the same object and returns the shared zero for any zero result.
 */
package dalvovo.units;

import java.math.RoundingMode;

import dalvovo.units.Base;
import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public abstract class UnitScale extends Base {
	/**
	 * In every subclass here this either multiplies by a factor or, in Identity, returns d
	 * unchanged; BigDecimal.multiply does not round, so the step into the base keeps every digit.
	 */
	public abstract BigDecimal toBase(BigDecimal d);
	/**
	 * Subclasses undo toBase by dividing by the same factor through Arithmetic.divide with SCALE
	 * and HALF_UP, so this is the only step of a conversion that can round.
	 */
	public abstract BigDecimal fromBase(BigDecimal d);
	/**
	 * These constants are instance fields, so each UnitScale object parses its own copies;
	 * superclass field initializers run before subclass ones, which is what lets the subclass
	 * factor initializers below read them.
	 */
	public final BigDecimal hoursPerDay = Arithmetic.parse("24");
	public final BigDecimal microFactor = Arithmetic.parse("0.000001");
	public final BigDecimal cubicFeetToCubicMetres = Arithmetic.parse("0.028316846592");
	public final BigDecimal ukGallonToCubicMetres = Arithmetic.parse("0.00454609");
	public final BigDecimal usGallonToCubicMetres = Arithmetic.parse("0.003785411784");
	public final BigDecimal cubicInchToCubicMetres = Arithmetic.parse("0.000016387064");
	public final BigDecimal giga = Arithmetic.parse("1000000000");
	public final BigDecimal milli = Arithmetic.parse("0.001");
	/**
	 * Used by K2, KDaySeconds, KDayMinutes and KDayHours.
	 */
	public final BigDecimal perFactor = Arithmetic.parse("4168181825.440579584");
	public final BigDecimal minutesPerDay = Arithmetic.parse("1440");
	public final BigDecimal secondsPerDay = Arithmetic.parse("86400");

	/**
	 * units must be a UnitScale, or the cast throws ClassCastException; a null units passes the
	 * cast but fails at u2.fromBase in UnitConversion with NullPointerException.
	 */
	@Override
	public BigDecimal convert(
		final BigDecimal d,
		final Base units)
	{
		// Sameness is tested by reference, so two separate instances of the same subclass still go
		// through toBase and fromBase, and the value comes back rounded at SCALE rather than
		// untouched.
		return UnitConversion.convert(d, this, (UnitScale)units);
	}

	public static class MicroDaySeconds extends UnitScale {
		/**
		 * 0.000001 × 86400 = 0.0864, so 10 of this unit converted to DayHours is 10 × 0.0864 =
		 * 0.864 in the base, then 0.864 / 24 = 0.036.
		 */
		public final BigDecimal factor = microFactor.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class MicroDayMinutes extends UnitScale {
		/**
		 * 0.000001 × 1440 = 0.00144 in the base per unit.
		 */
		public final BigDecimal factor = microFactor.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class MicroDayHours extends UnitScale {
		/**
		 * 0.000001 × 24 = 0.000024 in the base per unit.
		 */
		public final BigDecimal factor = microFactor.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	/**
	 * Uses microFactor directly with no per-day count, so 5 of this unit is 0.000005 in the base.
	 */
	public static class Micro extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(microFactor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, microFactor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicFootDaySeconds extends UnitScale {
		/**
		 * 0.028316846592 × 86400 = 2446.5755455488, the base value of one unit here.
		 */
		public final BigDecimal factor = cubicFeetToCubicMetres.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicFootDayMinutes extends UnitScale {
		/**
		 * 0.028316846592 × 1440 = 40.77625909248.
		 */
		public final BigDecimal factor = cubicFeetToCubicMetres.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicFootDayHours extends UnitScale {
		public final BigDecimal factor = cubicFeetToCubicMetres.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	/**
	 * The base value is 0.028316846592 per unit, so one unit converted to CubicFootDaySeconds
	 * comes out as 1/86400, rounded at SCALE.
	 */
	public static class CubicFoot extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(cubicFeetToCubicMetres);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, cubicFeetToCubicMetres, SCALE, RoundingMode.HALF_UP); }
	}

	public static class UsGallonDaySeconds extends UnitScale {
		public final BigDecimal factor = usGallonToCubicMetres.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class UsGallonDayMinutes extends UnitScale {
		/**
		 * 0.003785411784 × 1440 = 5.45099296896.
		 */
		public final BigDecimal factor = usGallonToCubicMetres.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class UsGallonDayHours extends UnitScale {
		public final BigDecimal factor = usGallonToCubicMetres.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class UsGallon extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(usGallonToCubicMetres);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, usGallonToCubicMetres, SCALE, RoundingMode.HALF_UP); }
	}

	public static class ImperialGallonDaySeconds extends UnitScale {
		/**
		 * 0.00454609 × 86400 = 392.782176.
		 */
		public final BigDecimal factor = ukGallonToCubicMetres.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class ImperialGallonDayMinutes extends UnitScale {
		public final BigDecimal factor = ukGallonToCubicMetres.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class ImperialGallonDayHours extends UnitScale {
		/**
		 * 0.00454609 × 24 = 0.10910616.
		 */
		public final BigDecimal factor = ukGallonToCubicMetres.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class ImperialGallon extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(ukGallonToCubicMetres);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, ukGallonToCubicMetres, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicInchDaySeconds extends UnitScale {
		/**
		 * 0.000016387064 × 86400 = 1.4158423296.
		 */
		public final BigDecimal factor = cubicInchToCubicMetres.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicInchDayMinutes extends UnitScale {
		public final BigDecimal factor = cubicInchToCubicMetres.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicInchDayHours extends UnitScale {
		/**
		 * 0.000016387064 × 24 = 0.000393289536.
		 */
		public final BigDecimal factor = cubicInchToCubicMetres.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class CubicInch extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(cubicInchToCubicMetres);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, cubicInchToCubicMetres, SCALE, RoundingMode.HALF_UP); }
	}

	public static class GigaDaySeconds extends UnitScale {
		/**
		 * Example: 1000000000 * 86400 = 86400000000000; the product is kept as a BigDecimal, so it
		 * is not limited to a long.
		 */
		public final BigDecimal factor = giga.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		/**
		 * Dividing by 86400000000000 shrinks values far below 1; for example, 1 in the base
		 * becomes about 1.157e-14, so how many digits survive depends on SCALE.
		 */
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class GigaDayMinutes extends UnitScale {
		public final BigDecimal factor = giga.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class GigaDayHours extends UnitScale {
		/**
		 * 1000000000 × 24 = 24000000000.
		 */
		public final BigDecimal factor = giga.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class Giga extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(giga);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, giga, SCALE, RoundingMode.HALF_UP); }
	}

	public static class MilliDaySeconds extends UnitScale {
		/**
		 * 0.001 × 86400 = 86.4, so 2 of this unit is 172.8 in the base.
		 */
		public final BigDecimal factor = milli.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class MilliDayMinutes extends UnitScale {
		public final BigDecimal factor = milli.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class MilliDayHours extends UnitScale {
		public final BigDecimal factor = milli.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class Milli extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(milli);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, milli, SCALE, RoundingMode.HALF_UP); }
	}

	/**
	 * Both directions return the argument itself with no multiply or divide, so fromBase here
	 * never rounds, and pairing Identity with another scale converts between that scale and the
	 * raw base value.
	 */
	public static class Identity extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d;}
		@Override public BigDecimal fromBase(final BigDecimal d) { return d; }
	}

	public static class DaySeconds extends UnitScale {
		/**
		 * factor is the shared secondsPerDay value itself, so one unit is 86400 in the base; 1 of
		 * this unit converted to DayHours is 86400 / 24 = 3600.
		 */
		public final BigDecimal factor = secondsPerDay;
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class DayMinutes extends UnitScale {
		public final BigDecimal factor = minutesPerDay;
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class DayHours extends UnitScale {
		public final BigDecimal factor = hoursPerDay;
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	/**
	 * Same shape as Micro, Giga and Milli: it multiplies by perFactor alone, with no per-day
	 * count.
	 */
	public static class K2 extends UnitScale {
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(perFactor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, perFactor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class KDaySeconds extends UnitScale {
		/**
		 * perFactor × 86400; BigDecimal keeps every digit of the product, so the factor is exact.
		 */
		public final BigDecimal factor = perFactor.multiply(secondsPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class KDayMinutes extends UnitScale {
		public final BigDecimal factor = perFactor.multiply(minutesPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}

	public static class KDayHours extends UnitScale {
		/**
		 * KDaySeconds, KDayMinutes and KDayHours differ only in the day count, so converting
		 * between two of them reduces to a ratio: 1 of this unit is perFactor × 24 in the base,
		 * and dividing by perFactor × 86400 gives 1/3600 KDaySeconds, rounded at SCALE.
		 */
		public final BigDecimal factor = perFactor.multiply(hoursPerDay);
		@Override public BigDecimal toBase(final BigDecimal d) {return d.multiply(factor);}
		@Override public BigDecimal fromBase(final BigDecimal d) { return Arithmetic.divide(d, factor, SCALE, RoundingMode.HALF_UP); }
	}
}
