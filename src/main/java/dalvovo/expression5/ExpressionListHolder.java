package dalvovo.expression5;

import androidx.core.util.Pair;

/**
 * Two values kept together, such as a variable and the command that solves for it, a range's
 * lower and upper bound, or a size and a weight used as a cache key; it is androidx's Pair
 * (public first and second, equals and hashCode over both) under the name the callers use.
 */
public class ExpressionListHolder<F, S> extends Pair<F, S> {

    public ExpressionListHolder(F first, S second) {
        super(first, second);
    }
}
