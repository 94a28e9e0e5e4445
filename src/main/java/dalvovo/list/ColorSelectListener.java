/*
 * Saves the colour chosen in the dialog and repaints the function's colour button, reading the
 * type, index and button from the parent ColorButtonListener.
 */
package dalvovo.list;

import android.content.DialogInterface;

import dalvovo.colordialog.ColorDialogBuilder.OnColorSelectedListener;

class ColorSelectListener implements OnColorSelectedListener {
    final ColorButtonListener parent;

    public ColorSelectListener(ColorButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The preference is written before the button is repainted, so the stored colour and the
        // visible colour stay in step.
        this.parent.settings.setFunctionLevel(this.parent.type, this.parent.index, selectedColor);
        this.parent.shortcut.setColor(selectedColor);
    }
}
