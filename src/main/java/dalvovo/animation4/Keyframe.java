/*
 * Describes one segment of an animated value: a start and end value over a frame span within a
 * Composition, with optional interpolators. The progress getters turn frames into fractions of the
 * composition's duration and cache them in the public progress fields. The typed getters unbox the
 * values into cached primitives. With no composition, the keyframe covers all progress from 0 to
 * 1.
 */
package dalvovo.animation4;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import dalvovo.render.Composition;

public class Keyframe<T> {

    public final T startValue;

    public final Composition composition;
    public T endValue;
    /**
     * The getters treat this value as "not cached yet", as they do -3987645.8f for endValueFloat
     * and 784923401 for the int fields. A real value equal to the marker is read again from the
     * boxed value on each call.
     */
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;

    public int endValueInt = 784923401;

    public final float startFrame;
    public Float endFrame;
    public final Interpolator interpolator;

    public final Interpolator xInterpolator;

    public final Interpolator yInterpolator;

    public PointF startPoint = null;

    public PointF endPoint = null;

    /**
     * Float.MIN_VALUE marks both progress fields as not computed; the progress getters fill them
     * on first use when a composition exists, then return the stored result.
     */
    public float startProgress;

    public float endProgress;

    /**
     * Static keyframe with no composition and no interpolators, so isHold is true and the range is
     * the whole 0 to 1 progress; start and end hold the same object.
     */
    public Keyframe(T value) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.startPoint = null;
        this.endPoint = null;

        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * One interpolator for the whole value, with x and y left null; a null endFrame makes the
     * keyframe run to progress 1.
     */
    public Keyframe(
            Composition composition,
            T startValue,
            T endValue,
            Interpolator interpolator,
            float startFrame,
            Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Separate x and y interpolators with the shared one null; isHold is false if either is set.
     */
    public Keyframe(
            Composition composition,
            T startValue,
            T endValue,
            Interpolator xInterpolator,
            Interpolator yInterpolator,
            float startFrame,
            Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(
            Composition composition,
            T startValue,
            T endValue,
            Interpolator interpolator,
            Interpolator xInterpolator,
            Interpolator yInterpolator,
            float startFrame,
            Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean isInRange(float progress) {
        // The range is half-open: a progress equal to the end progress falls outside this
        // keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Get the progress into the animation at which this Keyframe starts [0, 1]
     */
    public float getStartProgress() {
        // Without a composition there are no frame bounds, so the keyframe starts at 0.
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: a composition start frame of 10, a duration of 100 frames and a startFrame
            // of 35 give (35 - 10) / 100 = 0.25. A zero duration yields an infinite or NaN float,
            // not an exception.
            startProgress =
                    (startFrame - composition.getStartFrame())
                            / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds the span's share of the duration to the start progress. With the numbers
                // above and an endFrame of 85, (85 - 35) / 100 = 0.5, so the end is 0.75.
                float startProgress = getStartProgress();
                float keyframeDuration = endFrame - startFrame;
                float keyframeProgress = keyframeDuration
                        / composition.getDurationFrames();
                endProgress = startProgress + keyframeProgress;
            }
        }
        return endProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {
            // startValue must be a non-null Float; another type throws ClassCastException and null
            // throws NullPointerException on unboxing.
            startValueFloat = (Float) startValue;
        }

        return startValueFloat;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            endValueFloat = (Float) endValue;
        }

        return endValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            // The same rule applies to the int getters, with Integer in place of Float.
            startValueInt = (Integer) startValue;
        }

        return startValueInt;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }

        return endValueInt;
    }

    @Override
    public String toString() {
        return "Keyframe{"
                + "startValue="
                + startValue
                + ", endValue="
                + endValue
                + ", startFrame="
                + startFrame
                + ", endFrame="
                + endFrame
                + ", interpolator="
                + interpolator
                + '}';
    }
}
