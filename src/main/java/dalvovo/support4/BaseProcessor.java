/*
 * Abstract base that holds a formula formatter and a public list model, neither of which it
 * assigns. Each processing method returns null whatever zones, streams or amounts it is given.
 */
package dalvovo.support4;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;

import dalvovo.chemistry.FormulaFormatter;
import dalvovo.descriptors.DescriptorType;
import dalvovo.editor2.SyntaxHighlighter;
import dalvovo.list.ListModel;

abstract class BaseProcessor {
	private FormulaFormatter formatter;
	/**
	 * It is public and starts as null, so subclasses or outside code must set it before anything
	 * reads it.
	 */
	public ListModel listModel;
	
	public BaseProcessor() {
	}
	
	public DescriptorType computeWindow(Cloneable numberFormat,
			ZonedDateTime value) {
		return null;
	}
	
	public Runnable createTask(short key, ZoneOffset offset,
			PrintStream stream,
			BigDecimal bs) {
		return null;
	}
	
	public SyntaxHighlighter processChunk(Closeable numberFormat,
			BufferedInputStream excl1,
			CharBuffer buffer,
			FileInputStream setting_key) {
		return null;
	}
	
	public Reader openReader() {
		return null;
	}
	
	/**
	 * Returns null rather than a byte for every amount and locale, and it never reads the
	 * BigDecimal or the buffers.
	 */
	public Byte formatAmount(ByteArrayOutputStream x,
			StringBuffer i,
			BigDecimal key,
			Locale setting_key) {
		return null;
	}
}
