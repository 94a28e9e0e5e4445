package dalvovo.keymap3;

import android.view.KeyEvent;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.host.KeyboardHost;
import dalvovo.shortcuts.KeyLayoutBase;
import dalvovo.keymap4.KeyPress;
import dalvovo.filter.SorterPreference;

/**
 * Keyboard shortcuts for the calculator's operation keys.
 */
public class BasicKeyLayout extends KeyLayoutBase {
    /**
     * Shortcuts are registered in the constructor, so a subclass instance has them all before its
     * own constructor body runs.
     */
    public BasicKeyLayout() {
        registerKeys();
    }

    /**
     * The handlers here are host method references used directly, so each shortcut reports exactly
     * what the host callback returns. The ids and key combinations mirror ScientificKeyLayout
     * entry for entry. Change both together to keep them consistent.
     */
    private void registerKeys() {
        // Unlike ScientificKeyLayout, Enter goes straight to onEnter on any host, with no
        // InputState check.
        register(SorterPreference.create("enter", "Enter", (KeyboardHost o) -> o.evaluateAsync()).withPriority(R.id.persister_function_prioritizer).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_ENTER), KeyPress.of(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        register(SorterPreference.create("graph_current_expr", "Graph current input", KeyboardHost::onGraphCurrentExpression)
                .withKeyMap(KeyPress.of(KeyEvent.KEYCODE_G)));

        register(SorterPreference.create("ans", "Ans", KeyboardHost::insertAnswer).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_ENTER), KeyPress.shiftPress(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        // Registered without a key map, so no key press triggers it directly.
        register(SorterPreference.create("preans", "PreAns", KeyboardHost::insertPreviousAnswer));

        register(SorterPreference.create("npr_op", "nPr", KeyboardHost::insertPermutation).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_P)));

        register(SorterPreference.create("ncr_op", "nCr", KeyboardHost::insertCombination).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_C)));

        register(SorterPreference.create("mod_op", "Mod operator", (KeyboardHost o) -> o.insertToken(OperatorFactory2.mod())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_M)));

        register(SorterPreference.create("quotient_op", "÷R operator", (KeyboardHost o) -> o.insertToken(OperatorFactory2.quotient())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_R)));

        register(SorterPreference.create("degree", "Degree", (KeyboardHost o) -> o.insertToken(OperatorFactory2.degree())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_D)));

        register(SorterPreference.create("percent", "% (Percent)", KeyboardHost::insertPercent).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_5)));

        register(SorterPreference.create("factorial", "! (Factorial)", KeyboardHost::insertFactorial).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_1)));

        // Solve runs for its side effect, and the shortcut always reports false.
        register(SorterPreference.create("solve", "Solve", o -> { o.insertSolve(); return false; }).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_S)));

        register(SorterPreference.create("pi_const", "π (Pi)", KeyboardHost::insertPi).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_P)));

        register(SorterPreference.create("e_const", "e (Euler const)", KeyboardHost::insertEuler).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_E)));

        register(SorterPreference.create("i_const", "i (Imaginary)", KeyboardHost::insertImaginaryUnit).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_I)));

        register(SorterPreference.create("polar_op", "∠ (Polar)", (KeyboardHost o) -> o.insertToken(OperatorFactory2.polar())).withKeyMap(
                KeyPress.shiftCtrlPress(KeyEvent.KEYCODE_P)));

        register(SorterPreference.create("sin_func", "Sin", KeyboardHost::insertSin).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_S)));
        register(SorterPreference.create("cos_func", "Cos", KeyboardHost::insertCos).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_C)));
        register(SorterPreference.create("tan_func", "Tan", (KeyboardHost o) -> { o.insertTan(); return false; }).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_T)));
        register(SorterPreference.create("arcsin_func", "ArcSin", KeyboardHost::insertAsin).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_S)));
        register(SorterPreference.create("arccos_func", "ArcCos", KeyboardHost::insertAcos).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_C)));
        register(SorterPreference.create("arctan_func", "ArcTan", (KeyboardHost o) -> { o.insertAtan(); return false; }).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_T)));

        register(SorterPreference.create("gcd_func", "GCD", KeyboardHost::insertGcd).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_G)));
        register(SorterPreference.create("lcm_func", "LCM", KeyboardHost::insertLcm).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_L)));
        register(SorterPreference.create("pol_func", "Pol(x,y)",KeyboardHost::insertPol).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_O)));
        register(SorterPreference.create("rect_func", "Rect(r,t)", KeyboardHost::insertRec).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_R)));
        register(SorterPreference.create("abs_func", "Abs |x|", KeyboardHost::insertAbs).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_A)));

        register(SorterPreference.create("integral_func", "∫ dx (Integral)", KeyboardHost::insertIntegral).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_I)));
        register(SorterPreference.create("derivative_func", "d/dx (Derivative)", KeyboardHost::insertDerivative).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_D)));
        register(SorterPreference.create("sum_func", "Σ Sum", KeyboardHost::insertSummation).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_S)));
        register(SorterPreference.create("product_func", "∏ Product", KeyboardHost::insertProduct).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_P)));
        register(SorterPreference.create("square", "^2", KeyboardHost::insertSquare).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_2)));
        register(SorterPreference.create("sqrt", "√ Sqrt", KeyboardHost::insertSquareRoot).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_2)));
        register(SorterPreference.create("cubic", "^3", KeyboardHost::insertCube).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_3)));
        register(SorterPreference.create("cbrt", "³√", KeyboardHost::insertCubeRoot).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_3)));
        register(SorterPreference.create("nthroot", "ᵃ√", KeyboardHost::insertRoot).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_R)));
        register(SorterPreference.create("ln_func", "Ln", KeyboardHost::insertLn).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_L)));
        register(SorterPreference.create("log10_func", "Log", KeyboardHost::insertLog).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_L)));
        register(SorterPreference.create("logbase_func", "Log(a,b)", KeyboardHost::insertLogBase).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_L)));

        register(SorterPreference.create("a_var", "a variable", KeyboardHost::onVariableAKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_A)));
        register(SorterPreference.create("b_var", "b variable", KeyboardHost::onVariableBKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_B)));
        register(SorterPreference.create("c_var", "c variable", KeyboardHost::onVariableCKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_C)));
        register(SorterPreference.create("d_var", "d variable", KeyboardHost::onVariableDKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_D)));
        register(SorterPreference.create("e_var", "e variable", KeyboardHost::onVariableEKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_E)));
        register(SorterPreference.create("f_var", "f variable", KeyboardHost::onVariableFKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_F)));
        register(SorterPreference.create("m_var", "m variable", KeyboardHost::onMemoryKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_M)));
        register(SorterPreference.create("t_var", "t variable", KeyboardHost::onVariableTKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_T)));
        register(SorterPreference.create("x_var", "x variable", KeyboardHost::onVariableXKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_X)));
        register(SorterPreference.create("y_var", "y variable", KeyboardHost::onVariableYKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_Y)));
        register(SorterPreference.create("u_var", "u variable", KeyboardHost::onVariableUKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_U)));
        register(SorterPreference.create("v_var", "v variable", KeyboardHost::onVariableVKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_V)));

        register(SorterPreference.create("open_list", "{ (Open list)", KeyboardHost::insertOpenGroup).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_LEFT_BRACKET), KeyPress.of(KeyEvent.KEYCODE_LEFT_BRACKET)));

        register(SorterPreference.create("close_list", "} (Close list)", KeyboardHost::insertCloseGroup).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_RIGHT_BRACKET), KeyPress.shiftPress(KeyEvent.KEYCODE_RIGHT_BRACKET)));

        register(SorterPreference.create("colon", ": (Colon)", KeyboardHost::insertColon).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_SEMICOLON), KeyPress.shiftPress(KeyEvent.KEYCODE_SEMICOLON)));

        // Shift+period sends the operator from OperatorFactory.greater() to the host.
        register(SorterPreference.create("greater_op", "> (Greater than)", o-> o.insertToken(OperatorFactory.greater())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_PERIOD)));

        // Shift+comma sends the operator from OperatorFactory.less() to the host.
        register(SorterPreference.create("less_op", "< (Less than)", o-> o.insertToken(OperatorFactory.less())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_COMMA)));
    }
}
