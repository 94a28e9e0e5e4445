package dalvovo.controller;

/** How a display shows an expression: being edited with a cursor, or viewed as a result. */
public enum EditState {
    EDITING,
    VIEWING
}
