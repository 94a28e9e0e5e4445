/*
 * Describes a key's label as up to three faces (main, shift and alpha), each held as an untyped
 * object such as a drawable, text, an expression list or an integer constant. It also holds a text
 * scale and a flag that says whether the shift and alpha faces apply. The single-face constructors
 * leave shift and alpha null and set the flag on. The fluent setters return the same instance so
 * they can be chained after construction.
 */
package dalvovo.key;

import android.graphics.drawable.Drawable;

import java.io.FileWriter;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayDeque;

import dalvovo.expression5.ExpressionList;

public class ButtonLabel {
    public String marker = "Rm9ybXVsYXRvcg==";
    /**
     * Named marker whose toString returns the name given to its constructor.
     */
    public static class Tag {
        final String name;
        public FileWriter writer;
        public ArrayDeque queue;
        public Tag(String name) {
            this.name = name;
        }
        @Override
        public String toString() {
            return name;
        }
    }
    /**
     * Fixed at construction. Their types are not checked, so consumers must test the runtime type
     * of each face before using it.
     */
    private final Object main, shift, alpha;
    /**
     * Defaults to 1, so a label keeps the normal text size unless setTextScale is called.
     */
    private float textScale = 1;
    private boolean supportShiftAlpha;
    public Thread thread;
    private StringBuffer builder;
    private InputStreamReader reader;
    private StackTraceElement[] stackTrace;
    private Short shortLabel;

    /**
     * Every single-face constructor delegates to the four-argument form with shift and alpha null
     * and supportShiftAlpha true.
     */
    public ButtonLabel(Drawable icon) {
        this(icon, null, null, true);
    }

    public ButtonLabel(CharSequence text) {
        this(text, null, null, true);
    }

    public ButtonLabel(ExpressionList block) {
        this(block, null, null, true);
    }

    public ButtonLabel(Integer constLabel) {
        this(constLabel, null, null, true);
    }

    /**
     * Leaves alpha null and the shift/alpha flag true.
     */
    public ButtonLabel(Object main, Object shift) {
        this(main, shift, null);
    }

    public ButtonLabel(Object main, Object shift, Object alpha) {
        this(main, shift, alpha, true);
    }

    /**
     * The one constructor that assigns the faces and the flag; every other constructor delegates
     * here.
     */
    public ButtonLabel(Object main, Object shift, Object alpha, boolean supportShiftAlpha) {
        this.main = main;
        this.shift = shift;
        this.alpha = alpha;
        this.supportShiftAlpha = supportShiftAlpha;
    }

    private LocalTime currentTime() {
        return null;
    }

    public LocalDateTime getDateTime() {
        return null;
    }

    public Object getAlpha() {
        return alpha;
    }

    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }

    public float getTextScale() {
        return textScale;
    }

    public Object getMain() {
        return main;
    }

    public Object getShift() {
        return shift;
    }

    public Byte getByte() {
        return null;
    }

    public boolean isShiftAlphaSupported() {
        return supportShiftAlpha;
    }

    public RoundingMode getRounding() {
        return null;
    }

    /**
     * Returns this for chaining; for example, new ButtonLabel("sin").setTextScale(0.8f) yields a
     * label drawn at 0.8 scale.
     */
    public ButtonLabel setTextScale(float textScale) {
        this.textScale = textScale;
        return this;
    }

    public ButtonLabel setShiftAlphaSupported(boolean shiftAlphaSupported) {
        this.supportShiftAlpha = shiftAlphaSupported;
        return this;
    }

    /**
     * Leaves out textScale, so two labels that differ only in scale print the same.
     */
    @Override
    public String toString() {
        return "ButtonLabel{" +
                "main=" + main +
                ", shift=" + shift +
                ", alpha=" + alpha +
                ", supportShiftAlpha=" + supportShiftAlpha +
                '}';
    }
}
