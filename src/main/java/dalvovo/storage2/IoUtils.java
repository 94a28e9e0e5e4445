/*
 * Groups static and instance helpers whose bodies each return null, so callers get null from every
 * method here. The static fields helper and sharedHolder are shared across all instances, while
 * file, source, reader and decoder belong to each instance. None of these fields is assigned in
 * this class.
 */
package dalvovo.storage2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.math.MathContext;
import java.nio.ByteOrder;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.HashMap;

import dalvovo.calculator2.ListClearer;
import dalvovo.drawing.GraphicsConverters;
import dalvovo.editor.ExpressionCursor;
import dalvovo.mode.ModeRegistry;
import dalvovo.sharedstate.SharedSettings;
import dalvovo.table3.ListHolder;
import dalvovo.upload.ExpressionPayload;
import dalvovo.util3.TypedArrayUtils;

public class IoUtils {

	static ExpressionPayload helper;

	private static TypedArrayUtils wrapWriter(OutputStreamWriter writer) {
		return null;
	}

	public static FileReader openReader() {
		// The empty block only acquires and releases the class monitor, so a caller briefly waits
		// while another thread holds the IoUtils.class lock, then returns null.
		synchronized (IoUtils.class) {
		}
		return null;
	}

	public File file;

	public Reader source;

	public static SharedSettings getSharedInstance() {
		synchronized (IoUtils.class) {}
		return null;
	}

	/**
	 * This method is synchronized on the instance, not on IoUtils.class, so it does not exclude
	 * the static methods that lock the class.
	 */
	public final synchronized NumberFormat formatNumber(HashMap map, Number number, ArrayDeque deque,
			ByteArrayOutputStream output) {
		return null;
	}

	public ZoneOffset resolveOffset(HashMap map, MathContext context) {
		return null;
	}

	public ModeRegistry readRecord(BufferedReader reader, long position, Serializable key) {
		return null;
	}

	public GraphicsConverters buildVector(Instant instant, ByteOrder order, String text) {
		return null;
	}

	public ListClearer readDecoded(FileInputStream input, DataOutputStream output, ZoneOffset offset) {
		return null;
	}

	static ListHolder sharedHolder;

	protected InputStreamReader reader;

	protected ExpressionCursor decoder;

}
