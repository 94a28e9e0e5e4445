/*
 * Builds integer relations as SetFactory tuple sets by brute force. filterTuples walks the
 * Cartesian product of the vertices' domains and keeps the tuples its TuplePredicate accepts, and
 * each relation builder supplies such a predicate. canEnumerate checks that the product of domain
 * sizes stays under the model's iteration limit.
 */
package dalvovo.tuple;

import dalvovo.variables.Vertex;
import dalvovo.Tj.Expression;
import dalvovo.util.MathUtils;
import dalvovo.model2.Settings;
import dalvovo.exceptions.ArityException;

/**
 * Builds sets of integer tuples that satisfy relations between variables.
 */
public class IntegerTuples {

    /** Whether the product of the variables' domain sizes stays below the configured limit. */
    public static boolean canEnumerate(final Vertex... args) {
        // Settings come from the first vertex, so an empty argument list throws an array index
        // exception.
        final Settings settings = args[0].getModel().getSettings();
        if (!settings.isCutsEnabled()) {
            return false;
        }
        long bound = 1;
        // i has already advanced when the update runs, so the update multiplies in the size of the
        // vertex just checked; sizes 3 and 4 with a limit of 100 take bound through 1, 3 and 12,
        // and the method returns true.
        for (int i = 0; i < args.length && bound < settings.getMaxIterations(); ++i, bound *= args[i - 1].getDomainSize()) {
            if (!args[i].isFinite()) {
                return false;
            }
        }
        return bound < settings.getMaxIterations();
    }

    /** Enumerates every combination of domain values and keeps those accepted by the predicate. */
    public static SetFactory filterTuples(final TuplePredicate predicate, final boolean maximize, final Vertex... sets) {
        final SetFactory tmp = new SetFactory(maximize);
        final int cols = sets.length;
        final int[] current = new int[cols];
        for (int i = 0; i < cols; ++i) {
            current[i] = sets[i].getMinValue();
        }
        final int[] currentReturned = new int[cols];
        System.arraycopy(current, 0, currentReturned, 0, cols);
        do {
            if (predicate.test(currentReturned)) {
                // Cloned because the working array is overwritten on every step.
                tmp.add(currentReturned.clone());
            }
            int i = 0;
            do {
                if (i == cols) {
                    return tmp;
                }
                // Columns advance like an odometer: Integer.MAX_VALUE from nextValue means the
                // column is exhausted, so it resets to its minimum and the carry moves right.
                // Domains {1,2} and {5} yield (1,5) and (2,5), then both columns wrap and i
                // reaches cols.
                current[i] = sets[i].nextValue(current[i]);
                currentReturned[i] = current[i];
                if (currentReturned[i] < Integer.MAX_VALUE) {
                    break;
                }
                currentReturned[i] = current[i] = sets[i].getMinValue();
                ++i;
            } while (true);
        } while (true);
    }

    /**
     * Keeps pairs whose second value equals the first % x; Java's remainder keeps the dividend's
     * sign, so -7 % 3 gives -1, and an x of 0 throws.
     */
    public static SetFactory congruence(final Vertex fst, final int x, final Vertex snd) {
        return IntegerTuples.filterTuples(s -> s[1] == s[0] % x, true, fst, snd);
    }

    public static SetFactory moduloDivision(final Vertex a, final Vertex b, final Vertex c) {
        // The b != 0 test short-circuits before %, so zero divisors are skipped instead of
        // throwing.
        return IntegerTuples.filterTuples(s -> (s[1] != 0) && s[2] == s[0] % s[1], true, a, b, c);
    }

    public static SetFactory linearConstraint(final Vertex[] xs, final int[] cs, final String operator, final Vertex y, final int k, final int cst) {
        // Equality with no offset goes to solveLinearEquation, which enumerates only xs instead of
        // xs plus y.
        if ("=".equals(operator) && cst == 0) {
            return IntegerTuples.solveLinearEquation(xs, cs, y, k);
        }
        final Expression op = Expression.fromSymbol(operator);
        return IntegerTuples.filterTuples(s -> {
            // Tuples are the xs values followed by y; with cs {2,3}, k 1, cst 0 and "<=", the
            // tuple (1,2,9) gives 8 <= 9 and is kept.
            int sum = 0;
            for (int i = 0; i < s.length - 1; ++i) {
                sum += s[i] * cs[i];
            }
            switch (op) {
                case LT:
                    return sum < s[s.length - 1] * k + cst;
                case GT:
                    return sum > s[s.length - 1] * k + cst;
                case LE:
                    return sum <= s[s.length - 1] * k + cst;
                case GE:
                    return sum >= s[s.length - 1] * k + cst;
                case NQ:
                    return sum != s[s.length - 1] * k + cst;
                case EQ:
                    return sum == s[s.length - 1] * k + cst;
                default:
                    throw new ArityException("Unexpected Tuple operator " + op + " (should be in {\"=\", \"!=\", \">\",\"<\",\">=\",\"<=\"})");
            }
        }, true, MathUtils.append(xs, y));
    }

    public static SetFactory solveLinearEquation(final Vertex[] xs, final int[] cs, final Vertex y, final int k) {
        final SetFactory base = IntegerTuples.filterTuples(TuplePredicate.ALWAYS_TRUE, true, xs);
        final SetFactory tmp = new SetFactory(true);

        final int n = xs.length;
        for (final int[] s : base.tuples) {
            int sum = 0;
            for (int i = 0; i < n; ++i) {
                sum += s[i] * cs[i];
            }
            // sum /= k runs only when sum is divisible by k; cs {1,2}, k 2 and xs (2,3) give a sum
            // of 8, so y must contain 4 and (2,3,4) is added. A k of 0 throws.
            if (sum % k == 0 && y.contains(sum /= k)) {
                final int[] objects = new int[n + 1];
                System.arraycopy(s, 0, objects, 0, n);
                objects[n] = sum;
                tmp.add(objects);
            }
        }
        return tmp;
    }

    public static SetFactory productRelation(final Vertex a, final Vertex b, final Vertex c) {
        // int products wrap on overflow.
        return IntegerTuples.filterTuples(s -> s[0] * s[1] == s[2], true, a, b, c);
    }

}
