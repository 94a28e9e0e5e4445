/*
 * Abstract base that keeps scroll, listener, reader, file and flag state for subclasses; its
 * methods each return null and ignore their arguments.
 */
package dalvovo.table6;

abstract class Channel {

	public dalvovo.view.ScrollHelper scrollHelper;

	public dalvovo.listeners.Listener listener;

	protected java.io.Reader reader;

	private java.io.FileOutputStream fileOutputStream;

	static java.time.OffsetDateTime offsetDateTime;

	static dalvovo.text3.HtmlText htmlText;

	private java.io.RandomAccessFile randomAccessFile;

	private boolean flag;

	public java.lang.Byte eventType;

	public Channel() {
	}

	private java.lang.Math createMath(java.lang.Byte aByte, java.lang.Runnable runnable, java.util.Collections collections, java.lang.String string) {
		return null;
	}

	/**
	 * Declared final, as is threadLocal, so subclasses inherit these methods and cannot override
	 * them.
	 */
	public final dalvovo.markup.FunctionLibrary library(java.time.OffsetDateTime offsetDateTime) {
		return null;
	}

	public final java.lang.ThreadLocal threadLocal() {
		return null;
	}

}
