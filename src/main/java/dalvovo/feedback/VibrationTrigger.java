/*
 * Implemented by VibratorManager and by its no-op null-context trigger.
 */
package dalvovo.feedback;

public interface VibrationTrigger {
    void trigger();
}
