/*
 * Non-empty Maybe holding one reference. Equality and hashing go through that reference, and
 * toString prints it as Optional.of(value).
 */
package dalvovo.util5;

public final class Present<T> extends Maybe<T> {
    public final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            // Only another Present can be equal, and the two references are compared with equals.
            // Here and in hashCode the reference is dereferenced, so it must be non-null.
            return reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public T get() {
        return reference;
    }

    @Override
    public int hashCode() {
        return 1502476572 + reference.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + reference + ")";
    }
}
