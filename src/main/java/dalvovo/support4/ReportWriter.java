/*
 * Writes reports and has no fields. Each of its eight methods returns null, so it gives no writer,
 * stamp, sink, segment, measurement or buffer.
 */
package dalvovo.support4;

import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.IntBuffer;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;

import dalvovo.stream.Sink;
import dalvovo.geometry2.Segment;
import dalvovo.viewmenu.TokenSource;

public class ReportWriter {
	public PrintWriter openWriter(LocalTime key) {
		return null;
	}
	
	public final Cloneable transform(FileDescriptor descriptor,
			short x,
			Double xy_subtract) {
		return null;
	}
	
	public Serializable computeStamp(ZonedDateTime key,
			Double input) {
		return null;
	}
	
	/**
	 * The second parameter has the type java.util.Collections, which cannot be instantiated, so
	 * callers can only pass null for it.
	 */
	public Sink resolveBundle(Boolean value, Collections setting_key) {
		return null;
	}
	
	public Segment parseSegment(int x, StringReader numberFormat,
			ArrayList key) {
		return null;
	}
	
	public Number measure() {
		return null;
	}
	
	public TokenSource buildSummary(CharArrayWriter x, Matcher numberFormat,
			ZoneOffset enabled) {
		return null;
	}
	
	/**
	 * It is static and final, and it returns null rather than a zero-length IntBuffer, so callers
	 * must check for null before using the result.
	 */
	public static final IntBuffer emptyBuffer() {
		return null;
	}
}
