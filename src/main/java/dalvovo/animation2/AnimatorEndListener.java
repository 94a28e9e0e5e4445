package dalvovo.animation2;

import android.animation.Animator;

/**
 * Animator listener that calls {@link #trigger()} when the animation starts or ends,
 * so subclasses don't need to override every listener method.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    /**
     * Called when the animation starts or ends.
     */
    public abstract void trigger();

    /**
     * The two-argument start form delegates to the one-argument form, which calls trigger(), so
     * trigger() runs once per start.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        trigger();
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    /**
     * Both end overloads fire on end; only the two-argument form calls trigger(), so trigger()
     * runs once per end.
     */
    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        trigger();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        onAnimationStart(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
