package dalvovo.keypad2;

import android.view.KeyEvent;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.filter.ConditionalPreference;
import dalvovo.filter.SorterPreference;
import dalvovo.keymap4.KeyPress;
import dalvovo.layout.KeyLayoutBase;
import dalvovo.math.OperatorFactory;
import dalvovo.evaluation.Symbols;

/**
 * Registers the calculator commands together with their keyboard shortcuts.
 */
public class KeypadButtons extends KeyLayoutBase {
    protected String encodedTagA = "Q29uZmlybWVy";
    private String encodedTagB = "SW5mb0F1dG9tYXRvcg==";
    public CharSequence label;
    protected ThreadLocal threadLocal;

    /**
     * All commands are registered during construction, so subclasses inherit the full set.
     */
    public KeypadButtons() {
        initButtons();
    }
    
    private void initButtons() {
        // Enter answers to both the main and the numeric keypad Enter keys.
        register(ConditionalPreference.create("enter", "Enter", (c) -> c.enter())
                .withViewId(R.id.persister_function_prioritizer)
                .withKeys(KeyPress.of(KeyEvent.KEYCODE_ENTER), KeyPress.of(KeyEvent.KEYCODE_NUMPAD_ENTER)));
        
        // Graph
        register(SorterPreference.create("graph_current_expr", "Graph current input", (c) -> c.graphCurrentInput())
                .withKey(KeyPress.of(KeyEvent.KEYCODE_G)));
        
        // Shift plus period and shift plus comma give the > and < characters on a US layout.
        register(ConditionalPreference.create("greater_op", "> (Greater than)", (c) -> c.insert(OperatorFactory.greaterThan()))
                .withKey(KeyPress.shiftPress(KeyEvent.KEYCODE_PERIOD)));
        register(ConditionalPreference.create("less_op", "< (Less than)", (c) -> c.insert(OperatorFactory.lessThan()))
                .withKey(KeyPress.shiftPress(KeyEvent.KEYCODE_COMMA)));
        // Both the plain and the shifted bracket key open a list, so the command works whether or
        // not shift is held.
        register(SorterPreference.create("open_list", "{ (Open list)", (c) -> c.openList())
                .withKeys(KeyPress.shiftPress(KeyEvent.KEYCODE_LEFT_BRACKET), KeyPress.of(KeyEvent.KEYCODE_LEFT_BRACKET)));
        register(SorterPreference.create("close_list", "} (Close list)", (c) -> c.closeList())
                .withKeys(KeyPress.of(KeyEvent.KEYCODE_RIGHT_BRACKET), KeyPress.shiftPress(KeyEvent.KEYCODE_RIGHT_BRACKET)));
        
        // Plain letter keys are also bound to variables below; I, P, S, R and L are used here for
        // other commands while C and T are also bound as variables, so which handler wins depends
        // on how register resolves duplicates.
        register(ConditionalPreference.create("i_const", "i (Imaginary)", (c) -> c.insertImaginaryUnit()).withKey(KeyPress.of(KeyEvent.KEYCODE_I)));
        register(ConditionalPreference.create("pi_const", "π (Pi)", (c) -> c.insertPi()).withKey(KeyPress.of(KeyEvent.KEYCODE_P)));
        
        register(ConditionalPreference.create("factorial", "! (Factorial)", (c) -> c.insertFactorial())
                .withKey(KeyPress.shiftPress(KeyEvent.KEYCODE_1)));
        
        // Alt selects the trigonometric function; alt plus ctrl on the same letter selects its
        // inverse.
        register(ConditionalPreference.create("sin_func", "Sin", (c) -> c.insertSin()).withKey(KeyPress.altPress(KeyEvent.KEYCODE_S)));
        register(ConditionalPreference.create("cos_func", "Cos", (c) -> c.insertCos()).withKey(KeyPress.altPress(KeyEvent.KEYCODE_C)));
        register(ConditionalPreference.create("tan_func", "Tan", (c) -> c.insertTan()).withKey(KeyPress.altPress(KeyEvent.KEYCODE_T)));
        register(ConditionalPreference.create("arcsin_func", "ArcSin", (c) -> c.insertArcSin())
                .withKey(KeyPress.altCtrlPress(KeyEvent.KEYCODE_S)));
        register(ConditionalPreference.create("arccos_func", "ArcCos", (c) -> c.insertArcCos())
                .withKey(KeyPress.altCtrlPress(KeyEvent.KEYCODE_C)));
        register(ConditionalPreference.create("arctan_func", "ArcTan", (c) -> c.insertArcTan())
                .withKey(KeyPress.altCtrlPress(KeyEvent.KEYCODE_T)));
        
        // Shift plus 2 and shift plus 3 give the square and cube powers; alt plus 3 gives the cube
        // root.
        register(ConditionalPreference.create("square", "^2", (c) -> c.insertSquare()).withKey(KeyPress.shiftPress(KeyEvent.KEYCODE_2)));
        register(ConditionalPreference.create("sqrt", "√ Sqrt", (c) -> c.insertSqrt()).withKey(KeyPress.of(KeyEvent.KEYCODE_S)));
        
        register(ConditionalPreference.create("cubic", "^3", (c) -> c.insertCube()).withKey(KeyPress.shiftPress(KeyEvent.KEYCODE_3)));
        register(ConditionalPreference.create("cbrt", "³√", (c) -> c.insertCbrt()).withKey(KeyPress.altPress(KeyEvent.KEYCODE_3)));
        register(ConditionalPreference.create("nthroot", "ᵃ√", (c) -> c.insertNthRoot()).withKey(KeyPress.of(KeyEvent.KEYCODE_R)));
        
        register(ConditionalPreference.create("ln_func", "Ln", (c) -> c.insertLn()).withKey(KeyPress.of(KeyEvent.KEYCODE_L)));
        // L alone inserts Ln, shift plus L Log, ctrl plus L Log with a base.
        register(ConditionalPreference.create("log10_func", "Log", (c) -> c.insertLog())
                .withKey(KeyPress.shiftPress(KeyEvent.KEYCODE_L)));
        register(ConditionalPreference.create("logbase_func", "Log(a,b)", (c) -> c.insertLogBase())
                .withKey(KeyPress.ctrlPress(KeyEvent.KEYCODE_L)));
        
        register(ConditionalPreference.create("a_var", "a variable", (c) -> c.insertVariableA()).withKey(KeyPress.of(KeyEvent.KEYCODE_A)));
        register(ConditionalPreference.create("b_var", "b variable", (c) -> c.insertVariableB()).withKey(KeyPress.of(KeyEvent.KEYCODE_B)));
        register(ConditionalPreference.create("c_var", "c variable", (c) -> c.insertVariableC()).withKey(KeyPress.of(KeyEvent.KEYCODE_C)));
        register(ConditionalPreference.create("d_var", "d variable", (c) -> c.insertVariableD()).withKey(KeyPress.of(KeyEvent.KEYCODE_D)));
        register(ConditionalPreference.create("e_var", "e variable", (c) -> c.insertVariableE()).withKey(KeyPress.of(KeyEvent.KEYCODE_E)));
        register(ConditionalPreference.create("f_var", "f variable", (c) -> c.insertVariableF()).withKey(KeyPress.of(KeyEvent.KEYCODE_F)));
        register(ConditionalPreference.create("m_var", "m variable", (c) -> c.insertVariableM()).withKey(KeyPress.of(KeyEvent.KEYCODE_M)));
        register(ConditionalPreference.create("x_var", "x variable", (c) -> c.insertVariableX()).withKey(KeyPress.of(KeyEvent.KEYCODE_X)));
        register(ConditionalPreference.create("y_var", "y variable", (c) -> c.insertVariableY()).withKey(KeyPress.of(KeyEvent.KEYCODE_Y)));
        register(ConditionalPreference.create("t_var", "t variable", (c) -> c.insertVariableT()).withKey(KeyPress.of(KeyEvent.KEYCODE_T)));
        // Bound to N but inserts Symbols.placeholderA rather than a named variable method.
        register(ConditionalPreference.create("n_var", "n variable", (c) -> c.insert(Symbols.placeholderA()))
                .withKey(KeyPress.of(KeyEvent.KEYCODE_N)));
        
        // Both semicolon and shift plus semicolon insert a colon, so shift state does not matter.
        register(SorterPreference.create("colon", ": (Colon)", (c) -> c.insertColon())
                .withKeys(KeyPress.of(KeyEvent.KEYCODE_SEMICOLON), KeyPress.shiftPress(KeyEvent.KEYCODE_SEMICOLON)));
    }
}
