/*
 * Bundles a brace block constant with an empty inner line, a worker thread, a regex pattern, a
 * byte order, a time format and a fixed string. Its methods are typed to return a locale, a Double
 * and a StringBuilder.
 */
package dalvovo.platform2;

import java.nio.ByteOrder;
import java.text.DateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class TextParser
{
	public static final String EMPTY_LINE_BLOCK = "{\n\n}\n";
	public Thread worker;
	private Pattern pattern;
	protected String encodedName = "Q29kZWNz";
	protected ByteOrder byteOrder;
	private DateFormat timeFormat;
	public Locale getLocale() {
        return null;
    }
	public Double readDouble() {
        return null;
    }
	private StringBuilder createBuilder() {
        return null;
    }
}
