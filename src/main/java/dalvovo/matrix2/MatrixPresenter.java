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
    private boolean shouldSeedDefaultMatrix() {
        return true;
    }

    @Override
    public Mode getMode() {
        return CalculatorMode.MATRIX;
    }

    @Override
    public EvaluationConfig createEvaluationConfig() {
        // Matrix input is evaluated with strict mode on and extended syntax off.
        EvaluationConfig evaluationParams = super.createEvaluationConfig();
        evaluationParams.setStrictMode(true);
        evaluationParams.setExtendedSyntax(false);
        return evaluationParams;
    }

    @Override
    public void updateDisplay() {
        super.updateDisplay();
        // The placeholder is never drawn over a matrix that is open in the editor.
        if (getEditor().isEditorShown())
            return;
        // With nothing shown yet, a "Matrix" placeholder is displayed
        if (getHistory().isEmpty() && shouldSeedDefaultMatrix()) {
            dalvovo.calculator.EditorContract.CursorController editor = getEditor();
            Token[] tokens = {new StringToken("Matrix")};
            ExpressionList placeholder = new ExpressionList(tokens);
            editor.removeCursorPosition(new SimpleResult(placeholder));
            // The placeholder is not a real result, so it must not become the last result.
            setLastResult(null);
        }

    }

    @Override
    public boolean onClearKey() {
        // The editor is closed only after a result is shown or when the input is empty. Otherwise
        // clearing just removes input. Closing happens before super.onClearKey() so the base clear
        // runs in expression mode.
        if (isAutoCloseEnabled() && (isResultDisplayed() || input.isEmpty())) {
            getEditor().setEditorShown(false);
        }
        super.onClearKey();
        setResultMode(ResultMode.NORMAL);
        updateDisplay();
        return false;
    }

    private boolean isAutoCloseEnabled() {
        return true;
    }

    @Override
    public boolean isExpressionMode() {
        return !getEditor().isEditorShown();
    }

    @Override
    public void resumeAfterResult() {
        // While editing, the editor owns the cursor and input, so nothing is rewritten.
        if (getEditor().isEditorShown()) {
            return;
        }
        // After a matrix result, the input continues from MatAns
        if (lastResult instanceof MatrixResult) {
            input.clear();
            input.add(MatrixTokenFactory.newMatAns());
            // Index 1 places the cursor just after the single MatAns token.
            getEditor().setCursorIndex(1);
            return;
        }
        super.resumeAfterResult();
    }

    @Override
    public boolean evaluate(AbstractCommand.ResultCallback... callbacks) {
        if (getEditor().isEditorShown()) {

            // Editing-mode evaluation uses only its own callback; the callbacks passed in are
            // ignored on this path.
            prepareEvaluation();
            AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    setResultMode(ResultMode.EVAL_RESULT);
                    recordResult(result);

                    // Recorded before showing, so later keys (resumeAfterResult, the store keys)
                    // see this result.
                    setLastResult(result);
                    getEditor().resetCursorState();
                    getEditor().removeCursorPosition(result);
                    // The cursor is disabled while a result is shown; the arrow keys then move
                    // within the result.
                    getEditor().setCursorEnable(false);
                    getEditor().requestLayoutUpdate();
                }

                @Override
                public void onError(Exception exception) {
                    getCallbacks().showError(exception);
                    getEditor().resetCursorState();
                }
            };
            if (input.isEmpty()
                    && isFreeFormInput()) {
                callback.onSuccess(new SimpleResult(new ExpressionList()));
            } else {
                // The callback is wrapped with a snapshot of the input taken at this moment, so
                // ResultGuard can relate the result to it.
                AbstractCommand.ResultCallback safeCallback = ResultGuard.wrap(
                        () -> input.snapshot(), callback);
                calculator.evaluate(input, safeCallback, createEvaluationConfig());
            }
            // True means the key was handled, whichever branch ran.
            return true;
        }
        return super.evaluate(callbacks);
    }

    @Override
    public boolean onKeyC() {
        // With a store pending, A to D copy the edited matrix into that slot instead of inserting
        // a name. The same pattern repeats for the other three keys.
        if (storeRequested.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatC());
            return false;
        }
        return super.onKeyC();
    }

    @Override
    public boolean onKeyB() {
        if (storeRequested.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatB());
            return false;
        }
        return super.onKeyB();
    }

    @Override
    public boolean onKeyD() {
        if (storeRequested.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatD());
            return false;
        }
        return super.onKeyD();
    }

    @Override
    public boolean onKeyA() {
        if (storeRequested.get() && getEditor().isEditorShown()) {
            copyResultInto(MatrixTokenFactory.newMatA());
            return false;
        }
        return super.onKeyA();
    }

    @Override
    public boolean openDefaultMenu(View view) {
        // The boolean selects the default (true) or alternate (false) layout of the same menu.
        new MatrixFunctionMenu(calculator, true)
                .show(this, view);
        return false;
    }

    @Override
    public boolean openAlternateMenu(View view) {
        new MatrixFunctionMenu(calculator, false)
                .show(this, view);
        return false;
    }

    @Override
    public boolean onCalcKey() {
        if (getEditor().isEditorShown()) {
            // Keys that only make sense for scalar expressions are rejected while a matrix is
            // being edited. The handlers below follow the same rule.
            rejectKeyPress();
        } else
            super.onCalcKey();
        return false;
    }
    @Override
    public boolean onFormatKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
            return false;
        } else
            return super.onFormatKey();
    }
    @Override
    public boolean onSolveKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
        } else
            super.onSolveKey();
        return false;
    }
    @Override
    public boolean onDegreeKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
            return false;
        }
        else
            return super.onDegreeKey();
    }

    @Override
    public boolean onEngineeringKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
            return false;
        }
        return super.onEngineeringKey();
    }

    @Override
    public boolean onSexagesimalKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
            return false;
        } else
            return super.onSexagesimalKey();
    }

    /**
     * When editing, the code falls through to return false after rejecting.
     */
    @Override
    public boolean onFactorKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
        } else
            return super.onFactorKey();
        return false;
    }

    @Override
    public boolean onPercentKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
            return false;
        } else
            return super.onPercentKey();
    }

    @Override
    public boolean onFractionKey() {
        if (getEditor().isEditorShown()) {
            rejectKeyPress();
            return false;
        }
        return super.onFractionKey();
    }

    @Override
    public boolean onLeftKey() {
        // The arrow keys move inside the shown result only when editing and a result is displayed;
        // otherwise the base handling applies.
        if (getEditor().isEditorShown()) {
            if (isResultDisplayed()) {
                getEditor().moveCursorLeft();
                return true;
            }
        }
        return super.onLeftKey();
    }

    @Override
    public boolean onRightKey() {
        if (getEditor().isEditorShown()) {
            if (isResultDisplayed()) {
                getEditor().moveCursorRight();

                return true;
            }
        }
        return super.onRightKey();
    }

    @Override
    public boolean onUpKey() {
        if (getEditor().isEditorShown()) {
            if (isResultDisplayed()) {
                getEditor().moveCursorUp();
                return true;
            }
        }
        return super.onUpKey();
    }

    @Override
    public boolean onDownKey() {
        if (getEditor().isEditorShown()) {
            if (isResultDisplayed()) {
                getEditor().moveCursorDown();
                return true;
            }
        }
        return super.onDownKey();
    }

    @Override
    public boolean isKeyEnabled(int res) {
        // This one key is disabled only while editing with a result on screen.
        if (res == R.id.relation_registrar_binary_brokerage
        && getEditor().isEditorShown()) {
            if (isResultDisplayed()) {
                return false;
            }
        }
        return super.isKeyEnabled(res);
    }

    @Override
    public boolean onKeyInput(int i) {
        // Direct key input is swallowed while editing a matrix.
        if (getEditor().isEditorShown()) {
            return false;
        }
        return super.onKeyInput(i);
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
