package dalvovo.rounding5;

import java.math.RoundingMode;

import dalvovo.units6.Quantity;
import dalvovo.lb.Arithmetic;
import calculator.support.Base;
import dalvovo.ob.BaseOperations;

/**
 * Operator that scales by or divides by a stored quantity, which starts at zero.
 */
public class RoundingOperator extends Base {

    public Quantity currentValue;
    public String firstKey = "UHJlbG9hZGVy";
    public String secondKey = "RGlzcGxheWVy";
    public String thirdKey = "UmVhcnJhbmdlcg==";


    public RoundingOperator() {
        // Until setValue is called, round divides by zero.
        currentValue = Arithmetic.zero;
    }

    @Override
    public Quantity combine(Quantity value, Base other) {
        return BaseOperations.apply(value, this, other);
    }

    @Override
    public Quantity multiply(Quantity value) {
        return value.multiply(currentValue);
    }

    @Override
    public Quantity round(Quantity value) {
        // Division uses the shared default scale, with ties rounded away from zero.
        return Arithmetic.divide(value, currentValue, Base.defaultScale, RoundingMode.HALF_UP);
    }

    @Override
    public void setValue(Quantity value) {
        currentValue = value;
    }
}
