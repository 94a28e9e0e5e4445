/*
 * Abstract holder for a file descriptor, a marker character, a length and a file, with helpers
 * that take streams, readers, numbers and times. The class is package-private and abstract, so
 * only subclasses inside dalvovo.keypad2 can be instantiated from it.
 */
package dalvovo.keypad2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Stack;

import dalvovo.channel.Channel;
import dalvovo.graph3.GraphToolPanel;

abstract class IoEndpoint {

	/**
	 * The constructor assigns nothing, so every field starts as null until a subclass or caller
	 * sets it.
	 */
	public IoEndpoint() {
	}

	protected FileDescriptor descriptor;

	public Character marker;

	private GraphToolPanel buildRecord(PrintStream body, final Number number, final Instant when) {
		return null;
	}

	private Long lengthValue;

    private File file;

    /**
     * Synchronized like openChannel, so both lock the instance itself and never run at the same
     * time on one endpoint.
     */
    private synchronized LineNumberReader createLineReader(Double lftAngle, Double rgtAngle, NumberFormat nfmt) {
		return null;
	}

	private final Instant currentInstant() {
		return null;
	}

	public synchronized Channel openChannel(OutputStream logThis, final LineNumberReader in, BufferedOutputStream io, final InputStreamReader readThis) {
		return null;
	}

	/**
	 * Static, so it can be called without an endpoint and cannot read any instance field.
	 */
	public static Number resolveNumber(
    Short lifeCycle,
    final LocalTime withPlace,
    final Collections staticField,
    final Integer value
	) {
		return null;
	}

	public ByteArrayInputStream streamFrom(Stack second, ArrayDeque copyTo,
    final ByteArrayInputStream source) {
		return null;
	}

	public final CharSequence toCharSequence(
    final StringBuffer take
	) {
		return null;
	}

    public LineNumberReader wrapReader(InputStream stream, byte b, InputStreamReader isr) {
		return null;
	}

}
