/*
 * Implements list and matrix commands by rewriting them into the kernel's own functions. Most are
 * factories returning DistributionEvaluators.Rule, so they share its argument padding and
 * evaluation. Kernel forwards a call to a kernel head after an argument-count check. SortBy
 * computes a stable sort permutation in Java, and Sort reuses it for one list or an aligned pair.
 * RowOperation rebuilds a matrix with one or two rows changed. Shape and type errors abort with a
 * ThrowException carrying FunctionRegistry's error values.
 */
package dalvovo.Fn;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.exception.ThrowException;
import org.matheclipse.core.eval.interfaces.AbstractFunctionEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * The kernel's rules for the list and matrix commands of the TI keypads' menus (LIST, MATRIX,
 * MATH, STAT CALC): mean(list[, freq]) … variance, sum(list[, start, end]), prod, ΔList, cumSum,
 * dim, augment, Fill, seq, min, max, rowSwap, row+, *row, *row+, rref, randM, round(x[, digits]),
 * randIntNoRep and rand, SortA and SortD, and the stat editor's sort. Each is written with the kernel's own list
 * functions.
 */
public class ListEvaluators {

    /** The list, each element repeated by its whole frequency (ErrorNonIntFreq otherwise). */
    private static IExpr expand(IExpr list, IExpr freq, EvalEngine engine) {
        // An absent frequency, the F.NIL default, means each element counts once.
        if (!freq.isPresent()) {
            return list;
        }
        if (!list.isList() || !freq.isList() || list.argSize() != freq.argSize()) {
            throw new ThrowException(FunctionRegistry.errorDimMismatch);
        }
        IASTAppendable out = F.ListAlloc();
        for (int i = 1; i <= list.argSize(); i++) {
            // Each frequency is evaluated and must be a non-negative integer; 0 drops the element.
            IExpr f = engine.evaluate(freq.getAt(i));
            if (!f.isInteger() || f.isNegative()) {
                throw new ThrowException(FunctionRegistry.errorNonIntFreq);
            }
            // For example, {5, 7} with freq {2, 0} expands to {5, 5}.
            for (int k = f.toIntDefault(); k > 0; k--) {
                out.append(list.getAt(i));
            }
        }
        return out;
    }

    /** mean, median, stdDev and variance of the list (with its frequencies). */
    public static DistributionEvaluators.Rule statistic(IExpr head) {
        // expand runs while the rule is applied, so a bad frequency throws before head is
        // evaluated. For example, mean({5, 7}, {2, 1}) becomes Mean({5, 5, 7}) = 17/3.
        return new DistributionEvaluators.Rule(1, a -> F.unaryAST1(head, expand(a[0], a[1], EvalEngine.get())), F.NIL);
    }

    /** sum(list[, start, end]) and prod(list[, start, end]): of the elements start … end. */
    public static DistributionEvaluators.Rule range(boolean product) {
        return new DistributionEvaluators.Rule(1, a -> {
            // Take with {start, end} keeps elements start … end, both inclusive and 1-based. The
            // defaults 1 and −1 mean first to last, since a negative index counts from the end.
            IExpr part = F.Take(a[0], F.List(a[1], a[2]));
            // Applying Times to the part multiplies its elements together.
            return product ? F.Apply(F.Times, part) : F.Total(part);
        }, F.C1, F.CN1);
    }

    /** dim(list) is its length, dim(matrix) its rows and columns. */
    public static DistributionEvaluators.Rule dim() {
        // isMatrix is checked first because a matrix is also a list, whose Length would give only
        // the row count.
        return new DistributionEvaluators.Rule(1, a -> a[0].isMatrix() != null ? F.Dimensions(a[0]) : F.Length(a[0]));
    }

    /** augment(A, B): the lists joined, or the matrices side by side. */
    public static DistributionEvaluators.Rule augment() {
        return new DistributionEvaluators.Rule(2, a -> a[0].isMatrix() != null
                ? F.Transpose(F.Join(F.Transpose(a[0]), F.Transpose(a[1]))) : F.Join(a[0], a[1]));
    }

    /** Fill(value, list or matrix): the same shape, each element the value. */
    public static DistributionEvaluators.Rule fill() {
        // Dimensions is evaluated at once so that ConstantArray gets the shape itself, for example
        // {2, 3}.
        return new DistributionEvaluators.Rule(2, a -> F.binaryAST2(F.ConstantArray, a[0], EvalEngine.get().evaluate(F.Dimensions(a[1]))));
    }

