/*
 * Abstract base for table writers. It has two static fields shared by every subclass and one
 * private writer. All its methods return null, and some of them are synchronized on the class or
 * on the instance.
 */
package dalvovo.support4;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.DoubleBuffer;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.Stack;

import dalvovo.helper.CalcHelper;
import dalvovo.inference.FunctionCall;
import dalvovo.profile.Profile;

abstract class BaseTableWriter {
	static BufferedInputStream interp;
	static FunctionCall functionCall;
	private Writer name;
	
	public BaseTableWriter() {
	}
	
	public static DecimalFormat getFormat(ThreadLocal enabled,
			byte e) {
		// Takes the class-level monitor and releases it at once. A call therefore waits while
		// another thread holds BaseTableWriter.class, but nothing is done under the lock.
		synchronized (BaseTableWriter.class) {
		}
		return null;
	}
	
	/**
	 * This method locks the instance, so calls on one object are serialized with pushStack, but it
	 * still returns null.
	 */
	public synchronized DoubleBuffer decodeBuffer(ByteArrayInputStream excl1,
			LocalDateTime key) {
		return null;
	}
	
	private CalcHelper loadTable(Comparable numberFormat,
			ByteArrayInputStream excl1) {
		return null;
	}
	
	public final synchronized Stack pushStack(OutputStreamWriter excl1,
			BufferedOutputStream i) {
		return null;
	}
	
	private OutputStream wrapReader(BufferedInputStream excl1,
			LineNumberReader idx) {
		return null;
	}
	
	public final Profile getProfile() {
		return null;
	}
	
	public static final OutputStream openOutput(Double value,
			Double a,
			Object key,
			File count) {
		return null;
	}
}
