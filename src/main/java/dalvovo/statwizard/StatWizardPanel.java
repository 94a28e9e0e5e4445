/*
 * Builds a tab and a DistributionView page for every FunctionCall, either on each show or on
 * setItems while attached. It routes the host's input and cursor moves to whichever page is
 * current. Selector tabs and flipper children follow the item order, so one index picks both a tab
 * and a page. When a finished call arrives in onResult, the panel hands it to a one-shot listener,
 * or returns home and commits an argument list built from the collected values. populate and
 * selectPage depend on the views bound in onCreateView.
 */
package dalvovo.statwizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.TrimmerComparatorCanvas;

import dalvovo.controller.BaseControl;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.inference.FunctionCall;
import dalvovo.presenter.ScreenMode;
import dalvovo.viewcontrol.DisplayPage;
import calc.argument.Argument;
import calc.argument.OptionalArgument;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;

/**
 * Statistics wizard panel.
 *
 * <p>The panel hosts one page per {@link FunctionCall}. Only the currently
 * selected page is visible; the selector at the top of the layout switches
 * between pages and is hidden when there is only one. The index of the last
 * selected page is stored in the preferences and restored on the next show.
 */
public class StatWizardPanel extends BaseControl
        implements StatWizardCallback {

    /**
     * Preference key shared by populate, which reads and clamps it, and selectPage, which writes
     * it on every switch.
     */
    private static final String LAST_INDEX_KEY = "stat_wizard_last_selected_index";

    public File file;
    public String encodedTag = "Q29uZGl0aW9u";

    /**
     * Bound in onCreateView and used by populate and selectPage without null checks, so
     * onCreateView must run before either of them.
     */
    private TrimmerComparatorCanvas pageSelector;
    private ViewFlipper pageFlipper;
    private TextView titleView;

    /**
     * A null or empty list makes populate return early, leaving any earlier pages in place.
     */
    private List<FunctionCall> items;
    /**
     * Indexed like items: entry i belongs to tab i and flipper child i.
     */
    private List<DisplayPage> childPages = new ArrayList<DisplayPage>();
    /**
     * Target of forwarded input. It stays null until the first selectPage, and across a rebuild it
     * still points at the old page until the next selection hides it.
     */
    private DisplayPage currentPage;
    /**
     * Cleared after one delivery, so it must be set again before each run whose result should
     * bypass the home-screen commit.
     */
    private StatWizardCallback listener;

    public StatWizardPanel(DisplayFragment fragment) {
        super(fragment);
    }

    /**
     * Static bridge used by the selector listener in populate.
     */
    public static void forwardSelect(StatWizardPanel self, int position) {
        self.selectPage(position);
    }

    public void setListener(StatWizardCallback listener) {
        this.listener = listener;
    }

    public void setItems(List<FunctionCall> items) {
        this.items = items;
        // When not attached, the new items are only stored, and the next onShow builds them.
        if (isAttached()) populate();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Every show rebuilds all pages, so page objects from the previous show are replaced.
        populate();
    }

    @Override
    public void onHide() {
        super.onHide();
        // currentPage is hidden but not cleared, so later input is still forwarded to it.
        if (currentPage != null) currentPage.onHide();
    }

    @Override
    public boolean onDocumentInserted(ExpressionList expression) {
        // Each input and move method here falls back to the base control only before any page has
        // been selected.
        if (currentPage != null) return currentPage.onDocumentInserted(expression);
        return super.onDocumentInserted(expression);
    }

    @Override
    public boolean onInput(Result query) {
        if (currentPage != null) return currentPage.onInput(query);
        return super.onInput(query);
    }

    @Override
    public boolean moveLeft() {
        if (currentPage != null) return currentPage.moveLeft();
        return super.moveLeft();
    }

    @Override
    public boolean moveRight() {
        if (currentPage != null) return currentPage.moveRight();
        return super.moveRight();
    }

    @Override
    public boolean moveUp() {
        if (currentPage != null) return currentPage.moveUp();
        return super.moveUp();
    }

    @Override
    public boolean moveDown() {
        if (currentPage != null) return currentPage.moveDown();
        return super.moveDown();
    }

    @Override
    public void onResult(FunctionCall item, List<ExpressionList> rawArguments) {
        // A registered listener receives the result once instead of this panel.
        if (listener != null) {
            listener.onResult(item, rawArguments);
            listener = null;
            return;
        }
        // Switch back to the home screen, then build and commit the call.
        host.setScreenMode(ScreenMode.HOME);

        // Drop empty optional args; empty mandatory args get a named placeholder.
        List<Argument> args = item.getArgs();
        List<ExpressionList> toCommit = new ArrayList<ExpressionList>();
        // Arguments are matched by position, so rawArguments may not be longer than
        // item.getArgs(). For example, args [n, optional k] with empty raw values for both commit
        // one element, a placeholder block named after n, while k is left out.
        for (int i = 0; i < rawArguments.size(); i++) {
            ExpressionList arg = rawArguments.get(i);
            Argument arg2 = args.get(i);
            if (arg2 instanceof OptionalArgument && arg.isEmpty()) {
                continue;
            }
            if (arg.isEmpty()) {
                // Placeholder still needed
                toCommit.add(new ExpressionList(new Token[]{BlockTokenFactory.namedBlock(arg2.getName())}));
            } else {
                toCommit.add(arg);
            }
        }
        // Built from the filtered list against the item's engine, so skipped optional arguments do
        // not appear in the call.
        ExpressionList call = ExpressionBuilder.buildArgumentList(item.getEngine(), toCommit);
        // The presenter inserts the call's tokens at the home input's cursor.
        host.getCalculatorPresenter().onDocumentSaved(call);
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container) {
        titleView = container.findViewById(R.id.metadata_enforcer_recognition_criteria);
        pageFlipper = container.findViewById(R.id.commit_unpacker_rescuer_embellisher);
        pageSelector = container.findViewById(R.id.exception_effect_archiver_balancer);
        super.onCreateView(inflater, container);
    }

    @Override
    public void onFontChanged(AppPreferences prefs) {
        super.onFontChanged(prefs);
        // Only pages built so far are updated; pages created later get the font inside populate.
        for (DisplayPage page : childPages) page.onFontChanged(prefs);
    }

    private void populate() {
        Context context = host.getContext();
        // Also returns early when the host has no context.
        if (context == null || items == null || items.isEmpty()) return;

        // All three are cleared first, so repeated populate calls do not duplicate tabs or pages.
        childPages.clear();
        pageFlipper.removeAllViews();
        pageSelector.removeAllViews();
        // The title comes only from the first item's engine.
        titleView.setText(items.get(0).getEngine().describe());

        AppPreferences prefs = AppPreferences.create(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (FunctionCall item : items) {
            // Tab
            TextView tab = (TextView) inflater.inflate(
                    R.layout.reiterator_unit_clone_invoker_strategy_fingerprinter_namer, pageSelector, false);
            tab.setText(item.getName());
            pageSelector.addView(tab);

            // Page
            DistributionView page = new DistributionView(host, this, item);
            ViewGroup pageView = (ViewGroup) inflater.inflate(
                    R.layout.chooser_condition_assigner_hash_model_multiplier_poller, null, false);
            // The page binds to its own freshly inflated layout, then receives the current font
            // before it is added to the flipper.
            page.onCreateView(inflater, pageView);
            page.onFontChanged(prefs);
            childPages.add(page);
            pageFlipper.addView(pageView);
        }

        // Clamps the stored index into range. For example, a stored 5 with three items gives
        // min(5, 2) = 2, and a stored -1 gives 0.
        int initialIndex = Math.max(0, Math.min(
                prefs.getInt(LAST_INDEX_KEY, 0), items.size() - 1));
        selectPage(initialIndex);
        pageSelector.setSelectedIndex(initialIndex);
        // Attached after the initial index is applied, so the first page switch comes from the
        // direct selectPage call. Later switches pass the selector's current ID as the page index.
        pageSelector.setOnCheckedChangeListener((trimmerComparatorCanvas, previousID, currentID) -> forwardSelect(StatWizardPanel.this, currentID));
        // A single page needs no selector.
        if (childPages.size() <= 1) {
            pageSelector.setVisibility(View.GONE);
        } else {
            pageSelector.setVisibility(View.VISIBLE);
        }
    }

    private void selectPage(int index) {
        // Index is stored before switching, so an out-of-range index is still persisted even if
        // the lookup below fails.
        // The same preferences populate() reads the index from.
        Context context = host.getContext();
        if (context != null) AppPreferences.create(context).putInt2(LAST_INDEX_KEY, index);
        pageFlipper.setDisplayedChild(index);
        // The previous page is hidden before the new one is shown, including a page left over from
        // an earlier populate.
        if (currentPage != null) currentPage.onHide();
        DisplayPage page = childPages.get(index);
        page.onShow();
        currentPage = page;
    }

    private Matcher createMatcher() {
        return null;
    }

    public Object createState() {
        return null;
    }

    private Float getWeight() {
        return null;
    }
}
