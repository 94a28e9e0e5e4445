/*
 * Drives the equation screen: the view is a coefficient grid, and the mode given at construction
 * picks how a finished entry is solved. When isSolvable holds, compute solves; otherwise it
 * evaluates the current cell numerically, writes a copy into the grid and moves on. Solve results
 * go through showSolution to the attached SolverPresenter and set SOLVE_RESULT, after which clicks
 * and button actions are forwarded to that solver; errors go through handleError back to NORMAL.
 * While isBridgeVisible and isSolvable hold, the arrow keys move through grid cells and rows
 * instead of the cursor or history.
 */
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
import dalvovo.colors.ColorUtils;
import dalvovo.theme.GraphEnvironment;
import dalvovo.host.KeyboardHost;
import dalvovo.matrixeditor.EquationEditorContracts;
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
import dalvovo.presenter.Presenter;

/**
 * R is the result type of the solver presenter; solve produces several result types and casts the
 * solver to its raw type to hand them over.
 */
public class SolvePresenter<R> extends ComputeController<EquationEditorContracts.MatrixEditorView, EquationEditorContracts.ListLoaderView>
{
  /**
   * Fixed at construction; solve and plotGraph branch on its runtime class, and getMode returns
   * it.
   */
  private final EquationMode mode;
  /**
   * Receives each solution in showSolution, and, while the display state is SOLVE_RESULT, every
   * click and button action.
   */
  private final SolverPresenter<R> solver;

  public SolvePresenter(EquationMode mode, SolverPresenter<R> solver) {
    this.mode = mode;
    this.solver = solver;
    // The host reads self.view and self.getPresenter() when its methods run, not here, so it sees
    // whatever view and presenter are attached at that time.
    solver.attach(solverHost());
  }

  /**
   * What the attached solver presenter drives: the editor callbacks, this screen's display (input
   * on/off shows the coefficient grid or the result line), GRAPH plots the polynomial, closing drops back to NORMAL.
   */
  private Presenter<EditorContract.EditorCallbacks> solverHost() {
    final SolvePresenter<R> self = this;
    final Presenter.Display display = new Presenter.Display() {
      public void bindDocument(ExpressionList expression) { self.view.bindDocument(expression); }
      public void onDocumentInserted(ExpressionList expression) { self.view.onDocumentInserted(expression); }
      public void removeCursorPosition(Result result) { self.view.removeCursorPosition(result); }
      public void refresh() { self.view.notifyChanged(); }
      public void resetCursorState() { self.view.resetCursorState(); }
      public void setCursorEnable(boolean enabled) { self.view.setCursorEnable(enabled); }
      public void setInputEnabled(boolean enabled) { self.view.setEditing(enabled); }
    };
    // A new host is built on each call; the constructor and attach each pass one, and both forward
    // to this same presenter.
    return new Presenter<EditorContract.EditorCallbacks>() {
      public EditorContract.EditorCallbacks getEditor() { return self.getPresenter(); }
      public Presenter.Display getDisplay() { return display; }
      public void refreshDisplay() { self.view.notifyChanged(); }
      public void resetDisplay() { self.view.refreshCursor(); }
      public void handleSecondaryAction() { self.plotGraph(); }
      // A result picked in the solver becomes the last result stored by this presenter.
      public void setSelectedResult(Result result) { self.setLastResult(result); }
      public void closeSolver() { self.setDisplayState(ResultMode.NORMAL); }
      public void setResultMode(ResultMode mode) { self.setDisplayState(mode); }
    };
  }

  /**
   * Shared error path for every solve callback: report the error through the presenter, return the
   * display to NORMAL, then reset the cursor.
   */
  private void handleError(Exception error) {
    ((EquationEditorContracts.ListLoaderView)this.getPresenter()).handleError(error);
    this.setDisplayState(ResultMode.NORMAL);
    ((EquationEditorContracts.MatrixEditorView)this.view).resetCursorState();
  }

  /**
   * The solver's old result is cleared before the new one is set, and SOLVE_RESULT is set last, so
   * clicks reach the solver only after it holds the result.
   */
  private <T> void showSolution(T result, SolverPresenter<T> presenter) {
    ((EquationEditorContracts.MatrixEditorView)this.view).resetCursorState();
    presenter.clearResult();
    presenter.setResult(result);
    this.setDisplayState(ResultMode.SOLVE_RESULT);
  }

