/*
 * Unit whose conversion rests on a single factor: scale multiplies a value by it, round divides by
 * it with half-up rounding to Base.SCALE, and convert hands off to Conversions.
 */
package dalvovo.Hb;

import java.math.RoundingMode;

import java.math.BigDecimal;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.ob.Conversions;
import dalvovo.units.Base;

public class KinematicViscosityConverter extends Base {

    /**
     * Starts at one, so scale returns its input.
     */
    public BigDecimal value = Arithmetic.ONE;

    public String label = "U3luY2hyb25pemVy" ;
    public String tag = "UGFzc2VyU2VydmljZQ==";
    @Override
    public BigDecimal convert(BigDecimal x, Base baseUnit) {
        return Conversions.convert(x, this, baseUnit);
    }

    public BigDecimal round(BigDecimal x) {
        return Arithmetic.divide(x, value, Base.SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public void setFactor(BigDecimal x) {
        this.value = x;
    }

    public BigDecimal scale(BigDecimal x) {
        return x.multiply(value);
    }
}
