/*
 * Binds calculator actions to hardware-keyboard shortcuts: the constructor runs registerKeys,
 * which hands one KeyboardHostCommand per action to the inherited register method. Each command
 * pairs an id, a display label and a function that calls a KeyboardHost method and returns a
 * boolean. withKeyMap attaches one KeyPress and withKeyMapPair attaches two, so either key
 * triggers the command. Letters are shared among actions by modifier: for example, plain P inserts
 * π, Shift+P nPr, Ctrl+P a product and Shift+Ctrl+P the polar operator. Only Enter carries a
 * priority.
 */
package dalvovo.keymap3;

import android.view.KeyEvent;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.host.KeyboardHost;
import dalvovo.shortcuts.KeyLayoutBase;
import dalvovo.keymap4.KeyPress;
import dalvovo.filter.KeyboardHostCommand;

/**
 * Keyboard shortcuts for the calculator's operation keys.
 */
public class BasicKeyLayout extends KeyLayoutBase {
    /**
     * Registration runs during construction, so a subclass such as ExtendedKeyLayout already holds
     * every shortcut once super() returns.
     */
    public BasicKeyLayout() {
        registerKeys();
    }

    /**
     * Each letter-and-modifier combination is bound once here, so a new binding has to be checked
     * against the same letter under every modifier; for example, C is already c variable, Shift+C
     * nCr, Alt+C Cos and Alt+Ctrl+C ArcCos.
     */
    private void registerKeys() {
        // Unlike ScientificKeyLayout, Enter goes straight to onEnter on any host, with no
        // Cw880KeypadController check.
        register(KeyboardHostCommand.create("enter", "Enter", (KeyboardHost o) -> o.evaluateAsync()).withPriority(R.id.persister_function_prioritizer).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_ENTER), KeyPress.of(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        // Plain G graphs the current input, while Alt+G inserts GCD further down.
        register(KeyboardHostCommand.create("graph_current_expr", "Graph current input", KeyboardHost::onGraphCurrentExpression)
                .withKeyMap(KeyPress.of(KeyEvent.KEYCODE_G)));

        // Shift separates Ans from evaluation on the same two keys: plain Enter or numpad Enter
        // evaluates, and Shift with either inserts the last answer.
        register(KeyboardHostCommand.create("ans", "Ans", KeyboardHost::insertAnswer).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_ENTER), KeyPress.shiftPress(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        // PreAns gets no key map, so it is registered with an id and a label, but no key press in
        // this layout reaches it.
        register(KeyboardHostCommand.create("preans", "PreAns", KeyboardHost::insertPreviousAnswer));

        // nPr and nCr use Shift with P and C because the plain letters already insert π and the
        // variable c.
        register(KeyboardHostCommand.create("npr_op", "nPr", KeyboardHost::insertPermutation).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_P)));

        register(KeyboardHostCommand.create("ncr_op", "nCr", KeyboardHost::insertCombination).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_C)));

        // Mod, ÷R, Degree and the Polar operator go through insertToken with a token from
        // OperatorFactory2, while the comparison operators at the end take theirs from
        // OperatorFactory.
        register(KeyboardHostCommand.create("mod_op", "Mod operator", (KeyboardHost o) -> o.insertToken(OperatorFactory2.mod())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_M)));

        register(KeyboardHostCommand.create("quotient_op", "÷R operator", (KeyboardHost o) -> o.insertToken(OperatorFactory2.quotient())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_R)));

        register(KeyboardHostCommand.create("degree", "Degree", (KeyboardHost o) -> o.insertToken(OperatorFactory2.degree())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_D)));

        // Shift+5 and Shift+1 are the keys that produce % and ! on a US layout.
        register(KeyboardHostCommand.create("percent", "% (Percent)", KeyboardHost::insertPercent).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_5)));

        register(KeyboardHostCommand.create("factorial", "! (Factorial)", KeyboardHost::insertFactorial).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_1)));

        // The lambda calls insertSolve and then returns false whatever that call does, so this
        // command always reports false. Tan and ArcTan below behave the same way, while the other
        // commands pass on the host method's own result.
        register(KeyboardHostCommand.create("solve", "Solve", o -> { o.insertSolve(); return false; }).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_S)));

        // Plain P is π, since Shift+P, Ctrl+P and Shift+Ctrl+P are taken by nPr, Product and
        // Polar.
        register(KeyboardHostCommand.create("pi_const", "π (Pi)", KeyboardHost::insertPi).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_P)));

        register(KeyboardHostCommand.create("e_const", "e (Euler const)", KeyboardHost::insertEuler).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_E)));

        register(KeyboardHostCommand.create("i_const", "i (Imaginary)", KeyboardHost::insertImaginaryUnit).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_I)));

        register(KeyboardHostCommand.create("polar_op", "∠ (Polar)", (KeyboardHost o) -> o.insertToken(OperatorFactory2.polar())).withKeyMap(
                KeyPress.shiftCtrlPress(KeyEvent.KEYCODE_P)));

        // Trig functions use Alt with their first letter, and Alt+Ctrl with the same letter gives
        // the inverse, for example Alt+S for Sin and Alt+Ctrl+S for ArcSin.
        register(KeyboardHostCommand.create("sin_func", "Sin", KeyboardHost::insertSin).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_S)));
        register(KeyboardHostCommand.create("cos_func", "Cos", KeyboardHost::insertCos).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_C)));
        register(KeyboardHostCommand.create("tan_func", "Tan", (KeyboardHost o) -> { o.insertTan(); return false; }).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_T)));
        register(KeyboardHostCommand.create("arcsin_func", "ArcSin", KeyboardHost::insertAsin).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_S)));
        register(KeyboardHostCommand.create("arccos_func", "ArcCos", KeyboardHost::insertAcos).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_C)));
        register(KeyboardHostCommand.create("arctan_func", "ArcTan", (KeyboardHost o) -> { o.insertAtan(); return false; }).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_T)));

        // Alt with G, L, O, R and A reaches GCD, LCM, Pol, Rect and Abs.
        register(KeyboardHostCommand.create("gcd_func", "GCD", KeyboardHost::insertGcd).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_G)));
        register(KeyboardHostCommand.create("lcm_func", "LCM", KeyboardHost::insertLcm).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_L)));
        register(KeyboardHostCommand.create("pol_func", "Pol(x,y)",KeyboardHost::insertPol).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_O)));
        register(KeyboardHostCommand.create("rect_func", "Rect(r,t)", KeyboardHost::insertRec).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_R)));
        register(KeyboardHostCommand.create("abs_func", "Abs |x|", KeyboardHost::insertAbs).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_A)));

        register(KeyboardHostCommand.create("integral_func", "∫ dx (Integral)", KeyboardHost::insertIntegral).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_I)));
        register(KeyboardHostCommand.create("derivative_func", "d/dx (Derivative)", KeyboardHost::insertDerivative).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_D)));
        register(KeyboardHostCommand.create("sum_func", "Σ Sum", KeyboardHost::insertSummation).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_S)));
        register(KeyboardHostCommand.create("product_func", "∏ Product", KeyboardHost::insertProduct).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_P)));
        // Powers and roots pair up on the digit keys: Ctrl+2 squares and Alt+2 takes the square
        // root, and Ctrl+3 and Alt+3 do the same for cubes.
        register(KeyboardHostCommand.create("square", "^2", KeyboardHost::insertSquare).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_2)));
        register(KeyboardHostCommand.create("sqrt", "√ Sqrt", KeyboardHost::insertSquareRoot).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_2)));
        register(KeyboardHostCommand.create("cubic", "^3", KeyboardHost::insertCube).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_3)));
        register(KeyboardHostCommand.create("cbrt", "³√", KeyboardHost::insertCubeRoot).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_3)));
        // Plain R inserts the general root, while Shift+R is ÷R and Alt+R is Rect.
        register(KeyboardHostCommand.create("nthroot", "ᵃ√", KeyboardHost::insertRoot).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_R)));
        // L carries all three logarithms, plain L for Ln, Shift+L for Log and Ctrl+L for Log(a,b),
        // while Alt+L stays with LCM.
        register(KeyboardHostCommand.create("ln_func", "Ln", KeyboardHost::insertLn).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_L)));
        register(KeyboardHostCommand.create("log10_func", "Log", KeyboardHost::insertLog).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_L)));
        register(KeyboardHostCommand.create("logbase_func", "Log(a,b)", KeyboardHost::insertLogBase).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_L)));

        // Plain letters insert variables, each through its own host method; m calls onMemoryKey
        // rather than a variable method.
        register(KeyboardHostCommand.create("a_var", "a variable", KeyboardHost::onVariableAKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_A)));
        register(KeyboardHostCommand.create("b_var", "b variable", KeyboardHost::onVariableBKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_B)));
        register(KeyboardHostCommand.create("c_var", "c variable", KeyboardHost::onVariableCKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_C)));
        register(KeyboardHostCommand.create("d_var", "d variable", KeyboardHost::onVariableDKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_D)));
        register(KeyboardHostCommand.create("e_var", "e variable", KeyboardHost::onVariableEKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_E)));
        register(KeyboardHostCommand.create("f_var", "f variable", KeyboardHost::onVariableFKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_F)));
        register(KeyboardHostCommand.create("m_var", "m variable", KeyboardHost::onMemoryKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_M)));
        register(KeyboardHostCommand.create("t_var", "t variable", KeyboardHost::onVariableTKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_T)));
        register(KeyboardHostCommand.create("x_var", "x variable", KeyboardHost::onVariableXKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_X)));
        register(KeyboardHostCommand.create("y_var", "y variable", KeyboardHost::onVariableYKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_Y)));
        register(KeyboardHostCommand.create("u_var", "u variable", KeyboardHost::onVariableUKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_U)));
        register(KeyboardHostCommand.create("v_var", "v variable", KeyboardHost::onVariableVKey).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_V)));

        // Both the plain and the shifted left bracket open a list, so typing { with Shift and
        // pressing [ without it both reach insertOpenGroup.
        register(KeyboardHostCommand.create("open_list", "{ (Open list)", KeyboardHost::insertOpenGroup).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_LEFT_BRACKET), KeyPress.of(KeyEvent.KEYCODE_LEFT_BRACKET)));

        // Close list likewise accepts the right bracket with or without Shift.
        register(KeyboardHostCommand.create("close_list", "} (Close list)", KeyboardHost::insertCloseGroup).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_RIGHT_BRACKET), KeyPress.shiftPress(KeyEvent.KEYCODE_RIGHT_BRACKET)));

        // Semicolon with or without Shift inserts a colon, since Shift+semicolon produces : on a
        // US layout.
        register(KeyboardHostCommand.create("colon", ": (Colon)", KeyboardHost::insertColon).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_SEMICOLON), KeyPress.shiftPress(KeyEvent.KEYCODE_SEMICOLON)));

        // Shift+period sends the operator from OperatorFactory.greater() to the host.
        register(KeyboardHostCommand.create("greater_op", "> (Greater than)", o-> o.insertToken(OperatorFactory.greater())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_PERIOD)));

        // Shift+comma sends the operator from OperatorFactory.less() to the host.
        register(KeyboardHostCommand.create("less_op", "< (Less than)", o-> o.insertToken(OperatorFactory.less())).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_COMMA)));
    }
}
