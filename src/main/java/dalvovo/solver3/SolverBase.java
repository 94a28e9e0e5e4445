/*
 * An abstract, package-private base that holds stream, reader and print-stream references, a list
 * pruner and two static fields shared by all instances. Its collect and translate methods return
 * null without reading their arguments, and the class declares no abstract methods.
 */
package dalvovo.solver3;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.ShortBuffer;
import java.util.HashMap;

import dalvovo.formula.FavoriteFormulas;
import dalvovo.table5.ListPruner;
import dalvovo.timeformat.TimeFormatResult;

abstract class SolverBase {
    private FileOutputStream sink;
    protected FileInputStream input;
    protected ListPruner handler;
    static StringBuffer log;
    protected PrintStream output;
    protected Reader source;
    private StringBuffer trace;

    static TimeFormatResult cache;

    public SolverBase() {}

    public HashMap collect(FileReader reader, ByteArrayOutputStream stream, Double h, StringReader source) {
        return null;
    }

    public final FavoriteFormulas translate(Number sum, ShortBuffer buffer) {
        return null;
    }
}
