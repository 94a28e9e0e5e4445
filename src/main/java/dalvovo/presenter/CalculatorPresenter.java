/*
 * Drives the calculator's screens for the superclass's presenter hooks by setting the cursor
 * controller's screen mode and filling the model created for each mode. The statistics actions
 * clear the view, run a StatEvaluator computation through runTask on an empty input, and show the
 * outcome as one labeled row in a LIST_RESULT panel. Typed input is evaluated in
 * onActionWithResult, and graph series are built through runAsync in bindListener. The screen mode
 * is the shared state: onOpen, isChanged and onKill act only in a matching mode, and most result
 * callbacks end by resetting cursor state. Loading the class sets StatEvaluator.useDataLists to
 * true.
 */
package dalvovo.presenter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.chart.ChartDataBuilder;
import dalvovo.chart.DistributionListFragment;
import dalvovo.charts.Series;
import dalvovo.theme.GraphEnvironment;
import dalvovo.command.AbstractCommand;
import dalvovo.context.EvaluationConfig;
import dalvovo.controller.ResultListPanel;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.TermLists;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.functions.ParsedFunction;
import dalvovo.functions.StatisticsFunctions;
import dalvovo.graph3.GraphFragment;
import dalvovo.inference.FunctionCall;
import dalvovo.plot6.FunctionType;
import calc.argument.Argument;
import calc.argument.VariableArgument;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.statcalc.StatEvaluator;
import dalvovo.statistics.VariableFactory;
import dalvovo.statistics3.StatisticsType;
import dalvovo.statwizard.DistributionCatalog;
import dalvovo.table3.PromptMode;
import dalvovo.table5.ModelKind;
import dalvovo.ui3.VariableInputList;
import dalvovo.viewcontrol.DisplayPage;
import dalvovo.viewcontrol.ControlCallbacks;
import dalvovo.util3.AppLog;
import dalvovo.util4.CollectionUtils;
import dalvovo.vectors.VectorToken;

public class CalculatorPresenter extends Ti84CalculatorPresenter implements PresenterContract{
    /**
     * Log tag used when opening the graph tab fails in bindListener.
     */
    private static final String TAG9="Cw880CalculatorPresente";
    static { StatEvaluator.useDataLists =true;}

    /**
     * Holds no state of its own; the activity, view and keypad callback all go to the superclass.
     */
    public CalculatorPresenter(AppCompatActivity activity, CalculatorView view,
                               EditorContract.KeypadCallbacks callback){
        super(activity, view, callback);
    }

    /**
     * Opens the distribution list for the first catalog call of entry, but only when that call's
     * first argument is a ready VariableArgument. Otherwise it falls back to onLoad. A null model,
     * or a null or empty catalog, returns with no effect.
     */
    @Override
    public void onHelp(ParsedFunction entry) {
        final DistributionListFragment dataModel =
                (DistributionListFragment) getCursorController()
                        .createModel(ScreenMode.DISTRIBUTION_LIST);
        List<FunctionCall> catalog = DistributionCatalog
                .catalogForEntry(entry);
        if (dataModel == null|| catalog == null || catalog.isEmpty()){
            return;
        }
        // Only the first catalog call is considered; its argument list must hold at least one
        // entry, since get(0) is not guarded.
        FunctionCall candidate = catalog.get(0);
        Argument first = candidate.getArgs()
                .get(0);
        if (first instanceof VariableArgument) {
            VariableArgument param = (VariableArgument) first;
            if (param.isList()) {
                // The call is stored on the model before the target check, so with a null target
                // the model keeps it but the screen does not switch.
                dataModel.setData(candidate);
                ParsedFunction engine = candidate.getEngine();
                BaseExpression target = param.getVariable();
                if (target == null) {
                    return;
                }
                // The model receives the list variable as target, a distribution-list type and one
                // helper variable whose value is the call's built expression.
                VectorToken resultType = StatisticsFunctions.createDistList();
                ExpressionList expr = candidate.buildCall();
                // The helper name is the engine's display name plus DummyVar, so a display name
                // pdf gives pdfDummyVar; the engine's describe() text is its other argument.
                final BaseExpression dummyVar = Symbols.variableWithLabel(engine
                        .getDisplayName() + "DummyVar", engine.describe());
                dummyVar.setValue(expr);
                dataModel.setData(target, resultType, CollectionUtils.listOf(dummyVar));
                dataModel.applyMode(PromptMode.ASK);
                getCursorController().setScreenMode(
                        ScreenMode.DISTRIBUTION_LIST);
                return;
            }
        }
        // Reached when the first argument is not a VariableArgument or is not a list; onLoad just
        // forwards to onStart.
        onLoad(entry);
    }

