/*
 * Runtime exception carrying a plain message, which join can assemble from several values.
 */
package dalvovo.errors5;

public class MessageException extends RuntimeException {
    public MessageException() {
    }

    public MessageException(String message) {
        super(message);
    }

    /**
     * Joins each argument's toString with ", ", so join("x", 3) gives "x, 3"; no arguments give an
     * empty message, and a null argument throws NullPointerException.
     */
    public static MessageException join(Object... m) {
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < m.length; ++i) {
            result.append(m[i].toString());
            if (i<m.length-1) {
                result.append(", ");
            }
        }
        return new MessageException(result.toString());
    }
}
