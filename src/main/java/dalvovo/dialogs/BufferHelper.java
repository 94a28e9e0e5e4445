/*
 * Declares a protected DoubleBuffer field and methods over buffers, streams and settings, none of
 * which reads its arguments or the field. Each method returns null, except readCode, which returns
 * zero, so callers must handle those results.
 */
package dalvovo.dialogs;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.util.regex.Matcher;

import dalvovo.settings3.ListClearer;

public class BufferHelper {
	protected DoubleBuffer buffer;

	private Thread startThread(IntBuffer buffer, boolean z, Matcher matcher) {
		return null;
	}

	public static IntBuffer createIntBuffer() {
		return null;
	}

	public final dalvovo.converter2.ListClearer createSession(Short sh, FileOutputStream fileOutputStream, ByteArrayInputStream byteArrayInputStream) {
		return null;
	}

	public BufferedInputStream openInput() {
		return null;
	}

	public ListClearer getSettings() {
		return null;
	}

	public short readCode(FileOutputStream fileOutputStream, int i) {
		return (short) 0;
	}
}
