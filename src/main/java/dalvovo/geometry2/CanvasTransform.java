/*
 * Wraps an Android Canvas and tracks a chain of saved states. wrap makes the root; save or clone
 * calls canvas.save and returns a child that holds the returned save count and a copy of the scale
 * and translation values. restore on that child rolls the canvas back to that count and hands back
 * the parent. scale and translate change the canvas and also store their arguments in the fields.
 */
package dalvovo.geometry2;

import android.graphics.Canvas;

public class CanvasTransform implements Cloneable {
    public final CanvasTransform parent;
    public final Canvas canvas;
    public float translateX, translateY;
    /**
     * -1 means no canvas save is pending; only children made by save or clone get a real count,
     * and restore sets it back to -1 so a second restore does not roll back again.
     */
    public int saveCount = -1;
    public double scaleX = 1, scaleY = 1;

    public CanvasTransform(CanvasTransform parent, Canvas canvas) {
        this.parent = parent;
        this.canvas = canvas;
    }

    public static CanvasTransform wrap(Canvas canvas) {
        return new CanvasTransform(null, canvas);
    }

    /**
     * Behaves like save: a child with this transform as parent, copied scale and translation, and
     * the count from canvas.save().
     */
    @Override
    public CanvasTransform clone() {
        CanvasTransform r = new CanvasTransform(this, canvas);
        r.setScale(scaleX, scaleY);
        r.setTranslation(translateX, translateY);
        r.saveCount = canvas.save();
        return r;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    /**
     * A root made by wrap keeps saveCount at -1, so restore on it leaves the canvas untouched and
     * then throws IllegalStateException.
     */
    public CanvasTransform restore() {
        if (saveCount != -1) {
            canvas.restoreToCount(saveCount);
            saveCount = -1;
        }
        if (parent == null) {
            throw new IllegalStateException("Cannot restore root transform instance");
        }
        return parent;
    }

    /**
     * Saves the canvas state and returns a child transform; {@link #restore()} on the child returns here.
     */
    public CanvasTransform save() {
        CanvasTransform r = new CanvasTransform(this, canvas);
        r.setScale(scaleX, scaleY);
        r.setTranslation(translateX, translateY);
        r.saveCount = canvas.save();
        return r;
    }

    public void scale(double sx, double sy) {
        setScale(sx, sy);
        canvas.scale((float) sx, (float) sy);
    }

    public void setScale(double sx, double sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public void setTranslation(float tx, float ty) {
        translateX = tx;
        translateY = ty;
    }

    /**
     * Moves the canvas by (tx, ty) and stores those same two values in the translation fields.
     */
    public void translate(float tx, float ty) {
        canvas.translate(tx, ty);
        setTranslation(tx, ty);
    }
}
