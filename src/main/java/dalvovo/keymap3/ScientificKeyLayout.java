/*
 * Registers the same command ids, labels, key bindings and host calls as BasicKeyLayout, except
 * for Enter. Each action goes through a named private static method referenced from registerKeys
 * rather than through an inline lambda. The constructor runs registerKeys, which passes each
 * KeyboardHostCommand to the inherited register method. Enter runs only on a Cw880KeypadController
 * host, and any other host gets false. Helper names do not always match the call inside them, so
 * trace a key from its registration to the helper's body; for example, a_var uses isBVarEnabled,
 * which calls onVariableAKey.
 */
package dalvovo.keymap3;

import android.view.KeyEvent;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.host.KeyboardHost;
import dalvovo.shortcuts.KeyLayoutBase;
import dalvovo.editor.Cw880KeypadController;
import dalvovo.keymap4.KeyPress;
import dalvovo.filter.KeyboardHostCommand;

/**
 * Keyboard shortcuts for the calculator's operation keys.
 */
public final class ScientificKeyLayout extends KeyLayoutBase {
    /**
     * The class is final, and because registration happens in the constructor, every new instance
     * already holds all shortcuts.
     */
    public ScientificKeyLayout() {
        registerKeys();
    }

    /**
     * Serves logbase_func on Ctrl+L and returns the result of insertLogBase.
     */
    private static final boolean isLogBaseEnabled(KeyboardHost o) { return o.insertLogBase(); }

    /**
     * Serves a_var on plain A and returns the result of onVariableAKey.
     */
    private static final boolean isBVarEnabled(KeyboardHost o) {
        return o.onVariableAKey();
    }

    /**
     * Serves npr_op on Shift+P by calling insertPermutation.
     */
    private static final boolean isCVarEnabled(KeyboardHost o) {
        return o.insertPermutation();
    }

    /**
     * This helper and the ones down to isMVarEnabled serve b_var, c_var, d_var, e_var, f_var,
     * m_var, t_var, x_var, y_var and u_var in that order, each returning the result of its host
     * method.
     */
    private static final boolean isDVarEnabled(KeyboardHost o) {
        return o.onVariableBKey();
    }

    private static final boolean isEVarEnabled(KeyboardHost o) {
        return o.onVariableCKey();
    }

    private static final boolean isFVarEnabled(KeyboardHost o) {
        return o.onVariableDKey();
    }

    private static final boolean isGVarEnabled(KeyboardHost o) {
        return o.onVariableEKey();
    }

    private static final boolean isHVarEnabled(KeyboardHost o) {
        return o.onVariableFKey();
    }

    private static final boolean isIVarEnabled(KeyboardHost o) {
        return o.onMemoryKey();
    }

    private static final boolean isJVarEnabled(KeyboardHost o) {
        return o.onVariableTKey();
    }

    private static final boolean isKVarEnabled(KeyboardHost o) {
        return o.onVariableXKey();
    }

    private static final boolean isLVarEnabled(KeyboardHost o) {
        return o.onVariableYKey();
    }

    private static final boolean isMVarEnabled(KeyboardHost o) {
        return o.onVariableUKey();
    }

    /**
     * Serves ncr_op on Shift+C.
     */
    private static final boolean isNcrEnabled(KeyboardHost o) {
        return o.insertCombination();
    }

    /**
     * Serves v_var on plain V.
     */
    private static final boolean isVVarEnabled(KeyboardHost o) {
        return o.onVariableVKey();
    }

    /**
     * Serves open_list, reached by the left bracket with or without Shift, and calls
     * insertOpenGroup.
     */
    private static final boolean isPreAnsEnabled(KeyboardHost o) {
        return o.insertOpenGroup();
    }

    /**
     * Serves close_list on the right bracket, with or without Shift.
     */
    private static final boolean isCloseListEnabled(KeyboardHost o) {
        return o.insertCloseGroup();
    }

    /**
     * Serves colon on the semicolon key, with or without Shift.
     */
    private static final boolean isColonEnabled(KeyboardHost o) {
        return o.insertColon();
    }

