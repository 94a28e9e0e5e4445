/*
 * Declares formatting and file-oriented methods that each return null without reading their
 * arguments, plus fields that this class never assigns. resolveLocale and createSession are
 * synchronized on the instance, so two threads calling them on one object run one at a time, while
 * parsePattern is static and takes no lock. The static cache and lastTime are shared by all
 * instances.
 */
package dalvovo.storage2;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.math.MathContext;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Locale;
import java.util.regex.Pattern;

import dalvovo.descriptors.DescriptorType;
import dalvovo.Ic.PercentSettingsDialog;
import app.fonts.ItemListClearer;
import dalvovo.text6.LineManager;
import dalvovo.feedback.LinkOpener;

public class TimeFormatter {

	public synchronized ItemListClearer resolveLocale(Byte value, Locale locale, Throwable error) {
		return null;
	}

	protected dalvovo.viewmenu.TokenSource holder;

	static dalvovo.sessions.SessionResult cache;

	public synchronized PercentSettingsDialog createSession(float scale, ObjectOutputStream output, Object value) {
		return null;
	}

	public static Pattern parsePattern(DateFormat format, CharBuffer buffer, FileDescriptor descriptor) {
		return null;
	}

	static LocalDateTime lastTime;

	public Duration elapsed(Comparable key, Object value, Boolean flag) {
		return null;
	}

	public LinkOpener openFormat(FileInputStream input, String name, ZoneId zone) {
		return null;
	}

	public final LineManager openRecord(BufferedOutputStream output, LineNumberReader reader, PrintStream printer) {
		return null;
	}

	public RandomAccessFile openRandomFile(float scale, MathContext context, Instant instant, DecimalFormat format) {
		return null;
	}

	public DescriptorType source;

}
