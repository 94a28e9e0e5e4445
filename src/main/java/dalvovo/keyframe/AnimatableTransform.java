/*
 * Turns a layer's TransformData into one keyframe animation per transform property and composes
 * their current values into an Android Matrix. Properties missing from the data stay null, and
 * applyValueCallback can later fill them with callback-driven animations. addAnimationsToLayer,
 * addListener and setProgress forward to the property animations, and getMatrix or getMatrixAt
 * then read their current values. Both matrix methods reset and return the same shared matrix, so
 * each call overwrites the result of the previous one.
 */
package dalvovo.keyframe;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import dalvovo.animation4.Dimension2D;
import dalvovo.animation4.Keyframe;
import dalvovo.animation4.ValueAnimation;
import dalvovo.render.AnimatableProperty;
import dalvovo.model.TransformData;
import dalvovo.layer.AnimationHost;

public class AnimatableTransform{

    /**
     * The value type is left open because applyValueCallback treats this as a
     * SplitPositionAnimation when it is one, while other cases hold PointF keyframes.
     */
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<Dimension2D, Dimension2D> scale;
    /**
     * Cast to MultiKeyframeAnimation so that getMatrix can read the skew in degrees through
     * getFloatValue.
     */
    public MultiKeyframeAnimation skew;
    /**
     * Allocated at construction, also when skew is later created by applyValueCallback. They are
     * reused by every getMatrix call.
     */
    public final Matrix skewMatrix1, skewMatrix2 , skewMatrix3;
    /**
     * Nine-entry scratch array in Android Matrix index order, refilled three times per getMatrix
     * call before each setValues.
     */
    public final float[] skewValues;
    /**
     * Angle in degrees that sets the axis along which skew shears; when it is null, getMatrix uses
     * the same values as an angle of 0.
     */
    public MultiKeyframeAnimation skewAngle;
    public BaseKeyframeAnimation<Float, Float> rotation;
    /**
     * Opacity is an Integer here, while start and end opacity are Floats; a callback-created
     * opacity defaults to 100.
     */
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;

    /** Reused matrix that getMatrix and getMatrixAt build and return. */
    public final Matrix matrix = new Matrix();

