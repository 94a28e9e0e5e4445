/*
 * Presenter for a graphing-calculator keypad that turns screen events into evaluation settings,
 * background solver runs and screen switches. getSettings derives an EvaluationConfig from the
 * current ScreenMode and its flags. runAsync passes that config to runTask, which starts an
 * AsyncLoader and keeps it in currentTask. Each solver callback (onList, onReplace,
 * solveLinearSystem, onRender, onBatch) builds rows for a result page, switches to that page and
 * ends with resetCursorState. The numeric results are stored into up to five placeholder variables
 * from getVariableByIndex, and failures go through handleError, which may first jump to the screen
 * that holds the faulty input.
 */
package dalvovo.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;
import scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity;

import dalvovo.annotations.Keep2;
import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.EditorContract;
import dalvovo.calculator.PackageChecker;
import dalvovo.callback.ActionCallback;
import dalvovo.inference.FunctionCall;
import dalvovo.command.AbstractCommand;
import dalvovo.context.DisplayFormat;
import dalvovo.context.OutputFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.constant.TokenFactory;
import dalvovo.editor.ExpressionView;
import dalvovo.errors6.EvalException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.errors.ContextException;
import dalvovo.calculator2.ScreenFlag;
import dalvovo.functional.Transform;
import dalvovo.functions.ParsedFunction;
import dalvovo.functions.StatisticsFunctions;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.host.KeyboardHost;
import dalvovo.popup2.SolveInstructionDialog;
import dalvovo.tasks.AsyncLoader;
import dalvovo.util3.CalcLogger;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.mode.EquationMode;
import dalvovo.mode.InequalityMode;
import dalvovo.mode.SystemEquationMode;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.math.OperatorFactory;
import dalvovo.controller.CoefficientMatrixEditorControl;
import dalvovo.controller.ResultListPanel;
import dalvovo.controller.SolveHintPanel;
import dalvovo.errors3.ParsingException;
import dalvovo.table3.PromptMode;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.regression.GeneralEquationRootsResult;
import dalvovo.regression.Ti84TableResult;
import calc.rootfinding.RootFinder;
import dalvovo.solutions.PolynomialRootsResult;
import dalvovo.solutions.QuadraticPolynomialRootsResult;
import dalvovo.solutions.SystemEquationsResult;
import dalvovo.equations.EquationSolver;
import dalvovo.equations.SystemEquationsSolver;
import dalvovo.equations.PolynomialInequalitySolver;
import dalvovo.statcalc.SortOrder;
import dalvovo.statcalc.StatEvaluator;
import dalvovo.statistics3.StatisticsType;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.table4.TableGenerator;
import dalvovo.table5.TableResultDisplayView;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.statistics.VariableFactory;
import calc.handler.SolverAware;
import dalvovo.viewcontrol.DisplayPage;
import dalvovo.viewcontrol.ControlCallbacks;
import dalvovo.ui3.VariableInputList;
import dalvovo.vectors.VectorToken;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.statwizard.DistributionCatalog;
import dalvovo.statwizard.StatWizardPanel;

public abstract class Ti84CalculatorPresenter extends CalculatorPresenter implements ScreenListener {
    static private final String TAG = "Ti84CalculatorPresenter";
    /**
     * Public entry to the index-to-placeholder mapping used by the solver callbacks; it returns
     * null outside 0 to 4.
     */
    public static BaseExpression getVariable(int i) {
        return getVariableByIndex(i);
    }

    private void resetState2() {
        new JsonHistoryCache(activity).clear();
        VariableFactory.getLastEntry().setValue(new ExpressionList());
    }

    private void initVariableValues() {
        for(String varName : VariableFactory.getLabels()) {
            final ArrayExpression value = new ArrayExpression(
                    1, 0);
            VariableFactory.createVectorVariable(varName).setValue(value);
        }
    }

    private void initTableValues() {
        for(String varName : VariableFactory.getMatrixNamesAll()) {
            final ArrayExpression value = new ArrayExpression(3, 3);
            value.fillWithDefault();
            VariableFactory.lookupMatrix(varName).setValue(value);
        }
    }

    /**
     * Receives the PromptMode choices from onModeSelected, including the ASK that onWake sends
     * when the manual table screen resumes.
     */
    private final CalculationLoader dialogHelper = new CalculationLoader(this);

    public Ti84CalculatorPresenter(AppCompatActivity activity, CalculatorView view, EditorContract.KeypadCallbacks callbacks) {
        super(activity, view, callbacks);
    }

    @Override
    public boolean isChanged() {
        return false;
    }

    @Override
    public CalculatorView getCursorController() {
        return (CalculatorView) super.getCursorController();
    }

