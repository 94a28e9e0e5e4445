package dalvovo.solver2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.tasks.ResultGuard;
import dalvovo.calculator.EditorContract;
import dalvovo.charts.Series;
import dalvovo.command.AbstractCommand;
import dalvovo.compute.ComputeController;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.OutputFormat;
import dalvovo.display3.ResultMode;
import dalvovo.equations.EquationSolver;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.graph3.DefaultValues;
import dalvovo.colors.ColorUtils2;
import dalvovo.theme.GraphEnvironment;
import dalvovo.host.KeyboardHost;
import dalvovo.matrixeditor.PredictorContracts;
import dalvovo.mode.EquationMode;
import dalvovo.mode.InequalityMode;
import dalvovo.mode.Mode;
import dalvovo.mode.PolynomialEquationMode;
import dalvovo.mode.SystemEquationMode;
import dalvovo.result.Result;
import dalvovo.sampling.CartesianFunction;
import dalvovo.solutions.FourVariableRoot;
import dalvovo.solutions.PolynomialRootsResult;
import dalvovo.solutions.QuadraticResult;
import dalvovo.solutions.ThreeVariableRoot;
import dalvovo.solutions.TwoVariableRoot;
import dalvovo.solver3.SolverPresenter;

/**
 * Presenter for the equation editor; dispatches solving by mode type and hands finished results to
 * the attached solver presenter.
 */
public class SolvePresenter<R> extends ComputeController<PredictorContracts.MatrixEditorView, PredictorContracts.ListLoaderView>
{
  private final EquationMode mode;
  private final SolverPresenter<R> solver;

  /**
   * The solver is attached here and again in setCallbacks, so it is bound to this presenter before
   * callbacks exist and after they are replaced.
   */
  public SolvePresenter(EquationMode mode, SolverPresenter<R> solver) {
    this.mode = mode;
    this.solver = solver;
    solver.attach(this);
  }

  /**
   * Shared failure path for every solve branch: report the error, drop back to NORMAL mode and
   * stop the progress indicator.
   */
  private void handleError(Exception error) {
    ((PredictorContracts.ListLoaderView)this.getCallbacks()).showError(error);
    this.setResultMode(ResultMode.NORMAL);
    ((PredictorContracts.MatrixEditorView)this.view).hideProgress();
  }

  /**
   * Clears the previous result before setting the new one, then switches to SOLVE_RESULT so keys
   * and clicks route to the solver presenter.
   */
  private <T> void showSolution(T result, SolverPresenter<T> presenter) {
    ((PredictorContracts.MatrixEditorView)this.view).hideProgress();
    presenter.clearResult();
    presenter.setResult(result);
    this.setResultMode(ResultMode.SOLVE_RESULT);
  }

  @Override
  public boolean onAnswerKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onKeyPressed(View param, ActionCallback<Boolean, KeyboardHost> param2) throws Exception {
    // While a solve result is shown, key presses go to the solver presenter instead of the editor;
    // with no solver the press is reported as unhandled.
    if (this.resultMode == ResultMode.SOLVE_RESULT) {
      SolverPresenter<R> solverPresenter = this.solver;
      if (solverPresenter != null) {
        solverPresenter.onClick(param);
        return true;
      }
      return false;
    }
    return super.onKeyPressed(param, param2);
  }

  @Override
  public boolean onClearKey() {
    // Input is wiped only when the editor is solvable or the expression is already empty; the
    // super call and the reset to NORMAL happen in every case.
    if (this.isSolvable() || this.expression.isEmpty()) {
      ((PredictorContracts.MatrixEditorView)this.view).clearInput();
      ((PredictorContracts.MatrixEditorView)this.view).setCursorEnable(true);
    }
    super.onClearKey();
    this.setResultMode(ResultMode.NORMAL);
    return false;
  }

  @Override
  public boolean onUpKey() {
    boolean flag;
    // In input mode with a solvable editor, Up opens a preview instead of the inherited cursor
    // movement.
    if (this.getView().isInputMode() && this.isSolvable()) {
      ((PredictorContracts.MatrixEditorView)this.view).showPreview();
      flag = true;
    } else {
      flag = super.onUpKey();
    }
    return flag;
  }

  @Override
  public boolean onStoreKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onRecallKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean canEdit() {
    // Editing is allowed only outside input mode.
    return !this.getView().isInputMode();
  }

