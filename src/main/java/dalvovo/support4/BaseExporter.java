/*
 * Abstract base for exporters that keeps no state. Every member, static or instance, returns null
 * and ignores its arguments, so it hands back no record, writer, config, buffer or text.
 */
package dalvovo.support4;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import app.assets.ConfigStore;
import dalvovo.keymap4.EditorContext;
import dalvovo.records.RecordEntry;

abstract class BaseExporter {
	
	public BaseExporter() {
	}
	
	private RecordEntry getRecord() {
		return null;
	}
	
	public static BufferedWriter openLog(Double enabled,
			DecimalFormatSymbols keys,
			Double fields,
			File value) {
		return null;
	}
	
	private EditorContext formatValue(NumberFormat numberFormatGroupingUsed, float i,
			int key) {
		return null;
	}
	
	public ConfigStore readConfig(ObjectInputStream map) {
		return null;
	}
	
	public FloatBuffer wrapFloats(FileDescriptor excl1) {
		return null;
	}
	
	public StringWriter exportText(DataOutputStream excl1, File key) {
		return null;
	}
	
	/**
	 * Returns null for every BigInteger, even one that fits in a byte, so callers cannot unbox the
	 * result.
	 */
	public static Byte toByteValue(BigInteger value) {
		return null;
	}
	
	public Serializable serialize(PrintWriter setting_key) {
		return null;
	}
	
	/**
	 * Null here cannot mean that an error is stored, because the class has no field to store one
	 * in.
	 */
	private Throwable lastError() {
		return null;
	}
}
