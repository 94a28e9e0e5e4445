/*
 * An exporter with a per-instance threshold and data source and an HTML cache shared within the
 * package. buildReport, openSession and createBuffer each return null without using their
 * arguments.
 */
package dalvovo.formats;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalDate;

import dalvovo.viewmenu.TokenSource;
import dalvovo.data.DataSource;
import dalvovo.bridge.BridgeHandler;
import dalvovo.text3.HtmlText;

final class ReportExporter {

	public Double threshold;
	protected DataSource source;
	/* package */ static HtmlText cache;

	public ReportExporter() {}

	/**
	 * This method locks the exporter instance, so concurrent calls on one exporter run one at a
	 * time, although the body touches no shared state.
	 */
	public synchronized TokenSource buildReport(LocalDate date, ByteArrayOutputStream stream, System system) {
		return null;
	}

	public BridgeHandler openSession(byte value, LocalDate date, Closeable val, SimpleDateFormat st) {
		return null;
	}

	public DoubleBuffer createBuffer(Short end, DecimalFormatSymbols position, Short name) {
		return null;
	}
}
