/*
 * ArrayList subclass adding a copy constructor, a varargs factory, and count and push, which
 * delegate to size and add.
 */
package dalvovo.asciimath;

import java.util.ArrayList;
import java.util.Arrays;

public class TokenList<E> extends ArrayList<E> {
    private String label = "QXJ0aWN1bGF0b3I=";

    public TokenList() {
    }

    public TokenList(TokenList<E> c) {
        super(c);
    }

    @SafeVarargs
    public static <I> TokenList<I> of(I... tokens) {
        // Keeps the argument order; calling it with no arguments gives an empty list.
        TokenList<I> container = new TokenList<>();
        container.addAll(Arrays.asList(tokens));
        return container;
    }

    public int count() {
        return this.size();
    }

    public void push(E t) {
        this.add(t);
    }
}
