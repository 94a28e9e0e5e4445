package dalvovo.editor;

/**
 * A keypad host that handles the Enter key of a hardware keyboard itself (the scientific
 * keyboard layout's "enter" shortcut asks for it; a host that is no InputState ignores Enter).
 */
public interface InputState {
    /** Returns true when the key was handled. */
    boolean handleEnter();
}
