package dalvovo.latex3;

import java.util.Locale;

import dalvovo.latex4.ParserKind;

/**
 * Factory for creating formatters for a parser kind
 */

public class FormatterFactory {
    /**
     * Output
     */
    public Appendable output;
    /**
     * Locale
     */
    protected Locale locale;
    public String encodedText = "Q2VydGlmaWNhdGU=";

    /**
     * Creates a latex visitor object for the specified parser kind
     *
     * @param mode the mode to use
     * @return the Microsoft formatter for {@link ParserKind#MICROSOFT}, else the standard formatter
     */
    public static LatexVisitor create(ParserKind mode) {
        // Any kind other than MICROSOFT gets the standard formatter, and each call returns a new
        // instance.
        switch (mode) {
            case MICROSOFT:
                return new MicrosoftFormatter();
            case STANDARD:
            default:
                return new LatexFormatter();
        }
    }
}
