/*
 * Stream and reader helpers: null-tolerant closing, copying through a reused 4096-unit buffer, and
 * reading a whole stream into bytes or a String. A static block records the platform file
 * separator and line separator when the class loads. Charsets pass through CharsetUtils.normalize
 * before use.
 */
package dalvovo.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import dalvovo.streams.Buffer;
import java.io.ByteArrayOutputStream;

public class IoUtils {
	public static final char FILE_SEPARATOR;
	public static final String LINE_SEPARATOR;

	static {
		// haul out a few bits of information we need from the system
		FILE_SEPARATOR = File.separatorChar;
		// Whatever println writes into the buffer becomes the line separator.
		Buffer buf = new Buffer(4);
		PrintWriter pw = new PrintWriter(buf);
		pw.println();
		LINE_SEPARATOR = buf.toString();
		pw.close();
	}

	/**
	 * A null argument is a no-op, and an IOException from close is swallowed.
	 */
	public static void closeQuietly(Closeable c) {
		if (null != c) {
			try {
				c.close();
			}catch (IOException e) {
			}
		}
	}
	public static void closeInput(InputStream input) {
		closeQuietly(input);
	}
	public static void closeOutput(OutputStream output) {
		closeQuietly(output);
	}

	public static int copyStream(InputStream input, OutputStream output) 
	throws IOException {
		// All bytes are copied even when the count is too large for an int; only the return value
		// changes, to -1, above Integer.MAX_VALUE.
		long count = copyStreamLong(input, output);
		if (count > 0x7fffffff)
			return -1;
		return (int)count;
	}
	public static int copyReader(Reader input, Writer output) 
	throws IOException {
		long count = copyReaderLong(input, output);
		if (count > 0x7fffffff)
			return -1;
		return (int)count;
	}
	public static void copyToWriter(InputStream input, Writer output, Charset charset)
	throws IOException {
		// The InputStreamReader decodes with the normalized charset, and the char count from
		// copyReader is dropped.
		copyReader(new InputStreamReader(input, 
				CharsetUtils.normalize(charset)), output);
	}
	
	public static long copyStreamLong(InputStream input, OutputStream output) 
	throws IOException {
		return copyStreamBuffered(input, output, new byte[4096]);
	}
	public static long copyStreamBuffered(InputStream input, OutputStream output, byte[] buffer) 
	throws IOException {
		long count = 0;
		int n = 0;
		// read returns -1 only at end of stream; a zero-length read just loops again.
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}
	public static long copyReaderLong(Reader input, Writer output) 
	throws IOException {
		return copyReaderBuffered(input, output, new char[4096]);
	}
	public static long copyReaderBuffered(Reader input, Writer output, char[] buffer) 
	throws IOException {
		long count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}
	
	public static byte[] readBytes(InputStream input) 
	throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The int count is ignored, so an input over Integer.MAX_VALUE bytes is still read fully.
		copyStream(input, buf);
		return buf.toByteArray();
	}
	
	public static String readString(InputStream input) 
	throws IOException {
		// Decodes with the JVM default charset.
		return readStringWith(input, Charset.defaultCharset());
	}

	public static String readStringWith(InputStream input, Charset charset)
	throws IOException {
		Buffer buffer = new Buffer();
		copyToWriter(input, buffer, charset);
		return buffer.toString();
	}
	
	public static void writeString(String output, OutputStream input, Charset charset)
	throws IOException {
		// Here output holds the text and input is the destination stream; a null string writes
		// nothing.
		if (null != output) {
			input.write(output.getBytes(
				CharsetUtils.normalize(charset)));
		}
	}
}
