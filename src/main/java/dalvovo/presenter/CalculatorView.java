package dalvovo.presenter;

import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.calculator.EditorContract;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.vectors.VectorToken;
import dalvovo.settings2.AppPreferences;

public interface CalculatorView extends EditorContract.CursorController {

    void showDisplay(PlatformVisualizerAddressRescuer display);

    boolean isActive();

    ScreenMode getScreenMode();

    PlatformVisualizerAddressRescuer getDisplay();

    void setDisplay(PlatformVisualizerAddressRescuer display);

    PlatformVisualizerAddressRescuer getPendingDisplay();

    int getState();

    void setScreenMode(ScreenMode screenMode);

    void handleEvent(AbstractMatrixToken token);

    boolean isReady();

    boolean isBusy();

    boolean isVisible();

    boolean isEnabled();

    dalvovo.viewcontrol.ExpressionNode createModel(ScreenMode mode);

    void applyChange(VectorToken token);

    AppPreferences getFormatter();

    void refresh();

    int getCount();

    void clearState();

    dalvovo.viewcontrol.ExpressionNode getCurrentModel();

}
