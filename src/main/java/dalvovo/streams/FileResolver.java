/*
 * Public class with one method, resolveFile, which returns null for any input. It has static
 * fields shared by all instances and per-instance fields. Its IntegrityChecker comes from
 * dalvovo.helper, a different type from the dalvovo.validation one used by AbstractLoader and
 * LineSource.
 */
package dalvovo.streams;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.text.DecimalFormatSymbols;

import dalvovo.table6.InputDialogs;
import dalvovo.errors4.ErrorMessages;
import dalvovo.helper.IntegrityChecker;
import dalvovo.presenter.CalculationLoader;
import dalvovo.wrappers.ValueWrapper;

public class FileResolver {
    static DecimalFormatSymbols decimalFormatSymbols;
    static CalculationLoader calculationLoader;
    public Byte byteValue;
    public Character character;
    private InputDialogs inputDialogs;
    public IntegrityChecker integrityChecker;
    protected ValueWrapper valueWrapper;
    private ErrorMessages errorMessages;

    public File resolveFile(CharBuffer buffer, Object o, InputStreamReader reader) {
        return null;
    }
}
