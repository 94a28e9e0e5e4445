/*
 * Calculator page that lists solver results, one row for each pair of input expression and Result.
 * setResults stores the pairs and rebuilds at once only when the page is attached. Otherwise
 * onLoad builds the rows, after bindViews has created the display view and found the row
 * container. Each value is evaluated at the precision read from preferences, and viewToResult maps
 * a value view back to its Result so that a tap can open the result dialog.
 */
package dalvovo.editors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.ResultRowLayout;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import calc.list.ListResultEditor;
import dalvovo.display4.CalculatorFragment;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.keyboard3.LayoutViews;
import dalvovo.list.BasePage;
import dalvovo.popup2.ResultDialog;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;

/**
 * The list-result page of the calculator screen (ScreenMode.LIST_RESULT): one row per solver
 * result, its label on the input line and its value below; a tap on a value shows its forms.
 */
public class ListResultPage extends BasePage implements ListResultEditor {
    private PlatformVisualizerAddressRescuer displayView;
    private ResultRowLayout resultContainer;
    /**
     * The keys are the output views made in rebuildRows; showResultFormat looks up the tapped view
     * here.
     */
    private final HashMap<View, Result> viewToResult = new HashMap<>();
    /**
     * These are raw pairs: first must be an ExpressionList and second a Result, or the casts in
     * rebuildRows throw ClassCastException.
     */
    private List<Pair> rows = new ArrayList<>();

    public ListResultPage(CalculatorFragment fragment) {
        super(fragment);
    }

    @Override
    public void setResults(List<Pair> results) {
        this.rows = results;
        if (isAttached()) {
            rebuildRows();
        }
    }

    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup container) {
        super.bindViews(inflater, container);
        displayView = new PlatformVisualizerAddressRescuer(container.getContext());
        resultContainer = container.findViewById(R.id.cipher_activity_prover_data_status);
        resultContainer.clearRows();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The page takes over the input line and leaves no result line of its own.
        fragment.setInputView(displayView);
        fragment.setResultView(null);
        rebuildRows();
    }

    @Override
    public void applyTextSize(AppPreferences prefs) {
        super.applyTextSize(prefs);
        if (resultContainer != null) {
            resultContainer.setTextSize(prefs.getFontSize());
        }
    }

    private void rebuildRows() {
        // Before bindViews, or without a host context, there is nothing to fill, so the call
        // returns at once.
        if (fragment.getHostContext() == null || resultContainer == null) return;
        // Old rows are removed first, so a rebuild replaces the list instead of adding to it.
        resultContainer.clearRows();
        AppPreferences prefs = AppPreferences.create(fragment.getHostContext());
        for (int k = 0; k < rows.size(); ++k) {
            Pair row = rows.get(k);
            Result result = (Result) row.second;
            LayoutViews rowViews = new LayoutViews(resultContainer.appendRow());
            PlatformVisualizerAddressRescuer input = rowViews.getFirstButton();
            // The index suffix gives each row its own descriptions, for example displayInput0 and
            // displayResult0 for the first row.
            input.setContentDescription("displayInput" + k);
            input.setCursorEnable(false);
            input.setExpression((ExpressionList) row.first);
            PlatformVisualizerAddressRescuer output = rowViews.getSecondButton();
            output.setCursorEnable(false);
            output.setContentDescription("displayResult" + k);
            output.setOnClickListener(this::showResultFormat);
            output.setExpression(result.evaluate(dalvovo.precision.Precision.of(prefs)));
            viewToResult.put(output, result);
        }
    }

    private void showResultFormat(View view) {
        Result result = viewToResult.get(view);
        // A view with no mapped Result, or a host that is not an AppCompatActivity, shows no
        // dialog.
        if (result != null && fragment.getHostActivity() instanceof AppCompatActivity) {
            new ResultDialog((AppCompatActivity) fragment.getHostActivity(), result).showAsDropDown(view);
        }
    }
}
