package dalvovo.calculator2;

import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.calculator.EditorContract;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.control.ControlCallbacks;
import dalvovo.settings2.AppPreferences;

/**
 * Screen and navigation operations the presenters call, including the editor lookup that returns
 * null when no editor exists for a mode.
 */
public interface CalculatorScreen extends EditorContract.CursorController {
    void setDisplayView(PlatformVisualizerAddressRescuer displayView);

    void refreshDisplay();

    int getViewWidth();

    ScreenMode getCurrentPage();

    void redraw();

    boolean isGraphMode();

    PlatformVisualizerAddressRescuer getDisplayView();

    ControlCallbacks getCurrentEditor();

    void refreshView();

    boolean isEditing();

    void setSecondaryDisplay(PlatformVisualizerAddressRescuer displayView);

    AppPreferences getCalculatorState();

    PlatformVisualizerAddressRescuer getSecondaryDisplay();

    int getViewHeight();

    boolean isEnabled();

    void insertItem(AbstractMatrixToken item);

    boolean hasPendingInput();

    ControlCallbacks getEditor(ScreenMode mode);

    boolean isInEditMode();

    /** Fragment.isVisible() is final: the page handler's move goes by this name. */
    boolean isPageVisible();

    boolean isDirty();

    void navigateTo(ScreenMode mode);

    /** The input line of the display (the view an error puts the cursor in). */
    default dalvovo.editor.ExpressionView getInputView() {
        return getDisplayView();
    }

    /** Draws the current page and the display again. */
    default void refreshInput() {
        redraw();
    }

    /** Hands a computed table to the table page shown (as removeCursorPosition hands results). */
    default void applyTable(dalvovo.regression.Ti84TableResult table) {
        removeCursorPosition(table);
    }

    /** Clears the current page and hides the hint (as redraw does). */
    default void resetScreen() {
        redraw();
    }

    /** The presenters' name for resetCursorState: hides the busy indicator. */
    default void hideProgress() {
        resetCursorState();
    }

    /** The keypad listeners' names for getCurrentPage / navigateTo. */
    default ScreenMode getScreenMode() {
        return getCurrentPage();
    }

    default void setScreenMode(ScreenMode mode) {
        navigateTo(mode);
    }
}
