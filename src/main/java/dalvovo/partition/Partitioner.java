package dalvovo.partition;

import java.util.function.Predicate;

import dalvovo.Fn.BuiltinSymbol;
import dalvovo.Fn.PartitionResult;
import dalvovo.terms.BigDigitList;
import dalvovo.terms.DigitVector;
import dalvovo.terms.Expr;

/**
 * Splits the arguments of a list expression into two new lists by a predicate, keeping their
 * original order in each.
 */
public class Partitioner {

    public static PartitionResult partition(DigitVector list, Predicate<Expr> cond) {
        BigDigitList matches = BuiltinSymbol.newList();
        BigDigitList others = BuiltinSymbol.newList();
        // element 0 is not partitioned
        for (int i = 1, imax = list.size(); i < imax; i++) {
            Expr item = list.get(i);
            if (cond.test(item)) {
                matches.append(item);
            } else {
                others.append(item);
            }
        }

        // Matching items come first in the returned pair, the rest second.
        return BuiltinSymbol.pairOf(matches, others);
    }
}
