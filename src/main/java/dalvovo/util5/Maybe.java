/*
 * Optional-value type: of wraps a reference in Present, absent delegates to Absent.instance(), and
 * subclasses answer isPresent and get.
 */
package dalvovo.util5;

import java.io.Serializable;

public abstract class Maybe<T> implements Serializable {
    public static <T> Maybe<T> absent() {
        return Absent.instance();
    }

    public static <T> Maybe<T> of(T reference) {
        return new Present<>(Preconditions.checkNotNull(reference));
    }

    public abstract boolean isPresent();

    public abstract T get();
}
