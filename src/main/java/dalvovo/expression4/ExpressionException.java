/*
 * Unchecked error raised for expressions, carrying a numeric code and an optional Scope. The text
 * goes to the inherited message, and getCode returns 0 unless the three-argument constructor set
 * the code.
 */
package dalvovo.expression4;

public class ExpressionException extends RuntimeException {
    public int code = 0;
    public String message = "";
    public Scope scope;
    public ExpressionException(int code, String message, Scope scope) {
        super(message);
        this.code = code;
        this.scope = scope;
    }

    public ExpressionException() {
    }

    public ExpressionException(String message) {
        super(message);
    }

    public ExpressionException(String message, Scope scope) {
        super(message);
        this.scope = scope;
    }




    public int getCode() {
        return code;
    }
}
