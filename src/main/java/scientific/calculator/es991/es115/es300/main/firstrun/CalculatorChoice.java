/*
 * Ties each first-run choice to one KeyboardFragmentMode, which is fixed when the constant is
 * created and read back through get.
 */
package scientific.calculator.es991.es115.es300.main.firstrun;

import dalvovo.keyboard.KeyboardFragmentMode;

/**
 * The three keypads offered on the first-run screen, first to third card.
 */
public enum CalculatorChoice {
    FIRST(KeyboardFragmentMode.SIMPLE),
    SECOND(KeyboardFragmentMode.CALC_570),
    THIRD(KeyboardFragmentMode.CALC_580);

    private final KeyboardFragmentMode mode;

    CalculatorChoice(KeyboardFragmentMode mode) {
        this.mode = mode;
    }

    public KeyboardFragmentMode get() {
        return mode;
    }
}
