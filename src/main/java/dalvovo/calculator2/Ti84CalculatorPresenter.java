/*
 * Presents the graphing calculator: it evaluates input, opens the TVM solver and WINDOW variable
 * pages, fills the list editor, launches settings, and builds graph and table data. Graph and
 * table requests both go through setListener. It resets the screen, writes the window variables
 * into the session preferences, builds plot and stat-plot series on a background evaluation, and
 * opens the result in a tab. The session preferences are the shared state here: onFocus reads them
 * to fill the WINDOW page, and applyWindowSettings writes edited values back before plotting.
 * dismiss runs the evaluator registered for the selected variable on the variable page.
 */
package dalvovo.calculator2;

import org.matheclipse.core.interfaces.IExpr;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity;

import dalvovo.analytics.Analytics;
import core.tabledata.TableData;
import dalvovo.resources4.ResourceText;
import dalvovo.resources4.TextSource;
import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.expression7.VariableNode;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.brackets.TokenFactory;
import dalvovo.graph3.GraphFragment;
import dalvovo.theme.GraphEnvironment;
import dalvovo.charts.GraphBounds;
import dalvovo.plot6.FunctionType;
import core.statplots.StatPlotSeriesBuilder;
import dalvovo.preferences.StatPlotPrefStore;
import dalvovo.list.VariableListPage;
import dalvovo.list.ListEditorViewControl;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.stats.StatCommands;
import dalvovo.statistics.VariableFactory;
import dalvovo.util3.AppLog;
import dalvovo.vectors.VectorToken;

public class Ti84CalculatorPresenter extends AbstractCalculatorPresenter implements ScreenHost {

    private static final String LOG_TAG3 = "Ti84CalculatorPresenter";

    public Ti84CalculatorPresenter(AppCompatActivity activity, CalculatorScreen controller, EditorContract.KeypadCallbacks dragCallback) {
        super(activity, controller, dragCallback);
    }

