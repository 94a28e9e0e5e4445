/*
 * Combines nine settings interfaces into the single type that DefaultSettings implements. It also
 * adds setters for graph range, label scale, scale factor, precision step, instant result and auto
 * update. Members marked @Override restate methods already declared in a parent interface, so they
 * change no contract. Three default methods let an implementation skip the extended flag and the
 * cursor style.
 */
package dalvovo.settings2;

import android.graphics.Typeface;

import dalvovo.display.Precision;
import dalvovo.display.ScreenSettings;
import dalvovo.plot.Plot;
import dalvovo.charts.GraphBounds;
import dalvovo.filetype.CursorStyle;
import dalvovo.plot6.FunctionType;
import dalvovo.plot6.Operator;
import dalvovo.theme.GraphEnvironment;
import dalvovo.table3.PromptMode;

public interface CalculatorSettings extends ModeSettings, ScreenSettings, PreferenceStore, DisplayInfo, BooleanSettings, Precision, InputController, Plot, ViewConfig {
    @Override
    boolean isHistoryEnabled();

    boolean isInstantResult();

    int getGraphPointCount();

    @Override
    double getSlope();

    @Override
    int adjustFunctionDigits(FunctionType type, int digits);

    @Override
    boolean isCartesian();

    /**
     * In DefaultSettings this and the other graph range setters do nothing, so getBounds keeps
     * returning its fixed range.
     */
    void setGraphMinX(double value);

    @Override
    boolean isVisible();

    void setLabelScale(double scale);

    boolean isLinearMode();

    void setScaleFactor(double factor);

    /**
     * Paired with the empty setExtended below, so unless an implementation overrides both,
     * isExtended stays false whatever is set.
     */
    default boolean isExtended() {
        return false;
    }

    boolean isCompactMode();

    void setInstantResult(boolean compact);

    boolean isShowAxes();

    void setPrecisionStep(double step);

    void setAutoUpdate(boolean enabled);

    @Override
    String getDivisionSymbol();

    @Override
    Typeface getTypeface();

    @Override
    boolean isEnabled();

    @Override
    String getMultiplicationSymbol();

    @Override
    GraphBounds getBounds();

    @Override
    double getMinimum();

    @Override
    double getMaximum();

    @Override
    void setFontSize(int size);

    void setGraphMaxX(double value);

    @Override
    void setBounds(double minX, double maxX, double minY, double maxY);

    default void setExtended(boolean extended) {
    }

    @Override
    int getFontSize();

    @Override
    double getStep();

    void setGraphMaxY(double value);

    @Override
    boolean isLocked();

    @Override
    boolean isTextWrap();

    @Override
    PromptMode getTableConfigurationMode();

    @Override
    double getOffset();

    @Override
    GraphEnvironment getRenderer();

    @Override
    boolean isFunctionEnabled(FunctionType type, int index);

    /**
     * Implementations that do not override this report the block cursor; DefaultSettings relies on
     * it.
     */
    default CursorStyle getCursorStyle() {
        return CursorStyle.BLOCK;
    }

    @Override
    boolean isActive();

    @Override
    Operator getComparison(int index);

    @Override
    FunctionType getFunctionType();

    @Override
    double getScale();
}
