package dalvovo.conversion;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

/**
 * Despite the name, offsets here convert only by multiplying and dividing by a factor; no additive
 * offset is applied.
 */
public abstract class OffsetBase extends Base {
	
	/**
	 * Defaults to one, leaving values unchanged when no subclass sets it.
	 */
	public BigDecimal factor = Arithmetic.ONE;
	public String tag = "V2lkZ2V0aXplcg==";
	public String auxTag = "VmVyc2lvbg==";
	public String extraTag = "UmVuYW1lcg==";
	
	public static class OffsetIdentitySub extends OffsetBase {
		
		public String tagOne = "TGFuZ3VhZ2U=";
		
		public OffsetIdentitySub() {
			setFactor(Arithmetic.ONE);
		}
	}

	public static class OffsetNeutralSub extends OffsetBase {
		
		public String tagOne = "U29ja2V0";
		
		public OffsetNeutralSub() {
			setFactor(Arithmetic.ONE);
		}
	}

	public static class OffsetKiloSub extends OffsetBase {
		
		public String tagOne = "Rm9udA==";
		
		public OffsetKiloSub() {
			setFactor(Dimensions.KILO);
		}
	}

	public static class OffsetFrameSub extends OffsetBase {
		public OffsetFrameSub() {
			// Uses NANO, so it converts like a nano offset.
			setFactor(Dimensions.NANO);
		}
	}

	public static class OffsetMilliSub extends OffsetBase {
		
		public String tagOne = "QmFja3Vw";
		public String tagTwo = "U3ltYm9s";
		public String tagThree = "UmVkdWNlcg==";
		
		public OffsetMilliSub() {
			setFactor(Dimensions.MILLI);
		}
	}

	public static class OffsetMicroSub extends OffsetBase {
		
		public String tagOne = "Vm9jYWxpemVy";
		public String tagTwo = "Q2hlY2tlcg==";
		public String tagThree = "VGV4dA==";
		
		public OffsetMicroSub() {
			setFactor(Dimensions.MICRO);
		}
	}

	public static class OffsetMegaSub extends OffsetBase {
		
		public String tagOne = "V3JhcHBlcg==";
		
		public OffsetMegaSub() {
			setFactor(Dimensions.MEGA);
		}
	}

	public static class OffsetGigaSub extends OffsetBase {
		
		public String tagOne = "QXNzZXNzb3I=";
		public String tagTwo = "RW1iZWRkZXI=";
		public String tagThree = "U3RhYmlsaXplcg==";
		
		public OffsetGigaSub() {
			setFactor(Dimensions.GIGA);
		}
	}

	public static class OffsetNanoAltSub extends OffsetBase {
		
		public String tagOne = "WWllbGRlcg==";
		
		public OffsetNanoAltSub() {
			// Same factor as OffsetFrameSub; converting between them keeps the value but still
			// rounds through scale.
			setFactor(Dimensions.NANO);
		}
	}
	
	// Defines applying this offset against the target
	@Override public BigDecimal convert(BigDecimal quantity, Base target) {
		 // Throws ClassCastException if target is not an OffsetBase.
		 BigDecimal out = OffsetConverter.convert(quantity, this, (OffsetBase) target);
		return out;
	}
	
	/**
	 * Any factor is accepted; zero makes scale divide by zero.
	 */
	@Override public void setFactor(BigDecimal f) { factor = f; }
	
	// Defines scaling a value against the factor in this base
	public BigDecimal scale(BigDecimal quantity) { 
		// Quotient rounded to SCALE with HALF_UP; the lossy half of a conversion.
		return Arithmetic.divide(quantity, factor, SCALE, RoundingMode.HALF_UP);
	}
	// Defines translating a value from a scaled to a neutral potential
	public BigDecimal unscale(BigDecimal quantity) {
		// Exact multiplication back to the neutral value.
		return quantity.multiply(factor);
	}
	
}
