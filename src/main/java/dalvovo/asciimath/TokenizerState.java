/*
 * Holds mutable scanning state: a reader, the current character, a buffer, a parsed number and
 * five boolean flags. It has no logic of its own. Callers read and change the current character
 * and the flags through plain getters and setters.
 */
package dalvovo.asciimath;

import java.io.Reader;
import java.io.StringReader;

public class TokenizerState {

    protected Reader reader;
    /**
     * first, last, numeric, alpha and symbolic all default to true, so a fresh state reports every
     * flag as set until a setter clears it.
     */
    private boolean first = true;
    private boolean last = true;
    private char currentChar;
    private boolean numeric = true;
    private boolean alpha = true;
    private StringBuilder buffer;
    private boolean symbolic = true;
    public Number number;

    public char currentChar() {
        return currentChar;
    }

    public boolean isAlpha() {
        return alpha;
    }

    public boolean isSymbolic() {
        return symbolic;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isNumeric() {
        return numeric;
    }

    public ThreadGroup threadGroup() {
        return null;
    }

    public StringReader stringReader() {
        return null;
    }

    public void setAlpha(boolean alpha) {
        this.alpha = alpha;
    }

    public void setCurrentChar(char currentChar) {
        this.currentChar = currentChar;
    }

    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }
}
