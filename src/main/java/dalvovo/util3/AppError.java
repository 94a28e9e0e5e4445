/*
 * Unchecked Error type, so catch (Exception) blocks never catch it; the constructors take either a
 * message or a cause.
 */
package dalvovo.util3;

import java.io.PrintStream;
import java.nio.IntBuffer;

public class AppError extends Error {
    public AppError(String text) {
        super(text);
    }
    public AppError(Throwable thrw) {
        super(thrw);
    }
    public String encodedValue = "UmV0dXJuZXI=";
    protected IntBuffer buffer;
    public PrintStream output;
}