    /**
     * Bound to the "greater_op" shortcut on Shift+period. It passes the operator from
     * OperatorFactory.greater() to the host.
     */
    private static final boolean isGreaterOpEnabled(KeyboardHost o) {
        return o.insertToken(OperatorFactory.greater());
    }

    /**
     * Bound to the "less_op" shortcut on Shift+comma. It passes the operator from
     * OperatorFactory.less() to the host.
     */
    private static final boolean isLessOpEnabled(KeyboardHost o) {
        return o.insertToken(OperatorFactory.less());
    }

    // Only a Cw880KeypadController host handles enter here.
    private static final boolean isEnterHandled(KeyboardHost o) {
        // A host that is not a Cw880KeypadController makes this return false without calling anything. The
        // instanceof check must come first, or the cast would throw.
        return o instanceof Cw880KeypadController && ((Cw880KeypadController)o).handleEnter();
    }

    /**
     * Serves mod_op on Shift+M, using the token from OperatorFactory2.mod().
     */
    private static final boolean isModEnabled(KeyboardHost o) {
        return o.insertToken(OperatorFactory2.mod());
    }

    /**
     * Serves graph_current_expr on plain G.
     */
    private static final boolean isGraphInputEnabled(KeyboardHost o) { return o.onGraphCurrentExpression(); }

    /**
     * Serves quotient_op on Shift+R.
     */
    private static final boolean isQuotientEnabled(KeyboardHost o) {
        return o.insertToken(OperatorFactory2.quotient());
    }

    /**
     * Serves factorial on Shift+1.
     */
    private static final boolean isFactorialEnabled(KeyboardHost o) {
        return o.insertFactorial();
    }

    /**
     * Serves degree on Shift+D.
     */
    private static final boolean isDegreeEnabled(KeyboardHost o) {
        return o.insertToken(OperatorFactory2.degree());
    }

    // Runs solve but always reports false.
    private static final boolean clearSolve(KeyboardHost o) {
        // Serves solve on Shift+S.
        o.insertSolve(); return false;
    }

    /**
     * Serves percent on Shift+5.
     */
    private static final boolean isPercentEnabled(KeyboardHost o) {
        return o.insertPercent();
    }

    /**
     * Serves pi_const on plain P.
     */
    private static final boolean isPiEnabled(KeyboardHost o) {
        return o.insertPi();
    }

    /**
     * Serves e_const on Shift+E; plain E is the e variable.
     */
    private static final boolean isEulerEnabled(KeyboardHost o) {
        return o.insertEuler();
    }

    /**
     * Serves i_const on plain I.
     */
    private static final boolean isImaginaryEnabled(KeyboardHost o) {
        return o.insertImaginaryUnit();
    }

    /**
     * Serves polar_op on Shift+Ctrl+P.
     */
    private static final boolean isPolarEnabled(KeyboardHost o) {
        return o.insertToken(OperatorFactory2.polar());
    }

    /**
     * Serves sin_func on Alt+S.
     */
    private static final boolean isSinEnabled(KeyboardHost o) {
        return o.insertSin();
    }

    /**
     * Serves cos_func on Alt+C.
     */
    private static final boolean isCosEnabled(KeyboardHost o) {
        return o.insertCos();
    }

    /**
     * Serves tan_func on Alt+T. Like clearSolve, it calls the host and then returns false
     * regardless of the outcome.
     */
    private static final boolean isTanEnabled(KeyboardHost o) {
        o.insertTan(); return false;
    }

    /**
     * Serves arcsin_func on Alt+Ctrl+S.
     */
    private static final boolean isArcSinEnabled(KeyboardHost o) {
        return o.insertAsin();
    }

    /**
     * Serves ans on Shift+Enter or Shift+numpad Enter.
     */
    private static final boolean isAnsEnabled(KeyboardHost o) {
        return o.insertAnswer();
    }

    /**
     * Serves arccos_func on Alt+Ctrl+C.
     */
    private static final boolean isArcCosEnabled(KeyboardHost o) {
        return o.insertAcos();
    }

