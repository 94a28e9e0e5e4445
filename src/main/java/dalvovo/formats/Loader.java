/*
 * A loader that keeps per-instance reading state (separator, decoder, input stream, rounding mode
 * and resource) and three static fields shared by every loader. Its parse method returns null
 * whatever reader and text it is given.
 */
package dalvovo.formats;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.math.RoundingMode;

import dalvovo.filters.LoaderFilter;
import dalvovo.list.IntegrityChecker;
import dalvovo.encoding.EncoderResult;
import app.fonts.ItemListClearer;
import dalvovo.reading.ReaderState;

public class Loader {

	public Character separator;

	protected EncoderResult decoder;

	private BufferedInputStream input;

	private RoundingMode roundingMode;

	public AutoCloseable resource;

	public ItemListClearer itemClearer;

	static StringBuilder textBuffer;

	static ReaderState readerState;

	static LoaderFilter loaderFilter;

	/**
	 * Both parameters are ignored, and text is a raw Iterable, so its element types are never
	 * checked.
	 */
	public IntegrityChecker parse(BufferedReader reader, Iterable text) {
		return null;
	}
}
