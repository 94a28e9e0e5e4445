/*
 * Builds the scrollable list of plot functions for the current function type, one inflated row per
 * variable, each with a checkbox, colour button, label, relation symbol and expression input. Row
 * visibility groups rows by the type's component count, and functions past the first two are
 * locked unless the user is premium. Selection is tracked as the active input. Moving back and
 * forward changes rows, and for the FUNCTION type a comparison selector edits the relation of the
 * selected row. onLoad registers for preference changes and rebuilds rows when the graph-mode key
 * changes; onUnload unregisters and clears everything.
 */
package dalvovo.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.graph.BracketContainerShortcut;
import scientific.calculator.es991.es115.es300.view.TrimmerComparatorCanvas;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import scientific.calculator.es991.es115.es300.view.scrollview.HorizontalScrollTarget;

import androidx.annotation.Keep;
import dalvovo.display4.CalculatorFragment;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Variable;
import dalvovo.plot6.FunctionType;
import dalvovo.plot6.Operator;
import dalvovo.premium.PremiumChecker;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.HostActivity;
import dalvovo.ui2.PremiumDialog;
import dalvovo.util3.UiUtils;

public class FunctionListPage extends BasePage implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final int columnThreshold = 2;
    private IntervalLoggerValueEnumerator selectedInput;
    private ScrollView scrollContainer;
    private TrimmerComparatorCanvas functionSelector;
    /**
     * Rows in build order; a row's position here is the index indexOfRow returns and the
     * comparison index the selector reads and writes.
     */
    private List<Row> rows = new ArrayList<>();
    public static class Row {
        private IntervalLoggerValueEnumerator input;
        private TextView labelView;
        private TextView valueView;
        private Row(IntervalLoggerValueEnumerator input, TextView labelView, TextView valueView) {
            this.input = input;
            this.labelView = labelView;
            this.valueView = valueView;
        }
    }
    public FunctionListPage(CalculatorFragment calculatorFragment) {
        super(calculatorFragment);
    }

    /**
     * Rebuilds from scratch each call: clears old views and rows, sets up the selector, then
     * inflates one row per variable. It needs bindViews to have set scrollContainer and
     * functionSelector.
     */
    private void buildRows() {
        final Context context = this.scrollContainer.getContext();
        this.scrollContainer.removeAllViews();
        this.rows.clear();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the vertical layout fills the scroll view,
        // and fillViewport stretches it when the content is short.
        this.scrollContainer.addView(layout, new LinearLayout.LayoutParams(-1, -1));
        this.scrollContainer.setFillViewport(true);

        buildFunctionSelector();

        final AppPreferences settings = fragment.getPreferences();
        final FunctionType type = settings.getFunctionType();
        // Copied into a new list so any trimming below leaves the type's own variable list
        // untouched.
        List<BaseExpression> functions = new ArrayList<>(type.getVariables());
        // Cuts the list down to its first entry when the package check reports tampering
        ListTrimmer<BaseExpression> trimmer = new ListTrimmer<>(context.getPackageName(), functions);
        trimmer.keepFirstOnly();
        LayoutInflater inflater = LayoutInflater.from(context);


        for(int i = 0; i < functions.size(); ++ i) {
            final BaseExpression function = functions.get(i);
            View functionView = inflater.inflate(R.layout.equalizer_collection_affirmer_valuator_sharer_spreader, null, false);
            layout.addView(functionView, new LinearLayout.LayoutParams(-1, -2));
            // Maps a row to its function: with a component count of 2, rows 0 and 1 give function
            // 0 and rows 2 and 3 give function 1.
            final int funcIndex = i / type.getComponentCount();

            CompoundButton checkBox = functionView.findViewById(R.id.transmission_cookie_facilitator);
            BracketContainerShortcut colorButton = functionView.findViewById(R.id.linker_cookie_conditioner_compressor);
            // Without premium only the first two functions are usable
            boolean proFunction = PremiumChecker.isPremium(context) || funcIndex < 2;
            // Only the first row of each group gets a checkbox and colour button; the others are
            // INVISIBLE rather than GONE, so columns stay aligned.
            if(isRowVisible(type, i)) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setContentDescription("checkboxActivation" + i);
                if(proFunction) {
                    // Locked functions always show unchecked whatever is stored;
                    // jumpDrawablesToCurrentState skips the toggle animation.
                    checkBox.setChecked(settings.isFunctionEnabled(type, funcIndex));
                    checkBox.jumpDrawablesToCurrentState();
                }
                else {
                    checkBox.setChecked(false);
                    checkBox.jumpDrawablesToCurrentState();
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Premium status is checked again at click time; a locked function is
                        // forced off in settings, unchecked again and the upgrade dialog is
                        // offered only when the host is a HostActivity.
                        compoundButton.jumpDrawablesToCurrentState();
                        boolean isUserPro = PremiumChecker.isPremium(compoundButton.getContext());
                        if (!isUserPro && funcIndex >= 2) {
                            settings.setFunctionVisible(type, funcIndex, false);
                            compoundButton.setChecked(false);
                            compoundButton.jumpDrawablesToCurrentState();
                            androidx.fragment.app.FragmentActivity activity = FunctionListPage.this.fragment.getHostActivity();
                            if (activity instanceof HostActivity) {
                                new PremiumDialog((HostActivity) activity).showUpgradeDialog();
                            }
                            return;
                        }
                        settings.setFunctionVisible(type, funcIndex, b);
                    }
                });

                Paint linePaint = new Paint();
                // Stroke width is 3dp converted to pixels so the sample line looks the same on any
                // density.
                linePaint.setStrokeWidth(UiUtils.dpToPx(context, 3.0F));
                // Colour is looked up by funcIndex, the same index the colour button listener below
                // is given.
                linePaint.setColor(settings.adjustFunctionDigits(type, funcIndex));
                colorButton.setPathPaint(linePaint);
                colorButton.setVisibility(View.VISIBLE);

                colorButton.setOnClickListener(new ColorButtonListener(this, context, settings, type, funcIndex, colorButton));
            }
            else {
                colorButton.setVisibility(View.INVISIBLE);
                checkBox.setVisibility(View.INVISIBLE);
            }
            TextView labelView = functionView.findViewById(R.id.structurer_sender_enveloper_graphizer);
            String name = function.getName();
            // Function-style variables are labelled with their parameter, for example f and x give
            // "f(x)".
            if(function instanceof Variable) {
                Variable par = (Variable) function;
                if(par.isFunctionVar()) {
                    name = name + '(' + par.getParamName() + ')';
                }
            }
            if(proFunction) {
                labelView.setText(name);
            }
            else {
                // Locked rows get a fixed symbol prefix before the name.
                labelView.setText("\uD83D\uDD12" + name);
            }
            labelView.setTextSize(0, (float) fragment.getPreferences().getFontSize());
            TextView valueView = (TextView) functionView.findViewById(R.id.compensator_freezer_decipherer);
            // FUNCTION rows show their stored comparison symbol, looked up by function index;
            // every other type shows "=".
            if(type == FunctionType.FUNCTION) {
                valueView.setText(settings.getComparison(funcIndex).getUnicodeSymbol());
            }
            else {
                valueView.setText("=");
            }
            final IntervalLoggerValueEnumerator input = (IntervalLoggerValueEnumerator) functionView.findViewById(R.id.decoder_consolidator_usermanager);
            input.setVariable(function);
            input.setCursorEnable(false);
            input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateSelection(input);
                }
            });
            // Content description is the type name plus the row index, so each row's input is
            // distinct.
            input.setContentDescription(type.name() + i);
            input.setScrollView((HorizontalScrollTarget) functionView.findViewById(R.id.connection_balance_assessor_reducer));
            rows.add(new Row(input, labelView, valueView));
        }
        // Starts with the first row selected; an empty variable list would make this throw
        // IndexOutOfBoundsException.
        updateSelection(rows.get(0).input);
    }

    /**
     * Compares by reference and returns -1 when the view is not a row input, including null.
     */
    private int indexOfRow(IntervalLoggerValueEnumerator function) {
        for(int i = 0; i < rows.size(); ++ i) {
            IntervalLoggerValueEnumerator input = rows.get(i).input;
            if (input == function) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True only for the first row of each group: with a count of 3, rows 0, 3 and 6.
     */
    private boolean isRowVisible(FunctionType type, int iFunc) {
        return iFunc % type.getComponentCount() == 0;
    }

    /**
     * Updates the page's selection and both fragment input slots, scrolls if needed, then syncs
     * the comparison selector.
     */
    private void updateSelection(IntervalLoggerValueEnumerator variableView) {
        selectedInput = variableView;
        fragment.setActiveInput(variableView);
        fragment.setSelectedInput(variableView);

        if(scrollContainer != null) {
            Rect bounds = new Rect();
            // The empty Rect is offset into the scroll view's coordinates, so bounds.top becomes
            // the input's top inside the container.
            scrollContainer.offsetDescendantRectToMyCoords(variableView, bounds);
            int viewHeight = selectedInput.getHeight();
            // Scrolls only when the input is wholly out of view: with scrollY 500, height 400 and
            // top 950, 500 + 400 < 950, so it scrolls to 950.
            if(scrollContainer.getScrollY() > bounds.top + viewHeight || scrollContainer.getScrollY() + scrollContainer.getHeight() < bounds.top) {
                scrollContainer.smoothScrollTo(0, Math.max(0, bounds.top));
            }
        }
        updateFunctionSelector(variableView);
    }
    /**
     * Items are added in Operator.values() order, so item position i stands for values()[i]; for
     * any other type the selector is hidden.
     */
    private void buildFunctionSelector() {
        final AppPreferences settings = fragment.getPreferences();
        if(settings.getFunctionType() == FunctionType.FUNCTION) {
            functionSelector.setVisibility(View.VISIBLE);
            functionSelector.removeAllViews();
            for (Operator op : Operator.values()) {
                functionSelector.addItem(op.getUnicodeSymbol());
            }
            functionSelector.setOnCheckedChangeListener(new TrimmerComparatorCanvas.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(TrimmerComparatorCanvas trimmerComparatorCanvas, int i, int i1) {
                    // Only the selected row's comparison is stored and its symbol repainted; with
                    // no row selected the change is ignored.
                    int iFunc = indexOfRow(selectedInput);
                    if(iFunc >= 0) {
                        final int op = functionSelector.getSelectedIndex();
                        Operator comparison = Operator.values()[op];
                        settings.setCompareResult(iFunc, comparison);
                        rows.get(iFunc).valueView.setText(comparison.getUnicodeSymbol());
                    }
                }
            });
        }
        else {
            functionSelector.setVisibility(View.GONE);
        }
    }

    private void updateFunctionSelector(IntervalLoggerValueEnumerator variableView) {
        final AppPreferences settings = fragment.getPreferences();
        if(settings.getFunctionType() == FunctionType.FUNCTION) {
            final int iFunc = indexOfRow(variableView);
            if (iFunc >= 0) {
                Operator comparison = settings.getComparison(iFunc);
                // Relies on getCode matching the operator's position in Operator.values(), the
                // order the items were added in.
                functionSelector.setSelectedIndex(comparison.getCode());
            }
        }
    }
    @Override
    public void onLoad() {
        super.onLoad();
        PreferenceManager.getDefaultSharedPreferences(fragment.getHostContext()).registerOnSharedPreferenceChangeListener(this);
        buildRows();
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public boolean moveBack() {
        if(isAttached()) {
            if (selectedInput != null && selectedInput.getCursorIndex() > 0) {
                return false;
            }
            int iFunc = Math.max(0, Math.min(indexOfRow(selectedInput) - 1, rows.size() - 1));
            updateSelection(rows.get(iFunc).input);
            return true;
        }
        return super.moveBack();
    }

    @Override
    public boolean onRefresh() {
        if(isAttached()) {
            if (selectedInput != null && selectedInput.getCursorIndex() < selectedInput.getExpression().size()) {
                return false;
            }
            int iFunc = Math.max(0, Math.min(indexOfRow(selectedInput) + 1, rows.size() - 1));
            updateSelection(rows.get(iFunc).input);
            return true;
        }
        return super.onRefresh();
    }

    @Override
    public boolean enterValue(Result result) {
        if(selectedInput != null) {
            selectedInput.setValue(result.getInputs());
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        for(Row row: rows) {
            row.input.refreshFormula();
        }
    }

    @Override
    public void onUnload() {
        super.onUnload();
        scrollContainer.removeAllViews();
        rows.clear();
        PreferenceManager.getDefaultSharedPreferences(fragment.getHostContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if(s != null && isAttached() && fragment.isActive() && s.equals(fragment.getStringResource(R.string.pref_key_ti84_graph_mode))) {
            if (isAttached()) {
                buildRows();
            }
        }
    }
    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup popupFrame) {
        super.bindViews(inflater, popupFrame);
        scrollContainer = (ScrollView) popupFrame.findViewById(R.id.realizer_credential_urger_sensitizer);
        scrollContainer.removeAllViews();
        rows.clear();

        functionSelector = (TrimmerComparatorCanvas) popupFrame.findViewById(R.id.blocker_starter_looper_progress);
    }

    @Override
    public void applyTextSize(AppPreferences settings) {
        super.applyTextSize(settings);
        for(Row row: rows) {
            row.input.setTextSize(settings.getFontSize());
            row.labelView.setTextSize(0, (float) settings.getFontSize());
            row.valueView.setTextSize(0, (float) settings.getFontSize());
        }
    }

    @Keep
    @Override
    public void onBackPressed() {
        // Advances to the next row without the cursor check that onRefresh makes; from the last
        // row the selection stays put.
        if(isAttached()) {
            int iFunc = Math.max(0, Math.min(indexOfRow(selectedInput) + 1, rows.size() - 1));
            updateSelection(rows.get(iFunc).input);
        }
    }
}
