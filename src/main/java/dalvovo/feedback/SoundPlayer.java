/*
 * Implemented by SoundEffectPlayer and by its no-op null-context player.
 */
package dalvovo.feedback;

public interface SoundPlayer {
    void play();

    void load();

    void release();
}