    @Override
    public void onOpen() {
        // Acts only while the distribution list is showing; in any other mode the call does
        // nothing.
        if(getCursorController().getScreenMode()==ScreenMode.DISTRIBUTION_LIST) {

            final DistributionListFragment dataModel =
                    (DistributionListFragment) getCursorController()
                            .getCurrentModel();
            if (dataModel == null)
                 return;

            // The engine comes from the call stored on the list model, as onHelp does with
            // setData; a missing call or engine ends the method without changing the screen.
            Token engine = dataModel.getData() != null
                    ? dataModel.getData()
                    .getEngine()
                    : null;
            if (engine == null) {
                return;
            }
            VariableInputList dlg = (VariableInputList) getCursorController()
                    .createModel(ScreenMode.DISTRIBUTION_PARAMETER);
            if (dlg == null){
                return;
            }
            dlg.setTitle(engine.describe());
            // Parameter entries come from the stored call and are shown as a checkable list with
            // the drawer enabled, titled with the engine's description.
            final List<BaseExpression> variables = ChartDataBuilder
                    .collectEntries(dataModel.getData());
            dlg.setItems(variables);
            dlg.setCheckable(true);
            dlg.setDrawerEnabled(true);
            getCursorController()
                    .setScreenMode(ScreenMode.DISTRIBUTION_PARAMETER);
        }
    }

