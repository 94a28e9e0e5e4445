package dalvovo.matrix2;

import android.view.View;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.compute.ComputeController;
import dalvovo.context.EvaluationConfig;
import dalvovo.display3.ResultMode;
import dalvovo.command.AbstractCommand;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.tasks.ResultGuard;
import dalvovo.matrix.EditorContract;
import dalvovo.matrix.MatrixHost;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.mode.CalculatorMode;
import dalvovo.mode.Mode;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;

/**
 * Presenter of the matrix mode. While a matrix is being edited, most keys are
 * either redirected to the matrix editor or rejected.
 */
public class MatrixPresenter extends
        ComputeController<
                EditorContract.MatrixEditor,
                EditorContract.MatrixEditorCallbacks>
        implements MatrixHost {
    /**
     * Always false, so the empty-input shortcut in evaluate never runs.
     */
    private boolean isFreeFormInput() {
        return false;
    }

    /**
     * Always true, so the placeholder is shown whenever the history is empty.
     */
    protected boolean shouldSeedDefaultMatrix() {
        return true;
    }

    @Override
    public Mode createKeypadSpec() {
        return CalculatorMode.MATRIX;
    }

    @Override
    public EvaluationConfig getPreferences() {
        // Matrix input is evaluated with strict mode on and extended syntax off.
        EvaluationConfig evaluationParams = super.getPreferences();
        evaluationParams.setStrictMode(true);
        evaluationParams.setExtendedSyntax(false);
        return evaluationParams;
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        // The placeholder is never drawn over a matrix that is open in the editor.
        if (getEditor().isEditorShown())
            return;
        // With nothing shown yet, a "Matrix" placeholder is displayed
        if (getHistory().size() == 0 && shouldSeedDefaultMatrix()) {
            dalvovo.calculator.EditorContract.CursorController editor = getEditor();
            Token[] tokens = {new StringToken("Matrix")};
            ExpressionList placeholder = new ExpressionList(tokens);
            editor.removeCursorPosition(new SimpleResult(placeholder));
            // The placeholder is not a real result, so it must not become the last result.
            setLastResult(null);
        }

    }

    @Override
    public boolean clearAll() {
        // The editor is closed only after a result is shown or when the input is empty. Otherwise
        // clearing just removes expression. Closing happens before super.onClearKey() so the base clear
        // runs in expression mode.
        if (isAutoCloseEnabled() && (isEvalResult() || expression.isEmpty())) {
            getEditor().setEditorShown(false);
        }
        super.clearAll();
        setDisplayState(ResultMode.NORMAL);
        refreshDisplay();
        return false;
    }

    private boolean isAutoCloseEnabled() {
        return true;
    }

    public boolean isExpressionMode() {
        return !getEditor().isEditorShown();
    }

    /** BasicListener's "continue from Ans" step after a result; in matrix mode it is resumeAfterResult. */
    @Override
    public void clearAndReset() {
        resumeAfterResult();
    }

    public void resumeAfterResult() {
        // While editing, the editor owns the cursor and input, so nothing is rewritten.
        if (getEditor().isEditorShown()) {
            return;
        }
        // After a matrix result, the input continues from MatAns
        if (lastResult instanceof MatrixResult) {
            expression.clear();
            expression.add(MatrixTokenFactory.newMatAns());
            // Index 1 places the cursor just after the single MatAns token.
            getEditor().setCursorIndex(1);
            return;
        }
        super.clearAndReset();
    }

    @Override
    public boolean compute(AbstractCommand.ResultCallback... callbacks) {
        if (getEditor().isEditorShown()) {

            // Editing-mode evaluation uses only its own callback; the callbacks passed in are
            // ignored on this path.
            resetEditorState();
            AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    setDisplayState(ResultMode.EVAL_RESULT);
                    storeResultToVariables(result);

                    // Recorded before showing, so later keys (resumeAfterResult, the store keys)
                    // see this result.
                    setLastResult(result);
                    getEditor().resetCursorState();
                    getEditor().removeCursorPosition(result);
                    // The cursor is disabled while a result is shown; the arrow keys then step
                    // through the cells.
                    getEditor().setCursorEnable(false);
                    getEditor().requestLayoutUpdate();
                    // The entry is done: the editor steps to the next cell (the stat table to the
                    // next row).
                    getEditor().cancelEdit();
                }

                @Override
                public void onError(Exception exception) {
                    getPresenter().handleError(exception);
                    getEditor().resetCursorState();
                }
            };
            if (expression.isEmpty()
                    && isFreeFormInput()) {
                callback.onSuccess(new SimpleResult(new ExpressionList()));
            } else {
                // The callback is wrapped with a snapshot of the input taken at this moment, so
                // ResultGuard can relate the result to it.
                AbstractCommand.ResultCallback safeCallback = ResultGuard.wrap(
                        () -> expression.evaluate(), callback);
                presenter.onActionWithResult(expression, safeCallback, getPreferences());
            }
            // True means the key was handled, whichever branch ran.
            return true;
        }
        return super.compute(callbacks);
    }

    @Override
    public boolean onVariableCKey() {
        // With a store pending, A to D copy the edited matrix into that slot instead of inserting
        // a name. The same pattern repeats for the other three keys.
        if (memoryPending.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatC());
            return false;
        }
        return super.onVariableCKey();
    }

    @Override
    public boolean onVariableBKey() {
        if (memoryPending.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatB());
            return false;
        }
        return super.onVariableBKey();
    }

    @Override
    public boolean onVariableDKey() {
        if (memoryPending.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatD());
            return false;
        }
        return super.onVariableDKey();
    }

    @Override
    public boolean onVariableAKey() {
        if (memoryPending.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatA());
            return false;
        }
        return super.onVariableAKey();
    }

    public boolean openDefaultMenu(View view) {
        // The boolean selects the default (true) or alternate (false) layout of the same menu.
        new MatrixFunctionMenu(presenter, true)
                .show(this, view);
        return false;
    }

    public boolean openAlternateMenu(View view) {
        new MatrixFunctionMenu(presenter, false)
                .show(this, view);
        return false;
    }

    @Override
    public boolean onCalcKey() {
        if (getEditor().isEditorShown()) {
            // Keys that only make sense for scalar expressions are rejected while a matrix is
            // being edited. The handlers below follow the same rule.
            showUnsupportedFunction();
        } else
            super.onCalcKey();
        return false;
    }
    @Override
    public boolean onFormatKey() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
            return false;
        } else
            return super.onFormatKey();
    }
    @Override
    public boolean onSolveKey() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
        } else
            super.onSolveKey();
        return false;
    }
    public boolean onDegreeKey() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
            return false;
        }
        else
            return false; // the base listener has no degree key action
    }

    @Override
    public boolean onEngineeringKey() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
            return false;
        }
        return super.onEngineeringKey();
    }

    public boolean onSexagesimalKey() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
            return false;
        } else
            return false; // the base listener has no sexagesimal key action
    }

    /**
     * When editing, the code falls through to return false after rejecting.
     */
    public boolean onFactorKey() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
        } else
            return false; // the base listener has no factor key action
        return false;
    }

    @Override
    public boolean insertPercent() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
            return false;
        } else
            return super.insertPercent();
    }

    @Override
    public boolean insertFraction() {
        if (getEditor().isEditorShown()) {
            showUnsupportedFunction();
            return false;
        }
        return super.insertFraction();
    }

    @Override
    public boolean moveCursorLeft() {
        // While editing, with the cell's result shown, the arrow keys step through the editor's
        // cells (the grid's moveToPreviousCell steps one cell back); otherwise the base handling applies.
        if (getEditor().isEditorShown()) {
            if (isEvalResult()) {
                getEditor().moveToPreviousCell();
                return true;
            }
        }
        return super.moveCursorLeft();
    }

    @Override
    public boolean moveCursorRight() {
        if (getEditor().isEditorShown()) {
            if (isEvalResult()) {
                getEditor().moveToNextCell();

                return true;
            }
        }
        return super.moveCursorRight();
    }

    @Override
    public boolean showPreviousHistory() {
        if (getEditor().isEditorShown()) {
            if (isEvalResult()) {
                getEditor().moveToPreviousRow();
                return true;
            }
        }
        return super.showPreviousHistory();
    }

    @Override
    public boolean showNextHistory() {
        if (getEditor().isEditorShown()) {
            if (isEvalResult()) {
                getEditor().moveDown();
                return true;
            }
        }
        return super.showNextHistory();
    }

    @Override
    public boolean isKeyEnabled(int res) {
        // This one key is disabled only while editing with a result on screen.
        if (res == R.id.relation_registrar_binary_brokerage
        && getEditor().isEditorShown()) {
            if (isEvalResult()) {
                return false;
            }
        }
        return super.isKeyEnabled(res);
    }

    @Override
    public boolean handleKeyInput(int i) {
        // Direct key input is swallowed while editing a matrix; on a cell's shown value it starts a new entry.
        if (getEditor().isEditorShown() && !isReady()) {
            return false;
        }
        return super.handleKeyInput(i);
    }

    // BasicListener's names for the keys that open this mode's menus: OPTN (showFunctionMenu) shows
    // the matrix menu with the common sections, the MATRIX key the matrix menu alone.
    @Override
    public boolean showFunctionMenu(View anchor) {
        return openDefaultMenu(anchor);
    }

    @Override
    public boolean notifyMatrixModeOnly(View anchor) {
        return openAlternateMenu(anchor);
    }

    /**
     * Copies the value of the matrix being edited into the given matrix
     * and opens that matrix in the editor.
     *
     * @param matrixToken matrix receiving the value
     */
    public void copyResultInto(AbstractMatrixToken matrixToken) {
        EditorContract.MatrixEditor matrixEditor = getEditor();
        if (matrixEditor.isEditorShown()) {
            AbstractMatrixToken matrixEdited =
                    matrixEditor.getMatrix();
            // With no edited matrix there is nothing to copy, and the target is not opened.
            if (matrixEdited != null) {
                // The value is copied so that later edits to the target do not change the source
                // matrix.
                matrixToken.setValue(matrixEdited.getValue().deepCopy());
                getEditor().showMatrix(matrixToken);
            }
        }
    }
}
