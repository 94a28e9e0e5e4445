/*
 * Connects the calculator's screens to its math engine. getSettings tunes the evaluation settings
 * to the screen in focus. The equation, polynomial, linear-system and root-range solvers run
 * through evaluateAsync, and their answers appear on the list result screen, with each answer also
 * stored into a placeholder variable picked by index. Each memory-clearing action asks for
 * confirmation in an AlertDialog shown through AutoCloseDialogHandler, and clearing all variables
 * also opens the matrix prompt. handleError moves to the screen tied to an EvalException position,
 * places the input cursor and shows an error dialog, while table pages load through a
 * TableController created on first use, with subclasses supplying the table variable, format and
 * variable list.
 */
package dalvovo.calculator2;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;
import scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity;

import dalvovo.annotations.Keep2;
import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.EditorContract;
import dalvovo.calculator.PackageChecker;
import dalvovo.command.AbstractCommand;
import dalvovo.constant.TokenFactory;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.context.OutputFormat;
import dalvovo.display5.HomeDisplayViewController;
import dalvovo.list.SolveVariablePage;
import dalvovo.control.ControlCallbacks;
import dalvovo.solutions.PolynomialRootsResult;
import dalvovo.solutions.QuadraticPolynomialRootsResult;
import dalvovo.solutions.SystemEquationsResult;
import dalvovo.equations.EquationSolver;
import dalvovo.equations.SystemEquationsSolver;
import dalvovo.errors.ContextException;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.errors6.EvalException;
import dalvovo.evaluator.ExpressionParser;
import dalvovo.expr.TermLists;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.vectors.VectorToken;
import dalvovo.functions.ParsedFunction;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.host.KeyboardHost;
import dalvovo.inference.FunctionCall;
import dalvovo.inference.StatWizardFragment;
import dalvovo.inference.TestRegistry;
import dalvovo.editor.ExpressionView;
import dalvovo.list.SystemEquationsPage;
import dalvovo.list.EnterAndSolveControl;
import dalvovo.list.ListEditorViewControl;
import calc.list.ListResultEditor;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.mode.EquationMode;
import dalvovo.mode.SystemEquationMode;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.popup2.SolveInstructionDialog;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import calc.rootfinding.RootFinder;
import dalvovo.regression.GeneralEquationRootsResult;
import dalvovo.statistics.VariableFactory;
import dalvovo.table3.PromptMode;
import dalvovo.table3.TableResultView;
import dalvovo.util3.CalcLogger;

/**
 * Abstract class define presenter methods for any calculator
 */
