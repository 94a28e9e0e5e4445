/*
 * Supplies a complete CalculatorSettings in which nearly every getter returns a constant and most
 * setters do nothing. Only these hold state: complex mode and display style in fields, per-style
 * digit counts in their own map, and graph point style and scientific notation type in the map
 * inherited from SettingsStore. Because clearValues only empties that inherited map, it resets the
 * last two to their defaults but leaves the fields and digit counts as they were.
 */
package dalvovo.settings2;

import android.graphics.Typeface;

import java.util.HashMap;

import dalvovo.charts.GraphBounds;
import dalvovo.context.AngleUnit;
import dalvovo.context.OutputFormat;
import dalvovo.context.PercentType;
import dalvovo.decimal.DisplayStyle;
import dalvovo.decimal.ExponentStyle;
import dalvovo.theme.DarkGraphTheme;
import dalvovo.theme.GraphEnvironment;
import dalvovo.layout.BuildFlag;
import dalvovo.numeric.NumberEvaluator;
import dalvovo.numeric.Radix;
import dalvovo.plot.ConnectionMode;
import dalvovo.statistics3.StatisticsType;
import dalvovo.table3.PromptMode;
import dalvovo.table5.ModelKind;
import dalvovo.plot6.FunctionType;
import dalvovo.plot6.Operator;

/**
 * Inherits putBoolean2, getInt and the other PreferenceStore methods from SettingsStore, so
 * callers can store arbitrary keys here even though most typed setters discard their values.
 */
public class DefaultSettings extends SettingsStore implements CalculatorSettings {
    /**
     * Written only by setPrecision and read by getPrecision, getFixPrecision and
     * getSciencePrecision; entries are never removed.
     */
    private final HashMap<DisplayStyle, Integer> digitCounts;
    private OutputFormat complexMode;
    private DisplayStyle displayMode;
    /**
     * Key under which setGraphPointStyle stores its value in the inherited map; the generic put
     * methods can write the same key.
     */
    private static final String GRAPH_STYLE_KEY = "GRAPH_POINTS_DRAWING_STYLE";

    /**
     * Starts in COMPLEX output and NORMAL display style; the super constructor has already created
     * the inherited values map.
     */
    public DefaultSettings() {
        this.complexMode = OutputFormat.COMPLEX;
        this.displayMode = DisplayStyle.NORMAL;
        // Starts empty, so the digit getters fall back to their defaults until setPrecision is
        // called.
        this.digitCounts = new HashMap<>();
    }


    @Override
    public boolean isHistoryEnabled() {
        return true;
    }


    @Override
    public boolean isInstantResult() {
        // Fixed false; setInstantResult ignores its argument, so this cannot be switched on.
        return false;
    }


    @Override
    public int getGraphPointCount() {
        return 200;
    }


    @Override
    public double getSlope() {
        return 0.02;
    }


    @Override
    public int adjustFunctionDigits(FunctionType type, int digits) {
        // Returns digits unchanged for every function type, so it never adjusts anything.
        return digits;
    }


    @Override
    public void setSymbolicResult(boolean symbolic) {
    }


    @Override
    public OutputFormat getComplexMode() {
        return this.complexMode;
    }


    @Override
    public ConnectionMode getGraphPointStyle() {
        // getOrDefault falls back only when the key is absent, so after setGraphPointStyle(null)
        // this returns null, not DEFAULT. The cast is unchecked, so the key must hold a
        // ConnectionMode; a Boolean written under it through putBoolean2 would throw
        // ClassCastException.
        return (ConnectionMode) this.values.getOrDefault(GRAPH_STYLE_KEY, ConnectionMode.DEFAULT);
    }


    @Override
    public boolean isTraditionalForm() {
        return false;
    }


    @Override
    public boolean isCartesian() {
        return false;
    }


    @Override
    public void setGraphMinX(double value) {
    }


    @Override
    public void setDecimalFormatType(DisplayStyle style) {
        // No null check, so after setDecimalFormatType(null) getDecimalFormatType returns null.
        this.displayMode = style;
    }


    @Override
    public void setAngleUnit(AngleUnit unit) {
    }


    @Override
    public boolean isVisible() {
        return false;
    }


    @Override
    public void setLabelScale(double scale) {
    }


    @Override
    public int getDigitGrouping(Radix radix) {
        // Any radix other than DECIMAL, including null, gets 4; setDigitGrouping ignores its
        // arguments, so these values never change.
        return radix == Radix.DECIMAL ? 3 : 4;
    }


    @Override
    public void setThousandSeparator(String separator) {
    }


    @Override
    public void setDecimalSeparator(String separator) {
    }


    @Override
    public void setLastFunction(FunctionType type) {
    }


    @Override
    public boolean isLinearMode() {
        return true;
    }