  @Override
  public boolean evaluate(AbstractCommand.ResultCallback... param) {
    // A solvable editor goes through solve(); anything else is evaluated as a plain expression.
    if (this.isSolvable()) {
      this.solve();
    } else {
      AbstractCommand.ResultCallback resultCallback = new AbstractCommand.ResultCallback() {
        @Override
        public void onSuccess(Result result) {
          // On success the result is stored under SymbolTable.RESULT in the session, and the
          // cursor is disabled while EVAL_RESULT is shown.
          Symbols.store(result.getInputs(), SymbolTable.RESULT, result,
            ((PredictorContracts.ListLoaderView)SolvePresenter.this.callbacks).getSession());
          ((PredictorContracts.MatrixEditorView)SolvePresenter.this.view).hideProgress();
          ((PredictorContracts.MatrixEditorView)SolvePresenter.this.view).displayResult(
            SolvePresenter.this.expression, result);
          if (!((PredictorContracts.MatrixEditorView)SolvePresenter.this.view).isExpanded()) {
            ((PredictorContracts.MatrixEditorView)SolvePresenter.this.view).expand();
          }
          SolvePresenter.this.setResultMode(ResultMode.EVAL_RESULT);
          ((PredictorContracts.MatrixEditorView)SolvePresenter.this.view).setCursorEnable(false);
        }

        @Override
        public void onError(Exception error) {
          ((PredictorContracts.ListLoaderView)SolvePresenter.this.getCallbacks()).showError(error);
          ((PredictorContracts.MatrixEditorView)SolvePresenter.this.view).hideProgress();
        }
      };

      // The config is cloned so that forcing numeric, complex, approximate output here leaves the
      // shared evaluation config unchanged.
      EvaluationConfig config = ((PredictorContracts.ListLoaderView)this.callbacks).getEvaluationConfig().clone();
      config.setCalculateType(DisplayFormat.NUMERIC);
      config.setOutputFormat(OutputFormat.COMPLEX);
      config.setApproximate(true);

      final SolvePresenter solvePresenter = this;
      ((PredictorContracts.ListLoaderView)this.callbacks).runEvaluation(this.expression,
        ResultGuard.wrap(() -> solvePresenter.expression.compute(), resultCallback), config);
    }
    return true;
  }

  @Override
  public boolean onVariableKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onFunctionKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onDownKey() {
    if (this.getView().isInputMode() && this.isSolvable()) {
      ((PredictorContracts.MatrixEditorView)this.view).scrollDown();
      return true;
    }
    return super.onDownKey();
  }

  @Override
  public void onCopyKey() {
    this.handleUnsupportedKey();
  }

  @Override
  public PredictorContracts.MatrixEditorView getView() {
    return (PredictorContracts.MatrixEditorView)super.getView();
  }

  public void solve() {
    // Quadratics (degree 2) use a dedicated solver; every other polynomial degree goes through
    // getVectors.
    if (this.mode instanceof PolynomialEquationMode) {
      if (this.mode.getDegree() == 2) {
        ((PredictorContracts.ListLoaderView)this.callbacks).loadRegressions(new AbstractCommand.Callback2<QuadraticResult>() {
          @Override
          public void onSuccess(QuadraticResult result) {
            SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
          }

          @Override
          public void onError(Exception error) {
            SolvePresenter.this.handleError(error);
          }
        });
      } else {
        ((PredictorContracts.ListLoaderView)this.callbacks).loadVectors(new AbstractCommand.Callback2<PolynomialRootsResult>() {
          @Override
          public void onSuccess(PolynomialRootsResult result) {
            SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
          }

          @Override
          public void onError(Exception error) {
            SolvePresenter.this.handleError(error);
          }
        });
      }
    } else if (this.mode instanceof SystemEquationMode) {
      // Only 2, 3 and 4 variables are handled; any other count starts no solve and shows nothing.
      final int n = ((SystemEquationMode)this.mode).getDegree2();
      if (n == 2) {
          ((PredictorContracts.ListLoaderView)this.callbacks).loadRoots(new AbstractCommand.Callback2<TwoVariableRoot>() {
            @Override
            public void onSuccess(TwoVariableRoot result) {
              SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
            }

            @Override
            public void onError(Exception error) {
              SolvePresenter.this.handleError(error);
            }
          });
      } else if (n == 3) {
        ((PredictorContracts.ListLoaderView)this.callbacks).loadSolutions(new AbstractCommand.Callback2<ThreeVariableRoot>() {
            @Override
            public void onSuccess(ThreeVariableRoot result) {
              SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
            }

            @Override
            public void onError(Exception error) {
              SolvePresenter.this.handleError(error);
            }
          });
      } else if (n == 4) {
        // A raw Callback type is used here; the result type is still FourVariableRoot.
        AbstractCommand.Callback2<FourVariableRoot> callback = new AbstractCommand.Callback2<FourVariableRoot>() {
          @Override
          public void onSuccess(FourVariableRoot result) {
            SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
          }

          @Override
          public void onError(Exception error) {
            SolvePresenter.this.handleError(error);
          }
        };
        ((PredictorContracts.ListLoaderView)this.callbacks).loadSteps(callback);
      }
    } else if (this.mode instanceof InequalityMode) {
      ((PredictorContracts.ListLoaderView)this.callbacks).evaluateWith((InequalityMode)this.mode, new AbstractCommand.ResultCallback() {
        @Override
        public void onSuccess(Result result) {
          SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
        }

        @Override
        public void onError(Exception error) {
          SolvePresenter.this.handleError(error);
        }
      });
    }
  }