    /** seq(expr, var, begin, end[, step]) */
    public static DistributionEvaluators.Rule sequence() {
        // The default step is 1; args map onto Table's iterator {var, begin, end, step}.
        return new DistributionEvaluators.Rule(4, a -> F.Table(a[0], F.List(a[1], a[2], a[3], a[4])), F.C1);
    }

    /** round(x[, digits]): x rounded to that many decimals (9 when left out). */
    public static DistributionEvaluators.Rule round() {
        // Rounds to a multiple of 10^(−digits); for example, digits 2 rounds to the nearest 0.01,
        // so 3.14159 gives 3.14.
        return new DistributionEvaluators.Rule(1, a -> F.binaryAST2(F.Round, a[0], F.Power(F.C10, F.Negate(a[1]))), F.ZZ(9));
    }

    /** randM(rows, columns): integers from −9 to 9. */
    public static DistributionEvaluators.Rule randM() {
        // The second list is the {rows, columns} shape of the random matrix.
        return new DistributionEvaluators.Rule(2, a -> F.binaryAST2(F.RandomInteger, F.List(F.ZZ(-9), F.ZZ(9)), F.List(a[0], a[1])));
    }

    /** randIntNoRep(low, high[, n]): n different integers from low to high (all of them by default). */
    public static DistributionEvaluators.Rule randIntNoRep() {
        return new DistributionEvaluators.Rule(2, a -> {
            // RandomSample of the whole range is a random permutation of low … high, so the values
            // taken from it never repeat.
            IExpr sample = F.unaryAST1(F.RandomSample, F.Range(a[0], a[1]));
            // The F.NIL default marks n as left out.
            return a[2].isPresent() ? F.Take(sample, a[2]) : sample;
        }, F.NIL);
    }

    /** rand(n): n random numbers between 0 and 1. */
    public static DistributionEvaluators.Rule rand() {
        // a[0] is the count, passed as RandomReal's second argument.
        return new DistributionEvaluators.Rule(1, a -> F.binaryAST2(F.RandomReal, F.List(F.C0, F.C1), a[0]));
    }

    /**
     * ΔList, cumSum, min, max and rref: the kernel's Differences, Accumulate, Min, Max and RowReduce
     * (head(args) with minArgs to maxArgs arguments, else unevaluated).
     */
    public static class Kernel extends AbstractFunctionEvaluator {
        /**
         * The kernel symbol that the call is forwarded to.
         */
        private final ISymbol head;
        private final int minArgs;
        /**
         * Inclusive bounds on the argument count.
         */
        private final int maxArgs;

