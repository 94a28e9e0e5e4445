/*
 * An ArrayList of ExpressionList values with helpers to read the first element and to build groups
 * of one or two lists in argument order. first() throws IndexOutOfBoundsException on an empty
 * group.
 */
package dalvovo.expression5;

import java.io.FileDescriptor;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;

public class ExpressionGroup extends ArrayList<ExpressionList> {
	public ExpressionList first() {
		return get(0);
	}

	public static ExpressionGroup singleton(ExpressionList expressionList) {
		ExpressionGroup out = new ExpressionGroup();
		out.add(expressionList);
		return out;
	}

	/**
	 * textRange is stored at index 0 and input at index 1, so first() returns textRange.
	 */
	public static ExpressionGroup pair(ExpressionList textRange, ExpressionList input) {
		ExpressionGroup out = new ExpressionGroup();
		out.add(textRange);
		out.add(input);
		return out;
	}

	public String encodedRole1 = "U2Nyb2xsZXI=";
	private String encodedRole2 = "TW9kZWxCYXNlQm9ycm93ZXI=";
	private String encodedRole3 = "U3BhblN5bWJvbA==";
	protected ByteOrder byteOrder;
	public PrintWriter writer;
	private FileDescriptor descriptor;

	/**
	 * Returns null, as do the three accessors below.
	 */
	public PrintStream printStream() {
		return null;
	}

	public SimpleDateFormat dateFormat() {
		return null;
	}

	public Cloneable cloneableHandle() {
		return null;
	}

	public Duration duration() {
		return null;
	}
}
