package dalvovo.expression5;

import java.util.Objects;

/**
 * Two values kept together, such as a variable and the command that solves for it, a range's
 * lower and upper bound, or a size and a weight used as a cache key (hence equals and hashCode).
 */
public class ExpressionListHolder<F, S> {
    public final F first;
    public final S second;

    public ExpressionListHolder(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExpressionListHolder)) {
            return false;
        }
        ExpressionListHolder<?, ?> other = (ExpressionListHolder<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) ^ Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
