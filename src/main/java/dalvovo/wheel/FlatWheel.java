/*
 * Draws concentric rings of filled circles forming an HSV colour wheel on state.canvas, and
 * records each circle's centre and colour as a ColorPoint in items. Ring k sits at a radius of
 * k/(ringCount-1) times radialExtent. Every circle has a radius of outerRadius minus strokeWidth,
 * and computeSegments sets how many circles go on each ring.
 */
package dalvovo.wheel;

import android.graphics.Color;
import android.graphics.Paint;

import dalvovo.drawing4.ColorPoint;
import dalvovo.paint.PaintBuilder;

public class FlatWheel extends WheelBase {
    public Paint paint = PaintBuilder.getInstance().newPaint();
    public float[] hsv = new float[3];

    @Override
    public void draw() {
        int c = items.size();
        // Half the canvas width is used as the centre on both axes.
        float xc = state.canvas.getWidth() / 2f, yc = xc;
        int ringCount = state.ringCount;
        float rMax = state.radialExtent;
        int n = 0;
        for (int k = 0; k < ringCount; ++k) {
            // k = 0 gives r = 0; computeSegments then produces NaN, which the cast turns into 0
            // and the max raises to 1, so the centre ring is a single circle.
            float r = (1f * k) / (ringCount - 1) * rMax;
            float d = state.outerRadius;
            int m = computeSegments(r, d);
            for (int j = 0; j < m; ++j, ++n) {
                // For even k, (k+1)%2 is 1, which rotates those rings by half a segment so that
                // circles on neighbouring rings interleave.
                double angle = 2 * j * Math.PI / m + Math.PI / m * ((k + 1) % 2);
                float x = xc + (float) (r * Math.cos(angle)),
                        y = yc + (float) (r * Math.sin(angle));
                // Hue is the angle in degrees, saturation runs from 0 at the centre to 1 on the
                // outer ring, and value comes from brightness.
                hsv[0] = (float) (180 * angle / Math.PI);
                hsv[1] = r / rMax;
                hsv[2] = state.brightness;
                paint.setColor(Color.HSVToColor(hsv));
                paint.setAlpha(getAlphaValue());
                state.canvas.drawCircle(x, y, d - state.strokeWidth, paint);
                // Existing points are updated in place; new ones appended, extras removed after the pass.
                if (n >= c)
                    items.add(new ColorPoint(x, y, hsv));
                else items.get(n).setPosition(x, y, hsv);
            }
        }
        while (items.size() > n)
            items.remove(items.size() - 1);
    }
}
