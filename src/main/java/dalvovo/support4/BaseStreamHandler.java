/*
 * Abstract base for stream handlers whose three methods return null without reading or writing the
 * streams and readers they receive.
 */
package dalvovo.support4;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.time.LocalTime;
import java.util.HashMap;

import dalvovo.richtext.RichTextFormatter;

abstract class BaseStreamHandler {
	/**
	 * This field is static, so all subclass instances share one buffer, and nothing here assigns
	 * it.
	 */
	static ByteArrayOutputStream output;
	
	public BaseStreamHandler() {
	}
	
	public RichTextFormatter loadIndex(StringBuffer excl1,
			HashMap map,
			InputStream excl3,
			RandomAccessFile key) {
		return null;
	}
	
	public static LineNumberReader openTimedReader(Long key,
			LineNumberReader r,
			LocalTime enabled,
			BufferedReader baos) {
		return null;
	}
	
	public static StringBuffer renderBuffer(BufferedOutputStream excl1) {
		return null;
	}
}
