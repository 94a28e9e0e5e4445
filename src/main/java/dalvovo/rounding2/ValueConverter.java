package dalvovo.rounding2;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.units6.Quantity;

public class ValueConverter {
   public static Quantity convert(Quantity m1, RoundingContext d1, RoundingContext d2) {
       if (d1 != d2)
           m1 = d2.roundToScale(d1.applyScale(m1));
       Quantity zero = Arithmetic.ZERO;
       return zero.compareTo(m1) == 0 ? zero : m1;
   }
}
