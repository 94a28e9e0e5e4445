package dalvovo.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;

import java.lang.ref.WeakReference;

/**
 * Forwards to an animator that it holds for as long as the wrapper itself is held.
 */
public final class WeakAnimator extends BaseAnimator {
    public WeakReference<Animator> animatorRef;
    /** Keeps the animator from being collected between its creation and its start. */
    private final Animator held;

    public WeakAnimator(Animator animator) {
        this.held = animator;
        this.animatorRef = new WeakReference<>(animator);
    }

    /**
     * Returns this wrapper rather than the wrapped animator so chained calls keep going through
     * the weak reference.
     */
    @Override
    public WeakAnimator setDuration(long value) {
        // Read the reference once into a local so it cannot be cleared between the null check and
        // the call.
        Animator animator = animatorRef.get();
        if (animator != null) {
            animator.setDuration(value);
        }
        return this;
    }

    @Override
    public void addListener(Animator.AnimatorListener l) {
        Animator animator = animatorRef.get();
        if (animator != null) {
            animator.addListener(l);
        }
    }

    /**
     * Returns the duration of the wrapped animator, or 0 if it is gone.
     */
    @Override
    public long getDuration() {
        Animator animator = animatorRef.get();
        if (animator != null) {
            return animator.getDuration();
        }
        return 0L;
    }

    /**
     * Returns the start delay of the wrapped animator, or 0 if it is gone.
     */
    @Override
    public long getStartDelay() {
        Animator animator = animatorRef.get();
        if (animator != null) {
            return animator.getStartDelay();
        }
        return 0L;
    }

    /**
     * Returns true if the wrapped animator exists and is running.
     */
    @Override
    public boolean isRunning() {
        Animator animator = animatorRef.get();
        if (animator != null) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        Animator animator = animatorRef.get();
        if (animator != null) {
            animator.setInterpolator(value);
        }
    }

    @Override
    public void setStartDelay(long value) {
        Animator animator = animatorRef.get();
        if (animator != null) {
            animator.setStartDelay(value);
        }
    }

    @Override
    public void start() {
        Animator animator = animatorRef.get();
        if (animator != null) {
            animator.start();
        }
    }
}
