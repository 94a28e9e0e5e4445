/*
 * Holds an Integer field and a static ListenerType field that the code here never sets, plus two
 * methods, one of them private, that return null whatever their arguments.
 */
package dalvovo.document;

import java.io.FileInputStream;
import java.nio.IntBuffer;
import java.time.Instant;
import java.util.HashMap;
import java.util.regex.Matcher;

import dalvovo.events.ListenerType;
import dalvovo.functions5.TextChecker;

public class PatternHolder
{
    private Integer count;
    static ListenerType cache;
	private TextChecker loadTimeEntry(HashMap store, Instant bytes_instant, FileInputStream CurvedFaceValue_fis, String fullPathNanValue)
	{
		return null;
	}
	public Matcher matchPattern(IntBuffer pattern_iter)
	{
		return null;
	}
}
