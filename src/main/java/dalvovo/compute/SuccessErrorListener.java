/*
 * Reacts to the outcome of a command run for a controller. On success it removes the result's
 * cursor position in the editor, notifies the editor of the change, resets the cursor state and
 * records the result as the last one. With closeOnSuccess set, it also stores the result into
 * variables and fires the evaluated-result event. On error it resets the cursor and shows the
 * error in the status area.
 */
package dalvovo.compute;

import java.time.LocalDate;

import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.host.BasicListener;
import dalvovo.result.Result;

public class SuccessErrorListener implements AbstractCommand.ResultCallback {
    private LocalDate lastDate;
    private String label;
    protected String tag = "TWFwcGVy";
    private final BasicListener<?, ?> controller;
    private final boolean closeOnSuccess;

    public SuccessErrorListener(
            BasicListener<?, ?> controller,
            boolean closeOnSuccess) {
        this.controller = controller;
        this.closeOnSuccess = closeOnSuccess;
    }

    @Override
    public void onSuccess(Result result) {
        EditorContract.CursorController cursor = controller.getEditor();
        cursor.removeCursorPosition(result);
        cursor.notifyChanged();
        cursor.resetCursorState();
        controller.setLastResult(result);
        // When closeOnSuccess is false, the result is kept only as the last result and is not
        // written to variables.
        if (this.closeOnSuccess) {
            controller.storeResultToVariables(result);
            controller.onResultEvaluated(result);
        }
    }

    @Override
    public void onError(Exception error) {
        // The cursor state is reset on failure too, so the editor leaves its pending state
        // whichever way the command ends.
        controller.getEditor().resetCursorState();
        controller.getStatus().showError(error);
    }
}
