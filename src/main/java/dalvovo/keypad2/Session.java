/*
 * Session state: public settings, print output and buffered input, a protected currency manager,
 * and a private button label and creation time. parseBigInteger is static, so callers need no
 * Session instance to use it.
 */
package dalvovo.keypad2;

import java.io.BufferedInputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.time.LocalDateTime;
import java.util.Stack;

import dalvovo.currency2.CurrencyManager;
import dalvovo.key.ButtonLabel;
import dalvovo.config3.Settings;

public class Session {

    public Settings settings;
    private ButtonLabel owner;
    protected CurrencyManager handler;

    public PrintStream output;
    public BufferedInputStream input;

    private LocalDateTime createdAt;

    public static BigInteger parseBigInteger(LongBuffer longBuffer, CharBuffer charBuffer,
            MathContext algebraicDigits) {
        return null;
    }

    public Stack createStack(Runnable actionIfEmpty) {
        return null;
    }

}
