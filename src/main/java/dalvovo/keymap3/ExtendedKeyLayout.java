/*
 * Subclasses BasicKeyLayout, so its implicit constructor registers every basic shortcut through
 * super(). It adds fields and three methods, each of which returns null.
 */
package dalvovo.keymap3;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.IntBuffer;

/**
 * Extends the basic key layout.
 */
public class ExtendedKeyLayout extends BasicKeyLayout {
	protected java.lang.Thread worker;
	protected IntBuffer intBuffer;

	private String encodedLabel = "Q2VydGlmaWVy";
	private InputStream inputStream;
	public java.io.Reader reader;

	public FileOutputStream openLogStream() {
		return null;
	}

	public java.time.OffsetDateTime lastUpdated() {
		return null;
	}

	public java.lang.AutoCloseable createResource() {
		return null;
	}
}
