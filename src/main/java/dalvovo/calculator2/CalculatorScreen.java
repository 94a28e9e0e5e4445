package dalvovo.calculator2;

import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.calculator.EditorContract;
import dalvovo.matrixtoken.AbstractMatrixToken;
import core.editor.ScreenEditor;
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

    ScreenEditor getCurrentEditor();

    void refreshView();

    boolean isEditing();

    void setSecondaryDisplay(PlatformVisualizerAddressRescuer displayView);

    AppPreferences getCalculatorState();

    PlatformVisualizerAddressRescuer getSecondaryDisplay();

    int getViewHeight();

    boolean isEnabled();

    void insertItem(AbstractMatrixToken item);

    boolean hasPendingInput();

    ScreenEditor getEditor(ScreenMode mode);

    boolean isInEditMode();

    boolean isVisible();

    boolean isDirty();

    void navigateTo(ScreenMode mode);
}
