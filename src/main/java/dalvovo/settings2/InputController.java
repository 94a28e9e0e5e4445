/*
 * Package-private contract for per-function input state: digit adjustment, plus visibility, level
 * and enabled flags for each function type and index. It also covers comparison operators, table
 * prompt mode and the fraction key position.
 */
package dalvovo.settings2;

import dalvovo.plot6.FunctionType;
import dalvovo.plot6.Operator;
import dalvovo.preferences.FractionKeyPosition;
import dalvovo.table3.PromptMode;

interface InputController {
    int adjustFunctionDigits(FunctionType type, int digits);

    void setLastFunction(FunctionType type);

    void setCompareResult(int result, Operator operator);

    PromptMode getTableConfigurationMode();

    void setFunctionVisible(FunctionType type, int index, boolean visible);

    boolean isFunctionEnabled(FunctionType type, int index);

    void setFunctionLevel(FunctionType type, int index, int level);

    void setTableConfigurationMode(PromptMode mode);

    Operator getComparison(int index);

    /**
     * Defaults to SHIFT_X; because getFractionKeyPosition delegates here, overriding this one
     * method changes both answers.
     */
    default FractionKeyPosition getShiftMode() {
        return FractionKeyPosition.SHIFT_X;
    }

    /** Where the n/d key sits (the keypads' label providers' name for getShiftMode). */
    default FractionKeyPosition getFractionKeyPosition() {
        return getShiftMode();
    }

    FunctionType getFunctionType();
}
