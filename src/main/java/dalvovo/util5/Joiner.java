/*
 * Joins the string forms of a sequence of objects with a fixed separator. For example,
 * Joiner.on(',').joinIterable(List.of("a", 1, "b")) gives "a,1,b". Every join path goes through
 * appendTo; joinIterable and joinIterator build into a fresh StringBuilder.
 */
package dalvovo.util5;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        this.separator = Preconditions.checkNotNull(separator);
    }

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    public <A extends Appendable> A appendTo(A appendable, Iterator<? extends Object> parts) throws IOException {
        Preconditions.checkNotNull(appendable);
        // The separator goes only between parts: the first part is written bare and each later
        // part is preceded by it. An empty iterator appends nothing.
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()) {
                appendable.append(separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    public final StringBuilder appendToBuilder(
            StringBuilder builder, Iterator<? extends Object> parts) {
        try {
            appendTo(builder, parts);
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
        return builder;
    }

    public final String joinIterable(Iterable<? extends Object> parts) {
        return joinIterator(parts.iterator());
    }

    public final String joinIterator(Iterator<? extends Object> parts) {
        return appendToBuilder(new StringBuilder(), parts).toString();
    }

    public CharSequence toCharSequence(Object part) {
        // A null part throws NullPointerException, which ends the join after the earlier parts
        // have already been appended.
        Objects.requireNonNull(part);
        return (part instanceof CharSequence) ? (CharSequence) part : part.toString();
    }
}
