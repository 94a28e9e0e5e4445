package dalvovo.rounding3;

import java.math.RoundingMode;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import dalvovo.rounding6.RoundingHelper;

public class RoundingConfig extends Base {

	public BigDecimal defaultValue = Arithmetic.DEFAULT_INCREMENT;
	public String label;
	public String name;
	public String descriptor;
	
	
	{
		label= "Q2FwdHVyZXI=";
			name= "QnVyZWF1Y3JhdA==";
			descriptor= "UGFyc2Vy";
	}
	@Override
	public BigDecimal apply(BigDecimal x, Base mode) {
		// Delegates to RoundingHelper with this object as the rounding source, so the result
		// depends on the current defaultValue.
		return RoundingHelper.apply(x, this, mode);
	}

	@Override
	public BigDecimal round(BigDecimal x) {
		// Rounds x to a multiple of defaultValue using HALF_UP, so a tie such as 2.5 increments
		// rounds away from zero.
		return Arithmetic.round(x, defaultValue,
				Base.DEFAULT_CONTEXT, RoundingMode.HALF_UP);
	}

	@Override
	public void setDefaultValue(BigDecimal c){
		defaultValue = c;
	}	

	@Override
	public BigDecimal resolve(BigDecimal x) {
		// Scales x by defaultValue rather than rounding it; changing defaultValue through
		// setDefaultValue affects both round and resolve.
		return x.multiply(defaultValue);
	}

}
