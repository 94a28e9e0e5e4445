/*
 * Package-private final class that holds writer, reader, evaluator, text, separator and name
 * fields. Its two methods return null, and openOutput holds the instance lock while it runs.
 */
package dalvovo.controller;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.OutputStreamWriter;

import dalvovo.plot6.SequenceEvaluator;
import dalvovo.util3.ViewUtils;

final class ValueFormatterStub {
	private BufferedWriter writer;
	
	private SequenceEvaluator config;
	
	private FileReader reader;
	
	public CharSequence text;

	private char separator;

	private String name;

	public ValueFormatterStub() {
	}

	public ViewUtils schedule(Long id, Runnable tick) {
		return null;
	}

	public final synchronized BufferedInputStream openOutput(OutputStreamWriter out) {
		return null;
	}

}
