package dalvovo.presenter;

/**
 * A presenter's saved state, held as a field type; no caller reads a member of it.
 */
public class PresenterState {
}