    @Override
    public void onModeSelected(PromptMode event) {
        dialogHelper.onModeSelected(event);
    }

    @Override
    public <Res> void runTaskWithDelay(ExpressionList input, AbstractCommand.Computation<Res> task, EvaluationConfig config, AbstractCommand.Callback2<Res> callback, int delayMillis) {
        // Called before a new loader is built and stored in currentTask below.
        onDestroyView();
        // With no delay, the cursor character is removed at once; with a delay, the consumer
        // passed to processAsync removes it instead.
        if(delayMillis <= 0) view.deleteCursorChar();
        // The mode is read now, not when the task runs, so the statistics preparation depends on
        // the screen that started the task.
        final ScreenMode m = getCursorController().getScreenMode();
        AbstractCommand loader = new AsyncLoader<>(
                config, task, callback, (Transform<Void, Void>) aVoid -> {
            if(m == ScreenMode.STATISTICS_CALC) {
                StatEvaluator.getInstance().prepare(config);
            }
            return null;
        }, null);
        // Kept in the inherited field so the base presenter can refer to the task that is running.
        currentTask = loader;
        if(delayMillis <= 0) {
            loader.execute(input);
            return;
        }
        loader.processAsync(input, delayMillis, (Consumer<ExpressionList>) input1 -> view.deleteCursorChar());
    }

    @Override
    public void onStart(ParsedFunction entry) {
        // A non-null catalog means the entry opens the function wizard instead of being typed into
        // the expression.
        List<FunctionCall> items = DistributionCatalog.catalogForEntry(entry);
        if(items != null) {
            final DisplayPage node = getCursorController().createModel(ScreenMode.FUNCTION_WIZARD);
            // If the wizard page is missing or is another page type, nothing happens, and the
            // entry is not inserted either.
            if(node instanceof StatWizardPanel) {
                ((StatWizardPanel) node).setItems(items);
                getCursorController().setScreenMode(ScreenMode.FUNCTION_WIZARD);
                return;
            }
        } else {
            // The keyboard host may be absent, and then the entry is dropped without error.
            final KeyboardHost inserter = getKeypadCallbacks().getKeyboardState();
            if(inserter != null) {
                inserter.insertFunction(entry);
            }
        }
    }

    @Override
    public void onAction(ParsedFunction item, ActionCallback l) {
    }

    @Override
    public void onHide() {
        // Builds or fetches the page of the current mode; the two checks below are separate, so a
        // page of both types asks twice.
        DisplayPage node = getCursorController().createModel(getCursorController().getScreenMode());
        if(node != null) {
            if(node instanceof ControlCallbacks) {
                final ControlCallbacks n = (ControlCallbacks) node;
                // The clearing runs only from the confirmation passed to alert, not immediately.
                alert(scientific.calculator.es991.es115.es300.R.string.cw880_stat_confirm_clear_all, () -> n.clearAll());
            }
            if(node instanceof TableResultDisplayView) {
                final TableResultDisplayView n = (TableResultDisplayView) node;
                alert(scientific.calculator.es991.es115.es300.R.string.cw880_stat_confirm_clear_all, () -> n.resetData());
            }
        }
    }

    @Override
    public void onItem(VectorToken vectorIndex, SortOrder order) {
        // Sorts the statistics columns in a background task, then rebuilds the editor through
        // onWakeUp on success.
        onDestroyView();
        final EvaluationConfig config = getSettings();
        // The column list is taken before the task starts, so the sort uses the statistics type
        // and history setting in force at call time.
        final List<VectorToken> resultTypes = getResultTypes();
        AbstractCommand.Evaluator c = (args, args2) -> {
            StatEvaluator.sortByOrder(resultTypes, vectorIndex, order, args2);
            // The sort works on the lists themselves; the empty result only signals completion.
            return new SimpleResult(new ExpressionList());
        };
        runTask(new ExpressionList(), c, config, new AbstractCommand.ResultCallback() {

            @Override
            public void onSuccess(Result result) {
                Ti84CalculatorPresenter.this.onWakeUp();
                getCursorController().resetCursorState();
            }

            @Override
            public void onError(Exception result) {
                getCursorController().resetCursorState();
                handleError(result);
            }
        });
    }

