package dalvovo.animation;

import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Builds animators that are handed back behind a weak wrapper.
 */
public class AnimatorFactory {

    /**
     * The result holds the animator, so a caller that keeps the result can start it later.
     */
    public static BaseAnimator createCircularReveal(
            final View view, final int cx, final int cy,
            final float start, final float end) {
        return new WeakAnimator(ViewAnimationUtils.createCircularReveal(view, cx, cy, start, end));
    }
}
