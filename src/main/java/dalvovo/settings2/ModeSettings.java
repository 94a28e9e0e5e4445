/*
 * Contract for calculation mode: angle unit, complex output format, number base and bit width,
 * percent handling, implicit multiplication and symbolic results. It also covers a few display
 * flags and size limits. In DefaultSettings only the complex output format keeps what is set.
 */
package dalvovo.settings2;

import dalvovo.context.AngleUnit;
import dalvovo.context.OutputFormat;
import dalvovo.context.PercentType;
import dalvovo.numeric.NumberEvaluator;
import dalvovo.numeric.Radix;

public interface ModeSettings {
    void setSymbolicResult(boolean symbolic);

    OutputFormat getComplexMode();

    void setAngleUnit(AngleUnit unit);

    void setBitWidth(NumberEvaluator.BitWidth bitWidth);

    PercentType getPercentType();

    void setComplexMode(OutputFormat mode);

    boolean isImplicitMultiplication();

    void setImplicitMultiplication(boolean show);

    boolean isSymbolicResult();

    boolean isSmoothScroll();

    Radix getBase();

    int getMaxExpressionLength();

    AngleUnit getAngleUnit();

    void setPercentType(PercentType type);

    NumberEvaluator.BitWidth getBitWidth();

    int getMaxDigits();

    boolean isShowStatusBar();

    boolean isMirror();

    boolean isLabelVisible();

    void setBase(Radix radix);
}
