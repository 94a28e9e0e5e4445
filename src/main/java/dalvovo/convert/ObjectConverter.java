/*
 * Turns arbitrary Java values into Expr values through one recursive convert method. It tries, in
 * order: null, an Expr already built, an exact-class lookup in the CONVERTERS table, and finally
 * an instanceof chain for strings, other numbers, collections and arrays, ending in the value's
 * toString text. Collections and Object arrays recurse back into convert for each element with the
 * same flags. The depth flag is only passed along to these recursive calls and is never read.
 */
package dalvovo.convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import dalvovo.algebra.Complex;
import dalvovo.engine.EngineContext;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.builtin.DoubleMatrixExpr;
import dalvovo.builtin.DoubleVectorExpr;
import dalvovo.fraction.BigFraction;
import dalvovo.fraction.Fraction;
import dalvovo.quantity.ComplexQuantity;
import dalvovo.quantity.Quantity;
import dalvovo.numeric.DecimalValue;
import dalvovo.parser.ExprParser;
import dalvovo.expr.Expr;
import dalvovo.expr.BigDigitList;
import dalvovo.expr.ExprBuilder;

public class ObjectConverter {
    /**
     * Keyed by the exact runtime Class, and IdentityHashMap compares keys by reference. A subclass
     * of a listed type therefore misses this table and goes to the instanceof chain in convert.
     * Entries put here later are also consulted by convert.
     */
    public static IdentityHashMap<Class<? extends Object>, Function<Object, Expr>> CONVERTERS = new IdentityHashMap<>(64);
    static {
        CONVERTERS.put(Integer.class, v -> BuiltinSymbol.fromLong(((Integer) v).longValue()));
        CONVERTERS.put(Double.class, v -> BuiltinSymbol.fromDouble((Double) v));
        CONVERTERS.put(Long.class, v -> BuiltinSymbol.fromLong((Long) v));
        CONVERTERS.put(BigInteger.class, v -> BuiltinSymbol.fromBigInteger((BigInteger) v));
        CONVERTERS.put(BigDecimal.class, v -> BuiltinSymbol.fromQuantity(new Quantity((BigDecimal) v)));
        CONVERTERS.put(Quantity.class, v -> BuiltinSymbol.fromQuantity((Quantity) v));
        CONVERTERS.put(ComplexQuantity.class, v -> BuiltinSymbol.fromComplexQuantity((ComplexQuantity) v));
        CONVERTERS.put(Float.class, v -> BuiltinSymbol.fromDouble(((Float) v).doubleValue()));
        CONVERTERS.put(AtomicInteger.class, v -> BuiltinSymbol.fromLong(((AtomicInteger) v).longValue()));
        CONVERTERS.put(DecimalValue.class, v -> BuiltinSymbol.fromDouble(((DecimalValue) v).doubleValue()));
        CONVERTERS.put(AtomicLong.class, v -> BuiltinSymbol.fromLong(((AtomicLong) v).longValue()));
        // Booleans become the True or False symbols, not the numbers 1 or 0.
        CONVERTERS.put(Boolean.class, v -> {
            if ((Boolean) v) {
                return BuiltinSymbol.True;
            }
            return BuiltinSymbol.False;
        });
        // Fractions keep numerator and denominator separate instead of collapsing to a double, so
        // the exact value survives.
        CONVERTERS.put(Fraction.class, v -> BuiltinSymbol.fromFraction(((Fraction) v).getNumerator(), ((Fraction) v).getDenominator()));
        CONVERTERS.put(BigFraction.class, v -> BuiltinSymbol.fromBigFraction(((BigFraction) v).getNumerator(), ((BigFraction) v).getDenominator()));
        CONVERTERS.put(Complex.class, v ->  BuiltinSymbol.fromComplex(((Complex) v).getReal(), ((Complex) v).getImaginary()));
    }

    public ObjectConverter() {
    }
    public static Expr convert(Object arg, boolean numericFlag, boolean depth) {
        if (arg == null) {
            return  BuiltinSymbol.Null;
        }
        // Values that are already Expr are returned unchanged, so convert can be applied twice
        // without harm.
        if (arg instanceof Expr) {
            return (Expr) arg;
        }
        {
            Function<Object, Expr> f = CONVERTERS.get(arg.getClass());
            if (f != null) {
                return f.apply(arg);
            }
        }
        // numericFlag decides whether the text is parsed with the current engine context or kept
        // as a string. For example, "1+2" becomes a parsed expression when the flag is true and
        // the literal string "1+2" when it is false.
        if (arg instanceof String) {
            if (numericFlag) {
                 return     new ExprParser(EngineContext.current())
                    .parse((String) arg);
            }
            return BuiltinSymbol.fromString((String) arg);
        } else if (arg instanceof Number) {
            return BuiltinSymbol.fromDouble(((Number) arg).doubleValue());
        } else if (arg instanceof Collection) {
            return convertCollection((Collection<?>) arg, numericFlag, depth);
        } else if (arg instanceof int[]) {
             return  BuiltinSymbol.fromIntArray( BuiltinSymbol.List, (int[])arg);
        } else if (arg instanceof double[]) {
            return new DoubleVectorExpr((double[])(arg), true);
        } else if (arg instanceof double[][]) {
            return new DoubleMatrixExpr((double[][])(arg), true);
        } else if (arg instanceof Complex[]) {
            return  BuiltinSymbol.fromComplexArray( BuiltinSymbol.List, (Complex[])arg);
        } else if (arg instanceof Object[]) {
            final Object[] list = (Object[]) arg;
            // Each element is converted recursively with the same flags, for indices 0 up to
            // length minus 1.
            return  BuiltinSymbol.listFromRange(0 ,list.length, i -> convert(list[i], numericFlag, depth));
        } else if (arg instanceof boolean[]) {
            final boolean[] list =  (boolean[]) arg;

            return convertBooleans(list);
        } else if (arg instanceof long[]) {
            final long[] list =  (long[]) arg;
            return convertLongs(list);
        }
        // Any other object falls back to an expression built from its toString text.
        return BuiltinSymbol.fromObjectText(arg.toString());
    }

    public static Expr convertLongs(long[] list) {
        // The list is sized to the array length up front, and each long is then appended in order.
        final BigDigitList result =  BuiltinSymbol.newList(list.length);
        for (int i = 0; i < list.length; i++) {
            result.append( BuiltinSymbol.fromLong(list[i]));
        }
        return result;
    }

    public static Expr convertBooleans(boolean[] list) {
        final BigDigitList result =  BuiltinSymbol.newList(list.length);
        for (int i = 0; i < list.length; i++) {
            result.append( list[i] ?  BuiltinSymbol.True :  BuiltinSymbol.False);
        }
        return result;
    }

    public static ExprBuilder convertMatrix(boolean isMatrix, Complex[] list) {
        return  BuiltinSymbol.buildComplexList( BuiltinSymbol.List, isMatrix, list);
    }

    /**
     * An empty collection returns emptyList() early instead of an empty sized list. Otherwise
     * elements are appended in the collection's iteration order.
     */
    public static Expr convertCollection(final Collection<?> o, boolean numericFlag, boolean depth) {
        final int size = o.size();
        if (size==0) {
            return  BuiltinSymbol.emptyList();
        }
        final BigDigitList result =  BuiltinSymbol.newHeadedList( BuiltinSymbol.List,size);
        for (Object e: o) {
            result.append(convert(e,numericFlag, depth));
        }
        return result;
    }
}