    /**
     * Each property is built with createAnimation only when TransformData supplies it, so any
     * later reader must allow for null.
     */
    public AnimatableTransform(TransformData transform) {
        anchorPoint = transform.getAnchorPoint() == null
            ? null : transform.getAnchorPoint().createAnimation();
        position = transform.getPosition() == null
            ? null : transform.getPosition().createAnimation();
        scale = transform.getScale() == null
            ? null : transform.getScale().createAnimation();
        rotation = transform.getRotation() == null
            ? null : transform.getRotation().createAnimation();
        skew = transform.getSkew() == null
            ? null : (MultiKeyframeAnimation)transform.getSkew().createAnimation();
        if (skew != null) {
            skewMatrix1 = new Matrix();
            skewMatrix2 = new Matrix();
            skewMatrix3 = new Matrix();
            skewValues = new float[9];
        } else {
            skewMatrix1 = new Matrix();
            skewMatrix2 = new Matrix();
            skewMatrix3 = new Matrix();
            skewValues = new float[9];
        }
        skewAngle = transform.getSkewAngle() == null
            ? null : (MultiKeyframeAnimation)transform.getSkewAngle().createAnimation();

        // When the data has no opacity, the field keeps its default of null.
        if (transform.getOpacity() != null) {
            opacity = transform.getOpacity().createAnimation();
        }

        if (transform.getStartOpacity() != null) {
            startOpacity = transform.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }

        if (transform.getEndOpacity() != null) {
            endOpacity = transform.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Every property is passed to the host, including absent ones, so the host receives null for
     * them; this differs from addListener and setProgress, which skip nulls.
     */
    public void addAnimationsToLayer(AnimationHost layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);

        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);

        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * Only properties that exist now get the listener, so an animation created later by
     * applyValueCallback is not attached unless this is called again.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Passes the same progress to every present property; a StaticValueAnimation only stores it.
     */
    public void setProgress(float progress) {
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }
        if (position != null) {
            position.setProgress(progress);
        }
        if (scale != null) {
            scale.setProgress(progress);
        }
        if (rotation != null) {
           rotation.setProgress(progress);
        }
        if (skew != null) {
            skew.setProgress(progress);
        }
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }
    }

    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    /**
     * Used to get the total matrix.
     */
    public Matrix getMatrix() {
        // The reset is needed because the matrix is shared; without it, each call would stack onto
        // the previous result.
        matrix.reset();

        // Each pre-operation applies before those already in the matrix, so a point goes through
        // anchor, scale, skew, rotation, then position; with anchor (10,0), scale 2 and position
        // (5,0), the point (10,0) becomes (0,0), stays (0,0) and ends at (5,0).
        if (position != null) {
            final PointF position = this.position.getValue();
            // A null value or a zero offset is skipped, since translating by (0,0) changes
            // nothing.
            if (position != null && (position.x != 0 || position.y != 0)) {
                matrix.preTranslate(position.x, position.y);
            }
        }

        if (rotation != null) {
            float rotation;
            // Any rotation that is not a StaticValueAnimation is cast to MultiKeyframeAnimation to
            // read a primitive float; any other subclass would throw ClassCastException here.
            if (this.rotation instanceof StaticValueAnimation) {
                rotation = this.rotation.getValue();
            } else {
                rotation = ((MultiKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotation != 0f) {
                matrix.preRotate(rotation);
            }
        }

        if (skew != null) {
            // Here angle holds cos(90 - skewAngle) and cos holds sin(90 - skewAngle); with
            // skewAngle 0 this gives angle 0 and cos 1, and with skewAngle 90 it gives angle 1 and
            // cos 0.
            float angle = this.skewAngle == null ? 0 : (float)Math.cos( Math.toRadians((-skewAngle.getFloatValue() + 90) ) );
            float cos = this.skewAngle == null ? 1 : (float)Math.sin( Math.toRadians((-skewAngle.getFloatValue() + 90) ) );
            // The skew in degrees becomes the shear factor, for example 45 degrees gives tan 1.
            float tan = (float)Math.tan(Math.toRadians(skew.getFloatValue()));

            // Clearing is needed because the array is reused for all three matrices, so entries
            // from the previous one would otherwise remain; MPERSP_2 is then set to 1 to keep each
            // matrix affine.
            resetSkewValues();
            // skewMatrix1 is a rotation that maps x' = angle*x + cos*y and y' = -cos*x + angle*y;
            // at skewAngle 0, the point (1,0) goes to (0,-1).
            skewValues[Matrix.MSCALE_X] = angle;
            skewValues[Matrix.MSKEW_X] = cos;
            skewValues[Matrix.MSKEW_Y] = -cos;
            skewValues[Matrix.MSCALE_Y] = angle;
            skewValues[Matrix.MPERSP_2] = 1;
            skewMatrix1.setValues(skewValues);

            resetSkewValues();
            // skewMatrix2 is a plain shear, y' = tan*x + y.
            skewValues[Matrix.MSCALE_X] = 1;
            skewValues[Matrix.MSKEW_Y] = tan;
            skewValues[Matrix.MSCALE_Y] = 1;
            skewValues[Matrix.MPERSP_2] = 1;
            skewMatrix2.setValues(skewValues);

            resetSkewValues();
            // skewMatrix3 swaps the signs of the off-diagonal entries, so it undoes the rotation
            // in skewMatrix1.
            skewValues[Matrix.MSCALE_X] = angle;
            skewValues[Matrix.MSKEW_X] = -cos;
            skewValues[Matrix.MSKEW_Y] = cos;
            skewValues[Matrix.MSCALE_Y] = angle;
            skewValues[Matrix.MPERSP_2] = 1;
            skewMatrix3.setValues(skewValues);

            // The chain gives skewMatrix3 * skewMatrix2 * skewMatrix1, meaning rotate, shear, then
            // rotate back, so the shear runs along the axis chosen by skewAngle.
            skewMatrix2.preConcat(skewMatrix1);
            skewMatrix3.preConcat(skewMatrix2);
            matrix.preConcat(skewMatrix3);
        }

        if (scale != null) {
            Dimension2D scale = this.scale.getValue();
            // A scale of (1,1) is skipped because it leaves the matrix unchanged.
            if (scale.getWidth() != 1 || scale.getHeight() != 1) {
                matrix.preScale(scale.getWidth(), scale.getHeight());
            }
        }
        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                // Moving the anchor point to the origin first makes scale, skew and rotation
                // happen around it before position moves it into place.
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }

        return matrix;
    }

    /**
     * Returns the matrix with position and rotation multiplied by, and scale raised to,
     * the given amount. Rotation is around the anchor point.
     */
    public Matrix getMatrixAt(float percentage) {
        // Both values are read before the reset; skew and the separate anchor translation are not
        // applied in this method.
        final PointF position = this.position == null ? null : this.position.getValue();
        final Dimension2D scale = this.scale == null ? null : this.scale.getValue();
        matrix.reset();

        if (position != null) {
            // Position is scaled linearly, for example (10,20) at 0.5 gives a translation of
            // (5,10).
            matrix.preTranslate(position.x * percentage, position.y * percentage);
        }

        if (scale != null) {
            // Raising scale to the percentage makes 0 give the identity and 1 give the full scale,
            // for example 4 at 0.5 gives 2.
            matrix.preScale(
                    (float) Math.pow(scale.getWidth(), percentage),
                    (float) Math.pow(scale.getHeight(), percentage));
        }

        if (rotation != null) {
            float rotation = this.rotation.getValue();

            final PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            // Rotation pivots on the anchor point, or on the origin when there is none; 90 degrees
            // at 0.5 turns by 45.
            matrix.preRotate(
                    rotation * percentage, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
        }

        return matrix;
    }
    /**
     * Zeros all nine entries so that each skew matrix starts from a blank array.
     */
    private void resetSkewValues() {
        for (int i=0; i<9; i++) {
            skewValues[i] = 0;
        }
    }

    /**
     * Applies a value callback to the matching transform property.
     * Returns whether the property was handled.
     */
    public <T> boolean applyValueCallback(final T property, final ValueAnimation<T> callback) {
        // Properties are compared by identity (==) against the AnimatableProperty constants.
        if (property == AnimatableProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                // A missing property becomes a StaticValueAnimation driven by the callback, with
                // defaults of PointF(), Dimension2D(), 0 rotation and 100 for the opacities; it is
                // not added to the host or given listeners here.
                anchorPoint = new StaticValueAnimation<PointF, PointF>((ValueAnimation<PointF>) callback, new PointF());
            } else {
                anchorPoint.setValueCallback((ValueAnimation<PointF>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticValueAnimation<PointF, PointF>((ValueAnimation<PointF>) callback, new PointF());
            } else {
                position.setValueCallback((ValueAnimation<PointF>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_POSITION_X && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation)position).setXValueCallback((ValueAnimation<Float>) callback);
        } else if (property == AnimatableProperty.TRANSFORM_POSITION_Y && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation)position).setYValueCallback((ValueAnimation<Float>) callback);
        } else if (property == AnimatableProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticValueAnimation<Dimension2D, Dimension2D>((ValueAnimation<Dimension2D>) callback, new Dimension2D());
            } else {
                scale.setValueCallback((ValueAnimation<Dimension2D>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticValueAnimation<Float, Float>((ValueAnimation<Float>) callback, 0f);
            } else {
                rotation.setValueCallback((ValueAnimation<Float>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new StaticValueAnimation<Integer, Integer>((ValueAnimation<Integer>) callback, 100);
            } else {
                opacity.setValueCallback((ValueAnimation<Integer>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new StaticValueAnimation<Float, Float>((ValueAnimation<Float>) callback, 100f);
            } else {
                startOpacity.setValueCallback((ValueAnimation<Float>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new StaticValueAnimation<Float, Float>((ValueAnimation<Float>) callback, 100f);
            } else {
                endOpacity.setValueCallback((ValueAnimation<Float>) callback);
            }
        } else if (property == AnimatableProperty.TRANSFORM_SKEW) {
            if (skew == null) {
                // Unlike the other properties, skew and skewAngle get a one-keyframe animation
                // with value 0, and the callback is then set whether or not the animation already
                // existed.
                skew = new MultiKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<Float>(0f)));
            }
            skew.setValueCallback((ValueAnimation<Float>) callback);
        } else if (property == AnimatableProperty.TRANSFORM_SKEW_ANGLE) {
            if (skewAngle == null) {
                skewAngle = new MultiKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<Float>(0f)));
            }
            skewAngle.setValueCallback((ValueAnimation<Float>) callback);
        } else {
            // Returning false tells the caller that this transform does not handle the property.
            return false;
        }
        return true;
    }
}
