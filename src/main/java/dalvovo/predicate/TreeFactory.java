/*
 * Builds nested List expressions of a given shape, one nesting level per entry in shape.
 * SupplierTree fills the leaves by calling a supplier, and SeriesTree by calling a function of the
 * leaf's position. Both create the root with the given head and size shape[0], then recurse level
 * by level. Each slot gets a List of the next level's size, until the last level, where the leaves
 * are set.
 */
package dalvovo.predicate;

import java.util.function.Supplier;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IASTMutable;

public class TreeFactory {

    public static IASTMutable buildFromSupplier(
            Supplier<IExpr> supplier, int[] shape ) {
        // The root head is List, so the result is a plain nested list.
        return SupplierTree.createRoot(
            new SupplierTree(supplier, shape), BuiltinSymbol.List);
    }

    public static IASTMutable buildFromSeries(
            java.util.function.Function<int[], IExpr> series, int[] shape)
    {
        return SeriesTree.createRoot(
            new SeriesTree(series,shape),BuiltinSymbol.List);
    }
    public static class SupplierTree {
        public final java.util.function.Supplier<IExpr> supplier;
        public final int[] shape;

        public SupplierTree(Supplier<IExpr> supplier, int[] shape) {
            this.supplier = supplier;
            this.shape = shape;
        }

        public static IASTMutable createRoot(SupplierTree t, IExpr head) {
            return t.build(head);
        }

        public final IASTMutable build(IExpr head) {
            // An empty shape array fails here with ArrayIndexOutOfBoundsException, since shape[0]
            // is read.
            IASTMutable eb = BuiltinSymbol.astMutable(head, shape[0]);
            this.fill(eb,0);
            return eb;
        }

        // Nests one list per level; the deepest level receives the leaf values.
        public final void fill(IASTMutable expr, int ndx) {
            if(shape.length -1 == ndx) {
                // Slots are set from 1 to the level's size. The supplier is called once per leaf
                // in row-major order, e.g. shape {2,3} calls it six times.
                for (int i = 1; i <= shape[ndx]; i++) {
                    expr.set(i, supplier.get());
                }
            } else {
                // A size of 0 at an inner level sets no children in that list.
                for (int i = 1; i <= shape[ndx]; i++) {
                    IASTMutable eb = BuiltinSymbol.astMutable(BuiltinSymbol.List,shape[ndx+1]);
                    expr.set(i, eb);
                    fill(eb,ndx+1);
                }
            }

        }
    }
    public static class SeriesTree {
        public final java.util.function.Function<int[], IExpr> series;
        public final int[] shape;

        public SeriesTree(java.util.function.Function<int[], IExpr> series, int[] shape) {
            this.series = series;
            this.shape = shape;
        }

        public static IASTMutable createRoot(SeriesTree t, IExpr head) {
            return t.build(head);
        }

        public final IASTMutable build(IExpr head) {
            IASTMutable eb = BuiltinSymbol.astMutable(head, shape[0]);
            this.fill(eb,0,initialIndex());
            return eb;
        }

        // Nests one list per level; the deepest level receives the values for the current index.
        public final void fill(IASTMutable expr, int ndx, int[] index) {
            if(shape.length -1 == ndx) {
                for (int i = 1; i <= shape[ndx]; i++) {
                    // The same index array is passed to every call and overwritten afterwards, so
                    // series must copy it to keep it. For shape {2,2} it sees {1,1}, {1,2}, {2,1},
                    // {2,2} in that order.
                    index[ndx] = i;
                    expr.set(i, series.apply(index));
                }
            } else {
                for (int i = 1; i <= shape[ndx]; i++) {
                    IASTMutable eb = BuiltinSymbol.astMutable(BuiltinSymbol.List,shape[ndx+1]);
                    // This level's position is written before recursing, so deeper calls see the
                    // full prefix of the index.
                    index[ndx] = i;
                    expr.set(i, eb);
                    fill(eb,ndx+1,index);
                }
            }
        }

        // Indices are 1-based, so every position starts at 1.
        public final int[] initialIndex() {
            int length = shape.length;
            int[] index = new int[length];
            for (int i = 0; i < length; i++) {
                index[i] = 1;
            }
            return index;
        }
    }
}