    /**
     * Converts the expression to text with the given config, parses it with the math engine and
     * evaluates it numerically. Any exception is printed and yields null, and callers treat null
     * as a value to leave unchanged.
     */
    private Double evaluateExpression(BaseExpression expression, EvaluationConfig config) {
        Double result = null;
        try {
            VariableNode stack = new VariableNode(expression);
            String script = stack.toText(config);
            IExpr evaluation = MathEvaluator.getInstance().parseOperator(script);
            result = evaluation.evalf();
        } catch (Exception error) {
            error.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the evaluated window variables back into the preferences. The T or polar variables
     * are copied only for their function type, and each value is written only if it evaluated.
     */
    private void applyWindowSettings(FunctionType type, AppPreferences preferences, EvaluationConfig config) {
        if (type == FunctionType.PARAMETRIC) {
            Double min = evaluateExpression(VariableFactory.createTMin(null), config);
            if (min != null) {
                preferences.setScaleFactor(min);
            }
            Double max = evaluateExpression(VariableFactory.createTMax(null), config);
            if (max != null) {
                preferences.setGraphMaxX(max);
            }
            Double step = evaluateExpression(VariableFactory.createTStep(null), config);
            if (step != null) {
                preferences.setLabelScale(step);
            }
        } else if (type == FunctionType.POLAR) {
            Double min = evaluateExpression(VariableFactory.createPolarMin(null), config);
            if (min != null) {
                preferences.setGraphMaxY(min);
            }
            Double max = evaluateExpression(VariableFactory.createPolarMax(null), config);
            if (max != null) {
                preferences.setGraphMinX(max);
            }
            Double step = evaluateExpression(VariableFactory.createPolarStep(null), config);
            if (step != null) {
                preferences.setPrecisionStep(step);
            }
        }
        Double xMin = evaluateExpression(VariableFactory.createXMin(null), config);
        Double xMax = evaluateExpression(VariableFactory.createXMax(null), config);
        Double yMin = evaluateExpression(VariableFactory.createYMin(null), config);
        Double yMax = evaluateExpression(VariableFactory.createYMax(null), config);
        // The x/y window is set as a whole. If any one of the four values fails to evaluate, none
        // of them is applied.
        if (xMin != null && xMax != null && yMin != null && yMax != null) {
            preferences.setBounds(xMin, xMax, yMin, yMax);
        }
    }

    @Override
    public void onResumed() {
        List<BaseExpression> expressions;
        CalculatorScreen controller = getCursorController();
        VariableListPage solverEditor = (VariableListPage) controller.getEditor(ScreenMode.VARIABLES_EDITOR);
        if (solverEditor != null) {
            // Eight TVM variables are shown on the page, but only the first five get solve
            // handlers below. P/Y, C/Y and the mode have none.
            expressions = Arrays.asList(VariableFactory.getTvmN(), VariableFactory.getTvmIR(), VariableFactory.getTvmPV(), VariableFactory.getTvmPmt(), VariableFactory.getTvmFV(), VariableFactory.getTvmPY(), VariableFactory.getTvmCY(), VariableFactory.getTvmMode());
            List<Pair> pairs = Arrays.asList(new Pair<>(
                    VariableFactory.getTvmN(), StatCommands.tvmN()
            ), new Pair<>(
                    VariableFactory.getTvmIR(), StatCommands.tvmInterestRate()
            ), new Pair<>(
                    VariableFactory.getTvmPV(), StatCommands.tvmPv()
            ), new Pair<>(
                    VariableFactory.getTvmPmt(), StatCommands.tvmPmt()
            ), new Pair<>(
                    VariableFactory.getTvmFV(), StatCommands.tvmFv()
            ));
            HashMap<String, AbstractCommand.Evaluator> handlers = new HashMap<>();
            for (Pair holder : pairs) {
                // Each solve expression is the command token followed by an operand node and a
                // symbol node.
                Token[] tokens = new Token[] {(Token) holder.second, TokenFactory.newOperandNode(), TokenFactory.newSymbolNode()};
                ExpressionList expression = new ExpressionList(tokens
                );
                // Handlers are keyed by the variable's symbol name. Each handler ignores its own
                // expression argument and evaluates the fixed expression built for it in this
                // iteration.
                handlers.put(((BaseExpression) holder.first).symbolName(), (expr, config) -> MathEvaluator.getInstance().evaluate(expression, config));
            }
            // Items, handlers and title are all set before the page is shown.
            solverEditor.setItems(expressions);
            solverEditor.setVariableValues(handlers);
            solverEditor.setTitle("TVM Solver");
            controller.navigateTo(ScreenMode.VARIABLES_EDITOR);
        }
    }

    @Override
    public void onPaused() {
        Analytics.logEvent("calc_open_settings", new Bundle());
        Intent intent = new Intent(activity, CondenserCaptionProcedureTopographerActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("extra_page", "GRAPH_INDEX");
        // The settings result comes back to the activity's onActivityResult with request code
        // 1001.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onFocus() {
        CalculatorScreen controller = getCursorController();
        VariableListPage editor = (VariableListPage) controller.getEditor(ScreenMode.VARIABLES_EDITOR);
        // Without a variable editor page the WINDOW page is not shown.
        if (editor != null) {
            AppPreferences preferences = getSession();
            GraphBounds window = preferences.getBounds();
            ArrayList<BaseExpression> variables = new ArrayList<>();
            FunctionType type = preferences.getFunctionType();
            // The extra rows depend on the function type: three for parametric, three for polar,
            // four for sequence and none otherwise. The five x/y rows follow, so parametric gives
            // 8 items and a plain function gives 5.
            if (type == FunctionType.PARAMETRIC) {
                variables.add(VariableFactory.createTMin(preferences.getMinimum()));
                variables.add(VariableFactory.createTMax(preferences.getOffset()));
                variables.add(VariableFactory.createTStep(preferences.getScale()));
            } else if(type == FunctionType.POLAR) {
                variables.add(VariableFactory.createPolarMin(preferences.getMaximum()));
                variables.add(VariableFactory.createPolarMax(preferences.getStep()));
                variables.add(VariableFactory.createPolarStep(preferences.getSlope()));
            } else if(type == FunctionType.SEQUENCE) {
                variables.add(VariableFactory.getSeqNMin());
                variables.add(VariableFactory.getSeqNMax());
                variables.add(VariableFactory.getPlotStart());
                variables.add(VariableFactory.getPlotStep());
            }
            variables.add(VariableFactory.createXMin(window.getMinX()));
            variables.add(VariableFactory.createXMax(window.getMaxX()));
            variables.add(VariableFactory.createYMin(window.getMinY()));
            variables.add(VariableFactory.createYMax(window.getMaxY()));
            variables.add(VariableFactory.getXScale());
            editor.setItems(variables);
            editor.setTitle("WINDOW");
            controller.navigateTo(ScreenMode.VARIABLES_EDITOR);
        }
    }

    @Override
    public void refreshDisplay2() {
        // Opens the computed data on the table view of the graph screen.
        setListener(GraphFragment.PostAction.TABLE);
    }

    @Override
    public void onActionWithResult(ExpressionList state, AbstractCommand.ResultCallback callback, EvaluationConfig config) {
        // Input with separators is split, and the parts are evaluated in order with only the last
        // result returned, so "a:b:c" yields the result of c. An empty split returns null.
        runTask(state, (expression, variable) -> {
            boolean hasSeparator = TermLists.hasMultipleSeparators(expression);
            Result result = null;
            if (hasSeparator) {
                for (ExpressionList part : TermLists.splitAtSeparatorNodes(expression)) {
                    result = MathEvaluator.getInstance().evaluate(part, variable);
                }
            } else {
                result = MathEvaluator.getInstance().evaluate(expression, variable);
            }
            return result;
        }, config, callback);
    }

    @Override
    public void setListener(GraphFragment.PostAction action) {
        // Keypad state, the page and the screen are all reset before the async work starts.
        clearInputState();
        getCursorController().navigateTo(ScreenMode.HOME);
        getCursorController().resetScreen();
        String pkg = activity.getPackageName();
        FunctionType type = getSession().getFunctionType();
        // The JCM engine and the function type's primary variable are set on the copy returned by
        // clone(), not on getSettings() itself.
        EvaluationConfig cfg = getSettings().clone();
        cfg.setEngine(EvaluationConfig.Engine.JCM);
        cfg.addVariables(new String[]{type.getPrimaryExpression().symbolName()});
        AppPreferences preferences = getSession();
        // The package name, function type, preferences, renderer and text source are read here,
        // before the background lambda runs.
        GraphEnvironment enviro = preferences.getRenderer();
        TextSource titles = new ResourceText(activity);
        evaluateAsync(new ExpressionList(), (state,  variable) -> {
            // Window values are written first, so the series built next use the edited window.
            applyWindowSettings(type, preferences, variable);
            ArrayList<dalvovo.charts.Series> expressions = new ArrayList<>(type.buildSeries(enviro, cfg, preferences));
            expressions.addAll(StatPlotSeriesBuilder.compute(new StatPlotPrefStore(preferences), variable, titles));
            new ListTrimmer<>(pkg, expressions).clearExceptFirst();
            TableData table = new TableData(expressions);
            // A failed table start or step is only logged; the table is still returned. Since
            // evaluateExpression returns null on failure, start or step may also be null.
            try {
                Double tableStart = evaluateExpression(VariableFactory.getTblStart(), variable);
                Double tableStep = evaluateExpression(VariableFactory.getDeltaTbl(), variable);
                table.setStart(tableStart);
                table.setStep(tableStep);
            } catch(Exception error) {
                AppLog.warnError(LOG_TAG3, error);
            }
            return table;
        }, new AbstractCommand.Callback2<TableData>() {
            @Override
            public void onSuccess(TableData table) {
                // Progress is hidden before the extras are built or the tab opens.
                getCursorController().hideProgress();
                try {
                    Bundle extras = new Bundle();
                    // A null start or step is left out of the extras instead of being put as a
                    // double.
                    if (table.getStart() != null) {
                        extras.putDouble("EXTRA_TABLE_START", table.getStart());
                    }
                    if (table.getStep() != null) {
                        extras.putDouble("EXTRA_TABLE_STEP", table.getStep());
                    }
                    openTab(table.getTable(), "Calc84.xml", action, extras);
                } catch (Exception evaluationError) {
                    AppLog.debugError(LOG_TAG3, evaluationError);
                    showError(evaluationError);
                }
            }

            @Override
            public void onError(final Exception error) {
                getCursorController().hideProgress();
                showError(error);
            }
        });
    }

    @Override
    public void clearSelection() {
        // Same path as refreshDisplay2, but the result opens on the graph view.
        setListener(GraphFragment.PostAction.GRAPH);
    }

    /** Takes the keypad out of a shown result (back to plain input) before the screen changes. */
    private void clearInputState() {
        dalvovo.host.KeyboardHost keypad = getKeypadCallbacks().getKeyboardState();
        if (keypad != null) keypad.resetDisplayState();
    }

    @Override
    public VectorToken getTableFormat() {
        return VariableFactory.createVectorVariable("varManualTable");
    }

    @Override
    public List<BaseExpression> getTableVariables() {
        List<BaseExpression> variables = new ArrayList<>();
        FunctionType type = getSession().getFunctionType();
        List<BaseExpression> expressions = type.getVariables();
        AppPreferences preferences = getSession();
        for (int i = 0; i < expressions.size();i++) {
            // The variable list is flat, with getComponentCount entries per function, so i /
            // componentCount is the function index. With a count of 2, indices 2 and 3 both map to
            // function 1. A variable is kept only if its function and component are enabled and
            // its value is non-empty.
            if (preferences.isFunctionEnabled(type, i / type.getComponentCount()) && type.isEnabledAt(i)) {
                BaseExpression e = expressions.get(i);
                if(!e.getValue().isEmpty()) {
                    variables.add(e);
                }
            }
        }
        return variables;
    }

    @Override
    public BaseExpression getTableVariable() {
        // The same primary expression is added as an evaluation variable in setListener.
        return getSession().getFunctionType().getPrimaryExpression();
    }

    @Override
    public void dismiss() {
        clearInputState();
        CalculatorScreen controller = getCursorController();
        ScreenMode mode = controller.getCurrentPage();
        // Only the variable editor page acts on dismiss, and only for a selected item that has an
        // evaluator, such as the five TVM handlers.
        if (mode == ScreenMode.VARIABLES_EDITOR) {
            VariableListPage editor = (VariableListPage) controller.getEditor(ScreenMode.VARIABLES_EDITOR);
            if (editor != null) {
                BaseExpression symbol = editor.currentItem();
                if (symbol != null) {
                    AbstractCommand.Evaluator calculator = editor.valueFor(symbol);
                    if (calculator != null) {
                        requestResult(new ExpressionList(), calculator, new AbstractCommand.ResultCallback() {
                            @Override
                            public void onSuccess(Result result) {
                                // The result arrives asynchronously, so it is applied only if
                                // the user is still on the editor; progress is hidden in either
                                // case.
                                if (getCursorController().getCurrentPage() == ScreenMode.VARIABLES_EDITOR) {
                                    editor.applyResult(symbol, result);
                                }
                                getCursorController().hideProgress();
                            }

                            @Override
                            public void onError(Exception error) {
                                // An error is shown only if the editor is still current, but
                                // progress is hidden either way.
                                if (getCursorController().getCurrentPage() == ScreenMode.VARIABLES_EDITOR) {
                                    showError(error);
                                }
                                getCursorController().hideProgress();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onHide() {
        ListEditorViewControl editor = (ListEditorViewControl) getCursorController().getEditor(ScreenMode.LIST_EDITOR);
        if (editor != null) {
            ArrayList<AbstractMatrixToken> items = new ArrayList<>();
            // One vector variable is created per label, in the order the labels are returned.
            String[] labels = VariableFactory.getLabels();
            for (String label : labels) {
                items.add(VariableFactory.createVectorVariable(label));
            }
            editor.setItems(items);
            getCursorController().navigateTo(ScreenMode.LIST_EDITOR);
        }
    }
}
