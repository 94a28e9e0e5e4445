/*
 * Field-only holder for a console stream, a creation time, a random-access file, buffered output,
 * a shared static logger, a lock object and an owner record; each field starts null.
 */
package dalvovo.streams4;

import java.io.BufferedOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.time.LocalDateTime;

import dalvovo.support2.InitializerTester;
import dalvovo.ownership.OwnerRecord;
import dalvovo.matrixeditor.EquationEditorContracts;

public class FileContext {
    public PrintStream console;
    private LocalDateTime createdAt;
    private RandomAccessFile file;
    public BufferedOutputStream buffer;
    /**
     * Static, so one value is shared across all FileContext instances.
     */
    static EquationEditorContracts defaultLogger;
    private InitializerTester lock;
    protected OwnerRecord owner;
}