    @Override
    public void onTerminate() {
        // Clears the view first; the evaluator ignores its expression argument, which is the empty
        // list given to runTask, and computes one-variable statistics with the config runTask
        // passes in.
        onDestroyView();
        EvaluationConfig settings = getSettings();
        AbstractCommand.Evaluator evaluatorStats1=(exp,settings1) ->{
            return StatEvaluator.getInstance().oneVarStats(MathEvaluator.getInstance(), settings1);
        };
        runTask( new ExpressionList(), evaluatorStats1, settings,new AbstractCommand.ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        @SuppressWarnings("unchecked")
                        ResultListPanel dlg = (ResultListPanel) getCursorController()
                                .createModel(ScreenMode.LIST_RESULT);
                        // If the result panel cannot be created, the callback returns before
                        // resetting cursor state, unlike the error path, which always resets it.
                        if (dlg == null) {
                            return;
                        }
                        // The panel gets one row: a text label paired with the whole result.
                        final ArrayList<Pair<ExpressionList, Result>> stats = new ArrayList<>();
                        stats.add(new Pair(ExpressionList.wrap(new StringToken(
                                "1-Var Results")), result));
                        dlg.setRows(stats);
                        dlg.setShowing(true);
                        getCursorController().setScreenMode(ScreenMode.LIST_RESULT);
                        getCursorController().resetCursorState();
                    }

                    @Override
                    public void onError(Exception error) {
                        getCursorController().resetCursorState();
                        handleError(error);
                    }
                });
    }

    @Override
    public void onValidate() {
        // Same flow as onTerminate, but it computes two-variable statistics and labels the row
        // 2-Var Results.
        onDestroyView();
        EvaluationConfig config = getSettings();
        AbstractCommand.Evaluator evaluatorStats=(exp,config1)->{
            return StatEvaluator.getInstance().advancedStats(MathEvaluator.getInstance(),config1 );
        };
        runTask(new ExpressionList(), evaluatorStats,
                config,new AbstractCommand.ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        @SuppressWarnings("unchecked")
                        ResultListPanel dlg = (ResultListPanel) getCursorController()
                                .createModel(ScreenMode.LIST_RESULT);
                        if (dlg == null) {
                            return;
                        }
                        final ArrayList<Pair<ExpressionList, Result>> stats = new ArrayList<>();
                        stats.add(new Pair(ExpressionList.wrap(new StringToken(
                                "2-Var Results")), result));
                        dlg.setRows(stats);
                        dlg.setShowing(true);
                        getCursorController().setScreenMode(ScreenMode.LIST_RESULT);
                        getCursorController().resetCursorState();
                    }

                    @Override
                    public void onError(Exception error) {
                        getCursorController().resetCursorState();
                        handleError(error);
                    }
                });
    }

    @Override
    public void onActionWithResult(ExpressionList input,
                               AbstractCommand.ResultCallback callback,  EvaluationConfig evaluationConfig) {
        // When the input holds several separated parts, every fragment is evaluated in order and
        // only the last result is returned; three fragments give the third one's result, and an
        // empty fragment list gives null.
        AbstractCommand.Evaluator evaluator=(exp,evaluationConfig1)->{
            if (TermLists.hasMultipleSeparators(exp)) {
                List<ExpressionList> fragments = TermLists
                        .splitAtSeparatorNodes(exp);
                Result result = null;
                for (ExpressionList fragment : fragments) {
                    // Each fragment uses the config that runTask hands the evaluator, not the
                    // evaluationConfig captured here.
                    result = MathEvaluator.getInstance().evaluate(fragment, evaluationConfig1);
                }
                return result;
            } else {
                return MathEvaluator.getInstance().evaluate(exp,evaluationConfig1);
            }
        };
        runTask(input, evaluator, evaluationConfig, callback);

    }

    @Override
    public void bindListener(GraphFragment.PostAction listener) {
        // Returns to the home screen and clears controller state before building the graph.
        getCursorController().setScreenMode(ScreenMode.HOME);
        getCursorController().clearState();
        final String packageName = activity.getPackageName();
        final AppPreferences settings =getSession();
        final FunctionType type = settings.getFunctionType();
        // Engine and variable changes are made on getSettings().clone(), not on the object
        // getSettings returns; the function type's primary expression symbol is added as a
        // variable.
        final EvaluationConfig config =
                getSettings().clone();
        config.setEngine(EvaluationConfig.Engine.JCM);
        config.addVariables(type.getPrimaryExpression().symbolName());
        final GraphEnvironment renderer =
                getSession().getRenderer();

        runAsync(new ExpressionList(),
                (exp,config1)->{
                final ArrayList<Series> result = new ArrayList<>();
                result.addAll(type.buildSeries(renderer,
                        config, settings));
                new ListTrimmer<Series>(packageName, result)
                        .trimDefault();
                return result;
            },new AbstractCommand.Callback2<ArrayList<Series>>(){
                @Override
                public void onSuccess(ArrayList<Series> result) {
                    // Cursor state is reset before the tab opens, so a failure in openTab, logged
                    // under TAG9 and passed to handleError, still leaves the cursor reset.
                    getCursorController().resetCursorState();
                    try {
                        openTab(result, "Calc84.xml", listener,null);
                    } catch (Exception e1) {
                        AppLog.debugError(TAG9, e1);
                        handleError(e1);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Build errors also reset cursor state before being handled.
                    getCursorController().resetCursorState();
                    handleError(e);
                }
            });

    }


    @Override
    public void onBack() {

        // Switches straight to the vector calculator screen with no other work.
        getCursorController().setScreenMode(ScreenMode.VECTOR_CALC);
    }

    @Override
    public boolean isChanged() {
        // In the distribution list, this opens its parameter screen and reports true even when
        // onOpen returns early; in every other mode it returns false and does nothing.
        if (getCursorController().getScreenMode()== ScreenMode.DISTRIBUTION_LIST){
            onOpen();
            return true;
        }
        return false;
    }

    @Override
    public VectorToken getDefaultResultType() {
        // The default result type is a vector variable labeled varManualTable.
        return VariableFactory
                .createVectorVariable("varManualTable");
    }

    @Override
    public void onGesture(StatisticsType type) {
        // Clears the view and stores the chosen type on the session as its color scheme; the
        // evaluator gets only the config and computes regression statistics.
        onDestroyView();
        getSession().setColorScheme(type);
        EvaluationConfig config = getSettings();
        AbstractCommand.Evaluator evaluatorStats=(exp,config1) ->{
            return StatEvaluator.getInstance()
                    .regressionStats(MathEvaluator.getInstance(), config1);
        };
        runTask(new ExpressionList(),
                evaluatorStats,config,
                new AbstractCommand.ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        // Same result handling as onTerminate, labeled Regression Results.
                        ResultListPanel dlg = (ResultListPanel) getCursorController()
                                .createModel(ScreenMode.LIST_RESULT);
                        if (dlg == null) {
                            return;
                        }
                        final ArrayList<Pair<ExpressionList, Result>> stats =
                                new ArrayList<>();
                        stats.add(new Pair(ExpressionList.wrap(
                                new StringToken(
                                        "Regression Results")), result));
                        dlg.setRows(stats);
                        dlg.setShowing(true);
                        getCursorController().setScreenMode(
                                ScreenMode.LIST_RESULT);
                        getCursorController().resetCursorState();
                    }

                    @Override
                    public void onError(Exception error) {
                        getCursorController().resetCursorState();
                        handleError(error);
                    }
                });
    }

    @Override
    public void onInit() {

        // Switches to the matrix calculator screen.
        getCursorController().setScreenMode(ScreenMode.MATRIX_CALC);
    }

    @Override
    public List<BaseExpression> getVariableList() {
        // FX_GX yields the f and g variables, FX only f, and GX only g; any other graph mode gives
        // an empty list, never null.
        ModelKind graphmode = getSession().getGraphMode();
        List<BaseExpression> variables  = new ArrayList<>();
        if (graphmode == ModelKind.FX_GX) {
            variables.add(StatisticsFunctions
                    .varFunctionF());
            variables.add(StatisticsFunctions
                    .varFunctionG());
        } else if (graphmode == ModelKind.FX) {
            variables.add(StatisticsFunctions
                    .varFunctionF());
        } else if (graphmode == ModelKind.GX) {
            variables.add(StatisticsFunctions
                    .varFunctionG());
        }
        return variables;
    }

    @Override
    public void onJump() {
        // Font settings are applied only when the statistics model exists, but the screen switches
        // either way.
        DisplayPage dlg = getCursorController()
                .createModel(ScreenMode.STATISTICS_CALC);
        if (dlg != null) {
            dlg.onFontChanged(getSession());
        }
        getCursorController().setScreenMode(ScreenMode.STATISTICS_CALC);
    }

    @Override
    public void onJoin() {
        // Back to the home screen, without the state clearing that bindListener does.
        getCursorController().setScreenMode(
                ScreenMode.HOME);

    }

    @Override
    public BaseExpression getMainVariable() {
        return Symbols.placeholderI();
    }

    @Override
    public void onKill() {
        // Works only in the variables editor: the selected item's attribute is an evaluator, which
        // requestResult runs on an empty input; a missing model, selection or evaluator ends the
        // call silently.
        CalculatorView view = getCursorController();
        if (view.getScreenMode() == ScreenMode.VARIABLES_EDITOR) {
            final VariableInputList dlg = (VariableInputList) view
                    .createModel(ScreenMode.VARIABLES_EDITOR);
            if (dlg == null) {
                return;
            }
            final BaseExpression selItem = dlg.getCurrentItem();
            if (selItem == null) {
                return;
            }
            final AbstractCommand.Evaluator command = dlg.getAttribute(selItem);
            if (command == null) {
                return;
            }
            requestResult(
                    new ExpressionList(), command,
                    new AbstractCommand.ResultCallback() {

                @Override
                public void onSuccess(Result result) {
                    // The mode is checked again when the result arrives; if the editor is no
                    // longer showing, the result is dropped and cursor state is left as is.
                    if (getCursorController().getScreenMode() == ScreenMode.VARIABLES_EDITOR) {
                        dlg.addItem(selItem, result);
                        getCursorController().resetCursorState();
                    }
                }

                @Override
                public void onError(Exception error) {
                    // Errors are likewise handled only while the editor is still showing.
                    if (getCursorController().getScreenMode() == ScreenMode.VARIABLES_EDITOR) {
                        handleError(error);
                        getCursorController().resetCursorState();
                    }
                }
            });
        }
    }

    @Override
    public void onLoad(ParsedFunction entry) {
        onStart(entry);
    }

    @Override
    public void onNext() {
        final ControlCallbacks dataModel = (ControlCallbacks) getCursorController()
                .createModel(ScreenMode.LIST_EDITOR);
        if (dataModel == null){
            return;
        }
        // One vector variable per label from VariableFactory.getLabels, in that array's order,
        // becomes the list editor's items before the screen switches; a null model leaves the
        // screen unchanged.
        ArrayList<VectorToken> entries =new ArrayList<>();
        String[] allLabels = VariableFactory.getLabels();
        for (String label : allLabels) {
            VectorToken entry = VariableFactory
                    .createVectorVariable(label);
            entries.add(entry);
        }
        dataModel.setItems(entries);
        getCursorController().setScreenMode(
                ScreenMode.LIST_EDITOR);
    }

    @Override
    public void onPause3() {
        // Switches to the COMPLEX screen mode.
        getCursorController().setScreenMode(
                ScreenMode.COMPLEX);
    }
}
