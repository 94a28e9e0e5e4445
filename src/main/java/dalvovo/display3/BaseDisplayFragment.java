/*
 * Abstract fragment that hosts the calculator display: it inflates the layout, finds toolbar views
 * in the host activity and the expression editor in its own view, and wires their click listeners.
 * Cursor and editor calls are passed on to the ExpressionView that getKeyboardHandler returns, and
 * each is skipped when that view is absent. Editor events go out through the EditorCallbacks set
 * by setCallbacks, and several paths use that delegate without a null check, so setCallbacks must
 * come before them. onViewCreated runs setup in a fixed order, setEditorState skips repeated
 * visibility work by caching the last state, and the cursor survives recreation through the
 * saved-instance Bundle.
 */
package dalvovo.display3;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.EnumSet;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;
import scientific.calculator.es991.es115.es300.uservariable.TriggerCyclerDelimiterEvaluatorActivity;
import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;

import dalvovo.analytics.Analytics;
import dalvovo.calculator.EditorContract.EditorCallbacks;
import dalvovo.calculator.EditorContract.CursorController;
import dalvovo.calculator.EditorContract.KeypadCallbacks;
import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.editor.ContextMenuDelegate;
import dalvovo.editor.ExpressionView;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expression5.ExpressionList;
import dalvovo.links.LinkOpener;
import dalvovo.host.KeyboardHost;
import dalvovo.layout.BuildFlag;
import dalvovo.mode.Mode;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.context.DisplayFormat;
import dalvovo.popup2.ResultDialog;
import dalvovo.popup2.ZoomPopup;
import dalvovo.editor3.FeatureFlags;
import dalvovo.result.Result;
import dalvovo.result.TexListResult;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.HostActivity;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.view.ScrollTarget;