    /**
     * Serves arctan_func on Alt+Ctrl+T and, like isTanEnabled, always returns false after calling
     * insertAtan.
     */
    private static final boolean isArcTanEnabled(KeyboardHost o) {
        o.insertAtan(); return false;
    }

    /**
     * Serves gcd_func on Alt+G.
     */
    private static final boolean isGcdEnabled(KeyboardHost o) {
        return o.insertGcd();
    }

    /**
     * Serves lcm_func on Alt+L.
     */
    private static final boolean isLcmEnabled(KeyboardHost o) {
        return o.insertLcm();
    }

    /**
     * Serves pol_func on Alt+O.
     */
    private static final boolean isPolEnabled(KeyboardHost o) {
        return o.insertPol();
    }

    /**
     * Serves rect_func on Alt+R.
     */
    private static final boolean isRectEnabled(KeyboardHost o) {
        return o.insertRec();
    }

    /**
     * Serves abs_func on Alt+A.
     */
    private static final boolean isAbsEnabled(KeyboardHost o) {
        return o.insertAbs();
    }

    /**
     * Serves integral_func on Alt+I.
     */
    private static final boolean isIntegralEnabled(KeyboardHost o) {
        return o.insertIntegral();
    }

    /**
     * Serves derivative_func on Alt+D.
     */
    private static final boolean isDerivativeEnabled(KeyboardHost o) {
        return o.insertDerivative();
    }

    /**
     * Serves sum_func on Ctrl+S.
     */
    private static final boolean isSumEnabled(KeyboardHost o) {
        return o.insertSummation();
    }

    /**
     * Serves the preans command, which has no key map, and calls insertPreviousAnswer.
     */
    private static final boolean isNprEnabled(KeyboardHost o) {
        return o.insertPreviousAnswer();
    }

    /**
     * Serves product_func on Ctrl+P.
     */
    private static final boolean isProductEnabled(KeyboardHost o) {
        return o.insertProduct();
    }

    /**
     * Serves square on Ctrl+2.
     */
    private static final boolean isSquareEnabled(KeyboardHost o) {
        return o.insertSquare();
    }

    /**
     * Serves sqrt on Alt+2.
     */
    private static final boolean isSqrtEnabled(KeyboardHost o) {
        return o.insertSquareRoot();
    }

    /**
     * Serves cubic on Ctrl+3.
     */
    private static final boolean isCubicEnabled(KeyboardHost o) {
        return o.insertCube();
    }

    /**
     * Serves cbrt on Alt+3.
     */
    private static final boolean isCbrtEnabled(KeyboardHost o) {
        return o.insertCubeRoot();
    }

    /**
     * Serves nthroot on plain R.
     */
    private static final boolean isNthRootEnabled(KeyboardHost o) {
        return o.insertRoot();
    }

    /**
     * Serves ln_func on plain L.
     */
    private static final boolean isLnEnabled(KeyboardHost o) {
        return o.insertLn();
    }

    /**
     * Serves log10_func on Shift+L.
     */
    private static final boolean isLog10Enabled(KeyboardHost o) {
        return o.insertLog();
    }

    /**
     * Each create call takes an id, a label and one of the helpers above, then withKeyMap or
     * withKeyMapPair binds one or two key presses. Only enter gets withPriority, and preans gets
     * no keys.
     */
    private final void registerKeys() {
        // Enter keeps the same resource priority as in BasicKeyLayout but uses isEnterHandled. On
        // a host that is not a Cw880KeypadController, plain or numpad Enter yields false, and no
        // evaluation call is made from here.
        register(KeyboardHostCommand.create("enter", "Enter", ScientificKeyLayout::isEnterHandled).withPriority(R.id.persister_function_prioritizer).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_ENTER), KeyPress.of(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        register(KeyboardHostCommand.create("graph_current_expr", "Graph current input", ScientificKeyLayout::isGraphInputEnabled)
                .withKeyMap(KeyPress.of(KeyEvent.KEYCODE_G)));

        // Shift separates Ans from Enter on the same two keys.
        register(KeyboardHostCommand.create("ans", "Ans", ScientificKeyLayout::isAnsEnabled).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_ENTER), KeyPress.shiftPress(KeyEvent.KEYCODE_NUMPAD_ENTER)));

