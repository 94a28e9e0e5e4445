package dalvovo.scale;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class Scaling
{
  // Converts between two measures; a zero result is returned as the shared ZERO instance.
  public static BigDecimal adjust( BigDecimal magnitude, Measure source,
    Measure destination )
  {
    // This compares references, not factors. Two distinct instances of the same subclass still go
    // through multiply-then-round. For example, 2 from Bounded (10000) to Identity (1) gives
    // 2*10000/1 = 20000.
    if( source != destination )
      magnitude = destination
        .roundScaled( source.scaleBy( magnitude ) );

    BigDecimal result = magnitude;
    // compareTo ignores scale, so results such as 0.00 are replaced by the shared ZERO.
    if( Arithmetic.ZERO.compareTo( magnitude ) == 0 )
      result = Arithmetic.ZERO;

    return result;
  }
}