public abstract class BaseDisplayFragment extends Fragment  implements
        CursorController, ContextMenuDelegate {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * moveCursorBy, insertText and scrollToBottom post their UI work through it.
     */
    protected final Handler mainHandler = new Handler();
    private static final String LOG_TAG = "ManipulatorSearcherTheorizerAcquirer";
    /**
     * onSaveInstanceState writes these keys and restoreEditor reads them, so both sides must use
     * the same constants.
     */
    private static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    private static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    private TextView titleText;
    private TextView modeLabel;
    private TextView categoryText;
    private TextView previewText;
    private TextView modeText;

    protected ProgressBar progressBar;

    private View anchorView;
    private View resultContainer;
    private View downloadView;
    private View bundleView;
    private View angleView;
    private View hintView;
    private View sliderView;

    /**
     * Null at first, and equals(null) is false by contract, so the first setEditorState call
     * always applies the visibility flags.
     */
    private EditorState lastDisplayInfo;

    protected EditorCallbacks delegate;
    protected ScrollTarget displayView;

    protected ExpressionView editorView;

    /**
     * Shows the result menu for the keyboard's last result, or opens a panel when there is none.
     * Nothing happens unless the delegate, the keypad callbacks and the keyboard state are all
     * non-null.
     */
    protected final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(delegate != null && delegate.getKeypadCallbacks()!= null && delegate.getKeypadCallbacks().getKeyboardState() != null) {
                Result result = delegate.getKeypadCallbacks().getKeyboardState().getLastResult();
                if (null != result) {
                    showResultMenu(result, view);
                } else {
                    delegate.getKeypadCallbacks().setPanelVisibility(R.id.bitmap_shielder_arbitrator_splitter);
                }
            }
        }
    };

    protected final View.OnClickListener editorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses delegate without a null check, so clicks must not arrive before setCallbacks.
            // The panel opens only when the keyboard state reports isReady.
            KeypadCallbacks panel = delegate.getKeypadCallbacks();
            if (panel != null && panel.getKeyboardState() != null && panel.getKeyboardState().isReady())
                panel.setPanelVisibility(R.id.directory_strengthener_statekeeper);
        }
    };

    /**
     * Assigned only in onViewCreated. hideCursor, the zoom listeners and updateToolbarPadding read
     * it, so none of them may run earlier.
     */
    protected AppPreferences settings;

    /**
     * Looks up the buttons in the activity rather than the fragment's root view. Each button
     * missing from the layout is skipped, and without an attached activity nothing is bound.
     */
    private void bindButtons() {
        if (getActivity() == null) {
            return;
        }
        View zoomInButton = getActivity().findViewById(R.id.regulator_tasker_actuator_brokerage);
        if (zoomInButton != null)
            zoomInButton.setOnClickListener(v -> {
                // Enlarges by 10 percent, truncated: a depth of 30 becomes 33, and small sizes
                // grow by at least 1.
                settings.setFontSize(Math.max(settings.getFontSize() + 1, (int) (settings.getFontSize() * 1.1f)));
                hideCursor();
            });

        View zoomOutButton = getActivity().findViewById(R.id.state_simulator_supervisor_node);
        if (zoomOutButton != null) {
            zoomOutButton.setOnClickListener(v -> {
                // Shrinks by 10 percent, truncated: 30 becomes 27 and 1 becomes 0; no minimum is
                // applied here.
                settings.setFontSize((int) (settings.getFontSize() * 0.9f));
                // hideCursor pushes the new size into the editor and recomputes the bottom
                // padding.
                hideCursor();
            });
        }
        View navigationButton = getActivity().findViewById(R.id.data_bridge_session_property_sequence);
        if (navigationButton != null)
            navigationButton.setOnClickListener((View v) -> {
                if (getActivity() instanceof HostActivity) {
                    ((HostActivity) getActivity()).openNavigation();
                }
            });


        View layoutButton = getActivity().findViewById(R.id.vectorizer_method_codecs_shader);
        if (layoutButton != null)
            layoutButton.setOnClickListener(v -> {
                delegate.onLayoutChanged();
            });

        View formulasButton = getActivity().findViewById(R.id.closer_simulator_doubler_cycle);
        if (formulasButton != null) {
            // Plays one full turn, 500 ms after each call of bindButtons.
            formulasButton.animate().rotation(360f).setStartDelay(500).start();
            formulasButton.setOnClickListener(v -> {
                MenuClickHandler.openMathFormulas(getActivity(), true, null);
            });
        }

        View refreshButton = getActivity().findViewById(R.id.survey_booster_admin_driver_sink);
        if (refreshButton != null) {
            refreshButton.setOnClickListener(v -> delegate.onRefresh());
        }

        // previewText is set by bindViews, so bindButtons has to run after it, as onViewCreated
        // does.
        if (previewText != null) {
            previewText.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.resetCursor();
                }
            });
        }

        View v = getActivity().findViewById(R.id.notifier_namespace_rearranger_authentication);
        if (v != null)
            v.setOnClickListener(view -> {
                // The popup gets hideCursor as its callback, so a size picked there is applied to
                // the editor the same way the zoom buttons apply it.
                ZoomPopup window = new ZoomPopup(requireActivity(), () -> hideCursor(), settings);
                window.showAsDropDown(view);
            });
    }

    private void bindViews(View root) {
        // The cast fails with ClassCastException if the view isn't a ScrollTarget, and gives null
        // if the id is absent. Every later use null-checks displayView.
        displayView = (ScrollTarget) root.findViewById(R.id.integrator_migration_transaction);

        Activity activity = getActivity();
        // Without an activity, every field below stays null, and each later user checks for that.
        if (activity != null) {
            progressBar = activity.findViewById(R.id.widgetizer_library_remapper_falsifier);
            titleText = activity.findViewById(R.id.extractor_recognizer_starter_chart);
            modeLabel = activity.findViewById(R.id.assistant_escaper_base_picker_procedure);
            resultContainer = activity.findViewById(R.id.api_exporter_beacon_preference);
            anchorView = activity.findViewById(R.id.operator_director_categorizer_anchor);
            categoryText = activity.findViewById(R.id.index_metric_cart_reallocator_category);
            downloadView = activity.findViewById(R.id.determiner_parser_refresher_downloader);
            bundleView = activity.findViewById(R.id.repeater_type_bundle_assayer_homogenizer);
            angleView = activity.findViewById(R.id.cycler_server_injector_coder_maximizer);
            hintView = activity.findViewById(R.id.hierarchy_parser_restorer_binder);
            sliderView = activity.findViewById(R.id.login_reserver_bookkeeper_collector);
            previewText = activity.findViewById(R.id.pumper_overwriter_orientation_leader);
            modeText = activity.findViewById(R.id.container_fuser_flavor_indexer);
        }
    }

    private void restoreEditor(View root, Bundle savedState) {
        // Enables the cursor, zoom and gestures first; saved state further down may switch the
        // cursor back off.
        editorView = (ExpressionView) root.findViewById(R.id.design_assembler_argument_sequence);
        if (editorView != null) {
            editorView.setCursorEnable(true);
            editorView.setZoomEnable(true);
            editorView.setEnableGestureDetector(true);
            // For this editor type, paste and copy are enabled and cut is not, and this fragment
            // becomes the menu delegate.
            if (editorView instanceof DeterminerResequencerPartitionSubstitutor) {
                ((DeterminerResequencerPartitionSubstitutor) editorView).getContextMenuOptions().setPasteEnabled(true);
                ((DeterminerResequencerPartitionSubstitutor) editorView).getContextMenuOptions().setCutEnabled(false);
                ((DeterminerResequencerPartitionSubstitutor) editorView).getContextMenuOptions().setCopyEnabled(true);
                ((DeterminerResequencerPartitionSubstitutor) editorView).setContextMenuDelegate(this);
            }
            ((View) editorView).setOnClickListener(editorClickListener);

            View scrollView = root.findViewById(R.id.locator_embellisher_global_reinforcer);
            if (scrollView instanceof ScrollTarget) {
                editorView.setScrollView((ScrollTarget) scrollView);
            }
        }
        // Bundle.getInt and getBoolean return 0 and false for a missing key, so a state saved
        // while the editor was null restores the cursor at index 0 and disabled.
        if (savedState != null && editorView != null) {
            int index = savedState.getInt(CURSOR_INDEX_KEY);
            boolean enable = savedState.getBoolean(CURSOR_ENABLE_KEY);
            editorView.setCursorIndex(index);
            editorView.setCursorEnable(enable);
        }
    }

    @Override
    public void onAdd(ExpressionView editor) {
        final ExpressionList expression = editor.getExpression();
        // An empty expression or a missing delegate ends here; otherwise the evaluated copy, not
        // the editor's list, goes to onDocumentSaved.
        if (expression.isEmpty() || delegate == null) {
            return;
        }

        ExpressionList evaluated = expression.evaluate();
        delegate.onDocumentSaved(evaluated);
    }

    @Override
    public void onSelectExpression(ExpressionList expression) {
        TriggerCyclerDelimiterEvaluatorActivity.launch(expression, getActivity());
    }

    @Override
    public void resetCursorState() {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void moveCursorBy(int msg) {
        // msg is used as a string resource id for a toast, posted so it shows on the handler's
        // thread.
        mainHandler.post(() -> {
            UiUtils.showToastResource(getActivity(), msg, Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Preferences load first because bindButtons, hideCursor and updateToolbarPadding read
        // settings. Views are bound before buttons because the preview click listener needs
        // previewText.
        settings = AppPreferences.create(getContext());
        bindViews(view);
        bindButtons();
        restoreEditor(view, savedState);
        resetCursorState();
    }

    @Override
    public void onEdit(ExpressionView editor) {
        try {
            if (getContext() == null) {
                return;
            }
            // A null document and a missing delegate both end in the clipboard-empty toast. Any
            // exception from reading or parsing shows the invalid-input toast instead.
            ExpressionList document = ExpressionClipboard.getInstance().getExpressionOrParse(getContext());
            if (document != null && delegate != null) {
                delegate.onDocumentSaved(document);
            } else {
                UiUtils.showToastResource(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            UiUtils.showToastResource(getActivity(), R.string.error_message_invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    @Override
    public void hideCursor() {
        // Applies the stored font size to the editor, refreshes the title and mode label, makes
        // the overlay visible and recomputes the bottom padding.
        if (getKeyboardHandler() != null) {
            getKeyboardHandler().setTextSize(settings.getFontSize());
        }

        updateTitle();
        updateModeLabel();
        if (getActivity() != null) {
            View cursorOverlay = getActivity().findViewById(R.id.uri_hash_master_overlay_reader);
            if (cursorOverlay != null) {
                cursorOverlay.setVisibility(View.VISIBLE);
            }
        }

        updateToolbarPadding();
    }

    private void updateTitle() {
        if (titleText == null) {
            return;
        }

        // Shows the name of the angle unit from preferences.
        titleText.setText(settings.getAngleUnit().getName());
    }

    @Override
    public void flushCursor() {
    }

    private void updateModeLabel() {
        if (modeLabel == null) {
            return;
        }

        // The symbolic-result preference picks SYMBOLIC, and otherwise NUMERIC is shown.
        DisplayFormat mode = settings.isSymbolicResult() ? DisplayFormat.SYMBOLIC : DisplayFormat.NUMERIC;
        modeLabel.setText(mode.getName());
    }

    private void updateToolbarPadding() {
        // Bottom padding becomes the larger of the toolbar height and the pixel height of "A" at
        // the current font size and typeface. For example, a 48 px toolbar and a 60 px glyph give
        // 60.
        float toolbarHeight = getResources().getDimensionPixelSize(R.dimen.display_toolbar_height);

        Paint paint = new Paint();

        paint.setTextSize(settings.getFontSize());
        paint.setTypeface(settings.getTypeface());

        Rect bounds = new Rect();
        paint.getTextBounds("A", 0, 1, bounds);
        int textHeight = bounds.height();

        if (displayView instanceof View) {
            View view = (View) displayView;

            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    (int) Math.max(toolbarHeight, textHeight));
        }
    }

    @Override
    public void removeCursorPosition(Result result) {
        // FeatureFlags.handle runs before evaluation. The result is evaluated at the session's
        // precision and passed to onDocumentInserted, which does nothing in this class. delegate
        // must be set here.
        FeatureFlags.handle(result);
        onDocumentInserted(result.evaluate(dalvovo.precision.Precision.of(delegate.getSession())));
    }

    @Override
    public void addCursorPosition(Result result) {
        // Evaluates at the session's precision, then shows the evaluated list in the editor
        // through bindDocument.
        bindDocument(result.evaluate(dalvovo.precision.Precision.of(delegate.getSession())));
    }

    @Override
    public void scrollToBottom() {
        // Scrolls 200 ms later, and checks displayView when the task runs rather than when it is
        // posted.
        mainHandler.postDelayed(() -> {
            if (displayView != null) {
                displayView.fullScroll2(View.FOCUS_DOWN, -1);
            }
        }, 200);
    }

    @Override
    public void scrollToTop() {
        if (displayView != null) {
            displayView.fullScroll2(View.FOCUS_UP, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.spectrum_result_engineer_porter_deinitializer_collator, container, false);
    }

    @Override
    public void insertText(String arg) {
        mainHandler.post(() -> {
            UiUtils.showToast(getActivity(), arg, Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void deleteCursorChar() {
        // Shows the progress bar in indeterminate mode; resetCursorState hides it again.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void refreshCursor() {
        // Passes a new empty list to onDocumentInserted.
        onDocumentInserted(new ExpressionList());
    }

    @Override
    public void setCursorText(String text) {
    }

    @Override
    public void moveCursorLeft() {
        if (getKeyboardHandler() != null)
            getKeyboardHandler().moveCursorLeft();
    }

    @Override
    public void moveCursorRight() {
        if (getKeyboardHandler() != null) {
            getKeyboardHandler().moveCursorRight();
        }
    }

    @Override
    public void moveCursorUp() {
        if (getKeyboardHandler() != null) {
            getKeyboardHandler().moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (getKeyboardHandler() != null) {
            getKeyboardHandler().moveCursorDown();
        }
    }

    @Override
    public void clearSelection() {
        if (getKeyboardHandler() != null) {
            // Puts the cursor at index 0 when an editor exists.
            getKeyboardHandler().setCursorIndex(0);
        }
    }

    /** The subclasses' name for clearSelection (cursor to the start). */
    public void resetCursorPosition() {
        clearSelection();
    }

    @Override
    public void showCursor() {
        if (getKeyboardHandler() != null)
            getKeyboardHandler().showCursor();
    }

    @Override
    public ExpressionView getKeyboardHandler() {
        return editorView;
    }

    /** The subclasses' name for the input view (getKeyboardHandler). */
    public ExpressionView getInputView() {
        return getKeyboardHandler();
    }

    /**
     * Another name for getKeyboardHandler.
     */
    public ExpressionView getDisplay() {
        return getKeyboardHandler();
    }

    @Override
    public void setEditorState(EditorState documentName) {
        // Returns at once when the fragment isn't added, has no activity, or has no result
        // container. After that, the title, hint, category and mode label refresh on every call.
        if (!isAdded() || getActivity() == null || resultContainer == null) {
            return;
        }

        updateTitle();

        String hintText = LinkOpener.formatHint(getContext(), settings.getDecimalFormatType());
        if (previewText != null) {
            // An empty hint hides the preview text and a non-empty one shows it.
            previewText.setVisibility(hintText.isEmpty() ? View.GONE : View.VISIBLE);
            previewText.setText(hintText);
        }

        Mode constantName = documentName.getMode();
        // A null mode gives an empty category text.
        String category = constantName != null ? LinkOpener.describeMode(constantName) : "";
        if (categoryText != null) {
            categoryText.setText(category);
        }

        updateModeLabel();

        // The view visibility below is skipped when the options equal the last applied ones, so
        // EditorState.equals must cover every show flag.
        if (documentName.equals(lastDisplayInfo)) {
            return;
        }

        // Caches the new state so an equal state on the next call skips the visibility updates
        // below.
        lastDisplayInfo = documentName;

        resultContainer.setVisibility(documentName.showResult() ? View.VISIBLE : View.GONE);
        if (anchorView != null) {
            anchorView.setVisibility(documentName.showAnchor() ? View.VISIBLE : View.GONE);
        }
        if (downloadView != null) {
            downloadView.setVisibility(documentName.showDownload() ? View.VISIBLE : View.GONE);
        }
        if (bundleView != null) {
            bundleView.setVisibility(documentName.showBundle() ? View.VISIBLE : View.GONE);
        }
        if (angleView != null) {
            angleView.setVisibility(documentName.showAngle() ? View.VISIBLE : View.GONE);
        }
        if (hintView != null) {
            hintView.setVisibility(documentName.showHint() ? View.VISIBLE : View.GONE);
        }
        if (sliderView != null) {
            sliderView.setVisibility(documentName.showSlider() ? View.VISIBLE : View.GONE);
        }
        if (modeText != null) {
            // Shows "Disp" while the state reports isDisplaying and clears it otherwise.
            modeText.setText(documentName.isDisplaying() ? "Disp" : "");
        }
    }

    @Override
    public void bindDocument(ExpressionList arg) {
        ExpressionView editor = getKeyboardHandler();

        if (editor != null) {
            // Assigned-variable highlighting is always on, and the user's variable-display flag is
            // added to it. EnumSet keeps a single copy if both flags are the same.
            EnumSet<BuildFlag> flags = EnumSet.of(BuildFlag.HIGHLIGHT_ASSIGNED_VARIABLE);
            flags.add(settings.getVariableDisplay());

            // The global symbol table's default entries go along with the expression.
            editor.displayExpression(arg,
                    flags,
                    SymbolTable.GLOBAL.defaultEntries());
        }
    }

    @Override
    public void onDocumentInserted(ExpressionList expression) {
    }

    public final void showResultMenu(Result document, View arg) {
        // A TexListResult goes to the delegate and returns early. Any other result opens a dialog
        // anchored at the given view and logs an analytics event with an empty bundle. Exceptions,
        // including a failed cast of a host that isn't an AppCompatActivity, are only logged.
        try {
            if (document instanceof TexListResult) {
                delegate.onCursorMoved((TexListResult) document);
                return;
            }

            ResultDialog dialog = new ResultDialog((AppCompatActivity) getActivity(), document);
            dialog.showAsDropDown(arg);
            Bundle extra = new Bundle();
            Analytics.logEvent("click_show_result_format", extra);
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
        }
    }

    @Override
    public void setCallbacks(EditorCallbacks delegate) {
        this.delegate = delegate;
    }

    public EditorCallbacks getDelegate() {
        return delegate;
    }

    @Override
    public boolean isCursorVisible() {
        return false;
    }

    @Override
    public int getCursorIndex() {
        // Gives 0 when there is no editor.
        if (getKeyboardHandler() != null) {
            return getKeyboardHandler().getCursorIndex();
        }
        return 0;
    }

    @Override
    public void setCursorIndex(int newPosition) {
        if (getKeyboardHandler() != null) {
            getKeyboardHandler().setCursorIndex(newPosition);
        }
    }

    @Override
    public void setCursorEnable(boolean cursorEnable) {
        if (getKeyboardHandler() != null) {
            getKeyboardHandler().setCursorEnable(cursorEnable);
        }
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, dismisses the keyboard host if the delegate chain provides one.
        if (delegate != null && delegate.getKeypadCallbacks() != null) {
            KeyboardHost keyboard = delegate.getKeypadCallbacks().getKeyboardState();
            if (keyboard != null) {
                keyboard.dismiss();
            }
        }
    }

    @Override
    public void onShowDetails(ExpressionList expression) {
        // Launches the details screen only while an activity is attached.
        if (getActivity() != null) {
            AppenderShaderActivity.launch(requireActivity(), expression);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is saved without an editor, and restoreEditor then falls back to the Bundle
        // defaults.
        if (getKeyboardHandler() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getKeyboardHandler().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getKeyboardHandler().isCursorEnable());
        }
    }
}
