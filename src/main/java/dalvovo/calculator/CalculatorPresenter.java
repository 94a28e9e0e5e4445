/*
 * Connects a host activity, an editor cursor controller and keypad callbacks, and acts on requests
 * from the editor and keypad. Evaluations run as AsyncLoader commands through runTaskWithDelay,
 * and each result goes to history, a dialog or another activity. The constructor registers the
 * presenter on both collaborators; bindCursorController can later swap the editor side.
 * currentTask holds only the latest command, and onDestroyView cancels it before most new work
 * starts. Failures go through handleError, which writes a message into the editor and, on memory
 * exhaustion, offers to clear stored variables.
 */
package dalvovo.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;
import scientific.calculator.es991.es115.es300.details.ValueMarkerActionComputerTestActivity;
import scientific.calculator.es991.es115.es300.document.ConnectorExpresserActivity;
import scientific.calculator.es991.es115.es300.graph.SounderSurrounderProducerHashActivity;
import scientific.calculator.es991.es115.es300.graph.graph3d.RevealerUnitCapturerActivity;
import scientific.calculator.es991.es115.es300.uservariable.TriggerCyclerDelimiterEvaluatorActivity;

import dalvovo.analytics.Analytics;
import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.premium.PremiumChecker;
import dalvovo.encoding.ByteString;
import dalvovo.charts.Series;
import dalvovo.command.AbstractCommand;
import dalvovo.constant.NumberToken;
import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.dialogs.AngleConfigDialog;
import dalvovo.dialogs.DecimalFormatDialog;
import dalvovo.dialogs.ItemListFragment;
import dalvovo.display3.ResultMode;
import dalvovo.editor.ExpressionView;
import dalvovo.equations.EquationSolver;
import dalvovo.errors.ContextException;
import dalvovo.errors.ErrorMessages;
import dalvovo.errors.OutputException;
import dalvovo.errors2.CalcFailure;
import dalvovo.errors3.ParsingException;
import dalvovo.errors6.EvalException;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.ValueUtils;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression5.ExpressionScope;
import android.util.Pair;
import dalvovo.files.FileHelper;
import dalvovo.graph3.DefaultValues;
import dalvovo.graph3.GraphFragment;
import dalvovo.theme.GraphEnvironment;
import dalvovo.resolver.GraphFormResolver;
import dalvovo.xml.GraphDocumentWriter;
import dalvovo.history2.GraphHistoryEntry;
import dalvovo.history2.HistoryEntry;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.host.FullKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.graph.Interval;
import dalvovo.keymap5.KeymapLoader;
import dalvovo.keymap4.EditorContext;
import dalvovo.keymap4.KeyPress;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.mode.Mode;
import dalvovo.texparser.TexExpressionParser;
import dalvovo.mode.CalculatorMode;
import dalvovo.keyboard.CalculatorModeProvider;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.operator.OperatorType;
import dalvovo.output.PlaintextExporter;
import dalvovo.Hc.ConstantsDialog;
import dalvovo.Hc.ConverterFragment;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.util2.PerformanceTimer;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.result.TexListResult;
import dalvovo.runtimeerror.ErrorCode;
import dalvovo.ads.ScreenHost;
import dalvovo.settings.EngineFactory;
import dalvovo.settings2.AppPreferences;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.tasks.ActionResultGuard;
import dalvovo.tasks.AsyncLoader;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.conversion.ConversionException;
import dalvovo.util3.AppLog;
import dalvovo.util3.CalcLogger;
import dalvovo.util3.UiUtils;

