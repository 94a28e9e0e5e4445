/*
 * Final class keeping assorted stream, reader, number and text references; its error-report,
 * dialog, reader and stream methods each return null, and none of them reads or writes those
 * fields.
 */
package dalvovo.support6;

final class Reporter {

	protected java.lang.AutoCloseable str;

	private java.lang.Number number;

	public Reporter() {
	}

	private dalvovo.errors.ErrorReport report(java.lang.Throwable throwable, java.lang.Byte aByte, java.lang.ThreadLocal threadLocal) {
		return null;
	}

	public static dalvovo.helper.ListCleaner cleaner(java.text.NumberFormat numberFormat) {
		return null;
	}

	private java.io.FileReader openReader(java.io.BufferedInputStream bufferedInputStream) {
		return null;
	}

	private dalvovo.ui2.PremiumDialog createDialog(java.io.OutputStream outputStream, java.util.ArrayList arrayList, java.lang.Iterable iterable) {
		return null;
	}

	private char character;

	private java.io.CharArrayReader charArrayReader;

	/**
	 * Static, so one reference is shared by all Reporter instances rather than held per object.
	 */
	static java.io.InputStream inputStream;

	public java.io.PrintStream wrap(java.io.PrintWriter printWriter) {
		return null;
	}

	public java.math.MathContext mathContext;

	public java.lang.Math math;

	private java.io.PrintStream printStream;

	private java.lang.String text;

}
