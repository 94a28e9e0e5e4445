/*
 * Drives a scrolling calculator display built from stacked slots, each a LayoutViews with an input
 * view, a result view and an optional approximate-value view. Every createSlot call retires the
 * live slot into resultViews, the list that focus navigation walks, and opens a new one.
 * onBackPressed records the live slot into history before opening the next, and enterValue fills
 * the live result views. hasSelection and isReadOnly move focusedView backward and forward,
 * isActive deletes the focused entry, canClose inserts it, and onReset saves everything in the
 * background.
 */
package dalvovo.display5;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.ChartSink;
import scientific.calculator.es991.es115.es300.view.display.BaseExpressionView;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import androidx.annotation.Keep;
import dalvovo.list.AbstractViewControl;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.display3.ResultMode;
import dalvovo.display4.CalculatorFragment;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.BasicListener;
import dalvovo.keyboard3.LayoutViews;
import dalvovo.math.OperatorFactory;
import dalvovo.popup2.ResultDialog;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.storage2.SerialDatabase;
import dalvovo.analytics.Analytics;
import dalvovo.report.ErrorReporter;
import dalvovo.util3.AppLog;
import dalvovo.util3.BackgroundRunner;
import dalvovo.util4.ItemList;
import dalvovo.view.ScrollHelper;
import dalvovo.view.ScrollTarget;

public final class HomeDisplayViewController extends AbstractViewControl {
    private static final String LOG_TAG = "HomeDisplayController";
    /**
     * Applies only to the copy saveHistory writes: with 35 entries the oldest 5 are left out of
     * the file, while the in-memory list keeps all 35.
     */
    private static final int MAX_HISTORY = 30;
    private static final float RESULT_TEXT_SCALE = 0.8f;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the controller; onPause uses it for the delayed scroll.
     */
    private final Handler handler = new Handler();
    private final String historyFile = "TiHomeDisplayViewController.json";
    private final String currentFile = "HomeDisplayViewController.current.json";

    private ScrollTarget scrollView;
    protected ChartSink displayView;
    protected AppPreferences settings;
    /**
     * Input and result views of retired slots in creation order, oldest first; approximate views
     * are never added, so navigation skips them.
     */
    private ItemList<PlatformVisualizerAddressRescuer> resultViews = new ItemList<>();
    private PlatformVisualizerAddressRescuer focusedView = null;

    private LayoutViews currentPair = new LayoutViews();
    /**
     * Finished slots in order. isActive finds an entry by comparing focusedView with the views of
     * its pair.
     */
    private List<HistoryEntry> history = new ArrayList<>();
    /**
     * Maps a result view to the Result shown in it, for the format dropdown and recordCurrentPair.
     * Keys are weak, so an entry can go once its view is otherwise unreachable; onDestroy does not
     * clear this map.
     */
    private WeakHashMap<PlatformVisualizerAddressRescuer, Result> resultFormats = new WeakHashMap<>();

    public HomeDisplayViewController(CalculatorFragment context) {
        super(context);
    }

    /**
     * A failed read is logged, reported and treated as no value. createSlot runs either way, so a
     * fresh slot is opened even when nothing is restored.
     */
    private void loadCurrentExpression() {
        ExpressionList value;
        if (settings.isRestoreDisabled() || context.getContext() == null) {
            value = null;
        } else {
            SerialDatabase db = new SerialDatabase(context.getContext());
            try {
                value = db.loadMatrixFile(currentFile);
            } catch (Exception ex) {
                AppLog.warn(LOG_TAG, ex.getMessage());
                ErrorReporter.report(ex);
                value = null;
            }
        }
        createSlot(value);
    }

    /**
     * Records the live slot only when both its input and result views exist, together with their
     * current expressions and any Result stored for the result view (null if none). This must run
     * before newEmptySlot, which replaces currentPair.
     */
    private void recordCurrentPair() {
        LayoutViews pair = currentPair;
        if (pair.getFirstButton() != null && pair.getSecondButton() != null) {
            ExpressionList firstInput = pair.getFirstButton().getExpression();
            ExpressionList secondInput = pair.getSecondButton().getExpression();
            history.add(new HistoryEntry(pair, firstInput, secondInput, resultFormats.get(pair.getSecondButton())));
        }
    }

    private void insertExpression(ExpressionList expression) {
        context.getCallbacks().insertExpression(expression);
        if (scrollView != null) {
            scrollView.fullScroll2(View.FOCUS_DOWN, -1);
        }
    }

