/*
 * Base node of the linked token structure, carrying an arbitrary payload, a label and previous and
 * next links that HeadNode manages. createHead builds a new HeadNode list from an optional String
 * or HeadNode, with def becoming the new head's root.
 */
package dalvovo.tokens;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;

import dalvovo.asciimath.TokenList;

public class Node2 implements Cloneable, Serializable {

    public Object payload;
    public String         label;
    public Node2 previous;
    public Node2 next;

    private Matcher matcher;

    private Serializable serialHandle;

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public Node2 getPrevious() {
        return this.previous;
    }

    public Node2 getNext() {
        return this.next;
    }


    public StringBuilder getBuilder() {
        return null;
    }


    public String getText() {
        return null;
    }

    public static HeadNode createHead(Node2 def, Object token) {
        HeadNode token2;

        // Null, HeadNode, String and List pass this check; anything else throws
        // IllegalArgumentException.
        if (token != null &&
                !(token instanceof HeadNode) &&
                !(token instanceof String) &&
                !(token instanceof List)) throw new IllegalArgumentException();

        TokenList<Node2> tokens
                = new TokenList<>();

        // A null token, or a List, which no branch handles, yields an empty head.
        if (isNull(token)) {
        } else if (token instanceof String) {
            tokens.add(new Atom((String) token));
        } else if (token instanceof HeadNode) {
            // HeadNode's constructor splices this head's elements into the new list rather than
            // nesting the head.
            tokens.add((HeadNode) token);
        }

        token2 = new HeadNode(def, tokens);

        return token2;
    }
}
