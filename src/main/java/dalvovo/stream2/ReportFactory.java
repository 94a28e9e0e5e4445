/*
 * Package-private final factory whose createReport returns null for any thread, buffer, writer and
 * id.
 */
package dalvovo.stream2;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import dalvovo.reports.Report;

final class ReportFactory {
    public ReportFactory() {}

    public final Report createReport(Thread thread, ByteArrayOutputStream output,
                                     PrintWriter writer, Long id) { return null; }
}
