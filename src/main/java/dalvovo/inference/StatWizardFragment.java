/*
 * Shows one tabbed page per FunctionCall. populate inflates a tab and a ParameterPanel page for
 * each call into a flipper. showPage switches the shown child, unloads the old panel, loads the
 * new one and stores the index in preferences so the last tab reopens. Navigation, input and value
 * entry go to the active page. When a page commits, onResult turns the collected values into a
 * call expression, inserts it and returns the screen to HOME.
 */
package dalvovo.inference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.nio.LongBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.TrimmerComparatorCanvas;

import calc.argument.Argument;
import calc.argument.OptionalArgument;
import dalvovo.calculator2.ScreenMode;
import dalvovo.control.ControlCallbacks;
import dalvovo.expression5.ExpressionList;
import dalvovo.display4.CalculatorFragment;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.Token;
import dalvovo.list.AbstractViewControl;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;

public class StatWizardFragment extends AbstractViewControl implements ResultListener {
    /**
     * Preference key for the index of the last shown page; populate reads it and showPage writes
     * it.
     */
    private static final String LAST_SELECTED_KEY = "stat_wizard_last_selected_index";
    private ViewFlipper flipper;
    private TrimmerComparatorCanvas tabs;
    private List<FunctionCall> calls;
    private List<ControlCallbacks> pages = new ArrayList<>();
    private TextView title;
    private ControlCallbacks activePage;
    private DataOutputStream stream;
    private LocalDate date;
    private LongBuffer longBuffer;

    public StatWizardFragment(CalculatorFragment controller) {
        super(controller);
    }

    /**
     * Returns early until a host context exists and calls are set and non-empty; otherwise it
     * clears old tabs and pages and rebuilds them, so repeated calls are fine. The title comes
     * from the first call's function display name, and bindViews must have set title, flipper and
     * tabs.
     */
    private void populate() {
        final Context appContext = this.context.getHostContext();
        if (appContext == null || this.calls == null || this.calls.isEmpty()) {
            return;
        }

        pages.clear();
        flipper.removeAllViews();
        tabs.removeAllViews();
        this.title.setText(this.calls.get(0).getEngine().getDisplayName());

        AppPreferences pref = AppPreferences.create(appContext);
        LayoutInflater inflater = LayoutInflater.from(appContext);
        for(FunctionCall call : this.calls) {
            TextView tab = (TextView) inflater.inflate(R.layout.reiterator_unit_clone_invoker_strategy_fingerprinter_namer, tabs, false);
            tab.setText(call.getName());
            tabs.addView(tab);

            // Each panel reports back through this fragment's onResult and gets the text size
            // right after its views are bound.
            ParameterPanel panel = new ParameterPanel(this.context, this, call);
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.chooser_condition_assigner_hash_model_multiplier_poller, null, false);
            panel.bindViews(inflater, view);
            panel.applyTextSize(pref);
            pages.add(panel);
            flipper.addView(view);
        }

        // Clamps the stored index into the current call list, e.g. stored 5 with 3 calls gives 2,
        // so a shorter list never selects a missing page.
        int lastIndex = Math.max(0, Math.min(pref.getInt(LAST_SELECTED_KEY, 0), calls.size() - 1));
        this.showPage(lastIndex);
        tabs.setSelectedIndex(lastIndex);

        // Tab changes pass the new index straight to showPage, so tab order must match page order,
        // which the loop above keeps.
        tabs.setOnCheckedChangeListener(new TrimmerComparatorCanvas.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(TrimmerComparatorCanvas group, int checkedId, int newCheckedId) {
                showPage(newCheckedId);
            }
        });

        // A single page needs no tab strip.
        if (pages.size() <= 1) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the index before switching, and unloads the previous page before loading the new one;
     * pages.get throws for an index outside the list.
     */
    private void showPage(int newId) {
        this.context.getPreferences().putInt2(LAST_SELECTED_KEY, newId);
        flipper.setDisplayedChild(newId);
        if (activePage != null) {
            activePage.onUnload();
        }
        final ControlCallbacks newPage = pages.get(newId);
        newPage.onLoad();
        activePage = newPage;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        this.populate();
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    /**
     * Values arrive in argument order, so index i pairs each value with params.get(i). An empty
     * optional value is dropped, while an empty required value becomes a named block. For example,
     * params (data, freq optional) with values ([1,2], []) give just [1,2]. The screen returns to
     * HOME before the built call is inserted.
     */
    @Override
    public void onResult(FunctionCall call, List<ExpressionList> argList) {
        this.context.setScreenMode(ScreenMode.HOME);
        // Fill empty values with original param name
        final List<Argument> params = call.getArgs();
        final List<ExpressionList> finalArgs = new ArrayList<>();
        for(int i = 0; i < argList.size(); i++) {
            ExpressionList arg = argList.get(i);
            Argument param = params.get(i);
            if (param instanceof OptionalArgument && arg.isEmpty()) {
                continue;
            }

            if (arg.isEmpty()) {
                finalArgs.add(new ExpressionList(new Token[]{BlockTokenFactory.namedBlock(param.getName())}));
            } else {
                finalArgs.add(arg);
            }
        }

        final ExpressionList result = ExpressionBuilder.buildArgumentList(call.getEngine(), finalArgs);
        this.context.getCallbacks().insertExpression(result);
    }

    /**
     * While detached, the calls are kept and populate runs on the next onLoad.
     */
    public void setCalls(List<FunctionCall> calls) {
        this.calls = calls;
        if (this.isAttached()) {
            populate();
        }
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * This and the navigation and input methods below go to the active page when one is shown, and
     * fall back to the superclass only before any page has loaded.
     */
    @Override
    public boolean moveBack() {
        if (activePage != null) {
            return activePage.moveBack();
        }

        return super.moveBack();
    }

    @Override
    public boolean onRefresh() {
        if (activePage != null) {
            return activePage.onRefresh();
        }

        return super.onRefresh();
    }

    @Override
    public boolean moveUp() {
        if (activePage != null) {
            return activePage.moveUp();
        }

        return super.moveUp();
    }

    @Override
    public boolean moveDown() {
        if (activePage != null) {
            return activePage.moveDown();
        }

        return super.moveDown();
    }

    @Override
    public boolean onInput(ExpressionList item) {
        if (activePage != null) {
            return activePage.onInput(item);
        }

        return super.onInput(item);
    }

    @Override
    public boolean enterValue(Result item) {
        if (activePage != null) {
            return activePage.enterValue(item);
        }

        return super.enterValue(item);
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }

    public Thread getWorker() {
        return null;
    }

    /**
     * Title, flipper and tabs are looked up before the superclass binds, and populate uses all
     * three.
     */
    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup container) {
        this.title = container.findViewById(R.id.metadata_enforcer_recognition_criteria);
        this.flipper = container.findViewById(R.id.commit_unpacker_rescuer_embellisher);
        this.tabs = container.findViewById(R.id.exception_effect_archiver_balancer);

        super.bindViews(inflater, container);
    }

    /**
     * The text size reaches every page as well as this view.
     */
    @Override
    public void applyTextSize(AppPreferences pref) {
        super.applyTextSize(pref);
        for(ControlCallbacks page : pages) {
            page.applyTextSize(pref);
        }
    }

    /**
     * The superclass handles the key first, then the active page, which may move focus or commit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (activePage != null) {
            activePage.onBackPressed();
        }
    }
}