    @Override
    public void setThousandthSeparator(String symbol) {
    }


    @Override
    public ExponentStyle getScientificNotationType() {
        Object stored = this.values.get("scientificNotationType");
        // Unlike getGraphPointStyle this checks the type, so a missing key, a stored null or a
        // value of another type all yield TEN_POWER.
        return stored instanceof ExponentStyle ? (ExponentStyle) stored : ExponentStyle.TEN_POWER;
    }


    @Override
    public void setScaleFactor(double factor) {
    }


    @Override
    public void setScientificNotationType(ExponentStyle style) {
        this.values.put("scientificNotationType", style);
    }


    @Override
    public boolean isAutoScale() {
        return false;
    }


    @Override
    public int getPrecision(DisplayStyle style) {
        Integer value = this.digitCounts.get(style);
        // Example: with no entry, getPrecision(SCI) returns 9 while getSciencePrecision returns
        // 10; after setPrecision(SCI, 12) both return 12.
        return value != null ? value : 9;
    }


    @Override
    public boolean isCompactMode() {
        return false;
    }


    @Override
    public String getLastEditedDocument() {
        // Always null because setLastEditedDocument discards its argument.
        return null;
    }


    @Override
    public void setInstantResult(boolean compact) {
    }


    @Override
    public int getFixPrecision() {
        Integer value = this.digitCounts.get(DisplayStyle.FIXED);
        // FIXED falls back to 10 digits, not the 9 of getPrecision, so the two getters
        // disagree for FIXED until a count is stored.
        return value != null ? value : 10;
    }


    @Override
    public void setBitWidth(NumberEvaluator.BitWidth bitWidth) {
    }


    @Override
    public void setLastEditedDocument(String symbol) {
    }


    @Override
    public boolean isRoundingEnabled() {
        return false;
    }


    @Override
    public boolean isShowAxes() {
        return false;
    }


    @Override
    public void setCompareResult(int result, Operator operator) {
    }


    @Override
    public void setLocaleTag(String tag) {
    }


    @Override
    public void setPrecision(DisplayStyle style, int digits) {
        // Shared with getFixPrecision and getSciencePrecision, which read the FIXED and SCI entries of
        // the same map.
        this.digitCounts.put(style, digits);
    }


    @Override
    public void setGraphMode(ModelKind mode) {
    }


    @Override
    public void setPrecisionStep(double step) {
    }


    @Override
    public PercentType getPercentType() {
        // Fixed; setPercentType ignores its argument.
        return PercentType.PERCENT_TYPE_DIVIDE_100;
    }


    @Override
    public DisplayStyle getDecimalFormatType() {
        return this.displayMode;
    }


    @Override
    public void setComplexMode(OutputFormat mode) {
        // As with the display style, null is stored as given.
        this.complexMode = mode;
    }


    @Override
    public void setGraphPointStyle(ConnectionMode style) {
        // Overwrites any earlier value under GRAPH_STYLE_KEY, whatever its type.
        this.values.put(GRAPH_STYLE_KEY, style);
    }


    @Override
    public void setDigitGrouping(Radix radix, int digits) {
    }


    @Override
    public void setAutoUpdate(boolean enabled) {
    }


    @Override
    public String getDivisionSymbol() {
        return "/";
    }


