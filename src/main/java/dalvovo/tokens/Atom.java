/*
 * Leaf token holding a text string and a payload, plus static predicates that classify symbols.
 * Most predicates take either a String or a HeadNode. For a HeadNode they read its label, and any
 * other type, or a null label, is treated as the empty string, so the check is false. Every
 * comparison is whole-string equality, so multi-character inputs such as "**" or "12" never match
 * a single-symbol test.
 */
package dalvovo.tokens;

import java.io.BufferedInputStream;
import java.time.LocalTime;

import dalvovo.expression.Token;

public class Atom extends Node2 {

    public static final String NEWLINE = "↵";
    private static final String DOT = ".";

    private static final String[] GREEK_LETTERS = {
            "α", "β", "γ", "δ", "ε", "ζ", "η", "θ",
            "ι", "κ", "λ", "μ", "ν", "ξ", "ο", "π",
            "ρ", "σ", "τ", "υ", "φ", "χ", "ψ", "ω",
            "∞", "x̄"
    };

    public LocalTime time;

    /**
     * Atom constructors fill this field, not the inherited label, so HeadNode-based checks never
     * see an Atom's text.
     */
    String text;

    public Atom(char c) {
        this(String.valueOf(c));
    }

    public Atom(String tag) {
        this(tag, (Object) null);
    }

    /**
     * A null association leaves the payload at Boolean.FALSE, so payload is never null after
     * construction; for example, new Atom("x") has payload FALSE.
     */
    public Atom(String text, Object association) {
        this.text = text;
        this.payload = Boolean.FALSE;
        if (!isNull(association))
            this.payload = association;
    }

    /**
     * Example: "|" or a HeadNode labelled "|" gives true; an Atom gives false because it is
     * neither type.
     */
    public static boolean isPipeToken(Object def) {
        String s = "";

        if (def instanceof HeadNode) {
            HeadNode def2 = ((HeadNode) def);
            if (!isNull(def2.label)) {
                s = def2.label;
            }
        } else if (def instanceof String) {
            s = (String) def;
        }

        return s.equals("|");
    }

    public static boolean isUnaryOperator(Token tag) {
        return tag.isBinary();
    }

    /**
     * Only the ASCII digits 0 to 9 count; other Unicode digits give false.
     */
    public static boolean isDigitChar(char c) {
        return isDigit(String.valueOf(c));
    }

    /**
     * A null argument throws NullPointerException from equals; "5" gives true, "12" gives false.
     */
    public static boolean isDigit(String str) {
        return str.equals("0") ||
                str.equals("1") ||
                str.equals("2") ||
                str.equals("3") ||
                str.equals("4") ||
                str.equals("5") ||
                str.equals("6") ||
                str.equals("7") ||
                str.equals("8") ||
                str.equals("9");
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static boolean isFactorialSymbol(String val) {
        return val.equals("!");
    }

    public static boolean isLetter(String def) {
        // Null is mapped to "" and gives false; only one ASCII letter matches, so "ab" and "é"
        // give false.
        String s = (def == null) ? "" : def;

        return s.length() == 1 &&
                (s.charAt(0) >= 'a' && s.charAt(0) <= 'z' || s.charAt(0) >= 'A' && s.charAt(0) <= 'Z');
    }

    public static boolean isOperatorNode(Token tag) {
        return tag.isLeaf();
    }

    /**
     * The set covers arithmetic, comparison, set, angle, unit and geometry symbols plus
     * punctuation such as "," "." and "?".
     */
    public static boolean isMathOperator(Object def) {
        String s = "";

        if (def instanceof HeadNode) {
            HeadNode def2 = ((HeadNode) def);
            if (!isNull(def2.label)) {
                s = def2.label;
            }
        } else if (def instanceof String) {
            s = (String) def;
        }

        return s
                .equals("*")
                || s.equals("×")
                || s.equals("÷")
                || s.equals("+")
                || s.equals("-")
                || s.equals("∩")
                || s.equals("∪")
                || s.equals("=")
                || s.equals("<")
                || s.equals(">")
                || s.equals("≤")
                || s.equals("≥")
                || s.equals("≠")
                || s.equals("→")
                || s.equals("°")
                || s.equals("'")
                || s.equals("\"")
                || s.equals("%")
                || s.equals(",")
                || s.equals("?")
                || s.equals(DOT)
                || s.equals("/")
                || s.equals("_")
                || s.equals("^")
                || s.equals("±")
                || s.equals("∠")
                || s.equals("⊙")
                || s.equals("△")
                || s.equals("□")
                || s.equals("≅")
                || s.equals("∥")
                || s.equals("⟂")
                ;
    }

    /**
     * Only a single space or tab matches; the NEWLINE symbol is not whitespace here.
     */
    public static boolean isWhitespace(Object def) {
        String s = "";

        if (def instanceof HeadNode) {
            HeadNode def2 = ((HeadNode) def);
            if (!isNull(def2.label)) {
                s = def2.label;
            }
        } else if (def instanceof String) {
            s = (String) def;
        }

        return s
                .equals(" ")
                || s.equals("\t");
    }

    private ThreadLocal getThreadLocal() {
        return null;
    }

    @Override
    public Atom clone() {
        // Only text and payload carry over; the payload reference is shared, and label, time and
        // links are not copied, so the clone is detached from any chain.
        return new Atom(this.text, this.payload);
    }

   protected BufferedInputStream stream;
}
