/*
 * Supplies a value for an animation frame. interpolate packs its arguments into the instance's
 * single FrameInfo through set and passes set's result to getValue. Here getValue returns the
 * stored value unchanged, so a subclass overrides it to compute a value.
 */
package dalvovo.animation4;

import dalvovo.keyframe.BaseKeyframeAnimation;

public class ValueAnimation<T> {
    public T value;
    public BaseKeyframeAnimation<?, ?> composition;

    public final FrameInfo<T> valueHolder = new FrameInfo<>();

    public ValueAnimation() {
        this.value = null;
    }

    public ValueAnimation(T value) {
        this.value = value;
    }

    /**
     * Returns the stored value; subclasses may compute one from the frame info.
     */
    public T getValue(FrameInfo<T> keyframeData) {
        return value;
    }

    public final T interpolate(
            float startValue,
            float endValue,
            T startFrameValue,
            T endFrameValue,
            float linearKeyframeProgress,
            float progress,
            float overallProgress) {
        return getValue(valueHolder.set(startValue, endValue, startFrameValue, endFrameValue,
                linearKeyframeProgress, progress, overallProgress));
    }

    /**
     * Only stores the reference; nothing in this class reads it.
     */
    public final void setComposition(BaseKeyframeAnimation<?, ?> composition) {
        this.composition = composition;
    }
}