        // With no key map, no key press in this layout reaches preans.
        register(KeyboardHostCommand.create("preans", "PreAns", ScientificKeyLayout::isNprEnabled));

        // npr_op uses isCVarEnabled, which calls insertPermutation.
        register(KeyboardHostCommand.create("npr_op", "nPr", ScientificKeyLayout::isCVarEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_P)));

        register(KeyboardHostCommand.create("ncr_op", "nCr", ScientificKeyLayout::isNcrEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_C)));

        register(KeyboardHostCommand.create("mod_op", "Mod operator", ScientificKeyLayout::isModEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_M)));

        register(KeyboardHostCommand.create("quotient_op", "÷R operator", ScientificKeyLayout::isQuotientEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_R)));

        register(KeyboardHostCommand.create("degree", "Degree", ScientificKeyLayout::isDegreeEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_D)));

        register(KeyboardHostCommand.create("percent", "% (Percent)", ScientificKeyLayout::isPercentEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_5)));

        register(KeyboardHostCommand.create("factorial", "! (Factorial)", ScientificKeyLayout::isFactorialEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_1)));

        register(KeyboardHostCommand.create("solve", "Solve", ScientificKeyLayout::clearSolve).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_S)));

        register(KeyboardHostCommand.create("pi_const", "π (Pi)", ScientificKeyLayout::isPiEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_P)));

        register(KeyboardHostCommand.create("e_const", "e (Euler const)", ScientificKeyLayout::isEulerEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_E)));

        register(KeyboardHostCommand.create("i_const", "i (Imaginary)", ScientificKeyLayout::isImaginaryEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_I)));

        register(KeyboardHostCommand.create("polar_op", "∠ (Polar)", ScientificKeyLayout::isPolarEnabled).withKeyMap(
                KeyPress.shiftCtrlPress(KeyEvent.KEYCODE_P)));

        register(KeyboardHostCommand.create("sin_func", "Sin", ScientificKeyLayout::isSinEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_S)));
        register(KeyboardHostCommand.create("cos_func", "Cos", ScientificKeyLayout::isCosEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_C)));
        register(KeyboardHostCommand.create("tan_func", "Tan", ScientificKeyLayout::isTanEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_T)));
        register(KeyboardHostCommand.create("arcsin_func", "ArcSin", ScientificKeyLayout::isArcSinEnabled).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_S)));
        register(KeyboardHostCommand.create("arccos_func", "ArcCos", ScientificKeyLayout::isArcCosEnabled).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_C)));
        register(KeyboardHostCommand.create("arctan_func", "ArcTan", ScientificKeyLayout::isArcTanEnabled).withKeyMap(
                KeyPress.altCtrlPress(KeyEvent.KEYCODE_T)));

        register(KeyboardHostCommand.create("gcd_func", "GCD", ScientificKeyLayout::isGcdEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_G)));
        register(KeyboardHostCommand.create("lcm_func", "LCM", ScientificKeyLayout::isLcmEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_L)));
        register(KeyboardHostCommand.create("pol_func", "Pol(x,y)", ScientificKeyLayout::isPolEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_O)));
        register(KeyboardHostCommand.create("rect_func", "Rect(r,t)", ScientificKeyLayout::isRectEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_R)));
        register(KeyboardHostCommand.create("abs_func", "Abs |x|", ScientificKeyLayout::isAbsEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_A)));

        register(KeyboardHostCommand.create("integral_func", "∫ dx (Integral)", ScientificKeyLayout::isIntegralEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_I)));
        register(KeyboardHostCommand.create("derivative_func", "d/dx (Derivative)", ScientificKeyLayout::isDerivativeEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_D)));
        register(KeyboardHostCommand.create("sum_func", "Σ Sum", ScientificKeyLayout::isSumEnabled).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_S)));
        register(KeyboardHostCommand.create("product_func", "∏ Product", ScientificKeyLayout::isProductEnabled).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_P)));
        register(KeyboardHostCommand.create("square", "^2", ScientificKeyLayout::isSquareEnabled).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_2)));
        register(KeyboardHostCommand.create("sqrt", "√ Sqrt", ScientificKeyLayout::isSqrtEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_2)));
        register(KeyboardHostCommand.create("cubic", "^3", ScientificKeyLayout::isCubicEnabled).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_3)));
        register(KeyboardHostCommand.create("cbrt", "³√", ScientificKeyLayout::isCbrtEnabled).withKeyMap(
                KeyPress.altPress(KeyEvent.KEYCODE_3)));
        register(KeyboardHostCommand.create("nthroot", "ᵃ√", ScientificKeyLayout::isNthRootEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_R)));
        register(KeyboardHostCommand.create("ln_func", "Ln", ScientificKeyLayout::isLnEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_L)));
        register(KeyboardHostCommand.create("log10_func", "Log", ScientificKeyLayout::isLog10Enabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_L)));
        register(KeyboardHostCommand.create("logbase_func", "Log(a,b)", ScientificKeyLayout::isLogBaseEnabled).withKeyMap(
                KeyPress.ctrlPress(KeyEvent.KEYCODE_L)));

        // a_var uses isBVarEnabled, and each variable line below likewise names a helper whose
        // body, not its name, picks the host method.
        register(KeyboardHostCommand.create("a_var", "a variable", ScientificKeyLayout::isBVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_A)));
        register(KeyboardHostCommand.create("b_var", "b variable", ScientificKeyLayout::isDVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_B)));
        register(KeyboardHostCommand.create("c_var", "c variable", ScientificKeyLayout::isEVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_C)));
        register(KeyboardHostCommand.create("d_var", "d variable", ScientificKeyLayout::isFVarEnabled).withKeyMap(
               KeyPress.of(KeyEvent.KEYCODE_D)));
        register(KeyboardHostCommand.create("e_var", "e variable", ScientificKeyLayout::isGVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_E)));
        register(KeyboardHostCommand.create("f_var", "f variable", ScientificKeyLayout::isHVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_F)));
        register(KeyboardHostCommand.create("m_var", "m variable", ScientificKeyLayout::isIVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_M)));
        register(KeyboardHostCommand.create("t_var", "t variable", ScientificKeyLayout::isJVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_T)));
        register(KeyboardHostCommand.create("x_var", "x variable", ScientificKeyLayout::isKVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_X)));
        register(KeyboardHostCommand.create("y_var", "y variable", ScientificKeyLayout::isLVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_Y)));
        register(KeyboardHostCommand.create("u_var", "u variable", ScientificKeyLayout::isMVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_U)));
        register(KeyboardHostCommand.create("v_var", "v variable", ScientificKeyLayout::isVVarEnabled).withKeyMap(
                KeyPress.of(KeyEvent.KEYCODE_V)));

        // open_list uses isPreAnsEnabled, which calls insertOpenGroup.
        register(KeyboardHostCommand.create("open_list", "{ (Open list)", ScientificKeyLayout::isPreAnsEnabled).withKeyMapPair(
                KeyPress.shiftPress(KeyEvent.KEYCODE_LEFT_BRACKET), KeyPress.of(KeyEvent.KEYCODE_LEFT_BRACKET)));

        register(KeyboardHostCommand.create("close_list", "} (Close list)", ScientificKeyLayout::isCloseListEnabled).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_RIGHT_BRACKET), KeyPress.shiftPress(KeyEvent.KEYCODE_RIGHT_BRACKET)));

        register(KeyboardHostCommand.create("colon", ": (Colon)", ScientificKeyLayout::isColonEnabled).withKeyMapPair(
                KeyPress.of(KeyEvent.KEYCODE_SEMICOLON), KeyPress.shiftPress(KeyEvent.KEYCODE_SEMICOLON)));

        register(KeyboardHostCommand.create("greater_op", "> (Greater than)", ScientificKeyLayout::isGreaterOpEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_PERIOD)));

        register(KeyboardHostCommand.create("less_op", "< (Less than)", ScientificKeyLayout::isLessOpEnabled).withKeyMap(
                KeyPress.shiftPress(KeyEvent.KEYCODE_COMMA)));
    }
}
