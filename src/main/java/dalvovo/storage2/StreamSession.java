/*
 * A package-private final holder of stream and text fields whose methods each return null without
 * using their arguments. The static count, timestamp and sessionBuffer are shared by every
 * instance. Nothing in this class assigns them or the instance fields.
 */
package dalvovo.storage2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayDeque;
import java.util.Locale;

import dalvovo.text3.HtmlText;

final class StreamSession {

	public final Locale locale() {
		return null;
	}

	public ArrayDeque queue;

	private Closeable resource;

	private HtmlText config;

	private BufferedOutputStream output;

	private CharSequence label;

	private BufferedInputStream input;

	public StreamSession() {
	}

	public OutputStream openOutput(Boolean flag, char separator, Writer writer) {
		return null;
	}

	static int count;

	static OffsetDateTime timestamp;

	static ByteArrayOutputStream sessionBuffer;

	private Instant computeInstant(BufferedWriter writer, Serializable value, byte marker, DataInputStream input) {
		return null;
	}

}