    @Override
    public EvaluationConfig getSettings() {
        // Starts from the base settings, forces real mode, then lets the screen mode and its flags
        // override single options.
        final EvaluationConfig config = super.getSettings();
        config.setComplexMode(false);
        // The display digits follow the precision that the session holds for its current decimal
        // format type.
        config.setDisplayDigits(getSession().getPrecision(getSession().getDecimalFormatType()));
        final ScreenMode mode = getCursorController().getScreenMode();
        switch(mode) {
            case HOME:
                config.addOption(EvaluationOption.PROVIDE_NUMERIC_REPRESENTATION);
                break;
            case NUMERIC_EQUATION_EDITOR:
                config.setKeepAllVariable(true);
                break;
            case COMPLEX:
                config.setComplexMode(true);
                break;
            case VECTOR_CALC:
                config.setExtendedSyntax(true);
                config.setStrictMode(false);
                break;
            case MATRIX_CALC:
                config.setExtendedSyntax(false);
                config.setStrictMode(true);
                break;
            default:
                break;
        }
        // This check runs before the DISABLE_KEEP_EXACT_FORM check, so a mode with both flags sees
        // NUMERIC there and gets verbose set to true.
        if(mode.getModes().contains(ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION))
            config.setCalculateType(DisplayFormat.NUMERIC);
        if(mode.getModes().contains(ScreenFlag.DISABLE_KEEP_EXACT_FORM))
            config.setVerbose(config.getCalculateType() == DisplayFormat.NUMERIC);
        if(mode.getModes().contains(ScreenFlag.DISABLE_APFLOAT)) {
            // Modes without arbitrary precision evaluate with 15 digits and inexact powers.
            config.setPrecision(15);
            config.setExactlyExponentiation(false);
        }
        if(mode.getModes().contains(ScreenFlag.DISABLE_CAS)) {
            config.setAutoSimplify(false);
        }
        // Every mode except HOME formats complex output as COMPLEX, even when complex mode stays
        // off.
        if(mode != ScreenMode.HOME)
            config.setComplexOutputType(OutputFormat.COMPLEX);

        if(mode.getModes().contains(ScreenFlag.TABLE_GENERATOR))
            config.setTraceEnabled(true);


        return config;
    }

    @Override
    public void onBatch(FunctionCall e, BaseExpression expr, VectorToken rangeVector, List<BaseExpression> variableReferences) {
        // The mode is captured so a table finishing after the user left the screen is not shown.
        final ScreenMode m = getCursorController().getScreenMode();
        final CalculatorView screen = getCursorController();
        // Table generation runs through runAsync, so it uses the settings of the current mode,
        // with tracing enabled when the mode has the TABLE_GENERATOR flag.
        runAsync(new ExpressionList(), (AbstractCommand.Computation<Ti84TableResult>) (args, config) -> TableGenerator.generateTable(MathEvaluator.getInstance(), expr, variableReferences, rangeVector, config), new AbstractCommand.Callback2<Ti84TableResult>() {
            @Override
            public void onSuccess(Ti84TableResult result) {
                // Only show the table if the user is still on the screen that requested it
                if(m == screen.getScreenMode()) {
                    screen.showTable(result);
                }
                // The cursor is reset whether or not the table is shown.
                screen.resetCursorState();
            }

            @Override
            public void onError(Exception e) {
                screen.resetCursorState();
                handleError(e);
            }
        });

    }

    @Override
    public void onActionPrepared(ExpressionList expressions, AbstractCommand.ResultCallback l) {
        // The instruction dialog appears when the input is empty or has no selectable node, and
        // only while shouldShowInstruction allows it; the action goes on to the base class either
        // way.
        if((expressions.isEmpty() || !TermLists.hasSelectableNode(expressions)) && SolveInstructionDialog.shouldShowInstruction(getActivity())) {
            SolveInstructionDialog.showInstructionDialog(getActivity());
        }
        super.onActionPrepared(expressions, l);
    }

    abstract public VectorToken getDefaultResultType();
    /**
     * Builds the editable statistics columns: X alone for a single-variable type, X and Y
     * otherwise, plus a frequency column when history is enabled; for example a paired type with
     * history gives X, Y and frequency.
     */
    private List<VectorToken> getResultTypes() {
        final StatisticsType e = getSession().getColorScheme();
        List<VectorToken> resultTypes = new ArrayList<>();
        if(e.isSingle()) {
            resultTypes.add(StatisticsFunctions.createStatX());
        } else {
            resultTypes.add(StatisticsFunctions.createStatX());
            resultTypes.add(StatisticsFunctions.createStatY());
        }
        if(getSession().isHistoryEnabled()) {
            resultTypes.add(StatisticsFunctions.createFreqVariable());
        }

        return resultTypes;
    }

