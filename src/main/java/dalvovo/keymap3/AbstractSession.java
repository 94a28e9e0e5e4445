/*
 * Declares an abstract base holding a public listener, two static shared values and several
 * private fields. Each of its four methods returns null whatever arguments it is given.
 */
package dalvovo.keymap3;

import java.io.File;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Collections;

import dalvovo.display3.EditorState;
import dalvovo.plot6.SequenceEvaluator;
import dalvovo.display4.ButtonPanel;
import dalvovo.session.SessionHandle;
import dalvovo.table3.IntegrityChecker;
import dalvovo.table5.ListPruner;

abstract class AbstractSession {
	public ListPruner listener;
	static Number sharedValue;
	private ButtonPanel settings;
	static Integer sharedCount;

	public AbstractSession() {}

	/**
	 * Returns null for any arguments, so a caller that gets no override receives no SessionHandle
	 * and must check for null before using the result.
	 */
	public SessionHandle openSession(Collections collections,
						   ObjectOutputStream solution,
						   FileWriter writer,
						   LocalTime localTime) {
		return null;
	}

	/**
	 * Being final, this null result cannot be replaced in a subclass.
	 */
	public final java.lang.Thread startThread(java.io.Reader inputReader,
											  java.nio.FloatBuffer buff,
											  java.util.ArrayList result,
											  short id) {
		return null;
	}

	private IntegrityChecker stateHolder;
	public EditorState resolveSource(ZoneOffset zoneOffset,
									   float multiplier,
									   File path) {
		return null;
	}

	private java.io.ObjectOutputStream outputStream;
	private StringBuffer textBuffer;
	private Double scaleFactor;

	public SequenceEvaluator createContext(Math variable,
										   FileWriter writer,
										   ThreadLocal loader) {
		return null;
	}
}