        public Kernel(ISymbol head, int minArgs, int maxArgs) {
            this.head = head;
            this.minArgs = minArgs;
            this.maxArgs = maxArgs;
        }

        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() < minArgs || ast.argSize() > maxArgs) {
                return F.NIL;
            }
            // Builds a new call with the kernel head and the original arguments copied across.
            IASTAppendable call = F.ast(head, ast.argSize());
            call.appendArgs(ast);
            return engine.evaluate(call);
        }
    }

    /**
     * The stat editor's sort: CwSortAscendingBy[key, indices] and CwSortDescendingBy[key, indices],
     * the indices in the order that sorts the key's values (equal values keep their order).
     */
    public static class SortBy extends AbstractFunctionEvaluator {
        private final boolean descending;

        public SortBy(boolean descending) {
            this.descending = descending;
        }

        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 2 || !ast.arg1().isList() || !ast.arg2().isList()
                    || ast.arg1().argSize() != ast.arg2().argSize()) {
                return F.NIL;
            }
            // Keys become doubles, so any real keys compare numerically.
            int size = ast.arg1().argSize();
            double[] keys = new double[size];
            Integer[] order = new Integer[size];
            for (int i = 0; i < size; i++) {
                IExpr key = engine.evaluate(F.N(ast.arg1().getAt(i + 1)));
                // A non-real key, such as a symbol or a complex value, leaves the call
                // unevaluated.
                if (!key.isReal()) {
                    return F.NIL;
                }
                keys[i] = key.evalDouble();
                // order holds 0-based indices; sorting them, rather than the values, yields the
                // permutation.
                order[i] = i;
            }
            // Arrays.sort on an object array is stable, so equal keys keep their order; descending
            // swaps the compared keys. For example, keys {3, 1, 2} ascending give order {1, 2, 0}.
            java.util.Arrays.sort(order, (a, b) -> descending ? Double.compare(keys[b], keys[a]) : Double.compare(keys[a], keys[b]));
            IASTAppendable sorted = F.ListAlloc(size);
            for (int i : order) {
                // The permutation is applied to the second list, with positions shifted back to
                // 1-based.
                sorted.append(ast.arg2().getAt(i + 1));
            }
            return sorted;
        }
    }

    /**
     * SortA(list[, list2]) and SortD: the list sorted (by SortBy); with a second list, the rows
     * {sorted list, list2 in the same order}, as the binder assigns them back to the two lists.
     */
    public static class Sort extends AbstractFunctionEvaluator {
        private final SortBy sortBy;

        public Sort(boolean descending) {
            sortBy = new SortBy(descending);
        }

        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            if (ast.argSize() != 1 && ast.argSize() != 2) {
                return F.NIL;
            }
            for (int i = 1; i <= ast.argSize(); i++) {
                if (!ast.get(i).isList()) {
                    throw new ThrowException(FunctionRegistry.errorArgNotList);
                }
            }
            if (ast.argSize() == 2 && ast.arg1().argSize() != ast.arg2().argSize()) {
                throw new ThrowException(FunctionRegistry.errorDimMismatch);
            }
            // Sorting the list by its own keys gives the sorted list, for example {1, 2, 3} from
            // {3, 1, 2}. A non-real element makes SortBy return F.NIL, which is passed on
            // unchanged.
            IExpr sorted = sortBy.evaluate(F.binaryAST2(ast.head(), ast.arg1(), ast.arg1()), engine);
            if (ast.argSize() == 1 || !sorted.isPresent()) {
                return sorted;
            }
            // The second list is permuted by the first list's keys, so pairs stay aligned. For
            // example, {3, 1, 2} with {a, b, c} gives {{1, 2, 3}, {b, c, a}}.
            return F.List(sorted, sortBy.evaluate(F.binaryAST2(ast.head(), ast.arg1(), ast.arg2()), engine));
        }
    }

    /**
     * The row operations: rowSwap(M, a, b), row+(M, a, b) (row a added to row b), *row(v, M, r)
     * and *row+(v, M, a, b) (v times row a added to row b).
     */
    public static class RowOperation extends AbstractFunctionEvaluator {
        private final String kind;

        public RowOperation(String kind) {
            this.kind = kind;
        }

        @Override
        public IExpr evaluate(IAST ast, EvalEngine engine) {
            // Kinds starting with * take the scale factor as their first argument.
            boolean scaled = kind.startsWith("*");
            // rowSwap, row+ and *row take three arguments, *row+ takes four.
            int size = kind.equals("*row") ? 3 : scaled ? 4 : 3;
            if (ast.argSize() != size) {
                return F.NIL;
            }
            // Unscaled kinds use factor 1, so row+ computes exactly what *row+ does with v = 1.
            IExpr value = scaled ? ast.arg1() : F.C1;
            IExpr matrix = scaled ? ast.arg2() : ast.arg1();
            int[] dimensions = matrix.isMatrix();
            if (dimensions == null) {
                throw new ThrowException(FunctionRegistry.errorDataType);
            }
            int first = ast.get(scaled ? 3 : 2).toIntDefault();
            // *row changes a single row, so second is set equal to first.
            int second = kind.equals("*row") ? first : ast.get(size).toIntDefault();
            // Row indices are 1-based and must lie within the row count.
            if (first < 1 || first > dimensions[0] || second < 1 || second > dimensions[0]) {
                throw new ThrowException(FunctionRegistry.errorArgOutOfRange);
            }
            IASTAppendable rows = F.ListAlloc(dimensions[0]);
            // rows is a new list holding the matrix's rows, so setting its rows leaves the input
            // matrix unchanged.
            rows.appendArgs((IAST) matrix);
            IExpr a = matrix.getAt(first);
            IExpr b = matrix.getAt(second);
            // rowSwap exchanges two rows; *row scales row first; row+ and *row+ replace row second
            // with v·row first + row second. For example, row+({{1, 2}, {3, 4}}, 1, 2) gives {{1,
            // 2}, {4, 6}}.
            if (kind.equals("rowSwap")) {
                rows.set(first, b);
                rows.set(second, a);
            } else if (kind.equals("*row")) {
                rows.set(first, F.Times(value, a));
            } else {
                rows.set(second, F.Plus(F.Times(value, a), b));
            }
            // Evaluating reduces the new rows' products and sums to plain values.
            return engine.evaluate(rows);
        }
    }
}
