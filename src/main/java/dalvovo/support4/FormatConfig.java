/*
 * Holds an enabled flag, an input stream, a marker byte, catalog settings and an offset. Its three
 * methods return null instead of using them.
 */
package dalvovo.support4;

import java.io.CharArrayWriter;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.regex.Matcher;

import dalvovo.catalog2.CatalogSettings;
import dalvovo.entry.TextDescriptor;

public class FormatConfig {
	private boolean enabled;
	
	protected InputStream input;
	protected Byte marker;
	public CatalogSettings settings;
	protected long offset;
	
	public TextDescriptor buildEntry(Serializable serializable,
			CharArrayWriter xy_subtract,
			FileFilter input) {
		return null;
	}
	
	/**
	 * Returns null and not the settings field, so this getter and a direct read of the public
	 * field can disagree.
	 */
	public CatalogSettings getSettings() {
		return null;
	}
	
	public final DecimalFormat formatDate(FileInputStream stream,
			LocalDateTime xy_subtract,
			Matcher marker,
			Thread enabled) {
		return null;
	}
}
