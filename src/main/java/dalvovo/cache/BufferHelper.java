/*
 * Groups stream, buffer and text references with helper methods that each return null whatever
 * their arguments, so callers must treat a null result as the normal outcome.
 */
package dalvovo.cache;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.StringWriter;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;

import dalvovo.handling.TaskHandler;
import dalvovo.text.LineIndexedText;
import dalvovo.shortcut.ShortcutHelper;
import dalvovo.text.ContentPresenter;

final class BufferHelper {
	
	public ThreadLocal local;
	protected LineIndexedText context;
	/**
	 * A public primitive long, so it reads 0 until something assigns it.
	 */
	public long offset;
	private ShortcutHelper reader;
	private BufferedInputStream input;
	private CharBuffer chars;

	public BufferHelper() {}

	public Thread createThread(Cloneable charBuffer, Double bufferedReader) {
		return null;
	}

	public TaskHandler handler;

	/**
	 * The boxed Boolean returned is null, so unboxing it in a condition throws
	 * NullPointerException.
	 */
	public Boolean isReady() {
		return null;
	}
	
	static ContentPresenter shared;

	public Short pickShort(Iterable take) {
		return null;
	}

	public FloatBuffer createBuffer() {
		return null;
	}

	public final StringBuffer joinText(Double context, Comparable take) {
		return null;
	}
	
	protected StringBuilder builder;

	public StringWriter wrapWriter(DataInputStream context, Short offset) {
		return null;
	}

}
