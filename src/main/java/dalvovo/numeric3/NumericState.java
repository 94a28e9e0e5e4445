/*
 * Holds numeric state: per-instance mode, math context and cached value, plus two static fields
 * shared by every instance.
 */
package dalvovo.numeric3;

import java.math.BigInteger;
import java.math.MathContext;

import dalvovo.catalog2.ResultClearer;
import dalvovo.styleables.MathMode;

public class NumericState {
    protected MathMode calculator;
    protected MathContext mathContext;
    public Double cachedValue;
    static ResultClearer solver;
    static BigInteger bigIntCache;

}
