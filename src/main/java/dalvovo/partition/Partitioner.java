/*
 * Splits the elements of a Symja AST into two new lists by a predicate, keeping their order, and
 * returns a pair of matches then non-matches. For f(1,2,3) with an is-even test, {2} is paired
 * with {1,3}.
 */
package dalvovo.partition;

import java.util.function.Predicate;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.expression.Pair;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class Partitioner {

    public static Pair partition(IAST list, Predicate<IExpr> cond) {
        IASTAppendable matches = BuiltinSymbol.ListAlloc();
        IASTAppendable others = BuiltinSymbol.ListAlloc();
        // element 0 is not partitioned
        for (int i = 1, imax = list.size(); i < imax; i++) {
            IExpr item = list.get(i);
            if (cond.test(item)) {
                matches.append(item);
            } else {
                others.append(item);
            }
        }

        return BuiltinSymbol.pair(matches, others);
    }
}
