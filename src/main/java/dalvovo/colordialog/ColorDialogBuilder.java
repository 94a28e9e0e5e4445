/*
 * Collects settings through chained setters; build then turns them into an AlertDialog with a
 * single-choice list. palette makes the colour array, and each entry becomes a label with a
 * coloured swatch and its hex code. The field selected tracks which row is checked. The positive
 * button is added only when a listener was given, and it reports colors[selected] together with
 * the whole array. create, setInitialColor, setColorShape and setDensity only forward to with,
 * initialColor, wheelType and density.
 */
package dalvovo.colordialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import java.util.Locale;

/**
 * Builds the colour choice dialog of the graph editor rows: a list of colours (the initial colour
 * first, then density hues around the colour wheel), each shown as a swatch with its hex code.
 * The positive button hands the chosen colour to its listener.
 */
public class ColorDialogBuilder {

    /** Receives the chosen colour and the colours the dialog offered. */
    public interface OnColorSelectedListener {
        void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
    }

    private final Context context;
    private final AlertDialog.Builder builder;
    private int initialColor = Color.BLACK;
    /**
     * The default of 12 gives a palette of 13 colours: the initial colour plus 12 hues 30 degrees
     * apart.
     */
    private int density = 12;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private boolean showColorEdit;
    private int positiveText;
    private OnColorSelectedListener positiveListener;
    /**
     * Index into the palette of the row currently checked. build resets it to 0 to match the row
     * checked by default, and the list's click listener updates it.
     */
    private int selected;

    private ColorDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public ColorDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    public ColorDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        wheelType = type;
        return this;
    }

    public ColorDialogBuilder showColorEdit(boolean show) {
        showColorEdit = show;
        return this;
    }

    /** How many hues the wheel offers (at least 1). */
    public ColorDialogBuilder density(int density) {
        // The clamp keeps palette from dividing by zero; density 0 or -3 becomes 1, which gives
        // the initial colour plus a single red hue.
        this.density = Math.max(1, density);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(int textId, OnColorSelectedListener listener) {
        positiveText = textId;
        positiveListener = listener;
        return this;
    }

    public ColorDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    // The names of list/ColorButtonListener and ui4/PageItemController for the calls above.
    public static ColorDialogBuilder create(Context context) {
        return with(context);
    }

    public ColorDialogBuilder setInitialColor(int color) {
        return initialColor(color);
    }

    public ColorDialogBuilder setColorShape(ColorPickerView.WHEEL_TYPE type) {
        return wheelType(type);
    }

    public ColorDialogBuilder setDensity(int density) {
        return density(density);
    }

    /** The dialog has no alpha or lightness slider: colours are always opaque. */
    public ColorDialogBuilder setShowAlpha(boolean show) {
        // Ignores the flag and returns this, so chained calls keep working.
        return this;
    }

    public ColorDialogBuilder showSlider(boolean show) {
        return this;
    }

    /** The colours offered: the initial colour, then density hues at full saturation. */
    Integer[] palette() {
        // One slot more than density, so the initial colour sits at index 0 and the hues at
        // indices 1 to density.
        Integer[] colors = new Integer[density + 1];
        colors[0] = initialColor;
        for (int i = 0; i < density; i++) {
            // The hue is i*360/density in float, so density 12 gives 0, 30, ..., 330. Saturation 1
            // and value 0.85 make every hue fully saturated but slightly dark.
            colors[i + 1] = Color.HSVToColor(new float[] {360f * i / density, 1f, 0.85f});
        }
        return colors;
    }

    public AlertDialog build() {
        final Integer[] colors = palette();
        CharSequence[] labels = new CharSequence[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // The two squares become the swatch. Masking to 24 bits drops alpha from the hex text,
            // so 0x80FF8000 prints as #FF8000.
            SpannableString label = new SpannableString("\u25A0\u25A0 " + String.format(Locale.US, "#%06X", colors[i] & 0xFFFFFF));
            // The span covers only the two squares, indices 0 and 1. OR-ing in 0xFF000000 draws
            // the swatch opaque even when the colour carries alpha.
            label.setSpan(new ForegroundColorSpan(colors[i] | 0xFF000000), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            labels[i] = label;
        }
        // Reset on every build, so a reused builder does not report a row picked in an earlier
        // dialog when the user confirms without tapping.
        selected = 0;
        builder.setSingleChoiceItems(labels, 0, (dialog, which) -> selected = which);
        if (positiveListener != null) {
            // colors is final and captured, so the listener gets the same array the labels came
            // from. colors[selected] is the initial colour unless another row was tapped.
            builder.setPositiveButton(positiveText, (dialog, which) -> positiveListener.onColorSelected(dialog, colors[selected], colors));
        }
        return builder.create();
    }
}
