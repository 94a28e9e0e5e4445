package dalvovo.keymap3;

import android.view.KeyEvent;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.math.OperatorFactory;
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
        register(SorterPreference.create("enter", "Enter", KeyboardHost::onEnter).withPriority(R.id.persister_function_prioritizer).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_ENTER), KeyPress.of(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        register(SorterPreference.create("graph_current_expr", "Graph current input", KeyboardHost::onGraphCurrentExpression)
                .withKeyMap(KeyPress.of(KeyEvent.KEYCODE_G)));

        register(SorterPreference.create("ans", "Ans", KeyboardHost::onAns).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_ENTER), KeyPress.shiftPress(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        // Registered without a key map, so no key press triggers it directly.
        register(SorterPreference.create("preans", "PreAns", KeyboardHost::onPreAns));

        register(SorterPreference.create("npr_op", "nPr", KeyboardHost::onNpr).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_P)));

        register(SorterPreference.create("ncr_op", "nCr", KeyboardHost::onNcr).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_C)));

        register(SorterPreference.create("mod_op", "Mod operator", KeyboardHost::onMod).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_M)));

        register(SorterPreference.create("quotient_op", "÷R operator", KeyboardHost::onQuotient).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_R)));

        register(SorterPreference.create("degree", "Degree", KeyboardHost::onDegree).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_D)));

        register(SorterPreference.create("percent", "% (Percent)", KeyboardHost::onPercent).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_5)));

        register(SorterPreference.create("factorial", "! (Factorial)", KeyboardHost::onFactorial).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_1)));

        // Solve runs for its side effect, and the shortcut always reports false.
        register(SorterPreference.create("solve", "Solve", o -> { o.onSolve(); return false; }).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_S)));

        register(SorterPreference.create("pi_const", "π (Pi)", KeyboardHost::onPi).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_P)));

        register(SorterPreference.create("e_const", "e (Euler const)", KeyboardHost::onEulerConstant).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_E)));

        register(SorterPreference.create("i_const", "i (Imaginary)", KeyboardHost::onImaginaryUnit).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_I)));

        register(SorterPreference.create("polar_op", "∠ (Polar)", KeyboardHost::onPolar).withKeyMap(
                KeyPress.shiftCtrlPress(KeyEvent.KEYCODE_P)));

        register(SorterPreference.create("sin_func", "Sin", KeyboardHost::onSin).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_S)));
        register(SorterPreference.create("cos_func", "Cos", KeyboardHost::onCos).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_C)));
        register(SorterPreference.create("tan_func", "Tan", KeyboardHost::onTan).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_T)));
        register(SorterPreference.create("arcsin_func", "ArcSin", KeyboardHost::onArcSin).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_S)));
        register(SorterPreference.create("arccos_func", "ArcCos", KeyboardHost::onArcCos).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_C)));
        register(SorterPreference.create("arctan_func", "ArcTan", KeyboardHost::onArcTan).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_T)));

        register(SorterPreference.create("gcd_func", "GCD", KeyboardHost::onGcd).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_G)));
        register(SorterPreference.create("lcm_func", "LCM", KeyboardHost::onLcm).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_L)));
        register(SorterPreference.create("pol_func", "Pol(x,y)",KeyboardHost::onPol).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_O)));
        register(SorterPreference.create("rect_func", "Rect(r,t)", KeyboardHost::onRect).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_R)));
        register(SorterPreference.create("abs_func", "Abs |x|", KeyboardHost::onAbs).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_A)));

        register(SorterPreference.create("integral_func", "∫ dx (Integral)", KeyboardHost::onIntegral).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_I)));
        register(SorterPreference.create("derivative_func", "d/dx (Derivative)", KeyboardHost::onDerivative).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_D)));
        register(SorterPreference.create("sum_func", "Σ Sum", KeyboardHost::onSum).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_S)));
        register(SorterPreference.create("product_func", "∏ Product", KeyboardHost::onProduct).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_P)));
        register(SorterPreference.create("square", "^2", KeyboardHost::onSquare).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_2)));
        register(SorterPreference.create("sqrt", "√ Sqrt", KeyboardHost::onSqrt).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_2)));
        register(SorterPreference.create("cubic", "^3", KeyboardHost::onCube).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_3)));
        register(SorterPreference.create("cbrt", "³√", KeyboardHost::onCubeRoot).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_3)));
        register(SorterPreference.create("nthroot", "ᵃ√", KeyboardHost::onNthRoot).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_R)));
        register(SorterPreference.create("ln_func", "Ln", KeyboardHost::onLn).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_L)));
        register(SorterPreference.create("log10_func", "Log", KeyboardHost::onLog10).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_L)));
        register(SorterPreference.create("logbase_func", "Log(a,b)", KeyboardHost::onLogBase).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_L)));

        register(SorterPreference.create("a_var", "a variable", KeyboardHost::onVariableA).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_A)));
        register(SorterPreference.create("b_var", "b variable", KeyboardHost::onVariableB).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_B)));
        register(SorterPreference.create("c_var", "c variable", KeyboardHost::onVariableC).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_C)));
        register(SorterPreference.create("d_var", "d variable", KeyboardHost::onVariableD).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_D)));
        register(SorterPreference.create("e_var", "e variable", KeyboardHost::onVariableE).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_E)));
        register(SorterPreference.create("f_var", "f variable", KeyboardHost::onVariableF).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_F)));
        register(SorterPreference.create("m_var", "m variable", KeyboardHost::onVariableM).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_M)));
        register(SorterPreference.create("t_var", "t variable", KeyboardHost::onVariableT).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_T)));
        register(SorterPreference.create("x_var", "x variable", KeyboardHost::onVariableX).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_X)));
        register(SorterPreference.create("y_var", "y variable", KeyboardHost::onVariableY).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_Y)));
        register(SorterPreference.create("u_var", "u variable", KeyboardHost::onVariableU).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_U)));
        register(SorterPreference.create("v_var", "v variable", KeyboardHost::onVariableV).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_V)));

        register(SorterPreference.create("open_list", "{ (Open list)", KeyboardHost::onOpenList).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_LEFT_BRACKET), KeyPress.of(KeyEvent.KEYCODE_LEFT_BRACKET)));

        register(SorterPreference.create("close_list", "} (Close list)", KeyboardHost::onCloseList).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_RIGHT_BRACKET), KeyPress.shiftPress(KeyEvent.KEYCODE_RIGHT_BRACKET)));

        register(SorterPreference.create("colon", ": (Colon)", KeyboardHost::onColon).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_SEMICOLON), KeyPress.shiftPress(KeyEvent.KEYCODE_SEMICOLON)));

        // Shift+period sends the operator from OperatorFactory.lessOperator() to the host.
        register(SorterPreference.create("greater_op", "> (Greater than)", o-> o.onOperator(OperatorFactory.lessOperator())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_PERIOD)));

        // Shift+comma sends the operator from OperatorFactory.unequalOperator() to the host.
        register(SorterPreference.create("less_op", "< (Less than)", o-> o.onOperator(OperatorFactory.unequalOperator())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_COMMA)));
    }
}
