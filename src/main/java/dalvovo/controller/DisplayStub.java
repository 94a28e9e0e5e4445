/*
 * Package-private final class that holds references: one static ProfileSpec shared by all
 * instances, and per-instance storage, formatter, command factory, config store and zone offset
 * objects, plus byte and short values. Its four methods return null without reading their
 * arguments.
 */
package dalvovo.controller;

import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.ZoneOffset;
import java.util.Locale;

import dalvovo.simplekeyboard.CommandFactory;
import dalvovo.chemistry.FormulaFormatter;
import app.assets.ConfigStore;
import dalvovo.bundle.BundleStorage;
import dalvovo.model.ProfileSpec;
import dalvovo.editor5.EditorViewUtils;

final class DisplayStub {

    /**
     * Because this field is static, every instance reads and writes the same ProfileSpec.
     */
    static ProfileSpec holder;

    public BundleStorage source;

    private FormulaFormatter cache;

    public CommandFactory display;

    public byte flag;

    private ConfigStore key;

    protected short level;

	private ZoneOffset offset;

	/**
	 * Every field starts at its default: null for references, zero for flag and level.
	 */
	public DisplayStub() {
	}

	public static EditorViewUtils parse(BufferedInputStream stream, ShortBuffer args) {
		return null;
	}

	public BufferedInputStream openStream(Serializable type, StringBuilder out, ByteOrder center) {
		return null;
	}

	public Cloneable convert(CharArrayReader src, Cloneable fallback, Appendable cache, NumberFormat format) {
		return null;
	}

	public BigDecimal format(Locale max, DateFormat addons, PrintWriter packPoints) {
		return null;
	}

}
