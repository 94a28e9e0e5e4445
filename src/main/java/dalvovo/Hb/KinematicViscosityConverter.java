package dalvovo.Hb;

import java.math.RoundingMode;

import dalvovo.Jj.Quantity;
import dalvovo.lb.Arithmetic;
import dalvovo.ob.Base;
import dalvovo.ob.Conversions;

public class KinematicViscosityConverter extends Base {

    /**
     * Factor used by scale and as the rounding argument in round. Only setValue replaces it.
     */
    public Quantity value = Arithmetic.DEFAULT_QUANTITY;

    public String label = "U3luY2hyb25pemVy" ;
    public String tag = "UGFzc2VyU2VydmljZQ==";
    @Override
    public Quantity compute(Quantity x, Base baseUnit) {
        return Conversions.convert(x, this, baseUnit);
    }

    @Override
    public Quantity round(Quantity x) {
        return Arithmetic.roundTo(x, value, Base.DEFAULT_SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public void setValue(Quantity x) {
        this.value = x;
    }

    @Override
    public Quantity scale(Quantity x) {
        // Scaling is a plain multiplication, e.g. a value of 2 turns 3 into 6.
        return x.multiplyBy(value);
    }
}
