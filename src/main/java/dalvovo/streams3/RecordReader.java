/*
 * Stream factories and a record reader whose methods are all synchronized. The static methods lock
 * the class and the instance methods lock the reader, so a static call and an instance call can
 * still overlap. Each method returns null.
 */
package dalvovo.streams3;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.Comparator;

import dalvovo.Ic.ImpliedMultiplicationDialog;
import dalvovo.converter.PrefKeys;
import dalvovo.converter2.ListClearer;

public class RecordReader {

	private boolean enabled;

	public DateFormatSymbols symbols;

	private Iterable items;

	static ImpliedMultiplicationDialog scheduler;

	static ListClearer provider;

	public static synchronized ByteArrayInputStream newBufferStream() {
		return null;
	}

	public static synchronized ObjectInputStream createInputStream(float diff, Comparator item, int offset) {
		return null;
	}

	/**
	 * None of the three arguments is read, so passing null for any of them gives the same null
	 * result.
	 */
	public synchronized PrefKeys readRecord(FileInputStream separator, CharArrayWriter w, OffsetDateTime indices) {
		return null;
	}

	/**
	 * The return type is java.util.Collections itself, which has a private constructor, so null is
	 * the only value this method can ever return.
	 */
	public synchronized Collections collectSamples(double range, ByteBuffer values) {
		return null;
	}
}
