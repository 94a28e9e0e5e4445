/*
 * Provides an animation with no keyframes whose value always comes from its value callback, with
 * one fixed value given as both start and end. Progress is only recorded, and listeners are
 * notified only while a callback is set.
 */
package dalvovo.keyframe;

import java.util.Collections;

import dalvovo.animation4.Keyframe;
import dalvovo.animation4.ValueAnimation;

/**
 * Wrap a single static value.
 */
public class StaticValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    /**
     * Given as both start and end value to the callback; the one-argument constructor leaves it
     * null.
     */
    public final A staticValue;

    @SuppressWarnings("WeakerAccess")
    public StaticValueAnimation(ValueAnimation<A> valueCallback) {
        this(valueCallback, null);
    }

    @SuppressWarnings("WeakerAccess")
    public StaticValueAnimation(ValueAnimation<A> valueCallback, A staticValue) {
        // An empty keyframe list means the base class never has a frame to interpolate.
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public void setProgress(float progress) {
        // Only stores the progress; getValue passes it on to the callback.
        this.progress = progress;
    }

    @Override
    public float getEndProgress() {
        return 1f;
    }

    @Override
    public A getValue() {
        // Passes frames 0 and 0, staticValue as both ends and the current progress for all three
        // progress arguments, so the callback alone decides the value.
        return valueCallback.interpolate(0, 0, staticValue, staticValue, getCurrentProgress(), getCurrentProgress(), getCurrentProgress());
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        // Without a callback there is nothing that could change the value, so listeners are not
        // told.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

}
