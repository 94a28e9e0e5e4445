/*
 * Groups three methods that ignore their arguments and return null; createLineReader is static,
 * toFloatBuffer is synchronized on the instance, and the class has no fields.
 */
package dalvovo.document;

import java.io.LineNumberReader;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.HashMap;

public class LineReaderFactory {
	public synchronized FloatBuffer toFloatBuffer(CharBuffer input)
	{
		return null;
	}
	public static LineNumberReader createLineReader(ShortBuffer input_StreamDecoder, ThreadLocal lengthstore_tb, HashMap changeTargetWeakIdentityTable_WeakHashMap, DateFormatSymbols HijrahCalendar_IslamicCalendar_ei)
	{
		return null;
	}
	public Integer computeNumber(Boolean dimensionMax_scandir, FloatBuffer monitor_store, Collections positioncontroller_collections)
	{
		return null;
	}
}
