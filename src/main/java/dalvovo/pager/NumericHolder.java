/*
 * Groups a file reader, a char buffer, a number format, a count and a syntax highlighter with a
 * static default byte that all instances share; readShort returns null for any buffer and leaves
 * that buffer untouched.
 */
package dalvovo.pager;

import java.io.FileReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.text.NumberFormat;

import dalvovo.editor2.SyntaxHighlighter;

public class NumericHolder {

    private SyntaxHighlighter helper;
    public FileReader reader;
    static Byte defaultByte;
    public Integer count;
    protected CharBuffer charBuffer;
    public NumberFormat format;

    public Short readShort(ByteBuffer buffer) {
        return null;
    }
}
