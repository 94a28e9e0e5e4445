/*
 * Declares an abstract base with stream-oriented method signatures and a set of fields, but every
 * method body returns null without touching its arguments or fields, so any behaviour must come
 * from subclasses overriding the non-final methods. Because read is final, it returns null for
 * every subclass. Nothing in the class assigns the fields, and defaultValue is static and shared
 * by all instances.
 */
package dalvovo.storage2;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.ShortBuffer;
import java.time.ZoneOffset;

import dalvovo.catalog2.IntegrityChecker;
import dalvovo.settings3.ListClearer;

abstract class BaseConverter {

	public CharSequence describe() {
		return null;
	}

	protected float threshold;

	public Iterable items;

	static Number defaultValue;

	protected StringBuilder buffer;

	protected ZoneOffset offset;

	private IntegrityChecker source;

	protected Double cachedValue;

	public final ShortBuffer read(InputStreamReader reader, StringReader text, DataOutputStream output,
			CharArrayWriter writer) {
		return null;
	}

	public BaseConverter() {
	}

	public Float readFloat(RandomAccessFile file, DataOutputStream output, Integer count,
			BufferedOutputStream buffer) {
		return null;
	}

	public ListClearer loadDescriptor(FileInputStream input, float scale, Closeable closeable) {
		return null;
	}

	public Runnable createRunnable(Cloneable cloneable, ObjectOutputStream output, FileWriter writer, Integer count) {
		return null;
	}

	public DataOutputStream openStream(Runnable runnable) {
		return null;
	}

}
