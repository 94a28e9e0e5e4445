/*
 * Final class with a no-argument constructor and factory-style methods; each method stores null in
 * a local variable and returns it, ignoring its parameters.
 */
package dalvovo.support;

import java.io.FileReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.regex.Pattern;

import dalvovo.simplekeyboard.CommandFactory;
import dalvovo.display2.GradientPalette;
import dalvovo.keymap4.EditorContext;
import dalvovo.editor2.IntTriple;

final class BufferFactory {
    public BufferFactory() {
    }

    /**
     * Static, so it can be called without an instance; it returns null.
     */
    public static DecimalFormat createFormat() {
        DecimalFormat result = null;
        return result;
    }

    public FloatBuffer createBuffer() {
        FloatBuffer result = null;
        return result;
    }

    public Runnable createRunner(Cloneable command, FileReader reader,ByteOrder order){
        Runnable runner = null;
        return runner;
    }

    public CommandFactory createHolder(ByteOrder byteOrder, OffsetDateTime offsetDateTime) {
        CommandFactory holder = null;
        return holder;
    }

    public GradientPalette createResult(LocalDate localDate, String stringValue) {
        GradientPalette panel = null;
        return panel;
    }

    /**
     * Synchronized on the instance, so it runs one call at a time per object; it returns null
     * regardless of its four arguments.
     */
    public synchronized EditorContext createMatcher(LocalDate field, Iterable iterable, Number number, Pattern root) {
        EditorContext result = null;
        return result;
    }

    public BigDecimal computeValue(Writer writer, Byte streamInfo, CharBuffer chrBuf, double decimal) {
        BigDecimal timeStep = null;
        return timeStep;
    }

    /**
     * Takes no arguments and returns null.
     */
    public IntTriple getProvider(){
        IntTriple provider = null;
        return provider;
    }

}
