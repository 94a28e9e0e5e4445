/*
 * Holds a public message index and static error-message and reader references; its two private
 * methods each return null.
 */
package dalvovo.support6;

public class Monitor {

	private java.io.PrintStream printStream(java.lang.Long aLong, java.lang.Appendable appendable) {
		return null;
	}

	static dalvovo.errors4.ErrorMessages errorMessages;

	public java.lang.Byte messageIndex;

	private static java.lang.Float floatValue() {
		return null;
	}

	static java.io.Reader reader;

}
