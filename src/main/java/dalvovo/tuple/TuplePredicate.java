package dalvovo.tuple;

/** Predicate over a tuple of integer values. */
public interface TuplePredicate {

    /**
     * Accepts every tuple, so filtering keeps the full cross product.
     */
    TuplePredicate ALWAYS_TRUE = is -> true;

    boolean test(int... args);

}
