package dalvovo.animation;

import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Builds animators that are handed back behind a weak wrapper.
 */
public class AnimatorFactory {

    /**
     * The result is only weakly referenced; callers that need it to run must keep their own strong
     * reference.
     */
    public static BaseAnimator createCircularReveal(
            final View view, final int cx, final int cy,
            final float start, final float end) {
        return new WeakAnimator(ViewAnimationUtils.createCircularReveal(view, cx, cy, start, end));
    }
}