  @Override
  public boolean onFractionKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public void setCallbacks(EditorContract.EditorCallbacks callbacks) {
    super.setCallbacks(callbacks);
    // Reattaches the solver after the callbacks change.
    this.solver.attach(this);
  }

  @Override
  public boolean onPowerKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onClick(View param) throws Exception {
    // Same routing as onKeyPressed: clicks go to the solver presenter while a solve result is
    // shown.
    if (this.resultMode == ResultMode.SOLVE_RESULT) {
      SolverPresenter<R> solverPresenter = this.solver;
      if (solverPresenter != null) {
        solverPresenter.onClick(param);
        return true;
      }
      return false;
    }
    return super.onClick(param);
  }

  @Override
  public boolean onNumberKey(int param) {
    // Digit keys are always reported as unhandled here.
    return false;
  }

  @Override
  public boolean onRootKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onLeftKey() {
    // In input mode with a solvable editor, Left expands the view; Right and Down scroll instead
    // of moving the cursor.
    if (this.getView().isInputMode() && this.isSolvable()) {
      ((PredictorContracts.MatrixEditorView)this.view).expand();
      return true;
    }
    return super.onLeftKey();
  }

  @Override
  public Mode getMode() {
    return this.mode;
  }

  @Override
  public boolean plotGraph() {
    // Only polynomial modes can be plotted; every other mode returns false and nothing is
    // requested.
    if (this.mode instanceof PolynomialEquationMode) {
      // Coefficients are read from row 0 of the current matrix and turned into a polynomial in x
      // inside the chart task.
      final ExpressionList[] exprs = this.getView().currentMatrix().getRow(0);
      final EvaluationConfig config = currentConfig();
      final SolvePresenter solvePresenter = this;
      ((PredictorContracts.ListLoaderView)this.callbacks).requestChart(new ExpressionList(), (ex, conf) -> {
        String str = EquationSolver.toPolynomialString(exprs, config, "x");
        String str2 = ExpressionConverter.toLongText(MathEvaluator.getInstance().parseSymbol(str));
        ArrayList<Series> seriesList = new ArrayList<Series>();
        GraphEnvironment env = solvePresenter.callbacks.getSession().getRenderer();
        // The list is still empty when nextColor is called, so the color depends only on the
        // environment.
        CartesianFunction newFunction = new CartesianFunction(DefaultValues.defaultConfig, str2, ColorUtils2.nextColor(env, seriesList));
        seriesList.add(newFunction);
        return seriesList;
      }, new AbstractCommand.Callback2<List<Series>>() {
        @Override
        public void onSuccess(List<Series> result) {
          SolvePresenter.this.getView().hideProgress();
          ((PredictorContracts.ListLoaderView)SolvePresenter.this.getCallbacks()).saveGraph(result, "Solve.xml");
        }

        @Override
        public void onError(Exception error) {
          SolvePresenter.this.getView().hideProgress();
          ((PredictorContracts.ListLoaderView)SolvePresenter.this.getCallbacks()).showError(error);
        }
      });
      return true;
    }
    return false;
  }

  @Override
  public boolean onUndoKey() {
    this.handleUnsupportedKey();
    return false;
  }

  @Override
  public boolean onRightKey() {
    if (this.getView().isInputMode() && this.isSolvable()) {
      ((PredictorContracts.MatrixEditorView)this.view).scrollUp();
      return true;
    }
    return super.onRightKey();
  }
}