  @Override
  public boolean insertAnswer() {
    // Answer insertion, like store, recall, fraction, power, root, undo, copy and the variable and
    // function keys, is reported unsupported and returns false.
    this.showUnsupportedFunction();
    return false;
  }

  @Override
  public boolean onButtonAction(View param, ActionCallback<Boolean, KeyboardHost> param2) throws Exception {
    // While a solution is shown, every keypad action goes to the solver and the inherited handling
    // is skipped.
    if (this.displayState == ResultMode.SOLVE_RESULT) {
      SolverPresenter<R> solverPresenter = this.solver;
      if (solverPresenter != null) {
        solverPresenter.onClick(param);
        return true;
      }
      return false;
    }
    return super.onButtonAction(param, param2);
  }

  @Override
  public boolean clearAll() {
    // The grid is reset and the cursor re-enabled only when the entry is solvable or empty; the
    // inherited clear and the return to NORMAL happen in every case, and false is always returned.
    if (this.isSolvable() || this.expression.isEmpty()) {
      ((EquationEditorContracts.MatrixEditorView)this.view).resetMatrices();
      ((EquationEditorContracts.MatrixEditorView)this.view).setCursorEnable(true);
    }
    super.clearAll();
    this.setDisplayState(ResultMode.NORMAL);
    return false;
  }

  @Override
  public boolean showPreviousHistory() {
    boolean flag;
    // Up moves to the previous grid row, instead of recalling history, only while the bridge is
    // visible and the entry is solvable.
    if (this.getView().isBridgeVisible() && this.isSolvable()) {
      ((EquationEditorContracts.MatrixEditorView)this.view).moveToPreviousRow();
      flag = true;
    } else {
      flag = super.showPreviousHistory();
    }
    return flag;
  }

  @Override
  public boolean toggleStore() {
    this.showUnsupportedFunction();
    return false;
  }

  public boolean onRecallKey() {
    this.showUnsupportedFunction();
    return false;
  }

  /**
   * Editing is allowed only while the bridge is hidden; canAutoCompute returns this too.
   */
  public boolean canEdit() {
    return !this.getView().isBridgeVisible();
  }

  @Override
  public boolean compute(AbstractCommand.ResultCallback... param) {
    // A solvable entry goes to solve; otherwise the current cell's expression is evaluated, and
    // true is returned in both cases.
    if (this.isSolvable()) {
      this.solve();
    } else {
      AbstractCommand.ResultCallback resultCallback = new AbstractCommand.ResultCallback() {
        @Override
        public void onSuccess(Result result) {
          // Stores the evaluated inputs in the global symbol table, at the session's precision,
          // before the cell is filled.
          Symbols.evaluateInto(result.getInputs(), SymbolTable.GLOBAL, result,
            dalvovo.precision.Precision.of(((EquationEditorContracts.ListLoaderView)SolvePresenter.this.presenter).getSession()));
          ((EquationEditorContracts.MatrixEditorView)SolvePresenter.this.view).resetCursorState();
          // The cell gets a copy: the editor's list is refilled with the next cell's input.
          ((EquationEditorContracts.MatrixEditorView)SolvePresenter.this.view).applyValue(
            SolvePresenter.this.expression.clone(), result);
          // Moves to the next cell only when nothing is selected; with a selection the grid
          // position stays put.
          if (!((EquationEditorContracts.MatrixEditorView)SolvePresenter.this.view).hasSelection()) {
            ((EquationEditorContracts.MatrixEditorView)SolvePresenter.this.view).moveToNextCell();
          }
          // The value is shown as EVAL_RESULT, with the cursor disabled.
          SolvePresenter.this.setDisplayState(ResultMode.EVAL_RESULT);
          ((EquationEditorContracts.MatrixEditorView)SolvePresenter.this.view).setCursorEnable(false);
        }

        // Errors are reported and the cursor is reset, but the display state is left as it was.
        @Override
        public void onError(Exception error) {
          ((EquationEditorContracts.ListLoaderView)SolvePresenter.this.getPresenter()).handleError(error);
          ((EquationEditorContracts.MatrixEditorView)SolvePresenter.this.view).resetCursorState();
        }
      };

      // The settings below are made on the clone, so this evaluation is numeric, with complex
      // output and verbose, whatever the selection holds.
      EvaluationConfig config = ((EquationEditorContracts.ListLoaderView)this.presenter).getSelection().clone();
      config.setCalculateType(DisplayFormat.NUMERIC);
      config.setComplexOutputType(OutputFormat.COMPLEX);
      config.setVerbose(true);

      // Raw-typed reference to this, used by the lambda that evaluates the expression.
      final SolvePresenter solvePresenter = this;
      ((EquationEditorContracts.ListLoaderView)this.presenter).onActionWithResult(this.expression,
        ResultGuard.wrap(() -> solvePresenter.expression.evaluate(), resultCallback), config);
    }
    return true;
  }