    @Override
    public boolean isImplicitMultiplication() {
        return false;
    }


    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }


    @Override
    public void setImplicitMultiplication(boolean show) {
    }


    @Override
    public boolean isSymbolicResult() {
        // Fixed false; setSymbolicResult ignores its argument.
        return false;
    }


    @Override
    public boolean isEnabled() {
        return false;
    }


    @Override
    public void setColorScheme(StatisticsType type) {
    }


    @Override
    public boolean isAnimated() {
        return false;
    }


    @Override
    public String getMultiplicationSymbol() {
        return "*";
    }


    @Override
    public boolean isVibrate() {
        return false;
    }


    @Override
    public boolean isSmoothScroll() {
        return false;
    }


    @Override
    public GraphBounds getBounds() {
        // A new GraphBounds is built on every call, so a caller changing the returned object does
        // not affect later calls; setBounds does nothing.
        return new GraphBounds(-20.0, 20.0, -20.0, 20.0);
    }


    @Override
    public int getEngPrecision() {
        // Ignores digitCounts, so setPrecision has no effect on this value.
        return 10;
    }


    @Override
    public Radix getBase() {
        // Returns null, so callers reading the number base here must handle a missing radix.
        return null;
    }


    @Override
    public double getMinimum() {
        return -10.0;
    }


    @Override
    public boolean isKeyClickEnabled() {
        return false;
    }


    @Override
    public void setFullScreen(boolean fullScreen) {
    }


    @Override
    public int getFontIndex() {
        return 0;
    }


    @Override
    public boolean isDarkTheme() {
        return false;
    }


    @Override
    public double getMaximum() {
        return 0.0;
    }


    @Override
    public boolean isAudioEnabled() {
        return false;
    }


    @Override
    public int getMaxExpressionLength() {
        return 10000;
    }


    @Override
    public void setFontSize(int size) {
    }


    public char getDecimalChar() {
        return '.';
    }


    @Override
    public void setGraphMaxX(double value) {
    }


    @Override
    public void setBounds(double minX, double maxX, double minY, double maxY) {
    }


    @Override
    public AngleUnit getAngleUnit() {
        // Always RADIAN because setAngleUnit stores nothing.
        return AngleUnit.RADIAN;
    }


    @Override
    public int getFontSize() {
        // setFontSize does nothing, so this stays 32 whatever size is set.
        return 32;
    }


    @Override
    public StatisticsType getColorScheme() {
        // Always null, since setColorScheme stores nothing.
        return null;
    }


    @Override
    public char getDecimalSeparatorChar() {
        return getDecimalChar();
    }


    @Override
    public double getStep() {
        return 6.2831854820251465;
    }


    @Override
    public void setGraphMaxY(double value) {
    }


    @Override
    public boolean isLocked() {
        return false;
    }


    @Override
    public void setPercentType(PercentType type) {
    }


    @Override
    public boolean isSymbolBarShown() {
        return true;
    }


    @Override
    public boolean isTextWrap() {
        return false;
    }


    @Override
    public NumberEvaluator.BitWidth getBitWidth() {
        // Always 32-bit; setBitWidth ignores its argument.
        return NumberEvaluator.BitWidth.BIT_32;
    }


    @Override
    public BuildFlag getVariableDisplay() {
        return BuildFlag.DISPLAY_VARIABLE_VALUE_NO_VARNAME;
    }


    @Override
    public PromptMode getTableConfigurationMode() {
        // Always AUTO; setTableConfigurationMode stores nothing.
        return PromptMode.AUTO;
    }


    @Override
    public boolean isAutoRotate() {
        return false;
    }


    @Override
    public int getMaxDigits() {
        return 512;
    }


    @Override
    public void setFunctionVisible(FunctionType type, int index, boolean visible) {
    }


    @Override
    public ModelKind getGraphMode() {
        // Always FX_GX; setGraphMode stores nothing.
        return ModelKind.FX_GX;
    }


    @Override
    public double getOffset() {
        return 10.0;
    }


    @Override
    public boolean isShowStatusBar() {
        return false;
    }


    @Override
    public int getSciencePrecision() {
        Integer value = this.digitCounts.get(DisplayStyle.SCI);
        return value != null ? value : 10;
    }


    @Override
    public GraphEnvironment getRenderer() {
        // Builds a new DarkGraphTheme on each call, so no theme instance is shared between
        // callers.
        return new DarkGraphTheme();
    }


    @Override
    public Character getThousandSeparator() {
        // Null here and in getThousandthSeparator; the separator setters store nothing, so both
        // stay null.
        return null;
    }


    @Override
    public boolean isKeepScreenOn() {
        return true;
    }


    @Override
    public void setBase(Radix radix) {
    }


    @Override
    public boolean isFunctionEnabled(FunctionType type, int index) {
        // Every function slot reports enabled; setFunctionVisible and setFunctionLevel store
        // nothing, so this never changes.
        return true;
    }


    @Override
    public void setFunctionLevel(FunctionType type, int index, int level) {
    }


    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void setTableConfigurationMode(PromptMode mode) {
    }


    @Override
    public boolean isDecimalMode() {
        return false;
    }


    @Override
    public Operator getComparison(int index) {
        // Returns EQUAL for any index, negative ones included; setCompareResult stores nothing.
        return Operator.EQUAL;
    }


    @Override
    public int getMaxStackDepth() {
        return 100;
    }


    @Override
    public boolean isIndianDigitGrouping() {
        return false;
    }


    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FUNCTION;
    }


    public boolean isShowTrace() {
        return false;
    }


    @Override
    public double getScale() {
        return 0.05;
    }


    @Override
    public boolean isMirror() {
        return false;
    }


    @Override
    public boolean isLabelVisible() {
        return false;
    }

    /** The same defaults the stored preferences start from. */
    @Override
    public int getBaseNDigitsAfterPoint() {
        return 16;
    }

    @Override
    public int getCalculationTimeoutSeconds() {
        return 60;
    }

    @Override
    public Character getThousandthSeparator() {
        return null;
    }

    @Override
    public boolean isDecimalSeparatorDot() {
        return getDecimalChar() == '.';
    }

    @Override
    public boolean isIgnoreInfixOperatorsAtEnd() {
        return true;
    }

    @Override
    public boolean isRelaxedSyntax() {
        return true;
    }
}
