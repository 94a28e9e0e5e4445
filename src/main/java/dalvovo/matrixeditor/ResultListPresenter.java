/*
 * Runs equation solvers on the matrix shown in the matrix editor view and delivers each result
 * through a callback. Each load method reads the current matrix, or only its first row, from the
 * view on the calling thread. It then passes an empty ExpressionList and a solver lambda to
 * evaluateAsync, which hands them to the inherited runTask. The solver loads run with getSettings,
 * which turns solver mode on. Inequality evaluation instead wraps the matrix in a token, evaluates
 * it inside the task and uses getDefaultSettings. Errors go to the superclass first, and their
 * message is then written into the view.
 */
package dalvovo.matrixeditor;

import java.io.CharArrayWriter;
import java.math.BigInteger;

import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;

import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.context.EvaluationConfig;
import dalvovo.equations.EquationSolver;
import dalvovo.equations.SystemEquationsSolver;
import dalvovo.equations.PolynomialInequalitySolver;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.mode.InequalityMode;
import dalvovo.solutions.FourVariableRoot;
import dalvovo.solutions.PolynomialRootsResult;
import dalvovo.solutions.QuadraticResult;
import dalvovo.solutions.ThreeVariableRoot;
import dalvovo.solutions.TwoVariableRoot;

public class ResultListPresenter extends CalculatorPresenter implements EquationEditorContracts.ListLoaderView
{
  protected CharArrayWriter output;
  protected BigInteger bigValue;

  public ResultListPresenter(ConfirmerVectorExporterEditorEnvironmentActivity activity, EquationEditorContracts.MatrixEditorView view, EditorContract.KeypadCallbacks keypad)
  {
    super(activity, view, keypad);
  }

  @Override
  public void loadSolutions(AbstractCommand.Callback2<ThreeVariableRoot> callback)
  {
    // The matrix is fetched here, before runTask, and the lambda captures this reference; the
    // empty ExpressionList is passed because the computation never reads its input.
    ArrayExpression matrix = ((EquationEditorContracts.MatrixEditorView) getView()).currentMatrix();
    evaluateAsync(new ExpressionList(), (input, monitor) -> SystemEquationsSolver.solveWith3x3(MathEvaluator.getInstance(), matrix, monitor), getSettings(), callback);
  }

  @Override
  public EvaluationConfig getSettings()
  {
    EvaluationConfig config = super.getSettings();
    // Solver mode is set on whatever object the superclass returns, so every load that calls
    // getSettings runs with it.
    config.setSolverMode(true);
    return config;
  }

  @Override
  public void loadRoots(AbstractCommand.Callback2<TwoVariableRoot> callback)
  {
    ArrayExpression matrix = ((EquationEditorContracts.MatrixEditorView) getView()).currentMatrix();
    evaluateAsync(new ExpressionList(), (input, monitor) -> SystemEquationsSolver.solveWith2x2(MathEvaluator.getInstance(), matrix, monitor), getSettings(), callback);
  }

  @Override
  public void loadSteps(AbstractCommand.Callback2<FourVariableRoot> callback)
  {
    ArrayExpression matrix = ((EquationEditorContracts.MatrixEditorView) getView()).currentMatrix();
    // solveLinear is used here instead of the fixed-size 2x2 or 3x3 solvers, and the result type
    // is FourVariableRoot.
    evaluateAsync(new ExpressionList(), (input, monitor) -> SystemEquationsSolver.solveLinear(MathEvaluator.getInstance(), matrix, monitor), getSettings(), callback);
  }

  /** The editor view this presenter was created with. */
  public EquationEditorContracts.MatrixEditorView getView()
  {
    // The cast fails with ClassCastException if the cursor controller is not a MatrixEditorView.
    return (EquationEditorContracts.MatrixEditorView) getCursorController();
  }

  /** The settings without solver mode. */
  public EvaluationConfig getDefaultSettings()
  {
    // This calls the superclass directly and skips the override above, so solver mode is not
    // switched on here.
    return super.getSettings();
  }

  /** Runs the computation off the calling thread and hands its result to the callback. */
  public <R> void evaluateAsync(ExpressionList input, AbstractCommand.Computation<R> computation, EvaluationConfig config, AbstractCommand.Callback2<R> callback)
  {
    runTask(input, computation, config, callback);
  }

  public BigInteger getBigValue()
  {
  return null;
  }

  @Override
  public void handleError(Throwable error)
  {
    super.handleError(error);
    // The superclass handles the error first; only then is the text from getErrorMessage inserted
    // into the view.
    getView().insertText(getErrorMessage(error));
  }

  @Override
  public void evaluateWith(InequalityMode mode, AbstractCommand.ResultCallback callback)
  {
    // The matrix is wrapped as a single token and evaluated inside the task, not read raw as in
    // the other loads.
    Token[] tokens = {MatrixTokenFactory.wrapValue(((EquationEditorContracts.MatrixEditorView) getView()).currentMatrix())};
    evaluateAsync(new ExpressionList(tokens), (AbstractCommand.Task) (input, monitor) ->
    {
      // coefficients are taken from the first row of the evaluated matrix token
      ExpressionList[] coefficients = ((AbstractMatrixToken) input.get(0)).evaluate(SymbolTable.GLOBAL).getRow(0);
      // The inequality mode is turned into a comparison for the solver, and this task alone runs
      // with the default settings, without solver mode.
      return PolynomialInequalitySolver.solveMatrix(MathEvaluator.getInstance(), coefficients, mode.toComparison(), monitor);
    }, getDefaultSettings(), callback);
  }

  @Override
  public void loadVectors(AbstractCommand.Callback2<PolynomialRootsResult> callback)
  {
    // Only row 0 is used as the polynomial coefficients, read without evaluation; any other rows
    // are ignored.
    ExpressionList[] coefficients = ((EquationEditorContracts.MatrixEditorView) getView()).currentMatrix().getRow(0);
    evaluateAsync(new ExpressionList(), (input, monitor) -> new EquationSolver(MathEvaluator.getInstance()).solvePolynomial(coefficients, monitor), getSettings(), callback);
  }

  @Override
  public void loadRegressions(AbstractCommand.Callback2<QuadraticResult> callback)
  {
    ExpressionList[] coefficients = ((EquationEditorContracts.MatrixEditorView) getView()).currentMatrix().getRow(0);
    // This uses the same first-row coefficients as loadVectors but calls solveQuadratic, so the
    // callback receives a QuadraticResult.
    evaluateAsync(new ExpressionList(), (input, monitor) -> new EquationSolver(MathEvaluator.getInstance()).solveQuadratic(coefficients, monitor), getSettings(), callback);
  }
}
