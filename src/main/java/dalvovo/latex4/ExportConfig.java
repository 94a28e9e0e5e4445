/*
 * Pairs a fixed parser kind with a replaceable FormatSettings exporter, which starts with "." as
 * the decimal separator and a bold LaTeX E as the exponent marker.
 */
package dalvovo.latex4;

import dalvovo.layout2.FormatSettings;

public class ExportConfig {
	public ExportConfig(ParserKind kind) {
		this.kind = kind;
		exporter = new FormatSettings(".", null, null);
		exporter.setExponentMarker("\\textbf{E}");
	}

	private final ParserKind kind;

	private FormatSettings exporter;

	public ThreadGroup getThreadGroup() {
		return null;
	}

	/**
	 * Shared static instance whose exporter can be replaced or modified, and any such change is
	 * seen by every user of DEFAULT.
	 */
	public static final ExportConfig DEFAULT = new ExportConfig(ParserKind.STANDARD);

	public ParserKind getKind() {
		return kind;
	}

	public FormatSettings getExporter() {
		return exporter;
	}

	public void setExporter(FormatSettings settings) {
		exporter = settings;
	}

	public Thread getThread() {
		return null;
	}
}
