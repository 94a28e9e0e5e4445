package dalvovo.rounding3;

import java.math.RoundingMode;

import dalvovo.units6.Quantity;
import dalvovo.arithmetic.Arithmetic;
import calculator.support.Base;
import dalvovo.rounding6.RoundingHelper;

public class RoundingConfig extends Base {

	public Quantity defaultValue = Arithmetic.DEFAULT_INCREMENT;
	public String label;
	public String name;
	public String descriptor;
	
	
	{
		label= "Q2FwdHVyZXI=";
			name= "QnVyZWF1Y3JhdA==";
			descriptor= "UGFyc2Vy";
	}
	@Override
	public Quantity apply(Quantity x, Base mode) {
		// Delegates to RoundingHelper with this object as the rounding source, so the result
		// depends on the current defaultValue.
		return RoundingHelper.apply(x, this, mode);
	}

	@Override
	public Quantity round(Quantity x) {
		// Rounds x to a multiple of defaultValue using HALF_UP, so a tie such as 2.5 increments
		// rounds away from zero.
		return Arithmetic.round(x, defaultValue,
				Base.DEFAULT_CONTEXT, RoundingMode.HALF_UP);
	}

	@Override
	public void setDefaultValue(Quantity c){
		defaultValue = c;
	}	

	@Override
	public Quantity resolve(Quantity x) {
		// Scales x by defaultValue rather than rounding it; changing defaultValue through
		// setDefaultValue affects both round and resolve.
		return x.multiply(defaultValue);
	}

}