    /**
     * createSlot attaches this click handler to retired input views, and it inserts an evaluated
     * copy of the view's expression. When the live input is empty it inserts at once. Otherwise,
     * including when there is no live input view, a dialog asks first. An empty or null
     * expression, or a missing activity, does nothing.
     */
    private void onResultClicked(View view) {
        if (view instanceof PlatformVisualizerAddressRescuer) {
            ExpressionList input = ((PlatformVisualizerAddressRescuer) view).getExpression();
            if (input != null && !input.isEmpty()) {
                ExpressionList evaluated = input.evaluate();
                if (currentPair.getFirstButton() != null && currentPair.getFirstButton().getExpression().isEmpty()) {
                    insertExpression(evaluated);
                } else {
                    FragmentActivity activity = context.getActivity();
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(R.string.message_insert_expression_to_editor);
                        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                            insertExpression(evaluated);
                            dialog.dismiss();
                        });
                        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
                        AutoCloseDialogHandler dialog = new AutoCloseDialogHandler(activity);
                        dialog.showDialog(builder);
                    }
                }
            }
        }
    }

    private View replaceViewId(ViewGroup parent, int oldId, int newId) {
        View view = parent.findViewById(oldId);
        if (view != null) {
            view.setId(newId);
        }
        return view;
    }

    /**
     * Replaces history with what HistoryStore loads. When restoring is on, it opens one slot per
     * entry, fills that slot, links the entry to it and re-registers its Result. Each newEmptySlot
     * retires the slot before it, and loadCurrentExpression later retires the last one. With
     * restoring off, the loaded entries stay in history with null pairs and are written back on
     * the next save.
     */
    private void restoreHistory() {
        Context ctx = context.getContext();
        if (ctx != null) {
            try {
                history = HistoryStore.load(ctx, historyFile);
                if (displayView != null) {
                    displayView.clearSlots();
                    if (!history.isEmpty() && !settings.isRestoreDisabled()) {
                        for (HistoryEntry st : history) {
                            LayoutViews pair = newEmptySlot();
                            if (pair.getFirstButton() != null) {
                                pair.getFirstButton().displayInput(st.getDisplayInput());
                            }

                            if (pair.getSecondButton() != null) {
                                pair.getSecondButton().displayInput(st.getDisplayResult());
                            }

                            st.setPair(pair);
                            if (st.getResult() != null) {
                                resultFormats.put(pair.getSecondButton(), st.getResult());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.debugError(LOG_TAG, e);
            }
        }
    }

    /**
     * Does nothing without a Context. Otherwise the live input is evaluated on the calling thread
     * and, if its view is an IntervalLoggerValueEnumerator, written to currentFile in the
     * background. history is copied before the background task, so later changes on this thread
     * don't alter what is written.
     */
    private void saveHistory() {
        Context ctx = context.getContext();
        if (ctx == null) {
            return;
        }
        if (currentPair.getFirstButton() != null) {
            PlatformVisualizerAddressRescuer mainView = currentPair.getFirstButton();
            try {
                if (mainView instanceof IntervalLoggerValueEnumerator) {
                    ExpressionList value = ((IntervalLoggerValueEnumerator) mainView).getVariable().getValue().evaluate();
                    SerialDatabase database = new SerialDatabase(context.getContext());
                    BackgroundRunner.execute(() -> {
                        database.saveVariable(currentFile, value);
                    });
                }
            } catch (Exception ex) {
                AppLog.debugError(LOG_TAG, ex);
                ErrorReporter.report(ex);
            }
        }
        List<HistoryEntry> histories = new ArrayList<>(history);
        BackgroundRunner.execute(() -> {
            // Drops from the front, where the oldest entries are: 32 entries lose the first 2.
            while (histories.size() > MAX_HISTORY) {
                histories.remove(0);
            }
            HistoryStore.save(ctx, historyFile, histories);
        });
    }

    /**
     * Views with no stored Result do nothing. The activity is cast to AppCompatActivity, and any
     * exception here, including a failed cast, is only printed.
     */
    private void showResultFormat(PlatformVisualizerAddressRescuer mView) {
        Result result = resultFormats.get(mView);
        if (result != null) {
            try {
                FragmentActivity ac = context.getActivity();
                if (ac != null) {
                    ResultDialog dlg = new ResultDialog((AppCompatActivity) ac, result);
                    dlg.showAsDropDown(mView);
                    Bundle params = new Bundle();
                    Analytics.logEvent("click_show_result_format", params);
                }
            } catch (Exception exv) {
                exv.printStackTrace();
            }
        }
    }

    private void putResultFormat(PlatformVisualizerAddressRescuer mView, Result result) {
        this.resultFormats.put(mView, result);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (currentPair.getFirstButton() != null) {
            context.setInputView(currentPair.getFirstButton());
        }

        context.setResultView(currentPair.getSecondButton());
    }

    /**
     * Moves focus one step toward newer views and consumes the event. With 4 views, focus at index
     * 2 moves to 3; at index 3 it becomes null and the live result view is scrolled into sight.
     * With no focused view, the superclass decides.
     */
    @Override
    public boolean isReadOnly() {
        if (focusedView != null && !resultViews.isEmpty()) {
            focusedView.setSelected(false);
            int index = resultViews.indexOf(focusedView) + 1;
            if (index < resultViews.size()) {
                focusedView = resultViews.get(index);
            } else {
                focusedView = null;
                if (scrollView != null && currentPair.getSecondButton() != null) {
                    ScrollHelper.scrollIntoViewWhenLaidOut(scrollView, currentPair.getSecondButton());
                }
            }
            if (focusedView != null) {
                focusedView.setSelected(true);
                if (scrollView != null) {
                    ScrollHelper.scrollIntoViewWhenLaidOut(scrollView, focusedView);
                }
            }
            return true;
        }
        return super.isReadOnly();
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    /**
     * Delegates to isActive, so with a focused view this also deletes that view's history entry.
     */
    @Override
    public boolean isBusy() {
        return isActive();
    }

    /**
     * Moves focus one step toward older views and consumes the event. From the live slot it
     * focuses the last retired view. It returns false instead if the live input is non-empty and
     * the bracket helper finds an index from the position before the cursor. At index 0 focus
     * stays where it is.
     */
    @Override
    public boolean hasSelection() {
        if (currentPair.getFirstButton() != null && !resultViews.isEmpty()) {
            if (focusedView == null) {
                BaseExpressionView firstButton = currentPair.getFirstButton();
                if (!firstButton.getExpression().isEmpty()) {
                    int off = BracketTokenUtil.findCloseTermIndex(firstButton.getExpression(), firstButton.getCursorIndex() - 1);
                    if (off >= 0) {
                        return false;
                    }
                }
            }

            if (focusedView != null) {
                focusedView.setSelected(false);
            }

            if (focusedView == null) {
                focusedView = resultViews.get(resultViews.size() - 1);
            } else {
                int index = resultViews.indexOf(focusedView);
                if (index > 0) {
                    focusedView = resultViews.get(index - 1);
                }
            }

            if (focusedView != null) {
                focusedView.setSelected(true);
                if (scrollView != null) {
                    ScrollHelper.scrollIntoViewWhenLaidOut(scrollView, focusedView);
                }
                return true;
            }

        }
        return super.hasSelection();
    }

    public LayoutViews newEmptySlot() {
        return createSlot(null);
    }

    /**
     * Returns null without a display view. Otherwise it retires the live slot first and only then
     * replaces currentPair with a slot from addSlot(), so the views added to resultViews belong to
     * the outgoing slot.
     */
    public LayoutViews createSlot(ExpressionList initialValue) {
        if (displayView == null) {
            return null;
        }
        // The view holding stacker_tinter_archiver_bureaucrat loses that id and the view holding
        // uri_type_artifact_flavor_type_sanitizer takes it over. inputter_type_setting_bookmarker
        // and populator_script_bundler_callback are cleared. The lines below then give those last
        // three ids to the slot being retired.
        replaceViewId(displayView, R.id.stacker_tinter_archiver_bureaucrat, View.NO_ID);
        replaceViewId(displayView, R.id.uri_type_artifact_flavor_type_sanitizer, R.id.stacker_tinter_archiver_bureaucrat);
        replaceViewId(displayView, R.id.inputter_type_setting_bookmarker, View.NO_ID);
        replaceViewId(displayView, R.id.populator_script_bundler_callback, View.NO_ID);
        // The outgoing input becomes a read-only entry: zoom and gestures on, cursor off, and
        // clicking it offers its value to the editor.
        if (currentPair.getFirstButton() != null) {
            currentPair.getFirstButton().setId(R.id.uri_type_artifact_flavor_type_sanitizer);
            currentPair.getFirstButton().setZoomEnable(true);
            currentPair.getFirstButton().setEnableGestureDetector(true);
            currentPair.getFirstButton().setCursorEnable(false);
            currentPair.getFirstButton().setOnClickListener(view -> {
                onResultClicked(view);
            });
        }

        if (currentPair.getSecondButton() != null) {
            currentPair.getSecondButton().setId(R.id.inputter_type_setting_bookmarker);
        }

        if (currentPair.getThirdButton() != null) {
            currentPair.getThirdButton().setId(R.id.populator_script_bundler_callback);
        }

        if (currentPair.getFirstButton() != null) {
            resultViews.add(currentPair.getFirstButton());
        }

        if (currentPair.getSecondButton() != null) {
            resultViews.add(currentPair.getSecondButton());
        }

        final LayoutViews views = new LayoutViews(displayView.addSlot());
        currentPair = views;
        if (views.getFirstButton() != null) {
            View scrollView = views.getContentView();
            PlatformVisualizerAddressRescuer mView = views.getFirstButton();
            mView.setScrollView((ScrollTarget) scrollView);
            // A seed is applied only to an IntervalLoggerValueEnumerator, with the cursor after
            // the last element: a 5-element list gives cursor index 5.
            if (initialValue != null) {
                if (mView instanceof IntervalLoggerValueEnumerator) {
                    IntervalLoggerValueEnumerator stackValue = (IntervalLoggerValueEnumerator) mView;
                    stackValue.setValue(initialValue);
                    stackValue.setCursorIndex(initialValue.size());
                }
            }
        }

        if (currentPair.getSecondButton() != null) {
            PlatformVisualizerAddressRescuer mView = currentPair.getSecondButton();
            mView.setOnClickListener(view -> {
                if (view instanceof PlatformVisualizerAddressRescuer) {
                    showResultFormat((PlatformVisualizerAddressRescuer) view);
                }
            });
        }

        if (currentPair.getThirdButton() != null) {
            PlatformVisualizerAddressRescuer cmView = currentPair.getThirdButton();
            cmView.setTextSize(settings.getFontSize() * RESULT_TEXT_SCALE);
        }

        // After the next layout pass, onPause runs once to scroll to the bottom; the listener
        // removes itself so later layouts don't scroll again.
        if (isAttached()) {
            context.setInputView(currentPair.getFirstButton());
            context.setResultView(currentPair.getSecondButton());
            final LayoutViews pairs = views;
            views.getTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pairs.getTreeObserver().removeOnGlobalLayoutListener(this);
                    onPause();
                }
            });
        }
        return views;
    }

    public void onIdle() {
    }
    @Override
    public boolean moveBack() {
        Log.d(LOG_TAG, "moveToUpEditor() called");
        return super.moveBack();
    }

    @Override
    public boolean onRefresh() {
        Log.d(LOG_TAG, "moveToDownEditor() called");
        return super.onRefresh();
    }

    @Override
    public void onReset() {
        super.onReset();
        saveHistory();
    }

    @Override
    public boolean canEnter() {
        if (currentPair.getSecondButton() != null)
            currentPair.getSecondButton().displayInput(new ExpressionList());
        if (currentPair.getThirdButton() != null)
            currentPair.getThirdButton().displayInput(new ExpressionList());
        return true;
    }

    /**
     * The attached check is made when the task runs 200 ms later, so a detach in between skips the
     * scroll.
     */
    @Override
    public void onPause() {
        handler.postDelayed(() -> {
            if (isAttached() && scrollView != null) {
                scrollView.fullScroll2(View.FOCUS_DOWN, -1);
            }
        }, 200);
    }

    @Override
    public void onResume() {
        if (isAttached() && scrollView != null) {
            scrollView.fullScroll2(View.FOCUS_UP, -1);
        }
    }

    /**
     * A result view that is an IntervalLoggerValueEnumerator takes the Result itself; any other
     * gets its evaluation at the settings precision. The Result is also stored for the dropdown
     * and recordCurrentPair. The approximate view shows the simplified form, prefixed by the
     * approx operator, and is hidden when simplify() returns null.
     */
    @Override
    public boolean enterValue(Result result) {
        if (!isAttached()) {
            return super.enterValue(result);
        }

        PlatformVisualizerAddressRescuer secondButton = currentPair.getSecondButton();
        if (secondButton != null) {
            if (secondButton instanceof IntervalLoggerValueEnumerator) {
                IntervalLoggerValueEnumerator stackValue = (IntervalLoggerValueEnumerator) secondButton;
                stackValue.setValue(result);
            } else {
                secondButton.displayInput(result.evaluate(dalvovo.precision.Precision.of(settings)));
            }
            putResultFormat(currentPair.getSecondButton(), result);
        }

        PlatformVisualizerAddressRescuer thirdButton = currentPair.getThirdButton();
        if (thirdButton != null) {
            if (result.simplify() != null) {
                ExpressionList value = result.simplify().evaluate(dalvovo.precision.Precision.of(settings));
                value.prepend(OperatorFactory.createApprox());
                thirdButton.displayInput(value);
                thirdButton.setVisibility(View.VISIBLE);
            } else {
                thirdButton.setVisibility(View.GONE);
            }
        }
        return true;
    }
    /**
     * Clears the retired views, focus, in-memory history and all slots, then opens one fresh slot;
     * the history file is left as it is.
     */
    @Override
    public void onDestroy() {
        resultViews.clear();

        focusedView = null;
        history.clear();
        if (displayView != null) {
            displayView.clearSlots();
        }
        // Reset before newEmptySlot so that createSlot has no old views to retire into
        // resultViews.
        currentPair = new LayoutViews();
        newEmptySlot();
    }

    /**
     * The order matters. settings must exist before restoreHistory and loadCurrentExpression read
     * isRestoreDisabled, and the history slots are built before the live slot opens.
     */
    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup parent) {
        super.bindViews(inflater, parent);

        settings = AppPreferences.create(parent.getContext());
        displayView = parent.findViewById(R.id.maximizer_constraint_header_fingerprinter);
        scrollView = parent.findViewById(R.id.integrator_migration_transaction);
        restoreHistory();
        loadCurrentExpression();
        onPause();
    }

    /**
     * The approximate view gets 80 percent of the font size, so 20 gives 16. Retired slots are not
     * resized here.
     */
    @Override
    public void applyTextSize(AppPreferences settings) {
        super.applyTextSize(settings);
        int textSize = settings.getFontSize();
        if (displayView != null) {
            displayView.setTextSize(textSize);
        }

        if (currentPair.getFirstButton() != null) {
            currentPair.getFirstButton().setTextSize(textSize);
        }
        if (currentPair.getSecondButton() != null) {
            currentPair.getSecondButton().setTextSize(textSize);
        }
        if (currentPair.getThirdButton() != null) {
            currentPair.getThirdButton().setTextSize(textSize * RESULT_TEXT_SCALE);
        }
    }

    /**
     * Removes the history entry whose slot holds focusedView, along with its views and container,
     * then focuses a neighbour. Deleting index 2 focuses entry 1's result view; deleting index 0
     * focuses the new entry 0's input view. Returns true whenever a view was focused.
     */
    @Override
    public boolean isActive() {
        if (focusedView != null) {
            int index = -1;
            for (int i = 0; i < history.size(); i ++) {
                LayoutViews pair = history.get(i).getPair();
                if (pair != null &&
                        (focusedView == pair.getFirstButton() ||
                                focusedView == pair.getSecondButton() ||
                                focusedView == pair.getThirdButton())) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                LayoutViews pair = history.remove(index).getPair();
                if (pair != null) {
                    resultViews.remove(pair.getFirstButton());
                    resultViews.remove(pair.getSecondButton());
                    resultViews.remove(pair.getThirdButton());

                    if (displayView != null) {
                        displayView.removeView(pair.getContainer());
                    }
                }

                focusedView = null;
            }
            if (!history.isEmpty()) {
                LayoutViews pair = history.get(Math.max(0, index - 1)).getPair();
                if (pair != null) {
                    if (index - 1 >= 0) {
                        focusedView = pair.getSecondButton();
                    } else {
                        focusedView = pair.getFirstButton();
                    }
                }
                if (focusedView != null) {
                    focusedView.setSelected(true);
                    if (scrollView != null) {
                        ScrollHelper.scrollIntoViewWhenLaidOut(scrollView, focusedView);
                    }
                }
            }
            return true;
        }
        return super.isActive();
    }

    /**
     * When attached, records the live slot, opens a new slot with its cursor on, and resets the
     * keyboard editor in result-evaluation mode.
     */
    @Keep
    @Override
    public void onBackPressed() {
        if (isAttached()) {
            recordCurrentPair();
            newEmptySlot();
            if (currentPair.getFirstButton() != null) {
                currentPair.getFirstButton().setCursorEnable(true);
            }

            BasicListener editor = getKeyboardListener();
            if (editor != null) {
                getKeyboardListener().applyEditor(new ExpressionList()); // the keys type into the new slot
                editor.setCallback(ResultMode.EVAL_RESULT);
            }
        }
    }
    /**
     * Inserts the focused expression as shown, not evaluated as a click would, and returns focus
     * to the live slot.
     */
    @Override
    public boolean canClose() {
        if (focusedView != null) {
            ExpressionList value = focusedView.getExpression();
            focusedView.setSelected(false);
            focusedView = null;
            insertExpression(value);
            return true;
        }
        return super.canClose();
    }
}
