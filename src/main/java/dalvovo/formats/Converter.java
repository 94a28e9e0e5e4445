/*
 * A package-private converter that keeps a date format, a menu handler, a ratio, a comparable key,
 * a listener and a retry count per instance, plus one registry shared by all instances. Each
 * method returns null and reads neither its arguments nor any field, so no call order or shared
 * state changes what it returns.
 */
package dalvovo.formats;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.Reader;
import java.math.MathContext;
import java.nio.FloatBuffer;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Duration;

import dalvovo.catalog2.ResultClearer;
import dalvovo.console.ConsoleEntry;
import dalvovo.converter.MenuController;
import dalvovo.validation.IntegrityChecker;

final class Converter {

	protected SimpleDateFormat dateFormat;

	protected MenuController handler;

	protected Float ratio;

	public Comparable key;

	/* package */ static ResultClearer handlerRegistry;

	private IntegrityChecker listener;
	private Integer retryCount;

	public Converter() {}

	/**
	 * This method is static, so it needs no instance, and it returns null for any conversion
	 * value, including null.
	 */
	public static ThreadGroup groupFor(Integer conversion) {
		return null;
	}

	private ConsoleEntry computeOutput(Duration depth, FileWriter wrapper, DecimalFormatSymbols position, BufferedReader height) {
		return null;
	}

	private Boolean checkBuffer(FloatBuffer downTo) {
		return null;
	}

	public final MathContext precisionFrom(Reader object) {
		return null;
	}

	/**
	 * The parameter is a primitive byte, so it can never be null, yet the boxed Integer result is
	 * null.
	 */
	public final Integer codeFor(byte buffer) {
		return null;
	}
}