  public boolean onVariableKey() {
    this.showUnsupportedFunction();
    return false;
  }

  public boolean onFunctionKey() {
    this.showUnsupportedFunction();
    return false;
  }

  @Override
  public boolean showNextHistory() {
    // Down mirrors Up: with the bridge visible and the entry solvable, it moves down in the grid
    // instead of through history.
    if (this.getView().isBridgeVisible() && this.isSolvable()) {
      ((EquationEditorContracts.MatrixEditorView)this.view).moveDown();
      return true;
    }
    return super.showNextHistory();
  }

  public void onCopyKey() {
    this.showUnsupportedFunction();
  }

  /** The coefficients are solved for once an entry has been evaluated (a result is shown). */
  private boolean isSolvable() {
    // Delegates to the inherited isReady.
    return isReady();
  }

  // BasicListener's names for the keys this presenter takes over (the keypad calls these).
  @Override
  public boolean memoryRecall() {
    return onRecallKey();
  }

  @Override
  public boolean canAutoCompute() {
    return canEdit();
  }

  @Override
  public boolean onCalcKey() {
    // The Calc key maps to onVariableKey and so is reported unsupported.
    return onVariableKey();
  }

  @Override
  public boolean onSolveKey() {
    // The Solve key is reported unsupported through onFunctionKey; solving starts from compute
    // instead.
    return onFunctionKey();
  }

  @Override
  public boolean insertSquareRoot() {
    return onRootKey();
  }

  @Override
  public boolean openGraph() {
    return plotGraph();
  }

  public EquationEditorContracts.MatrixEditorView getView() {
    // Casts the inherited editor; an editor of any other type throws ClassCastException here.
    return (EquationEditorContracts.MatrixEditorView)super.getEditor();
  }

