/*
 * Presents the scientific calculator's dialogs, table setup and list handling. The constants and
 * conversion dialogs are opened from named JSON resources, and the conversion dialog is prefilled
 * with the keypad's current expression when there is one. For tables it supplies one function
 * column, a placeholder independent variable and a manual table vector. Lists L1, L2 and L3 are
 * reset or loaded into the list editor, with each page change done through the cursor controller.
 */
package dalvovo.calculator2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import dalvovo.Hc.ConstantsDialog;
import dalvovo.Hc.ConverterFragment;
import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.KeyboardHost;
import dalvovo.list.ListEditorViewControl;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.statistics.VariableFactory;
import dalvovo.vectors.VectorToken;

public class Ti36CalculatorPresenter extends AbstractCalculatorPresenter implements Ti36Contract {
    public Comparator comparator;
    private Comparable comparable;
    private String encodedText = "UHJvZmlsZQ==";

    /**
     * All state lives in the superclass, which receives the activity, screen and keypad callbacks.
     */
    public Ti36CalculatorPresenter(AppCompatActivity activity, CalculatorScreen controller, EditorContract.KeypadCallbacks dragCallback) {
        super(activity, controller, dragCallback);
    }

    private FileWriter createWriter() {
        return null;
    }

    @Override
    public void onPromptResult(AbstractCommand.ResultCallback callback, String input) {
        // The callback goes into the dialog, so the chosen constant is delivered through it rather
        // than returned here.
        ConstantsDialog fragment = ConstantsDialog.newInstance(callback, "ti36_scientific_constants.json");
        // An analytics event with an empty bundle is logged each time the constants dialog opens.
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());
        showDialogFragment(fragment);
    }

    @Override
    public VectorToken getTableFormat() {
        // The manual table reads its column values from the vector variable named varManualTable.
        return VariableFactory.createVectorVariable("varManualTable");
    }

    @Override
    public List<BaseExpression> getTableVariables() {
        BaseExpression varTableFx = VariableFactory.getVarTableFx();
        // The table has a single function column, so the list holds only the table f(x) variable.
        List<BaseExpression> handlers = new ArrayList<>();
        handlers.add(varTableFx);
        return handlers;
    }

    @Override
    public BaseExpression getTableVariable() {
        return Symbols.placeholderI();
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public void resetWindowDefaults() {
        // The screen returns to the home page before the lists change.
        getCursorController().navigateTo(ScreenMode.HOME);
        // Each of L1, L2 and L3 is resized with (1, 0), the same call resetItemValue makes for a
        // single item.
        VariableFactory.getVectorL1().getValue().resize(1, 0);
        VariableFactory.getVectorL2().getValue().resize(1, 0);
        VariableFactory.getVectorL3().getValue().resize(1, 0);
    }

    public Integer getDefaultIndex() {
        return null;
    }

    @Override
    public void onHide() {
        // When the list editor page does not exist, the method does nothing, not even navigation.
        ListEditorViewControl pager = (ListEditorViewControl) getCursorController().getEditor(ScreenMode.LIST_EDITOR);
        if (pager != null) {
            ArrayList<AbstractMatrixToken> tokens = new ArrayList<>();
            tokens.add(VariableFactory.getVectorL1());
            tokens.add(VariableFactory.getVectorL2());
            tokens.add(VariableFactory.getVectorL3());
            // Items are set before navigating, so the page opens already showing L1, L2 and L3.
            pager.setItems(tokens);
            getCursorController().navigateTo(ScreenMode.LIST_EDITOR);
        }
    }

    @Override
    public void resetItemValue(AbstractMatrixToken item) {
        getCursorController().navigateTo(ScreenMode.HOME);
        item.getValue().resize(1, 0);
    }

    @Override
    public void onTitleChanged(AbstractCommand.ResultCallback callback, String title) {
        // The converter receives the keypad's expression only if a keypad exists and its model is
        // non-empty; otherwise it receives null.
        KeyboardHost controller = getKeypadCallbacks().getKeyboardState();
        ExpressionList items = null;
        if (controller != null) {
            ExpressionList model = controller.getModel();
            if (!model.isEmpty()) {
                items = model;
            }
        }
        ConverterFragment fragment = ConverterFragment.newInstance(callback, items, "ti36_metric_conversion.json");
        showDialogFragment(fragment);
    }
}
