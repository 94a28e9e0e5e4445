/*
 * Binds calculator commands to hardware key presses. The constructor runs initButtons, which
 * builds each command from an id, a label and an action on its target, attaches one or two key
 * presses, and hands it to the inherited register method. Graph, list and colon commands come from
 * KeyboardHostCommand, all others from MenuActionsCommand. Several commands share a key code, so
 * the modifier in each KeyPress is what keeps them apart.
 */
package dalvovo.keypad2;

import android.view.KeyEvent;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.filter.MenuActionsCommand;
import dalvovo.filter.KeyboardHostCommand;
import dalvovo.keymap4.KeyPress;
import dalvovo.shortcuts.KeyLayoutBase;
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
     * Registration runs on every construction, also for StatefulBase, TimedState and
     * CalculatorState, whose implicit constructors call this one; two instances each register the
     * full command set.
     */
    public KeypadButtons() {
        initButtons();
    }
    
    private void initButtons() {
        // Enter is the only command given a priority, read from an R.id resource; withKeyMapPair
        // binds both the main and the numpad Enter key to it.
        register(MenuActionsCommand.create("enter", "Enter", (c) -> c.enter())
                .withPriority(R.id.persister_function_prioritizer)
                .withKeyMapPair(KeyPress.of(KeyEvent.KEYCODE_ENTER), KeyPress.of(KeyEvent.KEYCODE_NUMPAD_ENTER)));
        
        // Graph
        register(KeyboardHostCommand.create("graph_current_expr", "Graph current input", (c) -> c.graphCurrentInput())
                .withKeyMap(KeyPress.of(KeyEvent.KEYCODE_G)));
        
        // The comparison operators use shifted period and comma, which print > and < on a US
        // layout, and insert operators built by OperatorFactory.
        register(MenuActionsCommand.create("greater_op", "> (Greater than)", (c) -> c.insert(OperatorFactory.greaterThan()))
                .withKeyMap(KeyPress.shiftPress(KeyEvent.KEYCODE_PERIOD)));
        register(MenuActionsCommand.create("less_op", "< (Less than)", (c) -> c.insert(OperatorFactory.lessThan()))
                .withKeyMap(KeyPress.shiftPress(KeyEvent.KEYCODE_COMMA)));
        // Both list commands accept the bracket key with or without Shift, so either press opens
        // or closes a list.
        register(KeyboardHostCommand.create("open_list", "{ (Open list)", (c) -> c.openList())
                .withKeyMapPair(KeyPress.shiftPress(KeyEvent.KEYCODE_LEFT_BRACKET), KeyPress.of(KeyEvent.KEYCODE_LEFT_BRACKET)));
        register(KeyboardHostCommand.create("close_list", "} (Close list)", (c) -> c.closeList())
                .withKeyMapPair(KeyPress.of(KeyEvent.KEYCODE_RIGHT_BRACKET), KeyPress.shiftPress(KeyEvent.KEYCODE_RIGHT_BRACKET)));
        
        register(MenuActionsCommand.create("i_const", "i (Imaginary)", (c) -> c.insertImaginaryUnit()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_I)));
        register(MenuActionsCommand.create("pi_const", "π (Pi)", (c) -> c.insertPi()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_P)));
        
        // Shifted 1, 2 and 3 select factorial, square and cube, while Alt+3 selects cube root, so
        // the modifier decides which 3 command runs.
        register(MenuActionsCommand.create("factorial", "! (Factorial)", (c) -> c.insertFactorial())
                .withKeyMap(KeyPress.shiftPress(KeyEvent.KEYCODE_1)));
        
        // S, C and T each carry three commands: Alt gives sin, cos and tan, Alt+Ctrl gives the
        // inverse functions, and the plain key gives sqrt, the c variable and the t variable
        // below.
        register(MenuActionsCommand.create("sin_func", "Sin", (c) -> c.insertSin()).withKeyMap(KeyPress.altPress(KeyEvent.KEYCODE_S)));
        register(MenuActionsCommand.create("cos_func", "Cos", (c) -> c.insertCos()).withKeyMap(KeyPress.altPress(KeyEvent.KEYCODE_C)));
        register(MenuActionsCommand.create("tan_func", "Tan", (c) -> { c.insertTan(); return false; }).withKeyMap(KeyPress.altPress(KeyEvent.KEYCODE_T)));
        register(MenuActionsCommand.create("arcsin_func", "ArcSin", (c) -> c.insertArcSin())
                .withKeyMap(KeyPress.altCtrlPress(KeyEvent.KEYCODE_S)));
        register(MenuActionsCommand.create("arccos_func", "ArcCos", (c) -> c.insertArcCos())
                .withKeyMap(KeyPress.altCtrlPress(KeyEvent.KEYCODE_C)));
        register(MenuActionsCommand.create("arctan_func", "ArcTan", (c) -> c.insertArcTan())
                .withKeyMap(KeyPress.altCtrlPress(KeyEvent.KEYCODE_T)));
        
        register(MenuActionsCommand.create("square", "^2", (c) -> c.insertSquare()).withKeyMap(KeyPress.shiftPress(KeyEvent.KEYCODE_2)));
        register(MenuActionsCommand.create("sqrt", "√ Sqrt", (c) -> c.insertSqrt()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_S)));
        
        register(MenuActionsCommand.create("cubic", "^3", (c) -> c.insertCube()).withKeyMap(KeyPress.shiftPress(KeyEvent.KEYCODE_3)));
        register(MenuActionsCommand.create("cbrt", "³√", (c) -> c.insertCbrt()).withKeyMap(KeyPress.altPress(KeyEvent.KEYCODE_3)));
        register(MenuActionsCommand.create("nthroot", "ᵃ√", (c) -> c.insertNthRoot()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_R)));
        
        // L maps by modifier too: plain L to ln, Shift+L to Log, Ctrl+L to Log(a,b).
        register(MenuActionsCommand.create("ln_func", "Ln", (c) -> c.insertLn()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_L)));
        register(MenuActionsCommand.create("log10_func", "Log", (c) -> c.insertLog())
                .withKeyMap(KeyPress.shiftPress(KeyEvent.KEYCODE_L)));
        register(MenuActionsCommand.create("logbase_func", "Log(a,b)", (c) -> c.insertLogBase())
                .withKeyMap(KeyPress.ctrlPress(KeyEvent.KEYCODE_L)));
        
        // Each variable uses its own unmodified letter key; C and T are told apart from their trig
        // bindings only by the missing modifier.
        register(MenuActionsCommand.create("a_var", "a variable", (c) -> c.insertVariableA()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_A)));
        register(MenuActionsCommand.create("b_var", "b variable", (c) -> c.insertVariableB()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_B)));
        register(MenuActionsCommand.create("c_var", "c variable", (c) -> c.insertVariableC()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_C)));
        register(MenuActionsCommand.create("d_var", "d variable", (c) -> c.insertVariableD()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_D)));
        register(MenuActionsCommand.create("e_var", "e variable", (c) -> c.insertVariableE()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_E)));
        register(MenuActionsCommand.create("f_var", "f variable", (c) -> c.insertVariableF()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_F)));
        register(MenuActionsCommand.create("m_var", "m variable", (c) -> c.insertVariableM()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_M)));
        register(MenuActionsCommand.create("x_var", "x variable", (c) -> c.insertVariableX()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_X)));
        register(MenuActionsCommand.create("y_var", "y variable", (c) -> c.insertVariableY()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_Y)));
        register(MenuActionsCommand.create("t_var", "t variable", (c) -> c.insertVariableT()).withKeyMap(KeyPress.of(KeyEvent.KEYCODE_T)));
        // Unlike the other variables, n has no dedicated insert method and inserts the symbol
        // returned by Symbols.placeholderA.
        register(MenuActionsCommand.create("n_var", "n variable", (c) -> c.insert(Symbols.placeholderA()))
                .withKeyMap(KeyPress.of(KeyEvent.KEYCODE_N)));
        
        // Colon fires on the semicolon key both plain and shifted, so Shift need not be held.
        register(KeyboardHostCommand.create("colon", ": (Colon)", (c) -> c.insertColon())
                .withKeyMapPair(KeyPress.of(KeyEvent.KEYCODE_SEMICOLON), KeyPress.shiftPress(KeyEvent.KEYCODE_SEMICOLON)));
    }
}
