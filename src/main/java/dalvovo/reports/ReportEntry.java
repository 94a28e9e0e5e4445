/*
 * A report line that is either a header text or a conversion result. Each constructor sets one of
 * the two and leaves the other null.
 */
package dalvovo.reports;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.nio.FloatBuffer;

import dalvovo.conversion.ConversionCommand;

public class ReportEntry {
    private final String header;
    private final ConversionCommand result;
    protected PrintStream errorStream;
    private FloatBuffer floatBuffer;
    private String tag = "VGhyZWFk";
    public String label ="UGhhc2Vy";
    private OutputStreamWriter writer;

    public ReportEntry(String header) {
        this.header = header;
        result = null;
    }

    public ReportEntry(ConversionCommand result) {
        this.result = result;
        header = null;
    }

    public String getHeader() {
        return header;
    }

    public ConversionCommand getResult() {
        return result;
    }

    /**
     * Decided only by the header being non-null, so an entry built with a null header counts as a
     * result entry whose result is null.
     */
    public boolean isHeader() {
        return header != null;
    }

    public File getFile() {
        return null;
    }
}
