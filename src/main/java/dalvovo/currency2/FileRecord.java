/*
 * Holds record state (a scale, wrapped value, payload, mode registry, random-access input and
 * entry log), together with four lookups that each return null whatever they are passed, so every
 * caller must treat null as the normal result.
 */
package dalvovo.currency2;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.NumberFormat;
import java.time.LocalTime;

import dalvovo.bridge.BridgeHandler;
import dalvovo.helper.IntegrityChecker;
import dalvovo.matrix.EditorContract;
import dalvovo.mode.ModeRegistry;
import dalvovo.text6.EntryLog;
import dalvovo.upload.ExpressionPayload;
import dalvovo.wrappers.ValueWrapper;

public class FileRecord {
	private Float scale;
	private ValueWrapper valueWrapper;
	private ExpressionPayload payload;
	public ModeRegistry modeRegistry;
	protected Byte marker;
	public RandomAccessFile inputStream;
	public EntryLog naturalNumberFormatDecorator;
	public int myModeLib;
	static BufferedReader myModeLibInput;
	
	private BridgeHandler resolveBridge(long i,
			Object value,
			float xy_subtract) {
		return null;
	}
	
	/**
	 * The FileReader parameter has the same name as the static myModeLibInput field, so inside
	 * this method that name means the argument and not the shared reader.
	 */
	private EditorContract openContract(Long x,
			LocalTime xy_subtract,
			OutputStream xy_subtract1,
			FileReader myModeLibInput) {
		return null;
	}
	
	public IntegrityChecker openSession(FileDescriptor descriptor) {
		return null;
	}
	
	public final NumberFormat formatTotal() {
		return null;
	}
}
