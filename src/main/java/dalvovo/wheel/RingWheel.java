/*
 * Draws the same ring-and-circle colour layout as FlatWheel, but circle size grows from the inner
 * rings to the outer ones and each ring holds at most 2*ringCount circles. Circle centres and
 * colours are written into items, reusing existing ColorPoints by index.
 */
package dalvovo.wheel;

import android.graphics.Color;
import android.graphics.Paint;

import dalvovo.drawing4.ColorPoint;
import dalvovo.paint.PaintBuilder;

public class RingWheel extends WheelBase {
    public Paint paint = PaintBuilder.getInstance().newPaint();
    public float[] hsv = new float[3];
    public float spacingFactor = 1.2f;

    @Override
    public void draw() {
        int c = items.size();
        float xc = state.canvas.getWidth() / 2f, yc = xc;
        int ringCount = state.ringCount;
        float strokeWidth = state.strokeWidth;
        float rMax = state.radialExtent;
        float dMax = state.outerRadius;
        int n = 0;
        for (int k = 0; k < ringCount; ++k) {
            float r = (1f * k) / (ringCount - 1) * rMax;
            // The shift is negative on inner rings and positive on outer ones. Example: with
            // ringCount 4, outerRadius 10 and spacingFactor 1.2, k = 1 gives (1-2)/4*12 = -3, so d
            // = 7, and k = 3 gives +3, so d = 13. The centre ring (k = 0) keeps outerRadius.
            float shift = k == 0 ? 0 : ((k - 0.5f * ringCount) / ringCount) * (spacingFactor * dMax);
            // The floor keeps the drawn radius, d - strokeWidth, at no less than 1.5.
            float d = Math.max(1.5f + strokeWidth, dMax + shift);
            // With ringCount 4, no ring gets more than 8 circles.
            int m = Math.min(computeSegments(r, d), 2 * ringCount);
            for (int j = 0; j < m; ++j, ++n) {
                double angle = 2 * j * Math.PI / m + Math.PI / m * ((k + 1) % 2);
                float x = xc + (float) (r * Math.cos(angle)),
                        y = yc + (float) (r * Math.sin(angle));
                hsv[0] = (float) (180 * angle / Math.PI);
                hsv[1] = r / rMax;
                hsv[2] = state.brightness;
                paint.setColor(Color.HSVToColor(hsv));
                paint.setAlpha(getAlphaValue());
                state.canvas.drawCircle(x, y, d - strokeWidth, paint);
                // Existing entries are reused; entries past the last index drawn are removed below.
                if (n >= c)
                    items.add(new ColorPoint(x, y, hsv));
                else items.get(n).setPosition(x, y, hsv);
            }
        }
        while (items.size() > n)
            items.remove(items.size() - 1);
    }
}
