package dalvovo.layout2;

import java.math.RoundingMode;

// Format settings that also carry the division and multiplication symbols.
public class ExpressionFormatter extends FormatSettings {
    /**
     * Format settings that also hold the multiplication and division symbols and an output target.
     */
    public Appendable output;

    // We use slash and asterisk as multiplicative operators.
    private String divideSymbol = "/";
    private String multiplySymbol = "*";

    public ExpressionFormatter(String name) {
        this(name, null, null);
    }

    public ExpressionFormatter(String name, String prefix, String suffix) {
        super(name, prefix, suffix);
    }

    public void setDivideSymbol(String v) {
        divideSymbol = v;
    }

    public void setMultiplySymbol(String v) {
        multiplySymbol = v;
    }

    public String getDivideSymbol() {
        return divideSymbol;
    }

    public String getMultiplySymbol() {
        return multiplySymbol;
    }

    /**
     * Always null here; no fallback value is provided.
     */
    private Double getFallbackValue() {
        return null;
    }

    /**
     * Always null, so no rounding mode is imposed by these settings.
     */
    public RoundingMode getRoundingMode() {
        return null;
    }
}
