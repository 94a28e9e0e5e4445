/*
 * Builds an ExportConfig for a ParserKind, either from the kind alone or from ParseSettings, which
 * also supply the exporter's name. Both paths start from the default FormatSettings that the
 * ExportConfig constructor creates. Only for NCALCFX do they then call applyNcalcRules, which
 * swaps in an exporter whose decimal separator and exponent marker are backslash-prefixed
 * SyntaxStrings values.
 */
package dalvovo.latex4;

import java.io.ObjectOutputStream;
import java.nio.CharBuffer;
import java.text.DecimalFormatSymbols;

import dalvovo.builtin.SyntaxStrings;
import dalvovo.settings.ParseOptions;
import dalvovo.settings.ParseSettings;
import dalvovo.layout2.FormatSettings;

public class ConfigFactory {
	private String tag = "QmFuZHdpZHRo";

	public CharBuffer buffer;

	/**
	 * Installs a newly built FormatSettings instead of editing the existing exporter, and copies
	 * nothing from the previous one.
	 */
	private static void applyNcalcRules(final ExportConfig configuration) {
		/** `SyntaxStrings.decimalSeparator` */
		String compilerDecimalLaTeX = "\\" + SyntaxStrings.decimalSeparator;
		FormatSettings nc = new FormatSettings(compilerDecimalLaTeX, null, null);
		/** `SyntaxStrings.exponentialE` */
		String compilerExponentE = "\\" + SyntaxStrings.exponentialE;
		nc.setExponentMarker(compilerExponentE);
		configuration.setExporter(nc);
	}

	protected String label;

	/**
	 * Creates a configuration for the given parser kind.
	 * 
	 * @param kind of compiler to be configured at runtime
	 * @return new configuration
	 */
	public static ExportConfig create(final ParserKind kind) {
		final ExportConfig configuration = new ExportConfig(kind);
		// Only NCALCFX changes the configuration; MICROSOFT and STANDARD fall through with the
		// constructor's exporter untouched.
		switch (kind) {
		case NCALCFX:
			applyNcalcRules(configuration);
		case MICROSOFT:
		case STANDARD:
		}
		return configuration;
	}

	public static ExportConfig createFromSettings(ParseSettings settings) {
		ParseOptions options = settings.getOptions();
		ExportConfig configuration = new ExportConfig(settings.getParserKind());
		String kindA = options.getName();
		// The name goes onto the constructor's exporter before the switch, and for NCALCFX that
		// exporter is then replaced.
		configuration.getExporter().setName(kindA);

		switch (settings.getParserKind()) {
		case NCALCFX:
			applyNcalcRules(configuration);
		case MICROSOFT:
		case STANDARD:
		}
		return configuration;
	}

	private ObjectOutputStream getStream() {
		return null;
	}

	protected Cloneable holder;

	protected String tagTwo = "Qm9va2Vy";

	private Comparable getKey() {
		return null;
	}

	public DecimalFormatSymbols symbols;
}