    @Override
    @Keep2
    public void handleError(Throwable error) {
        CalculatorView calculatorView = getCursorController();
        // Evaluation errors carry a position that picks the screen to open before the dialog
        // appears.
        final boolean isEvalError = error instanceof EvalException;
        if(isEvalError) {
            // Switch to the screen where the failing input can be corrected
            switch(((EvalException) error).getPosition()) {
                case 1:
                    calculatorView.setScreenMode(ScreenMode.HOME);
                    break;
                case 3:
                    // The range setup screen opens only in the extended package; otherwise the
                    // screen stays as it is.
                    if(PackageChecker.isExtendedPackage(activity))
                        calculatorView.setScreenMode(ScreenMode.TABLE_RANGE_SETUP);
                    break;
                case 4:
                    calculatorView.setScreenMode(ScreenMode.MATRIX_EDITOR);
                    break;
                // onHome raises its missing-variable error with position 6, so that case returns
                // the user to this editor.
                case 6:
                    calculatorView.setScreenMode(ScreenMode.NUMERIC_EQUATION_EDITOR);
                    break;
            }
        }
        final boolean isParsingError = error instanceof ParsingException;
        if(isParsingError || isEvalError) {
            ExpressionView currentView = calculatorView.getKeyboardHandler();
            if(currentView != null) {
                // Parsing errors mark only the offending nodes, while evaluation errors highlight
                // every token of the current expression.
                if(isParsingError) {
                    currentView.markErrorNodes(((ParsingException) error).getNodes());
                } else {
                    currentView.highlightElements(currentView.getExpression().toArray(new Token[0]));
                }
                currentView.redraw();
            }
            calculatorView.refresh();
        }
        final AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle("ERROR")
                .setMessage(getErrorMessage(error))
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.close, (dialog, which) -> {
                    dialog.cancel();
                });
        // Every error reaches this dialog, whether or not a screen switch or highlight happened
        // above.
        new AutoCloseDialogHandler(activity).showDialog(b);
        // Only ContextException errors are logged, with an empty extra list.
        if(error instanceof ContextException) CalcLogger.logCalcError(error, Collections.emptyList());
    }

    @Override
    public void onSelect(PromptMode event) {
        // The cast requires createModel to return a TableResultDisplayView for TABLE_MANUAL; null
        // leaves the screen unchanged.
        final TableResultDisplayView resultDisplayView = (TableResultDisplayView) getCursorController().createModel(ScreenMode.TABLE_MANUAL);
        if(resultDisplayView != null) {
            // Fills the manual table with the main variable, the default result type and the
            // variable list supplied by the subclass before the screen switches.
            resultDisplayView.setData(getMainVariable(), getDefaultResultType(), getVariableList());
            resultDisplayView.setInputMode(event);
            getCursorController().setScreenMode(ScreenMode.TABLE_MANUAL);
        }
    }

    public abstract List<BaseExpression> getVariableList();
    public abstract BaseExpression getMainVariable();

    private static BaseExpression getVariableByIndex(int index) {
        // Index 0 to 4 maps to five fixed placeholders in the same order as getVariablesUpTo; any
        // other index, including negative ones, gives null.
        switch(index) {
            case 0: return Symbols.placeholderI();
            case 1: return Symbols.placeholderK();
            case 2: return Symbols.placeholderM();
            case 3: return Symbols.placeholderE();
            case 4: return Symbols.placeholderF();
        }
        return null;
    }

    @Override
    public void onWake() {
        final ScreenMode screenMode = getCursorController().getScreenMode();
        // When the manual table screen resumes it is rebuilt with PromptMode.ASK through
        // onModeSelected.
        if(screenMode == ScreenMode.TABLE_MANUAL) {
            onModeSelected(PromptMode.ASK);
        } else if(screenMode == ScreenMode.DISTRIBUTION_LIST) {
            // The distribution list reuses the current page instead of creating one, and only
            // resumes it.
            final TableResultDisplayView resultView = (TableResultDisplayView) getCursorController().getCurrentModel();
            if(resultView != null) {
                resultView.onResumeHook();
            }
        }
    }

    @Override
    public void onWakeUp() {
        // Rebuilds the statistics editor from the current columns; with no such page nothing
        // changes.
        final ControlCallbacks statView = (ControlCallbacks) getCursorController().createModel(ScreenMode.STATISTICS_EDITOR);
        if(statView == null) return;
        // New cells get 0 in the X and Y columns and 1 in the frequency column, with names
        // compared case-insensitively; any other column gets null.
        final Function<AbstractMatrixToken, ExpressionList> defaultValueProvider = (AbstractMatrixToken item) -> {
            if(item.symbolName().equalsIgnoreCase("statx")) {
                return ExpressionList.wrap(TokenFactory.digit0());
            }
            if(item.symbolName().equalsIgnoreCase("staty")) {
                return ExpressionList.wrap(TokenFactory.digit0());
            }
            if(item.symbolName().equalsIgnoreCase("statfreq")) {
                return ExpressionList.wrap(TokenFactory.digit1());
            }
            return null;
        };
        final List<VectorToken> resultTypes = getResultTypes();
        // The longest column sets the target length; for example lengths 5, 3 and 4 become 5 by
        // adding two zeros to Y and one 1 to frequency.
        int maxRows = 0;
        for(int i = 0; i < resultTypes.size(); i++)
            maxRows = Math.max(maxRows, resultTypes.get(i).columnCount());
        // Pad shorter columns so that all statistic columns have the same length
        for(int i = 0; i < resultTypes.size(); i++) {
            final AbstractMatrixToken token = resultTypes.get(i);
            // Values are appended at the end of each shorter list until its length, as columnCount
            // reports it, reaches the maximum.
            while(token.columnCount() < maxRows)
                token.getValue().insertColumn(token.columnCount(), new ExpressionList[]{defaultValueProvider.apply(token)});
        }
        statView.setRowsEditable(true);
        statView.setColumnsEditable(true);
        statView.setSortable(false);
        statView.setDefaultValueProvider(defaultValueProvider);
        statView.setColumns(resultTypes);
        // The screen switches only after the page has its final columns and editing options.
        getCursorController().setScreenMode(ScreenMode.STATISTICS_EDITOR);
    }

    public <Res> void runAsync(
            ExpressionList input,
            AbstractCommand.Computation<Res> task,
            AbstractCommand.Callback2<Res> callback) {
        // Settings are taken from the screen mode at the moment of the call.
        runTask(input, task, getSettings(), callback);
    }

    @Override
    public void onAttach(EquationMode event) {
        final CalculatorView view = getCursorController();
        // The page is cast to SolverAware; only when it exists does it get the equation mode and
        // become visible.
        final SolverAware callback = (SolverAware) view.createModel(ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR);
        if(callback != null) {
            callback.setSolver(event);
            view.setScreenMode(ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR);
        }
    }

    @Override
    public void onList(List<BaseExpression> variableReferences) {
        runAsync(new ExpressionList(), (AbstractCommand.Computation<PolynomialRootsResult>) (arguments1, config) -> {
            // Each coefficient variable becomes its own one-item list, in the order given.
            final ExpressionList[] tokens = new ExpressionList[variableReferences.size()];
            for(int i = 0; i < variableReferences.size(); i++) {
                final ExpressionList item = new ExpressionList();
                item.add(variableReferences.get(i));
                tokens[i] = item;
            }
            return new EquationSolver(MathEvaluator.getInstance()).solvePolynomial(tokens, config);
        }, new AbstractCommand.Callback2<PolynomialRootsResult>() {
            @Override
            public void onSuccess(PolynomialRootsResult result) {
                final List<Result> results = result.getRoots();
                final ResultListPanel resultListView = (ResultListPanel) getCursorController().createModel(ScreenMode.LIST_RESULT);
                if(resultListView != null) {
                    List<Pair<ExpressionList, Result>> list = new ArrayList<>();
                    for(int i = 0; i < results.size(); i++) {
                        final ExpressionList ei = new ExpressionList();
                        // Rows are labelled x1, x2, and so on; the first five roots also show and
                        // store their placeholder from getVariable.
                        ei.add(new StringToken("x"  + (i + 1)));
                        ei.add(OperatorFactory.equal());
                        final BaseExpression var = getVariable(i);
                        if(var != null) {
                            ei.add(var);
                            ei.add(OperatorFactory.equal());
                        }
                        list.add(new Pair<>(ei, results.get(i)));
                        if(var != null)
                            var.setValue(results.get(i).getInputs().duplicate());
                    }
                    // Quadratics add three rows after the roots: the vertex form shown with a zero
                    // result, then h and k from the solver result.
                    if(result instanceof QuadraticPolynomialRootsResult) {
                        // Vertex form of the parabola
                        final SimpleResult zero = new SimpleResult(new ExpressionList().appendItem(TokenFactory.digit0()));
                        list.add(new Pair<>(ExpressionConverter.parseDecimal("a*(x-h)^2+k"), zero));
                        final QuadraticPolynomialRootsResult p = (QuadraticPolynomialRootsResult) result;
                        final ExpressionList h = new ExpressionList();
                        h.appendItem(Symbols.variable("h"));
                        h.add(OperatorFactory.equal());
                        list.add(new Pair<>(h, p.getHValue()));
                        final ExpressionList k = new ExpressionList();
                        k.appendItem(Symbols.variable("k"));
                        k.add(OperatorFactory.equal());
                        list.add(new Pair<>(k, p.getKValue()));
                    }
                    resultListView.setRows(list);
                    resultListView.setExpanded(true);
                    getCursorController().setScreenMode(ScreenMode.LIST_RESULT);
                }
                getCursorController().resetCursorState();
            }

            @Override
            public void onError(Exception e) {
                // The error is reported before the cursor reset, the reverse of solveLinearSystem.
                handleError(e);
                getCursorController().resetCursorState();
            }
        });
    }

    @Override
    public void onFlag(BaseExpression variable, boolean real, boolean complex) {
        final CalculatorView screen = getCursorController();
        final DisplayPage variablesView = screen.createModel(ScreenMode.VARIABLES_EDITOR);
        if (variablesView instanceof VariableInputList) {
            final VariableInputList view = (VariableInputList) variablesView;
            view.setVariables(Collections.singletonList(variable));
            view.setReal(real);
            view.setComplex(complex);
            screen.setScreenMode(ScreenMode.VARIABLES_EDITOR);
        }
    }

    @Override
    public void onRender(InequalityMode event, List<BaseExpression> variableRefs) {
        final InequalityMode current = event;
        final List<BaseExpression> l = variableRefs;
        // A missing comparison mode or variable list ends the call without running a task or
        // showing an error.
        if(current == null || l == null) return;
        runAsync(new ExpressionList(), (AbstractCommand.Computation<Result>) (args, config) -> {
            final ExpressionList[] input = new ExpressionList[l.size()];
            for(int i = 0; i < l.size(); i++) {
                final ExpressionList item = new ExpressionList();
                item.add(l.get(i));
                input[i] = item;
            }
            // The comparison comes from the inequality mode, and each variable is wrapped in its
            // own one-item list as in onList.
            return PolynomialInequalitySolver.solveMatrix(MathEvaluator.getInstance(), input, current.toComparison(), config);
        }, new AbstractCommand.Callback2<Result>() {
            @Override
            public void onSuccess(Result result) {
                final ResultListPanel resultListView = (ResultListPanel) getCursorController().createModel(ScreenMode.LIST_RESULT);
                if(resultListView != null) {
                    List<Pair<ExpressionList, Result>> l = new ArrayList<>();
                    // The whole solution set is shown as a single row labelled Results.
                    l.add(new Pair<>(ExpressionList.wrap(new StringToken("Results")), result));
                    resultListView.setExpanded(true);
                    resultListView.setRows(l);
                    getCursorController().setScreenMode(ScreenMode.LIST_RESULT);
                }
                getCursorController().resetCursorState();
            }

            @Override
            public void onError(Exception e) {
                handleError(e);
                getCursorController().resetCursorState();
            }
        });
    }

    @Override
    public void onReplace(ExpressionList a, ExpressionList b, BaseExpression variable) {
        // Roots are found for the equation given by the two sides a and b, in the given variable.
        runAsync(new ExpressionList(), (AbstractCommand.Computation<GeneralEquationRootsResult>) (args, config) -> RootFinder.solveRoots(MathEvaluator.getInstance(), a, b, variable, config), new AbstractCommand.Callback2<GeneralEquationRootsResult>() {
            @Override
            public void onSuccess(GeneralEquationRootsResult result) {
                final List<Result> results = result.getRoots();
                final ResultListPanel resultListView = (ResultListPanel) getCursorController().createModel(ScreenMode.LIST_RESULT);
                if(resultListView != null) {
                    List<Pair<ExpressionList, Result>> list = new ArrayList<>();
                    // A null root list gives one row saying no root was found instead of an empty
                    // list.
                    if(results == null) {
                        list.add(new Pair<>(new ExpressionList(new StringToken("Unable to find root")), new SimpleResult(new ExpressionList(new StringToken("No solution")))));
                    } else for(int i = 0; i < results.size(); i++) {
                        final ExpressionList ei = new ExpressionList();
                        // A single root is labelled with the variable itself; several roots use
                        // its name plus a 1-based index, for example x1, x2, x3.
                        if(results.size() == 1)
                            ei.add(variable);
                        else
                            ei.add(new StringToken(variable.symbolName() + (i + 1)));
                        ei.add(OperatorFactory.equal());
                        BaseExpression var = null;
                        // One root is stored into the variable; two to four roots are stored into
                        // the first placeholders; with five or more, no value is stored.
                        if (results.size() == 1) {
                            var = variable;
                        } else if (results.size() <= 4) {
                            var = getVariable(i);
                            if(var != null) {
                                ei.add(var);
                                ei.add(OperatorFactory.equal());
                            }
                        }
                        final Result r2 = results.get(i);
                        list.add(new Pair<>(ei, r2));
                        if(var != null)
                            var.setValue(results.get(i).getInputs().duplicate());
                    }
                    resultListView.setExpanded(true);
                    resultListView.setRows(list);
                    getCursorController().setScreenMode(ScreenMode.LIST_RESULT);
                }
                getCursorController().resetCursorState();
            }

            @Override
            public void onError(Exception e) {
                handleError(e);
                getCursorController().resetCursorState();
            }
        });
    }

    @Override
    public void solveLinearSystem(SystemEquationMode event, final ArrayExpression e) {
       // The unknowns are the first placeholders, as many as the system degree; for degree 3 these
       // are the first three of getVariablesUpTo.
       final List<BaseExpression> vars = getVariablesUpTo(event.getDegree2());
       runAsync(new ExpressionList(), (AbstractCommand.Computation<SystemEquationsResult>) (args, config) -> SystemEquationsSolver.buildLinearSystem(MathEvaluator.getInstance(), e, vars, config), new AbstractCommand.Callback2<SystemEquationsResult>() {
           @Override
           public void onSuccess(SystemEquationsResult result) {
               final List<Pair<BaseExpression, Result>> results = result.getRoots();
               final ResultListPanel resultListView = (ResultListPanel) getCursorController().createModel(ScreenMode.LIST_RESULT);
               if(resultListView != null) {
                   List<Pair<ExpressionList, Result>> l = new ArrayList<>();
                   // A null root list is shown as an inconsistent system with no solution.
                   if(results == null) {
                       final Result noSolution = new SimpleResult(new ExpressionList(new StringToken("No solution")));
                       l.add(new Pair<>(new ExpressionList(new StringToken("Inconsistent system of equations")), noSolution));
                   } else {
                       out:
                       for (BaseExpression x : vars) {
                           for (Pair<BaseExpression, Result> ei : results) {
                               if (ei.first.symbolName().equalsIgnoreCase(x.symbolName())) {
                                   final BaseExpression var = (BaseExpression) ei.first;
                                   final Result value = (Result) ei.second;
                                   ExpressionList ei2 = new ExpressionList();
                                   ei2.appendItem(var).appendItem(OperatorFactory.equal());
                                   l.add(new Pair<>(ei2, value));
                                   // Only unknowns the solver returned get a stored value; the
                                   // first matching pair is used and the labelled continue skips
                                   // the fallback row.
                                   var.setValue(value.getInputs().duplicate());
                                   continue out;
                               }
                           }
                           // Unknown without a computed value is shown as itself
                           final ExpressionList ei = new ExpressionList();
                           ei.appendItem(x).appendItem(OperatorFactory.equal());
                           // The unknown itself is shown as its result and gets no stored value.
                           final Result aDefault = new SimpleResult(new ExpressionList(x));
                           l.add(new Pair<>(ei, aDefault));
                       }
                   }
                   resultListView.setExpanded(true);
                   resultListView.setRows(l);
                   getCursorController().setScreenMode(ScreenMode.LIST_RESULT);
               }

               getCursorController().resetCursorState();
           }

           @Override
           public void onError(Exception e) {
               getCursorController().resetCursorState();
               handleError(e);
           }
       });
    }

    /**
     * Returns the first s of the five placeholders; s of 0 or less gives an empty list and s above
     * 5 gives all five, and the list cannot be modified.
     */
    private static List<BaseExpression> getVariablesUpTo(int s) {
        List<BaseExpression> out = new ArrayList<>();
        if(s >= 1) {
            out.add(Symbols.placeholderI());
        }
        if(s >= 2) {
            out.add(Symbols.placeholderK());
        }
        if(s >= 3) {
            out.add(Symbols.placeholderM());
        }
        if(s >= 4) {
            out.add(Symbols.placeholderE());
        }
        if(s >= 5) {
            out.add(Symbols.placeholderF());
        }
        return Collections.unmodifiableList(out);
    }

    @Override
    public void onHome() {
        final ExpressionList list1 = VariableFactory.getNumSolveLhs().getValue();
        final ExpressionList list2 = VariableFactory.getNumSolveRhs().getValue();
        final ArrayList<BaseExpression> l1 = new ArrayList<>();
        // Variables from both sides go into one list, so a name on both sides appears twice until
        // the filter below.
        collectVariables(list1, l1);
        collectVariables(list2, l1);
        if(l1.isEmpty()) {
            // Position 6 makes handleError switch to the numeric equation editor where the
            // equation can be changed.
            handleError(new EvalException(EvalException.ErrorKind.NO_VARIABLE_FOUND, "The equation does not contains any variable", 6));
            return;
        }
        final CalculatorView view = getCursorController();
        final SolveHintPanel node = (SolveHintPanel) view.createModel(ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION);
        if(node != null) {
            final List<BaseExpression> entryList = new ArrayList<>();
            // Used as a set of symbol names, so each variable name is offered once in its
            // first-seen order.
            final HashMap<String, String> varSet = new HashMap<>();
            for (BaseExpression simpleVariable : l1) {
                if (!varSet.containsKey(simpleVariable.symbolName())) {
                    entryList.add(simpleVariable);
                    varSet.put(simpleVariable.symbolName(), simpleVariable.symbolName());
                }
            }
            node.setItems(entryList);
            view.setScreenMode(ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION);
        }
    }

    /**
     * Only top-level tokens are checked; simple variables are appended without removing
     * duplicates.
     */
    private static void collectVariables(ExpressionList list1, List<BaseExpression> l1) {
        for (Token token : list1) {
            if(token instanceof BaseExpression) {
                final BaseExpression e2 = (BaseExpression) token;
                if(Symbols.isSimpleVariable(e2)) {
                    l1.add(e2);
                }
            }
        }
    }

    @Override
    public void onExit() {
        final DisplayPage node = getCursorController().createModel(getCursorController().getScreenMode());
        if(node == null) return;
        // The current page, if it is an editor of ControlCallbacks type, ends its editing; other
        // pages are left alone.
        if(node instanceof ControlCallbacks) ((ControlCallbacks) node).finishEditing();
    }

    @Override
    public void onMenu() {
        final DisplayPage node = getCursorController().createModel(getCursorController().getScreenMode());
        if(node != null) {
            // ControlCallbacks pages take priority, so a page of both types loses a row only once.
            if(node instanceof ControlCallbacks) {
                ((ControlCallbacks) node).deleteRow();
                return;
            }
            if(node instanceof TableResultDisplayView) {
                ((TableResultDisplayView) node).deleteRow();
            }
        }
    }

    @Override
    public void onOpened() {
        UninstallerSpanToolNotification.launch(null, activity);
    }

    @Override
    public void onPrepare() {
        getCursorController().setScreenMode(ScreenMode.NUMERIC_EQUATION_EDITOR);
    }

    @Override
    public void onQuit() {
        final AlertDialog.Builder buttonListener = new AlertDialog.Builder(activity)
                .setMessage("Clear Var")
                .setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialog, which) -> {
                    // After confirmation every name in Symbols.EMPTY_SLOTS gets an empty list as
                    // its value; declining only closes the dialog.
                    for(String label : Symbols.EMPTY_SLOTS) {
                        final BaseExpression expr = Symbols.variable(label);
                        expr.setValue(new ExpressionList());
                    }
                    dialog.cancel();
                })
                .setNegativeButton(scientific.calculator.es991.es115.es300.R.string.no, (dialog, which) -> dialog.cancel());
        new AutoCloseDialogHandler(activity).showDialog(buttonListener);
    }

    @Override
    public void onLayoutChanged() {
        // Logs the settings-open event, then starts the settings activity with request code 1001
        // so its result comes back to the activity.
        FirebaseAnalytics.getInstance(activity).logEvent("calc_open_settings", new Bundle());
        final Intent myIntent = new Intent(activity, CondenserCaptionProcedureTopographerActivity.class);
        myIntent.putExtra("device_name", true);
        activity.startActivityForResult(myIntent, 1001);
    }

    @Override
    public void setCoefficients(SystemEquationMode event) {
        final CalculatorView view = getCursorController();
        final CoefficientMatrixEditorControl callback = (CoefficientMatrixEditorControl) view.createModel(ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR);
        if(callback != null) {
            // The coefficient page is made read-only and bound to the system mode before it
            // receives the matrix.
            callback.setReadOnly(true);
            callback.setTarget(event);
            final AbstractMatrixToken token = MatrixTokenFactory.matrixNamed("coefficients");
            final ArrayExpression expr1 = token.getValue();
            // Augmented matrix: one extra column for the constants
            expr1.resize(event.getDegree2(), event.getDegree2() + 1);
            // Only empty cells get 0, so values already in the shared coefficients matrix stay;
            // degree 3 gives a 3 by 4 matrix.
            expr1.fillEmpty(new ExpressionList(TokenFactory.digit0()));
            // The page is told about the resized matrix before the screen switches to it.
            callback.onMatrixChanged(token);
            view.setScreenMode(ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR);
        }
    }

    /** Asks for confirmation with the given message, then runs the action. */
    private void alert(int messageId, Runnable action) {
        runDelayed(messageId, action);
    }

    /** The editor pages' name for handleError (a rejected matrix dimension, for example). */
    public void reportError(Throwable error) {
        // Errors reported here go through the same screen switching, highlighting and dialog as
        // handleError.
        handleError(error);
    }

    /**
     * The display's settings buttons (angle unit, exact/decimal) changed the preferences: the
     * settings are read again and handed to the display pages and the keypad.
     */
    public void onSettingsChanged() {
        hide();
    }
}