public abstract class AbstractCalculatorPresenter
        extends CalculatorPresenter
        implements ScreenListener {

    private static final String TAG = "Ti84CalculatorPresenter";

    /**
     * Created on the first onPageChanged call and reused for every later page load, so one
     * TableController serves this presenter for its whole life.
     */
    private TableController helper;

    public AbstractCalculatorPresenter(androidx.appcompat.app.AppCompatActivity activity,
                                       CalculatorScreen cursorController,
                                       EditorContract.KeypadCallbacks keypadCallbacks) {
        super(activity, cursorController, keypadCallbacks);
    }

    /**
     * Public access to the placeholder order used when storing solver answers: index 0 to 4 gives
     * a placeholder, and any other index gives null.
     */
    public static BaseExpression getVariableAt(int index) {
        return selectVariable(index);
    }

    //region Actions

    /**
     * Clear all variables stored in memory
     */
    private void clearAllVariables() {
        // Every fixed slot and every name VariableFactory reports is reset to an empty
        // ExpressionList, whereas the Clear Var prompt in onStart resets only the fixed slots.
        for (String name : Symbols.EMPTY_SLOTS) {
            Symbols.variable(name).setValue(new ExpressionList());
        }
        String[] variables = VariableFactory.getAllNames();
        for (String v : variables) {
            Symbols.variable(v).setValue(new ExpressionList());
        }
        // offer to clear the matrices as well, then clear all lists
        onOpen();
        // onOpen only shows the matrix prompt, and the matrices are reset only from its Yes
        // handler, while clearAllLists here runs at once with no prompt of its own, so the lists
        // are cleared even when the matrix prompt is declined.
        clearAllLists();
    }

    /**
     * Clear all calculation history
     */
    private void clearHistory() {
        // A new JsonHistoryCache bound to the activity does the clearing; this presenter keeps no
        // history of its own, and the last-entry variable is emptied along with it.
        new JsonHistoryCache(activity).clear();
        VariableFactory.getLastEntry().setValue(new ExpressionList());
    }

    /**
     * Clear all list in memory
     */
    private void clearAllLists() {
        for (String name : VariableFactory.getLabels()) {
            // Each list label receives its own new ArrayExpression built with (1, 0), so no two
            // lists share one value object.
            ArrayExpression matrixExpression = new ArrayExpression(1, 0);
            VariableFactory.createVectorVariable(name).setValue(matrixExpression);
        }
    }

    /**
     * Clear all Matrices in memory
     */
    private void clearAllMatrices() {
        for (String name : VariableFactory.getMatrixNamesAll()) {
            // Unlike lists, matrices are reset to a 3-by-3 array filled with default entries
            // rather than to an empty one, and each matrix name gets a fresh array.
            ArrayExpression matrixExpression = new ArrayExpression(3, 3);
            matrixExpression.fillWithDefault();
            VariableFactory.lookupMatrix(name).setValue(matrixExpression);
        }
    }

    /**
     * Appends, in token order, every token that is a BaseExpression and that
     * Symbols.isSimpleVariable accepts. Duplicates are kept and the list is not cleared first, so
     * calling this for two sides in turn concatenates their variables.
     */
    private static void collectVariables(ExpressionList input, List<BaseExpression> dst) {
        for (Token token : input) {
            if (token instanceof BaseExpression) {
                final BaseExpression t = (BaseExpression) token;
                if (Symbols.isSimpleVariable(t)) {
                    dst.add(t);
                }
            }
        }
    }

    /**
     * Maps a result index to a placeholder in the fixed order I, K, M, E, F, the same order
     * variablesUpTo uses. Callers treat the null returned for index 5 and above, or for negative
     * values, as "store nowhere".
     */
    private static BaseExpression selectVariable(int simultaneousEquationsSize) {
        switch (simultaneousEquationsSize) {
            case 0:
                return Symbols.placeholderI();
            case 1:
                return Symbols.placeholderK();
            case 2:
                return Symbols.placeholderM();
            case 3:
                return Symbols.placeholderE();
            case 4:
                return Symbols.placeholderF();
        }
        return null;
    }

    /**
     * Returns the first n placeholders in selectVariable's order, so element i matches
     * selectVariable(i). For example, n = 3 gives I, K, M; n of 0 or less gives an empty list; n
     * above 5 is capped at five. The list is unmodifiable because onBind's callback reads it after
     * the computation.
     */
    private static List<BaseExpression> variablesUpTo(int simultaneousEquationsSize) {
        List<BaseExpression> vars = new ArrayList<>();
        if (simultaneousEquationsSize >= 1) {
            vars.add(Symbols.placeholderI());
        }
        if (simultaneousEquationsSize >= 2) {
            vars.add(Symbols.placeholderK());
        }
        if (simultaneousEquationsSize >= 3) {
            vars.add(Symbols.placeholderM());
        }
        if (simultaneousEquationsSize >= 4) {
            vars.add(Symbols.placeholderE());
        }
        if (simultaneousEquationsSize >= 5) {
            vars.add(Symbols.placeholderF());
        }
        return Collections.unmodifiableList(vars);
    }
    //endregion

    //region Lifecycle
    @Override
    public void onOpen() {
        // The matrices are reset only when Yes is chosen; No just closes the dialog.
        // clearAllVariables also reaches this prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("ClrAllMatrices")
                .setMessage("Clears all matrices in memory.")
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialogInterface, i) -> {
                    clearAllMatrices();
                    dialogInterface.cancel();
                })
                .setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
        AutoCloseDialogHandler dialogHandler = new AutoCloseDialogHandler(activity);
        dialogHandler.showDialog(builder);
    }

    @Override
    public void onStart() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Clear Var")
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes,
                        (dialogInterface, i) -> {
                            // Only the fixed Symbols.EMPTY_SLOTS are emptied here; the
                            // VariableFactory names, lists and matrices stay as they are.
                            for (String name : Symbols.EMPTY_SLOTS) {
                                Symbols.variable(name).setValue(new ExpressionList());
                            }
                            dialogInterface.cancel();
                        })
                .setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
        AutoCloseDialogHandler dialogHandler = new AutoCloseDialogHandler(activity);
        dialogHandler.showDialog(builder);
    }

    @Override
    public void onLayoutChanged() {
        // Logs a "calc_open_settings" analytics event with an empty Bundle before opening the
        // settings screen.
        Bundle params = new Bundle();
        // log firebase event
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.logEvent("calc_open_settings", params);

        // open setting screen
        Intent intent = new Intent(activity, CondenserCaptionProcedureTopographerActivity.class);
        intent.putExtra("device_name", true);
        // The 1001 request code comes back to the activity's onActivityResult, so any handler for
        // the settings result must check for this value.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onFocus() {

    }

    @Override
    public void onShow() {
        // Only the editor of the current page is refreshed, and only if it is a list editor, a
        // table result view or the home display; any other editor type, or no editor, is left
        // alone.
        ControlCallbacks editor = getCursorController().getEditor(getCursorController().getCurrentPage());
        if (editor != null) {
            if (editor instanceof ListEditorViewControl) {
                ((ListEditorViewControl) editor).refresh();
            } else if (editor instanceof TableResultView) {
                ((TableResultView) editor).refresh();
            } else if (editor instanceof HomeDisplayViewController) {
                ((HomeDisplayViewController) editor).refresh();
            }
        }
    }

    @Override
    public void onClose() {
        // In AUTO prompt mode the table is shown and loaded from row 0. In every other mode the
        // manual table editor is filled from the subclass's getTableVariable, getTableFormat and
        // getTableVariables, and navigation happens only if that editor exists.
        if (getSession().getTableConfigurationMode() == PromptMode.AUTO) {
            getCursorController().navigateTo(ScreenMode.TABLE_AUTO);
            // in AUTO mode the table is shown on the TABLE_AUTO screen
            onPageChanged(0);
        } else {
            TableResultView autoEntry = (TableResultView) getCursorController().getEditor(ScreenMode.TABLE_MANUAL);
            if (autoEntry != null) {
                autoEntry.setData(getTableVariable(), getTableFormat(), getTableVariables());
                getCursorController().navigateTo(ScreenMode.TABLE_MANUAL);
            }
        }
    }

    @Override
    public void onPause2() {
        UninstallerSpanToolNotification.launch(null, activity);
    }

    @Override
    public void onStop() {
        // Always returns to the numeric equation editor, the same screen handleError uses for
        // position 6.
        getCursorController().navigateTo(ScreenMode.NUMERIC_EQUATION_EDITOR);
    }
    //endregion

    //region Key events

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return super.handleKeyEvent(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
    //endregion

    //region Customize calculator behaviors
    @Override
    public EvaluationConfig getSettings() {
        // Complex mode is always on. The rest depends on the current page; with no current page
        // only complex mode is set.
        EvaluationConfig settings = super.getSettings();
        settings.setComplexMode(true);
        final ScreenMode sourcePage = getCursorController().getCurrentPage();
        if (sourcePage != null) {
            switch (sourcePage) {
                case GRAPH_EDITOR: {
                    // On the graph editor, the symbol names of the current function type's
                    // variables are added so evaluation accepts them as free variables.
                    settings.addVariables(getSession().getFunctionType().getVariables().stream().map(BaseExpression::symbolName).toArray(String[]::new));
                    break;
                }
                case NUMERIC_EQUATION_EDITOR:
                    settings.setKeepAllVariable(true);
                    break;
                case HOME:
                    settings.addOption(EvaluationOption.PROVIDE_NUMERIC_REPRESENTATION);
                    break;
            }
            // On data-entry and table pages, verbose output is turned on exactly when the
            // inherited calculate type is NUMERIC. The flag checks below can later change the
            // calculate type or verbosity again.
            switch (sourcePage) {
                case VARIABLES_EDITOR:
                case LIST_EDITOR:
                case MATRIX_EDITOR:
                case POLYNOMIAL_COEFFICIENTS_EDITOR:
                case SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR:
                case TABLE_AUTO:
                case TABLE_MANUAL:
                case TI84_TABLE_SETUP:
                case TI36_TABLE_SETUP:
                case NUMERIC_SOLVER_VARIABLE_SELECTION:
                    settings.setVerbose(settings.getCalculateType() == DisplayFormat.NUMERIC);
                    break;
            }
            // The order of these checks matters: DISABLE_SYMBOLIC_COMPUTATION forces NUMERIC
            // first, so a page that also carries DISABLE_KEEP_EXACT_FORM then always gets verbose
            // set to true.
            if (sourcePage.getFlags().contains(ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION)) {
                settings.setCalculateType(DisplayFormat.NUMERIC);
            }
            if (sourcePage.getFlags().contains(ScreenFlag.DISABLE_KEEP_EXACT_FORM)) {
                settings.setVerbose(settings.getCalculateType() == DisplayFormat.NUMERIC);
            }
            if (sourcePage.getFlags().contains(ScreenFlag.DISABLE_APFLOAT)) {
                // Without arbitrary precision, evaluation drops to 15 digits and exact
                // exponentiation is turned off.
                settings.setPrecision(15);
                settings.setExactlyExponentiation(false);
            }
            if (sourcePage.getFlags().contains(ScreenFlag.DISABLE_CAS)) {
                settings.setAutoSimplify(false);
            }
            // Only the home screen keeps the inherited complex output type; every other page
            // reports complex results in COMPLEX form.
            if (sourcePage != ScreenMode.HOME) {
                settings.setComplexOutputType(OutputFormat.COMPLEX);
            }
            if (sourcePage.getFlags().contains(ScreenFlag.TABLE_GENERATOR)) {
                settings.setTraceEnabled(true);
            }
        }
        return settings;
    }
    //endregion

    @Override
    public void onActionPrepared(ExpressionList input, final AbstractCommand.ResultCallback resultHandler) {
        // The instruction dialog is only a hint. Evaluation is forwarded either way, even for
        // empty input or input without an equation.
        if ((input.isEmpty() || !TermLists.containsEqualOperator(input))
                && SolveInstructionDialog.shouldShowInstruction(getActivity())) {
            // The hint only appears when SolveInstructionDialog.shouldShowInstruction says so, and
            // it does not stop the call that follows.
            SolveInstructionDialog.showInstructionDialog(getActivity());
        }
        // forward result
        super.onActionPrepared(input, resultHandler);
    }

    //region error
    @Override
    @Keep2
    public void handleError(Throwable ex) {
        // Handles errors in three steps: navigating for EvalException, placing the cursor for
        // ParsingException or EvalException, then always showing an error dialog. The navigation
        // has to happen first so that getInputView returns the input of the screen the user is
        // sent to.
        final CalculatorScreen screen = getCursorController();
        final boolean isEvalEx = ex instanceof EvalException;
        if (isEvalEx) {
            // move to the screen where the failing input can be corrected
            switch (((EvalException) ex).getPosition()) {
                // Positions 5 and any value not listed leave the current screen unchanged.
                case 1:
                    screen.navigateTo(ScreenMode.HOME);
                    break;
                case 2:
                    screen.navigateTo(ScreenMode.GRAPH_EDITOR);
                    break;
                case 3: {
                    // The table setup screen depends on the installed package type. If
                    // PackageChecker reports neither a graphing nor a scientific package, no
                    // navigation happens.
                    if (PackageChecker.isGraphingPackage(activity)) {
                        screen.navigateTo(ScreenMode.TI84_TABLE_SETUP);
                    } else if (PackageChecker.isScientificPackage(activity)) {
                        screen.navigateTo(ScreenMode.TI36_TABLE_SETUP);
                    }
                    break;
                }
                case 4: {
                    screen.navigateTo(ScreenMode.MATRIX_EDITOR);
                    break;
                }
                case 6: {
                    // onRetry raises position 6 when an equation has no variable, so the user is
                    // sent back to the equation editor to fix it.
                    screen.navigateTo(ScreenMode.NUMERIC_EQUATION_EDITOR);
                    break;
                }
                case 7: {
                    if (PackageChecker.isGraphingPackage(activity)) {
                        screen.navigateTo(ScreenMode.GRAPH_EDITOR);
                    } else if (PackageChecker.isScientificPackage(activity)) {
                        screen.navigateTo(ScreenMode.TI36_TABLE_FUNCTION_EDITOR);
                    }
                    break;
                }
                case 8: {
                    // Defers to onFocus, which has no body here, so a subclass that overrides
                    // onFocus decides what happens for this position.
                    onFocus();
                    break;
                }
            }
        }
        final boolean isParsingEx = ex instanceof ParsingException;
        if (isParsingEx || isEvalEx) {
            ExpressionView input = screen.getInputView();
            if (input != null) {
                if (isParsingEx) {
                    // A parse failure puts the cursor at the reported error index, for example at
                    // index 4 when the fifth token fails, while an evaluation failure only resets
                    // the cursor.
                    input.setCursorIndex(((ParsingException) ex).getErrorIndex());
                } else {
                    input.resetCursor();
                }
                input.refresh();
            }
            // The input is refreshed on the screen even when getInputView returned null.
            screen.refreshInput();
        }
        // show error
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("ERROR")
                .setMessage(getErrorMessage(ex))
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.close, (dialogInterface, i) -> dialogInterface.cancel());
        // The dialog is shown for every throwable, including ones that are neither parsing nor
        // evaluation errors.
        AutoCloseDialogHandler dialogHandler = new AutoCloseDialogHandler(activity);
        dialogHandler.showDialog(builder);
        // log hard failure
        if (ex instanceof ContextException) {
            // Only a ContextException is sent to CalcLogger, with an empty list as the second
            // argument; other errors are just shown.
            CalcLogger.logCalcError(ex, Collections.emptyList());
        }
    }
    //endregion

    //region AutoComplete

    @Override
    public void onItemSelected(ParsedFunction f) {
        // A function is looked up first by its describe() text and then by its display name. A
        // non-null list of calls sends the user to the function wizard instead of inserting the
        // function directly.
        List<FunctionCall> calls = TestRegistry.forName(f.describe());
        if (calls == null) {
            calls = TestRegistry.forName(f.getDisplayName());
        }
        if (calls != null) {
            final ScreenMode currentPage = ScreenMode.FUNCTION_WIZARD;
            final ControlCallbacks screenEditor = getCursorController().getEditor(currentPage);
            // The wizard is opened only if the FUNCTION_WIZARD page's editor is a
            // StatWizardFragment; otherwise nothing happens, even though calls were found.
            if (screenEditor instanceof StatWizardFragment) {
                ((StatWizardFragment) screenEditor).setCalls(calls);
                getCursorController().navigateTo(currentPage);
            }
        } else {
            // Functions without registered calls go to the keypad's keyboard host, when one
            // exists, through isVisibleFor.
            final KeyboardHost shouldOverride = getKeypadCallbacks().getKeyboardState();
            if (shouldOverride != null) {
                shouldOverride.isVisibleFor(f);
            }
        }
    }

    //endregion

    //region solving
    public <Res> void evaluateAsync(ExpressionList input,
                                    AbstractCommand.Computation<Res> func,
                                    AbstractCommand.Callback2<Res> handler) {
        // The settings are taken now, from the page that is current when the task is queued, not
        // from the page that may be showing when the computation runs.
        EvaluationConfig config = getSettings();
        runTask(input, func, config, handler);
    }

    /**
     * Open the polynomial coefficients editor
     *
     * @param list - type of polynomials
     */
    @Override
    public void handleAction(EquationMode list) {
        // If the coefficient editor page has no editor, the mode is dropped and the screen does
        // not change.
        final SolveVariablePage editor = (SolveVariablePage) getCursorController().getEditor(ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR);
        if (editor != null) {
            editor.setSolver(list);
            getCursorController().navigateTo(ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR);
        }
    }

    @Override
    public void onRetry() {
        // get equation list.
        final ExpressionList leftSide = VariableFactory.getNumSolveLhs().getValue();
        // The two sides of the numeric-solve equation are read from the shared VariableFactory
        // left- and right-hand-side variables, not from the input view.
        final ExpressionList rightSide = VariableFactory.getNumSolveRhs().getValue();
        // get variables from left & right hand side
        List<BaseExpression> variables = new ArrayList<>();
        // Left-hand variables come first, so their order sets the order of the selection list.
        collectVariables(leftSide, variables);
        collectVariables(rightSide, variables);
        // validate we have variables
        if (variables.isEmpty()) {
            // Position 6 makes handleError return the user to the numeric equation editor.
            showError(new EvalException(EvalException.ErrorKind.NO_VARIABLE_FOUND,
                    "The equation does not contains any variable", 6
            ));
            return;
        }
        // resolving variables
        final CalculatorScreen screen = getCursorController();
        final EnterAndSolveControl selector =
                (EnterAndSolveControl) screen.getEditor(ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION);
        if (selector != null) {
            // Duplicates are removed by symbol name while first appearances keep their order; the
            // map only serves as a set. For example, x+y=x collects x, y, x and offers x, y.
            List<BaseExpression> uniqueList = new ArrayList<>();
            HashMap<String, Object> seen = new HashMap<>();
            for (BaseExpression v : variables) {
                if (!seen.containsKey(v.symbolName())) {
                    uniqueList.add(v);
                    seen.put(v.symbolName(), v.symbolName());
                }
            }
            selector.setItems(uniqueList);
            screen.navigateTo(ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION);
        }
    }

    @Override
    public void onRefresh2() {
        // Returns to the home screen before asking, so the prompt appears over the home screen
        // whatever the answer is.
        getCursorController().navigateTo(ScreenMode.HOME);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("ClrAllLists")
                .setMessage("Clears all lists in memory")
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialogInterface, i) -> {
                    clearAllLists();
                    dialogInterface.cancel();
                })
                .setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
        AutoCloseDialogHandler dialogHandler = new AutoCloseDialogHandler(activity);
        dialogHandler.showDialog(builder);
    }

    @Override
    public void onCancel2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Clear history")
                .setMessage("Clear all calculation histories")
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialogInterface, i) -> {
                    clearHistory();
                    dialogInterface.cancel();
                })
                .setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
        AutoCloseDialogHandler dialogHandler = new AutoCloseDialogHandler(activity);
        dialogHandler.showDialog(builder);
    }

    @Override
    public void onDone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Choosing Yes clears variables and lists, and also raises a second prompt for the
        // matrices.
        builder.setTitle("ClrAllVariables")
                .setMessage("Clears all variables in memory")
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialogInterface, i) -> {
                    clearAllVariables();
                    dialogInterface.cancel();
                })
                .setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
        AutoCloseDialogHandler dialogHandler = new AutoCloseDialogHandler(activity);
        dialogHandler.showDialog(builder);
    }

    /**
     * Invoke when a list is changed,
     * user wants to solve list as polynomial equation
     *
     * @param lists - selected list
     */
    @Override
    public void onItemsChanged(List<BaseExpression> lists) {
        // Each coefficient is wrapped in its own one-element ExpressionList, so n coefficients
        // give an array of n expressions in their original order for solvePolynomial.
        evaluateAsync(new ExpressionList(), (expr, callback) -> {
            final ExpressionList data[] = new ExpressionList[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                ExpressionList def = new ExpressionList();
                def.add(lists.get(i));
                data[i] = def;
            }
            EquationSolver solver = new EquationSolver(MathEvaluator.getInstance());
            return solver.solvePolynomial(data, callback);
        }, new AbstractCommand.Callback2<PolynomialRootsResult>() {
            @Override
            public void onSuccess(PolynomialRootsResult r) {
                final List<Result> roots = r.getRoots();
                final ListResultEditor listResultEditor =
                        (ListResultEditor) getCursorController().getEditor(ScreenMode.LIST_RESULT);
                if (listResultEditor != null) {
                    List<Pair> itemList = new ArrayList<>();
                    // Each root gets a row labelled x1, x2 and so on. For the first five roots the
                    // label also names the placeholder it is stored in: with three roots the rows
                    // read x1 = I =, x2 = K =, x3 = M =.
                    for (int i = 0; i < roots.size(); i++) {
                        ExpressionList def = new ExpressionList();
                        def.add(new StringToken("x" + (i + 1)));
                        def.add(OperatorFactory.equal());
                        BaseExpression result = getVariableAt(i);
                        if (result != null) {
                            def.add(result);
                            def.add(OperatorFactory.equal());
                        }
                        itemList.add(new Pair(def, roots.get(i)));
                        // Storing happens only where a placeholder exists, so a sixth or later
                        // root is shown but not kept in any variable.
                        if (result != null) {
                            result.setValue(roots.get(i).getInputs().toExpressionList());
                        }
                    }
                    // For a quadratic, three rows are added after the roots: the vertex form
                    // a*(x-h)^2+k shown with the value 0, then h and k with their values from the
                    // result. These values are only displayed and are not stored into the
                    // variables h and k.
                    if (r instanceof QuadraticPolynomialRootsResult) {
                        SimpleResult vertex = new SimpleResult(new ExpressionList().appendItem(TokenFactory.digit0()));
                        itemList.add(new Pair(dalvovo.expr.ExpressionConverter.parseDecimal("a*(x-h)^2+k"), vertex));
                        QuadraticPolynomialRootsResult ref = (QuadraticPolynomialRootsResult) r;
                        ExpressionList left = new ExpressionList();
                        left.appendItem(Symbols.variable("h"));
                        left.add(OperatorFactory.equal());
                        itemList.add(new Pair(left, ref.getHValue()));

                        left = new ExpressionList();
                        left.appendItem(Symbols.variable("k"));
                        left.add(OperatorFactory.equal());
                        itemList.add(new Pair(left, ref.getKValue()));
                    }

                    listResultEditor.setResults(itemList);
                    getCursorController().navigateTo(ScreenMode.LIST_RESULT);
                }
                getCursorController().hideProgress();
            }

            @Override
            public void onError(Exception ex) {
                showError(ex);
                getCursorController().hideProgress();
            }
        });
    }

    @Override
    public void onBind(final SystemEquationMode mode, final ArrayExpression matrix) {
        // The unknowns are fixed before solving, as the first getDegree2() placeholders; for
        // example, degree 3 gives I, K, M.
        final List<BaseExpression> vars = variablesUpTo(mode.getDegree2());
        evaluateAsync(new ExpressionList(),
                (expr, controller2) -> SystemEquationsSolver.buildLinearSystem(MathEvaluator.getInstance(), matrix, vars, controller2),
                new AbstractCommand.Callback2<SystemEquationsResult>() {
            @Override
            public void onSuccess(SystemEquationsResult r) {
                final List<Pair<BaseExpression, Result>> equationResults = r.getRoots();
                final ListResultEditor listResultEditor =
                        (ListResultEditor) getCursorController().getEditor(ScreenMode.LIST_RESULT);
                if (listResultEditor != null) {
                    List<Pair> itemList = new ArrayList<>();
                    // A null root list means an inconsistent system, and a single "No solution"
                    // row is shown in place of any per-unknown rows.
                    if (equationResults == null) {
                        SimpleResult simpleResult = new SimpleResult(new ExpressionList(new Token[]{new StringToken("No solution")}));
                        itemList.add(new Pair(new ExpressionList(new Token[]{new StringToken("Inconsistent system of equations")}), simpleResult));
                    } else {
                        // Rows follow the order of the unknowns, not the order of the solver's
                        // results, so the display is stable whatever order the solver returns.
                        for (BaseExpression equation : vars) { // loop through the unknowns
                            boolean found = false;
                            for (Pair<BaseExpression, Result> entry : equationResults) { // loop through results
                                // Names are compared ignoring case, and only the first matching
                                // result is used. The symbol from the result, not the unknown,
                                // receives the stored value.
                                if (entry.first.symbolName().equalsIgnoreCase(equation.symbolName())) {
                                    found = true;
                                    final BaseExpression symbol = entry.first;
                                    final Result result = entry.second;
                                    ExpressionList def = new ExpressionList();
                                    def.appendItem(symbol).appendItem(OperatorFactory.equal());
                                    itemList.add(new Pair(def, result));
                                    symbol.setValue(result.getInputs().toExpressionList());
                                    break;
                                }
                            }
                            if (!found) {
                                // No result for this unknown: show the unknown itself as its value.
                                ExpressionList def = new ExpressionList();
                                def.appendItem(equation).appendItem(OperatorFactory.equal());
                                SimpleResult simpleResult = new SimpleResult(new ExpressionList(new Token[]{equation}));
                                itemList.add(new Pair(def, simpleResult));
                            }
                        }
                    }
                    listResultEditor.setResults(itemList);
                    getCursorController().navigateTo(ScreenMode.LIST_RESULT);
                }
                getCursorController().hideProgress();
            }

            @Override
            public void onError(Exception ex) {
                getCursorController().hideProgress();
                showError(ex);
            }
        });
    }

    @Override
    public void onUnbind(SystemEquationMode degree) {
        final SystemEquationsPage editor =
                (SystemEquationsPage) getCursorController().getEditor(ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR);
        if (editor != null) {
            editor.setEditable(true);
            editor.setConstantValue(degree);
            AbstractMatrixToken var = MatrixTokenFactory.matrixNamed("coefficients");
            ArrayExpression matrixValue = var.getValue();
            // The shared "coefficients" matrix is sized as an augmented system: degree 2 gives 2
            // rows by 3 columns, the last column holding the constants.
            matrixValue.resize(degree.getDegree2(), degree.getDegree2() + 1);
            // Cells left empty after resizing are filled with 0, so a new system starts with zero
            // coefficients while the entries already there are kept.
            matrixValue.fillEmpty(new ExpressionList(new Token[]{TokenFactory.digit0()}));
            editor.setMatrix2(var);
            getCursorController().navigateTo(ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR);
        }
    }

    @Override
    public void onRangeChanged(ExpressionList lLimit, ExpressionList rLimit, final BaseExpression variable) {
        // The root finder searches for the variable between the two limit expressions; the empty
        // input list passed to evaluateAsync is ignored by the computation.
        evaluateAsync(new ExpressionList(), (ignored, controller) -> RootFinder.solveRoots(MathEvaluator.getInstance(), lLimit, rLimit, variable, controller), new AbstractCommand.Callback2<GeneralEquationRootsResult>() {
            @Override
            public void onSuccess(GeneralEquationRootsResult r) {
                final List<Result> roots = r.getRoots();
                final ListResultEditor listResultEditor =
                        (ListResultEditor) getCursorController().getEditor(ScreenMode.LIST_RESULT);
                if (listResultEditor != null) {
                    List<Pair> itemList = new ArrayList<>();
                    // A null root list is shown as a single "Unable to find root" row.
                    if (roots == null) {
                        SimpleResult simpleResult = new SimpleResult(new ExpressionList(new Token[]{new StringToken("No solution")}));
                        itemList.add(new Pair(new ExpressionList(new Token[]{new StringToken("Unable to find root")}), simpleResult));
                    } else {
                        for (int i = 0; i < roots.size(); i++) {
                            ExpressionList def = new ExpressionList();
                            // A single root is labelled with the variable itself, while several
                            // roots are numbered from the variable's name: for a variable x with
                            // three roots the labels are x1, x2, x3.
                            if (roots.size() == 1) {
                                def.add(variable);
                            } else {
                                def.add(new StringToken(variable.symbolName() + (i + 1)));
                            }
                            def.add(OperatorFactory.equal());
                            BaseExpression result = null;
                            if (roots.size() == 1) {
                                result = variable;
                            } else if (roots.size() <= 4) {
                                result = getVariableAt(i);
                                if (result != null) {
                                    def.add(result);
                                    def.add(OperatorFactory.equal());
                                }
                            }
                            itemList.add(new Pair(def, roots.get(i)));
                            if (result != null) {
                                result.setValue(roots.get(i).getInputs().toExpressionList());
                            }
                        }
                    }
                    listResultEditor.setResults(itemList);
                    getCursorController().navigateTo(ScreenMode.LIST_RESULT);
                }
                getCursorController().hideProgress();
            }

            @Override
            public void onError(Exception ex) {
                showError(ex);
                getCursorController().hideProgress();
            }
        });
    }
    //endregion

    //region Table

    @Override
    public void onPageChanged(int page) {
        // The helper is built on first use with this presenter, so the abstract table getters must
        // already work when a page first loads.
        if (helper == null) {
            helper = new TableController(this);
        }
        helper.loadTable(page);
    }

    /** Shows the busy indicator while the next page of the table is computed (table3/AutoTableResultView). */
    public void prepareTableUpdate() {
        getCursorController().deleteCursorChar();
    }

    /** Loads the table page that starts at this row index (table3/AutoTableResultView). */
    public void showTableFrom(int index) {
        onPageChanged(index);
    }

    /**
     * The subclass supplies the table format, the table's variables and its main variable; onClose
     * passes all three to the manual table editor.
     */
    public abstract VectorToken getTableFormat();

    public abstract List<BaseExpression> getTableVariables();

    public abstract BaseExpression getTableVariable();

    /** The system editor's name for onBind: solve the system's matrix (list/SystemEquationsPage). */
    public void setConstant(SystemEquationMode mode, ArrayExpression matrix) {
        onBind(mode, matrix);
    }

    /**
     * Pastes a built expression (a wizard's function call) at the cursor of the home input, as a
     * pasted document is (inference/StatWizardFragment, display5/HomeDisplayViewController).
     */
    public void insertExpression(ExpressionList expression) {
        onDocumentSaved(expression);
    }

    /** The polynomial editor's name for onItemsChanged: solve the coefficients (list/SolveVariablePage). */
    public void solve(List<BaseExpression> coefficients) {
        onItemsChanged(coefficients);
    }

    //endregion

    //region helper
    @Override
    public CalculatorScreen getCursorController() {
        // The constructor only accepts a CalculatorScreen, and this cast relies on the base class
        // handing that same object back.
        return (CalculatorScreen) super.getCursorController();
    }
    //endregion
}
