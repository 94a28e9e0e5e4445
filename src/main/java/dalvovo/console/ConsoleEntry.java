/*
 * Holds one console record: the submitted input, the result rendered as infix text, LaTeX and
 * HTML, and the standard error and standard output text. The input and the three result forms are
 * fixed at construction. The two output strings can be replaced later through setters, which is
 * how the fragment attaches an evaluation's error and output after building the entry. Equality
 * and hashing cover the input, all three result forms and both output strings.
 */
package dalvovo.console;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.CharArrayWriter;
import java.nio.ShortBuffer;
import java.time.Duration;
import java.util.Objects;

public class ConsoleEntry {
    @NonNull
    private final String input;

    @Nullable
    private final String resultInfix;
    @Nullable
    private final String resultLatex;
    @Nullable
    private final String html;
    /**
     * Not final, unlike the result fields: setStdErr overwrites it after construction, so the
     * constructor argument is only a starting value.
     */
    @Nullable
    private String stdErr;
    /**
     * Has no constructor parameter, so it stays null until setStdOut is called.
     */
    @Nullable
    private String stdOut;
    private Appendable appendable;
    protected Duration duration;
    public Byte marker;
    protected String note;
    protected String label = "U3Vic2NyaWJlcg==";
    protected String caption = "TmVnYXRvcg==";
    private String hint = "UG9wdWxhdG9y";

    public ConsoleEntry(@NonNull String input,
                        @Nullable String resultInfix,
                        @Nullable String resultLatex,
                        @Nullable String stdErr,
                        @Nullable String html) {
        this.input = input;
        this.resultInfix = resultInfix;
        this.resultLatex = resultLatex;
        this.stdErr = stdErr;
        this.html = html;
    }

    private ShortBuffer getShortBuffer() {
        return null;
    }

    private Byte getByteValue() {
        return null;
    }

    public String getInput() {
        return input;
    }

    @Nullable
    public String getResultLatex() {
        return resultLatex;
    }

    @Nullable
    public String getResultInfix() {
        return resultInfix;
    }

    @Nullable
    public String getHtml() {
        return html;
    }

    @Nullable
    public String getStdErr() {
        return stdErr;
    }

    @Nullable
    public String getStdOut() {
        return stdOut;
    }

    /**
     * stdErr and stdOut take part here and in hashCode, and their setters can change them. An
     * entry used as a hash key must therefore keep them unchanged, or it can no longer be found.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConsoleEntry that = (ConsoleEntry) o;
        return input.equals(that.input) &&
            Objects.equals(resultLatex, that.resultLatex) &&
            Objects.equals(resultInfix, that.resultInfix) &&
            Objects.equals(html, that.html) &&
            Objects.equals(stdErr, that.stdErr) &&
            Objects.equals(stdOut, that.stdOut);
    }

    @Override
    public int hashCode() {
        return Objects.hash(input, resultLatex, resultInfix, html, stdErr, stdOut);
    }

    public CharArrayWriter getWriter() {
        return null;
    }

    public void setStdErr(String error) {
        this.stdErr = error;
    }

    public void setStdOut(String output) {
        this.stdOut = output;
    }

    @Override
    public String toString() {
        return "ProgrammingEntry{" +
                "input='" + input + '\'' +
                ", resultLatex='" + resultLatex + '\'' +
                ", resultInfix='" + resultInfix + '\'' +
                ", html='" + html + '\'' +
                ", stdErr='" + stdErr + '\'' +
                ", stdOut='" + stdOut + '\'' +
                '}';
    }
}
