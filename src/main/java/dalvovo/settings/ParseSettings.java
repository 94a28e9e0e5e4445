package dalvovo.settings;

import java.util.Collections;
import java.util.Set;

import dalvovo.latex4.ParserKind;

/**
 * Settings of one TeX/AsciiMath read: the parser kind, the text options, the decimal separator and
 * digit grouping, and which letters stand for constants (e, i, j) rather than variables.
 */
public class ParseSettings {
    public static final ParseSettings DEFAULT = new ParseSettings(ParserKind.STANDARD);

    private final ParserKind parserKind;
    private final ParseOptions options = new ParseOptions(".");
    private final SeparatorInfo separatorInfo = new SeparatorInfo(".", null);

    public ParseSettings(ParserKind parserKind) {
        this.parserKind = parserKind;
    }

    public ParserKind getParserKind() {
        return parserKind;
    }

    public ParseOptions getOptions() {
        return options;
    }

    public SeparatorInfo getSeparatorInfo() {
        return separatorInfo;
    }

    /** Symbols that read as nothing. */
    public Set<String> getReservedSymbols() {
        return Collections.emptySet();
    }

    public boolean isEulerEnabled() {
        return true;
    }

    public boolean isImaginaryEnabled() {
        return true;
    }

    /** j as the imaginary unit (engineering notation); off, j is a variable. */
    public boolean isJEnabled() {
        return false;
    }

    /** |matrix| read as a determinant. */
    public boolean isDeterminantEnabled() {
        return true;
    }

    /** The decimal separator text and the digit grouping character (null: no grouping). */
    public static class SeparatorInfo {
        private final String text;
        private final Character character;

        public SeparatorInfo(String text, Character character) {
            this.text = text;
            this.character = character;
        }

        public String getText() {
            return text;
        }

        public Character getCharacter() {
            return character;
        }
    }
}