public class CalculatorPresenter implements EditorContract.EditorCallbacks {
    /**
     * Tag passed to AppLog whenever this class logs an exception it has caught and is otherwise
     * ignoring.
     */
    private static final ByteString LOG_TAG = new ByteString(new byte[]{76, 81, 73, 78, 68, 120, 89, 67, 65, 104, 85, 68, 69, 84, 52, 82, 66, 66, 56, 71, 65, 66, 99, 69, 72, 103, 61, 61, 10});
    /**
     * Host used for strings, dialogs, the fragment manager and activity launches; the launches
     * here use request code 0, except onDocumentClosed, which passes 142 to startForResult.
     */
    protected final AppCompatActivity activity;
    /**
     * Editor side; not final because bindCursorController replaces it, so code should read the
     * field rather than keep its own copy.
     */
    protected EditorContract.CursorController view;
    /**
     * Keypad side, fixed for the presenter's lifetime; its getKeyboardState may return null, and
     * every caller here checks for that.
     */
    private final EditorContract.KeypadCallbacks model;
    /**
     * Preference store returned by getSession; its angle unit is read by clearStack and openTab.
     */
    private final AppPreferences fileStore;
    /**
     * Latest command started by runTaskWithDelay; onDestroyView cancels it, but the reference is
     * kept until the next run replaces it.
     */
    protected AbstractCommand<?> currentTask;
    /**
     * Cached config that getSettings and hide overwrite; methods taking a config parameter do not
     * update it.
     */
    protected EvaluationConfig settings = EvaluationConfig.createDefault();

    public CalculatorPresenter(AppCompatActivity hostActivity, EditorContract.CursorController cursorController, EditorContract.KeypadCallbacks keypadCallbacks) {
        this.activity = hostActivity;
        this.view = cursorController;
        this.model = keypadCallbacks;
        // Loaded before registration so that both collaborators hold a presenter whose fields are
        // already set.
        this.fileStore = AppPreferences.create(hostActivity);
        getSettings();
        cursorController.setCallbacks(this);
        keypadCallbacks.setController(this);
    }

    /**
     * Graph path: evaluates the list into series inside a task, then records a GraphHistoryEntry
     * and opens the graph screen. The session and renderer are read once on the calling thread and
     * captured by the computation.
     */
    private void solveAndShow(final ExpressionList list, final String str) {
        final CalculatorSettings calculatorSettings = getSession();
        final GraphEnvironment environment = calculatorSettings.getRenderer();
        // requestResult supplies a fresh config; the resolver turns expression and config into the
        // series list passed to onSuccess.
        requestResult(list, (expression, evaluationConfig) -> {
            MathEvaluator evaluator = MathEvaluator.getInstance();
            return new GraphFormResolver(evaluator, DefaultValues.defaultConfig).resolve(expression, evaluationConfig, environment, calculatorSettings);
        }, new AbstractCommand.Callback2<List<Series>>() {
            @Override
            public void onSuccess(List<Series> series) {
                // Exceptions from saving history or launching the graph reach handleError, the
                // same way computation failures do.
                try {
                    CalculatorPresenter.this.getCursorController().resetCursorState();
                    GraphHistoryEntry historyEntry = new GraphHistoryEntry(list, series);
                    CalculatorPresenter.this.applyPreference(historyEntry);
                    CalculatorPresenter.this.showHistory(series, str);
                } catch (Exception ex) {
                    CalculatorPresenter.this.handleError(ex);
                }
            }

            @Override
            public void onError(Exception error) {
                // Cursor state is reset on both paths before anything else, so a failure leaves
                // the editor as a success would.
                CalculatorPresenter.this.getCursorController().resetCursorState();
                CalculatorPresenter.this.handleError(error);
            }
        });
    }

    /**
     * Cancels running work and opens AppenderShaderActivity. When the keypad holds a non-empty
     * expression, its evaluated form is stored in the static pendingExpression first. An empty or
     * missing keypad leaves that field with whatever value it already had.
     */
    @Override
    public void onRefresh() {
        onDestroyView();
        EditorContract.KeypadCallbacks keypadCallbacks = getKeypadCallbacks();
        KeyboardHost keypad = keypadCallbacks.getKeyboardState();
        if (keypad != null) {
            ExpressionList model = keypad.getModel();
            if (!model.isEmpty()) {
                AppenderShaderActivity.pendingExpression = model.evaluate();
            }
        }
        navigateTo(AppenderShaderActivity.class);
    }

    /**
     * id is a string resource; args fill its format placeholders.
     */
    @Override
    public String formatString(int id, Object... args) {
        return this.activity.getString(id, args);
    }

    @Override
    public EditorContract.KeypadCallbacks getKeypadCallbacks() {
        return this.model;
    }

    @Override
    public void onViewAttached(View view) {
        this.model.attachView(view);
    }

    @Override
    public AppPreferences getSession() {
        return this.fileStore;
    }

