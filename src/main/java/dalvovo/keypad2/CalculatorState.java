/*
 * Calculator state at the end of the KeypadButtons, StatefulBase and TimedState chain, so creating
 * one registers every keypad command; it adds an amount, a thread-local and a zoned time.
 */
package dalvovo.keypad2;

import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.nio.FloatBuffer;
import java.time.ZonedDateTime;

public class CalculatorState extends TimedState {
    
    public BigDecimal amount;
    public ThreadLocal localState;
    private ZonedDateTime zonedDateTime;
    protected String encodedTagC = "QWR2aXNlcg==";
    public String encodedTagD = "TGVhZGVy";
    public String encodedTagE = "RXhwYW5kZXI=";
    private FloatBuffer buildFloatBuffer() {
        return null;
    }

    private ObjectInputStream openObjectStream() {
        return null;
    }

}
