/*
 * Mutable set of drawing parameters (canvas, radii, stroke, alpha, brightness, ring count) that
 * the wheel renderers read.
 */
package dalvovo.wheel;

import android.graphics.Canvas;

public class DrawState {
    public float radialExtent;
    public float outerRadius;
    public Canvas canvas;
    public float alpha;
    public float brightness;
    public float strokeWidth;
    public int ringCount;
}