    /**
     * Copies the keypad expression: it is exported to plain text, and both the model and the text
     * are saved through ExpressionClipboard. An export or save failure shows the exception message
     * as a toast; with no keypad the cannot_copy toast is shown instead.
     */
    @Override
    public void dismissDialog() {
        KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
        if (keypad != null) {
            try {
                final PlaintextExporter outputConverter = new PlaintextExporter();
                final ExpressionList model = keypad.getModel();
                final String formatted = outputConverter.export(model);
                ExpressionClipboard.getInstance().save(activity, model, formatted);
                UiUtils.showToastResource(getActivity(), scientific.calculator.es991.es115.es300.R.string.copied, Toast.LENGTH_SHORT);
                return;
            } catch (final Exception e) {
                UiUtils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        } else {
            UiUtils.showToastResource(getActivity(), scientific.calculator.es991.es115.es300.R.string.cannot_copy, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Delay code 0 makes runTaskWithDelay delete the cursor character right away and start the
     * loader with execute.
     */
    public <Res> void runTask(@ExpressionScope final ExpressionList expressionList, final AbstractCommand.Computation<Res> evaluator, final EvaluationConfig evaluationConfig, final AbstractCommand.Callback2<Res> callback) {
        runTaskWithDelay(expressionList, evaluator, evaluationConfig, callback, 0);
    }

    /**
     * Uses the default evaluator and freshly built settings, and passes returnCode on as the delay
     * code.
     */
    @Override
    public void onActionSelected(final ExpressionList expression, final AbstractCommand.ResultCallback action, final int returnCode) {
        runTaskWithDelay(expression, AbstractCommand.defaultEvaluator, getSettings(), action, returnCode);
    }

    /**
     * Chooses how the loader starts. For returnCode 0 or below, the cursor character is deleted
     * now and execute is called. For a positive code, say 3, processAsync receives the list, 3 and
     * a consumer, and the cursor character is deleted only when the loader invokes that consumer.
     */
    public <Res> void runTaskWithDelay(@ExpressionScope final ExpressionList expressionList, final AbstractCommand.Computation<Res> evaluator, final EvaluationConfig evaluationConfig, final AbstractCommand.Callback2<Res> callback, final int returnCode) {
        // Cancelling first keeps at most one tracked task running from this presenter.
        onDestroyView();
        if (returnCode <= 0) {
            view.deleteCursorChar();
        }
        final AbstractCommand asyncLoader = new AsyncLoader<>(evaluationConfig, evaluator, callback);
        // Stored before starting, so an onDestroyView during the run can reach and cancel it.
        currentTask = asyncLoader;
        if (returnCode <= 0) {
            asyncLoader.execute(expressionList);
        } else {
            asyncLoader.processAsync(expressionList, returnCode, (Consumer<ExpressionList>) expression -> view.deleteCursorChar());
        }
    }

    /**
     * Acts only when e itself or its direct cause is an OutOfMemoryError; deeper causes are
     * ignored. Choosing yes clears the global symbol table and the shared evaluator, and a failure
     * while clearing the evaluator is only logged.
     */
    public void showOutOfMemoryDialog(final Throwable e) {
        if (e instanceof OutOfMemoryError || e.getCause() instanceof OutOfMemoryError) {
            final AutoCloseDialogHandler dialogHelper = new AutoCloseDialogHandler(activity);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(scientific.calculator.es991.es115.es300.R.string.out_of_memory_error);
            builder.setMessage(scientific.calculator.es991.es115.es300.R.string.message_clear_all_variable_value);
            builder.setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialogInterface, i) -> {
                SymbolTable.GLOBAL.clear();
                try {
                    MathEvaluator.clearInstance();
                } catch (Exception ex) {
                    AppLog.debugErrorFor(LOG_TAG, ex);
                }
                dialogInterface.cancel();
            });
            builder.setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
            dialogHelper.showDialog(builder);
        }
    }

    /**
     * Builds a new config from the activity on every call and caches it, so callers always see
     * current preferences at the cost of one allocation per call.
     */
    public EvaluationConfig getSettings() {
        return settings = EngineFactory.create(this.activity);
    }

    /**
     * Launches cls with optional extras. A launch failure is logged only; the user sees nothing.
     */
    @Override
    public void openScreen(final Class<?> cls, final Bundle extras) {
        try {
            final Intent intent = new Intent(activity, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Set after putExtras, so it overrides a same-named entry in the supplied bundle.
            intent.putExtra("device_name", true);
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
        }
    }

    /**
     * Pastes: takes the clipboard expression (parsing it if needed) and passes its tokens to the
     * keypad. A null list shows clipboard_empty. A list with no keypad does nothing. Any exception
     * shows invalid_input.
     */
    @Override
    public void clearInput() {
        try {
            CopyOnWriteArrayList tokenList = ExpressionClipboard.getInstance().getExpressionOrParse(activity);
            KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
            if (tokenList != null) {
                if (keypad != null) {
                    keypad.isAnyEnabled((Token[]) tokenList.toArray(new Token[0]));
                }
            } else {
                UiUtils.showToastResource(getActivity(), scientific.calculator.es991.es115.es300.R.string.clipboard_empty, Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            UiUtils.showToastResource(getActivity(), scientific.calculator.es991.es115.es300.R.string.error_message_invalid_input, Toast.LENGTH_SHORT);
            AppLog.debugErrorFor(LOG_TAG, ex);
        }
    }

    /**
     * Solving path: requestResult refreshes settings, and the task runs EquationSolver over the
     * shared evaluator instance.
     */
    @Override
    public void onActionPrepared(final ExpressionList expressionList, final AbstractCommand.ResultCallback action) {
        requestResult(expressionList, (AbstractCommand.Evaluator) (expression1, evaluationConfig) -> {
            EquationSolver equationSolver = new EquationSolver(MathEvaluator.getInstance());
            return equationSolver.solve(expression1, evaluationConfig);
        }, action);
    }

    /**
     * Whether this presenter consumed a back press; the plain editor has no inner screen to leave,
     * so back goes on to the host. Presenters with inner screens answer true after leaving one.
     */
    public boolean isChanged() {
        return false;
    }

    /**
     * Hands control to ActivityLauncher instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        ActivityLauncher.launchDeviceNameActivity(this.activity);
    }

    /**
     * Opens the decimal format dialog for the expression if it is a single number that is not
     * close to zero, otherwise for a sample value.
     */
    @Override
    public void showDocument(final ExpressionList expressionList) {
        // Accepted shapes are a single number token, or a minus or negative operator followed by a
        // number, which is negated; for tokens [-, 5] the dialog gets -5.
        NumberToken firstToken = null;
        if (expressionList != null) {
            try {
                CopyOnWriteArrayList tokens = ValueUtils.toTokenList(expressionList);
                if (tokens.size() == 2 && (((Token) tokens.get(0)).getType() == OperatorType.OPERATOR_SUBTRACT || ((Token) tokens.get(0)).getType() == OperatorType.OPERATOR_NEGATIVE) && tokens.get(1) instanceof NumberToken) {
                    BigDecimal bigDecimal = ((NumberToken) tokens.get(1)).toBigDecimal();
                    firstToken = new NumberToken(bigDecimal.negate());
                } else if (tokens.size() == 1 && tokens.get(0) instanceof NumberToken) {
                    firstToken = (NumberToken) tokens.get(0);
                }
                // The empty branch keeps the token. Values under 1E-10 in magnitude are dropped,
                // so 3E-11 falls back to the sample value.
                if (firstToken == null || firstToken.toBigDecimal().abs().compareTo(new BigDecimal("1E-10")) >= 0) {
                } else {
                    firstToken = null;
                }
            } catch (Exception ex) {
                AppLog.debugErrorFor(LOG_TAG, ex);
            }
        }
        if (firstToken == null) {
            firstToken = new NumberToken(1231.1234567891124);
        }
        // Skips showing on a finishing or destroyed activity; any other failure from show is
        // logged.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            DialogFragment dialog = DecimalFormatDialog.newInstance(firstToken);
            try {
                dialog.show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
            } catch (Exception e1) {
                AppLog.debugErrorFor(LOG_TAG, e1);
            }
        }
    }

    /**
     * Logs a click_details event, then opens the details screen for the keypad expression through
     * onDocumentClosed; nothing happens without a keypad.
     */
    @Override
    public void refreshDisplay() {
        Analytics.logEvent("click_details", new Bundle());
        KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
        if (keypad != null) {
            onDocumentClosed(keypad.getModel());
        }
    }

    @Override
    public void navigateTo(final Class<?> cls) {
        try {
            if (cls.equals(ConnectorExpresserActivity.class)) {
                Analytics.logEvent("open_document", new Bundle());
            } else if (cls.equals(AppenderShaderActivity.class)) {
                Analytics.logEvent("open_unit_converter", new Bundle());
            }
            final Intent intent = new Intent(activity, cls);
            intent.putExtra("device_name", true);
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
        }
    }

    /**
     * Reports an error. Parse errors first highlight their nodes when an expression view exists.
     * The message then replaces the editor content as one StringToken; a null error gives the
     * unknown-error text. ContextException is also logged with an empty list. The out-of-memory
     * check runs only for a non-null error.
     */
    @Override
    public void handleError(Throwable error) {
        if (error instanceof ParsingException) {
            ExpressionView variableGridView = this.view.getKeyboardHandler();
            if (variableGridView != null) {
                variableGridView.highlightElements(((ParsingException) error).getNodes());
                variableGridView.onShow();
            }
        }
        this.view.onDocumentInserted(new ExpressionList(new Token[]{new StringToken(getErrorMessage(error))}));
        if (error instanceof ContextException) {
            CalcLogger.logCalcError(error, Collections.emptyList());
        }
        if (error != null) {
            showOutOfMemoryDialog(error);
        }
    }

    @Override
    public void showMessage(String msg) {
        UiUtils.showSimpleDialog(this.activity, null, msg);
    }

    @Override
    public void resetState() {
        MenuClickHandler.openHistory(this.activity);
    }

    @Override
    public void runWithMessage(String message, final Runnable action) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(message);
        builder.setPositiveButton(scientific.calculator.es991.es115.es300.R.string.ok, (dialogInterface, i) -> {
            action.run();
            dialogInterface.dismiss();
        });
        builder.setNegativeButton(scientific.calculator.es991.es115.es300.R.string.button_cancel, (dialogInterface, i) -> dialogInterface.cancel());
        new AutoCloseDialogHandler(getActivity()).showDialog(builder);
    }

    @Override
    public void onActionWithResult(ExpressionList expression, AbstractCommand.ResultCallback action, EvaluationConfig evaluationConfig) {
        runTask(expression, AbstractCommand.defaultEvaluator, evaluationConfig, action);
    }

    @Override
    public void onPromptResult(AbstractCommand.ResultCallback action, String str2) {
        // Logs open_constant and shows the constants dialog with the callback and initial string.
        Analytics.logEvent("open_constant", new Bundle());
        showDialogFragment(ConstantsDialog.newInstance(action, str2));
    }

    @Override
    public void onItemBound(CalculatorMode toolbox, Mode mode) {
        AppCompatActivity host = this.activity;
        if (host instanceof FragmentHost) {
            FragmentHost mainActivity = (FragmentHost) host;
            mainActivity.handleItemAction(toolbox, mode, true);
        }
    }

    @Override
    public boolean handleKeyEvent(final int keyCode, final KeyEvent event) {
        return ((Boolean) PerformanceTimer.time(() -> {
            EditorContract.KeypadCallbacks keypadCallbacks = getKeypadCallbacks();
            CalculatorModeProvider modeProvider = new CalculatorModeProvider(this.activity);
            KeyboardFragmentMode toolboxMode = modeProvider.getKeyboardType();
            if (keypadCallbacks instanceof FullKeyboardFragment && ((FullKeyboardFragment) keypadCallbacks).getMode() == CalculatorMode.BASE_N) {
                toolboxMode = KeyboardFragmentMode.BASE_NUMBER;
            }
            return new KeymapLoader(this.activity).getKeymap(toolboxMode).getLayout()
                    .acceptsCommand(new KeyPress(event), new EditorContext(this, keypadCallbacks, this.view));
        }));
    }

    @Override
    public void showDialogFragment(DialogFragment fragment) {
        fragment.show(this.activity.getSupportFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void onActionRequest(final ExpressionList expr, final AbstractCommand.ResultCallback callback, final EvaluationConfig settings, final int operation) {
        runTaskWithDelay(expr, AbstractCommand.defaultEvaluator, settings, callback, operation);
    }

    @Override
    public void onCancel() {
        // Shows a fixed notice and performs no action.
        UiUtils.showSimpleDialog(this.activity, "We are so sorry!", "Feature is in development.");
    }

    @Override
    public void onTextInput(ExpressionList expression, String value) {
        // Cancels running work. For an x-y relation the user picks 2D or 3D graphing: index 1 goes
        // to onDocumentLoaded, any other index to solveAndShow. Other expressions go straight to
        // solveAndShow. The -1 leaves no item preselected.
        onDestroyView();
        if (GraphFormResolver.isXYRelation(expression)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setSingleChoiceItems(new String[]{formatString(scientific.calculator.es991.es115.es300.R.string.graph_2d_graphing), formatString(scientific.calculator.es991.es115.es300.R.string.graph_3d_graphing)}, -1, (dialogInterface, id) -> {
                if (id == 1) {
                    onDocumentLoaded(expression);
                } else {
                    solveAndShow(expression, value);
                }
                dialogInterface.cancel();
            });
            new AutoCloseDialogHandler(this.activity).showDialog(builder);
        } else {
            solveAndShow(expression, value);
        }
    }

    @Override
    public EditorContract.CursorController getCursorController() {
        return this.view;
    }

    @Override
    public void resetCursor() {
        KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
        ExpressionList model = null;
        if (keypad != null && keypad.getLastResult() != null) {
            Result presenter = keypad.getLastResult();
            model = (presenter instanceof SimpleResult) ? ((SimpleResult) presenter).getResultBase() : presenter.getInputs();
        }
        this.showDocument(model);
    }

    @Override
    public boolean isActive() {
        boolean isShowing = this.model.isKeypadVisible();
        if (!isShowing) {
            isShowing = view.isEditable();
        }
        return isShowing;
    }

    @Override
    public void onActionConfirmed(ExpressionList expression, AbstractCommand.ResultCallback action) {
        onActionWithResult(expression, action, getSettings());
    }

    @Override
    public void onResume() {
        navigateTo(TriggerCyclerDelimiterEvaluatorActivity.class);
    }

    @Override
    public void onPause() {
        navigateTo(ConnectorExpresserActivity.class);
    }

    @Override
    public void onDestroyView() {
        AbstractCommand<?> task = currentTask;
        if (task != null) {
            task.cancel2();
        }
        view.resetCursorState();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this.activity;
    }

    @Override
    public void clearStack() {
        final AngleUnit angleUnit = this.getSession().getAngleUnit();
        final AngleConfigDialog angleConfigDialog = new AngleConfigDialog(this.activity, angleUnit);
        angleConfigDialog.setListener(angle -> {
            this.getSession().setAngleUnit(angle);
            final KeyboardHost keypad = this.getKeypadCallbacks().getKeyboardState();
            if (keypad != null) {
                keypad.dismiss();
            }
        });
        angleConfigDialog.createDialog();
    }

    @Override
    public void hide() {
        settings = EngineFactory.create(this.activity);
        view.hideCursor();
        model.hideKeypad();
    }

    @Override
    public void onLayoutChanged() {
        MenuClickHandler.openSettings(this.activity);
    }

    @Override
    public void onDocumentChanged(final ExpressionList expressionList) {
        final KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
        if (keypad != null && keypad.isReady()) {
            getCursorController().isCursorVisible();
            keypad.setCallback(ResultMode.NORMAL);
        }
        getCursorController().bindDocument(expressionList);
        getCursorController().setCursorIndex(expressionList.size());
        getCursorController().setCursorEnable(true);
        getKeypadCallbacks().onDocumentOpened(expressionList);
        if (keypad != null) {
            keypad.dismiss();
        }
    }

    @Override
    public void replaceText(String text, String format) {
        try {
            onDocumentChanged(TermLists.flattenTableNodes(format != null
                    ? format.equalsIgnoreCase("LaTeX") ? new TexExpressionParser().parse(text, getSelection())
                    : format.equalsIgnoreCase("JSON") ? ExpressionConverter.parseString(text)
                    : ExpressionConverter.parseDecimal(text)
                    : ExpressionConverter.parseDecimal(text)));
        } catch (Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
        }
    }

    @Override
    public void onCursorMoved(final TexListResult docResult) {
        ItemListFragment.newInstance(docResult).show(this.activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void onItemSelected(Mode item) {
        onItemBound(null, item);
    }

    @Override
    public void runDelayed(int messageResId, Runnable action) {
        runWithMessage(this.formatString(messageResId), action);
    }

    @Override
    public void onDocumentSaved(ExpressionList tokens) {
        try {
            KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
            if (keypad != null) {
                if (keypad.isReady() && !keypad.getModel().isEmpty()) {
                    getCursorController().isCursorVisible();
                    keypad.setCallback(ResultMode.NORMAL);
                    keypad.getModel().clear();
                    this.view.setCursorIndex(0);
                }
                final CopyOnWriteArrayList tokenList2 = TermLists.flattenTableNodes(tokens.evaluate());
                keypad.setCallback(ResultMode.NORMAL);
                view.setCursorEnable(true);
                keypad.isAnyEnabled((Token[]) tokenList2.toArray(new Token[0]));
            }
        } catch (final Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
            this.handleError(e);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void applyPreference(HistoryEntry result) {
        try {
            final JsonHistoryCache jsonHistoryCache = new JsonHistoryCache(this.activity);
            jsonHistoryCache.add(result);
        } catch (final Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
        }
    }

    @Override
    public void onDocumentLoaded(final ExpressionList expressionList) {
        onDestroyView();
        requestResult(expressionList, (expression, config) -> {
            EvaluationConfig scopedConfig = config.clone();
            scopedConfig.addVariables("x", "y");
            List<ExpressionList> listList = TermLists.splitAtSeparatorNodes(expression);
            List elements = new ArrayList<>();
            for (ExpressionList list : listList) {
                elements.addAll(DefaultValues.defaultConfig.parseInput(list, scopedConfig));
            }
            String str = elements.size() >= 1 ? ((Interval) elements.get(0)).getName() : null;
            String str2 = elements.size() >= 2 ? ((Interval) elements.get(1)).getName() : null;
            return new Pair<>(str, str2);
        }, ActionResultGuard.wrap(() -> expressionList.evaluate(), new AbstractCommand.Callback2<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> pair) {
                CalculatorPresenter.this.view.resetCursorState();
                Bundle extras = new Bundle();
                if (pair.first != null) {
                    extras.putString("EXTRA_FUNC_1", pair.first);
                }
                if (pair.second != null) {
                    extras.putString("EXTRA_FUNC_2", pair.second);
                }
                // Always set, whether zero, one or two function names were found.
                extras.putBoolean("EXTRA_SHOW_FUNCTIONS", true);
                CalculatorPresenter.this.openScreen(RevealerUnitCapturerActivity.class, extras);
            }

            @Override
            public void onError(Exception error) {
                CalculatorPresenter.this.view.resetCursorState();
                CalculatorPresenter.this.handleError(error);
            }
        }));
    }

    @Override
    public void runAction(ExpressionList expression, AbstractCommand.Evaluator evaluator, AbstractCommand.ResultCallback action, EvaluationConfig evaluationConfig, int requestCode) {
        runTaskWithDelay(expression, evaluator, evaluationConfig, action, requestCode);
    }

    /** Replace the cursor controller so the presenter controls the new editor view. */
    @Override
    public void bindCursorController(EditorContract.CursorController newView) {
        // The keypad is re-registered too, so both sides point at this presenter after the swap.
        this.view = newView;
        this.view.setCallbacks(this);
        this.model.setController(this);
    }

    @Override
    public final void openTab(final List<Series> seriesList, final String fileName, final GraphFragment.PostAction action, final Bundle extras) {
        onDestroyView();
        final Intent intent = new Intent(this.activity, SounderSurrounderProducerHashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("device_name", true);
        intent.putExtra("EXTRA_TITLE_SUFFIX", this.fileStore.getAngleUnit().getName());
        if (action != null) {
            intent.putExtra("EXTRA_POST_ACTIONS", new String[]{action.getKey()});
        }
        try {
            final File file = FileHelper.createFile(this.activity, fileName);
            final GraphDocumentWriter graphDocumentWriter = new GraphDocumentWriter();
            graphDocumentWriter.write(seriesList, file);
            intent.putExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", file.getAbsolutePath());
            // Launch is deferred to this consumer; the banner extra is the inverse of the flag it
            // receives.
            Consumer consumer = (Consumer<Boolean>) aBoolean -> {
                intent.putExtra("EXTRA_SHOW_BANNER_ADS_IF_NEEDED", !aBoolean);
                CalculatorPresenter.this.activity.startActivityForResult(intent, 0);
            };
            // A non-premium user with a ScreenHost host goes through MenuClickHandler.showAdThen;
            // everyone else launches at once with false.
            if (!PremiumChecker.isPremium(this.activity) && activity instanceof ScreenHost) {
                MenuClickHandler.showAdThen(consumer, (ScreenHost) this.activity);
            } else {
                consumer.accept(false);
            }
        } catch (Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
        }
    }

    @Override
    public <Res> void requestResult(ExpressionList expression, AbstractCommand.Computation<Res> evaluator, AbstractCommand.Callback2<Res> action) {
        runTask(expression, evaluator, getSettings(), action);
    }

    @Override
    public final void showHistory(final List<Series> seriesList, final String title) {
        openTab(seriesList, title, null, null);
    }

    @Override
    public EvaluationConfig getSelection() {
        return this.getSettings();
    }

    @Override
    public void showToast(String msg) {
        // Duration 1 is the value of Toast.LENGTH_LONG.
        UiUtils.showToast(getActivity(), msg, 1);
    }

    @Override
    public void startIntent(Intent intent) {
        try {
            intent.putExtra("device_name", true);
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            AppLog.debugErrorFor(LOG_TAG, e);
        }
    }

    @Override
    public final String getErrorMessage(final Throwable ex) {
        if (ex != null) {
            final String errorMessage = ErrorMessages.describeThrowable((Exception) ex, Locale.getDefault());
            if (errorMessage != null) {
                return errorMessage;
            }
        }
        if (ex instanceof ConversionException) {
            return dalvovo.errors4.ErrorMessages.describeError((ConversionException) ex, this.activity);
        }
        if (ex instanceof OutputException) {
            return ErrorMessages.getErrorMessage(ErrorCode.OPERATION_IS_NOT_SUPPORTED);
        }
        // Only a direct OutOfMemoryError cause inside a ContextException gets this message.
        if (ex instanceof ContextException && ex.getCause() instanceof OutOfMemoryError) {
            return this.activity.getString(scientific.calculator.es991.es115.es300.R.string.error_message_out_of_memory);
        }
        if (ex instanceof CalcFailure) {
            return this.activity.getString(scientific.calculator.es991.es115.es300.R.string.message_not_enough_resource);
        }
        if (ex instanceof EvalException) {
            return this.activity.getString(scientific.calculator.es991.es115.es300.R.string.error_message_unknown_error) + ex.getMessage();
        }
        // Reached for null input, since each instanceof test above is false for null.
        if (ex == null) {
            return this.activity.getString(scientific.calculator.es991.es115.es300.R.string.error_message_unknown_error);
        }
        return this.activity.getString(scientific.calculator.es991.es115.es300.R.string.error_message_unknown_error) + ex.getMessage();
    }

    @Override
    public void onTitleChanged(AbstractCommand.ResultCallback action, String initialValue) {
        KeyboardHost session = getKeypadCallbacks().getKeyboardState();
        ExpressionList initialExpr = null;
        if (session != null) {
            final ExpressionList model = session.getModel();
            initialExpr = !model.isEmpty() ? model : null;
        }
        DialogFragment dialogFragment = ConverterFragment.newInstance(action, initialExpr, initialValue);
        showDialogFragment(dialogFragment);
    }

    @Override
    public void onDocumentClosed(ExpressionList expression) {
        onDestroyView();
        try {
            // The string is not kept. An exception from this conversion stops the launch and goes
            // to handleError.
            ExpressionConverter.toStringWithContext(expression, getSettings());
            ValueMarkerActionComputerTestActivity.startForResult(getActivity(), expression, 142);
        } catch (Exception ex) {
            handleError(ex);
        }
    }
}
