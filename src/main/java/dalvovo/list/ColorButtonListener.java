/*
 * Opens a colour-wheel dialog for one plotted function, starting from that function's stored
 * colour. Confirming hands this listener to ColorSelectListener, which saves the colour and
 * repaints the button. Cancelling hands it to CancelListener, which only closes the dialog.
 */
package dalvovo.list;

import android.content.Context;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.graph.BracketContainerShortcut;

import dalvovo.colordialog.ColorDialogBuilder;
import dalvovo.plot6.FunctionType;
import dalvovo.settings2.AppPreferences;

class ColorButtonListener implements View.OnClickListener {
    final FunctionListPage outer;
    final Context context;
    final AppPreferences settings;
    final FunctionType type;
    /**
     * Function index, not row index; FunctionListPage passes the row index divided by the type's
     * component count.
     */
    final int index;
    final BracketContainerShortcut shortcut;

    public ColorButtonListener(FunctionListPage functionListPage, Context context, AppPreferences settings, FunctionType type, int index, BracketContainerShortcut colorButton) {
        this.outer = functionListPage;
        this.context = context;
        this.settings = settings;
        this.type = type;
        this.index = index;
        this.shortcut = colorButton;
    }

    @Override
    public void onClick(View view) {
        // The initial colour comes from the same type and index that ColorSelectListener later
        // writes, so reopening the dialog shows the last saved choice; the alpha control is
        // hidden.
        ColorDialogBuilder.create(this.context).setTitle(R.string.choose_color).setInitialColor(this.settings.adjustFunctionDigits(this.type, this.index)).setColorShape(ColorPickerView.WHEEL_TYPE.FLOWER).setShowAlpha(false).setDensity(12).setPositiveButton(R.string.ok, new ColorSelectListener(this)).setNegativeButton(R.string.cancel, new CancelListener(this)).build().show();
    }
}
