package dalvovo.activity;

/**
 * A host that can refuse to show a popup or dialog right now (for example while it is finishing).
 */
public interface CloseGuard {

    /** True when the host may show a popup or dialog now. */
    boolean canClose();
}