  public boolean solve() {
    // In polynomial mode, degree 2 loads a QuadraticResult and any other degree, e.g. 3, loads a
    // PolynomialRootsResult; both go to showSolution.
    if (this.mode instanceof PolynomialEquationMode) {
      if (this.mode.getDegree() == 2) {
        ((EquationEditorContracts.ListLoaderView)this.presenter).loadRegressions(new AbstractCommand.Callback2<QuadraticResult>() {
          @Override
          public void onSuccess(QuadraticResult result) {
            // The raw cast lets this result type be passed whatever R is.
            SolvePresenter.this.showSolution(result, (SolverPresenter) SolvePresenter.this.solver);
          }

          @Override
          public void onError(Exception error) {
            SolvePresenter.this.handleError(error);
          }
        });
      } else {
        ((EquationEditorContracts.ListLoaderView)this.presenter).loadVectors(new AbstractCommand.Callback2<PolynomialRootsResult>() {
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
      // System mode picks its loader by getDegree2: 2, 3 or 4. Any other value starts no request
      // and leaves the display as it is.
      final int n = ((SystemEquationMode)this.mode).getDegree2();
      if (n == 2) {
          ((EquationEditorContracts.ListLoaderView)this.presenter).loadRoots(new AbstractCommand.Callback2<TwoVariableRoot>() {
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
        ((EquationEditorContracts.ListLoaderView)this.presenter).loadSolutions(new AbstractCommand.Callback2<ThreeVariableRoot>() {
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
        ((EquationEditorContracts.ListLoaderView)this.presenter).loadSteps(callback);
      }
    } else if (this.mode instanceof InequalityMode) {
      ((EquationEditorContracts.ListLoaderView)this.presenter).evaluateWith((InequalityMode)this.mode, new AbstractCommand.ResultCallback() {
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
    // True is returned for any mode, even one that matches no branch and starts no request.
    return true;
  }

  @Override
  public boolean insertFraction() {
    this.showUnsupportedFunction();
    return false;
  }

  @Override
  public void attach(EditorContract.EditorCallbacks callbacks) {
    super.attach(callbacks);
    // Re-attaches the solver after the inherited attach, so its host is rebuilt alongside the new
    // callbacks.
    this.solver.attach(solverHost());
  }

  @Override
  public boolean insertPower() {
    this.showUnsupportedFunction();
    return false;
  }

  @Override
  public boolean onClick(View param) throws Exception {
    // Same routing as onButtonAction: in SOLVE_RESULT the click goes to the solver, not to the
    // inherited handler.
    if (this.displayState == ResultMode.SOLVE_RESULT) {
      SolverPresenter<R> solverPresenter = this.solver;
      if (solverPresenter != null) {
        solverPresenter.onClick(param);
        return true;
      }
      return false;
    }
    return super.onClick(param);
  }

  /**
   * Declines number keys without the unsupported notice that the other keys show.
   */
  public boolean onNumberKey(int param) {
    return false;
  }

  public boolean onRootKey() {
    this.showUnsupportedFunction();
    return false;
  }

  @Override
  public boolean moveCursorLeft() {
    // In input mode with a solvable editor, Left steps one cell back (the grid's moveToPreviousCell) and
    // Right one cell forward, instead of moving the cursor.
    if (this.getView().isBridgeVisible() && this.isSolvable()) {
      ((EquationEditorContracts.MatrixEditorView)this.view).moveToPreviousCell();
      return true;
    }
    return super.moveCursorLeft();
  }

  @Override
  public Mode getMode() {
    return this.mode;
  }

  public boolean plotGraph() {
    // Only polynomial mode can be graphed; other modes return false without making a request.
    if (this.mode instanceof PolynomialEquationMode) {
      // The first row of the current grid gives the expressions that are turned into a polynomial
      // in x.
      final ExpressionList[] exprs = this.getView().currentMatrix().getRow(0);
      final EvaluationConfig config = getPreferences();
      final SolvePresenter solvePresenter = this;
      ((EquationEditorContracts.ListLoaderView)this.presenter).requestResult(new ExpressionList(), (ex, conf) -> {
        // Builds the polynomial text in x from the row and the preference config, parses it, and
        // converts it to long text for the plotted function.
        String str = EquationSolver.toPolynomialString(exprs, config, "x");
        String str2 = ExpressionConverter.toLongText(MathEvaluator.getInstance().parseSymbol(str));
        ArrayList<Series> seriesList = new ArrayList<Series>();
        GraphEnvironment env = solvePresenter.presenter.getSession().getRenderer();
        // nextColor is given the still empty list, so the color is picked with no other series
        // present.
        CartesianFunction newFunction = new CartesianFunction(DefaultValues.defaultConfig, str2, ColorUtils.nextColor(env, seriesList));
        seriesList.add(newFunction);
        return seriesList;
      }, new AbstractCommand.Callback<List<Series>>() {
        @Override
        public void onSuccess(List<Series> result) {
          // The cursor is reset on success and on error alike.
          SolvePresenter.this.getView().resetCursorState();
          ((EquationEditorContracts.ListLoaderView)SolvePresenter.this.getPresenter()).showHistory(result, "Solve.xml");
        }

        @Override
        public void onError(Exception error) {
          SolvePresenter.this.getView().resetCursorState();
          ((EquationEditorContracts.ListLoaderView)SolvePresenter.this.getPresenter()).handleError(error);
        }
      });
      return true;
    }
    return false;
  }

  public boolean onUndoKey() {
    this.showUnsupportedFunction();
    return false;
  }

  @Override
  public boolean moveCursorRight() {
    // Right mirrors Left: with the bridge visible and the entry solvable, it steps to the next
    // grid cell.
    if (this.getView().isBridgeVisible() && this.isSolvable()) {
      ((EquationEditorContracts.MatrixEditorView)this.view).moveToNextCell();
      return true;
    }
    return super.moveCursorRight();
  }
}
