/*
 * Shared base for wheel renderers, holding a DrawState and the ColorPoint list that each draw
 * fills. Replacing the state clears the list, so the next draw rebuilds it from new points.
 */
package dalvovo.wheel;

import dalvovo.drawing4.ColorPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelBase implements Renderer {
    public DrawState state;
    public List<ColorPoint> items = new ArrayList<>();

    @Override
    public DrawState getState() {
        // An empty DrawState is created on first access, so callers can fill its fields before any
        // draw.
        return state == null ? state = new DrawState() : state;
    }

    @Override
    public void setState(DrawState value) {
        state = value;
        items.clear();
    }

    @Override
    public List<ColorPoint> getItems() {
        return items;
    }

    public int computeSegments(float r, float d) {
        // Rounds by adding 0.5 before truncating. Example: for r = 100 and d = 10, asin(0.1) ≈
        // 0.1002 and 3.0631/0.1002 ≈ 30.58, which plus 0.5 truncates to 31. When d exceeds r or r
        // is 0, asin gives NaN, the cast gives 0, and the result is 1.
        return Math.max(1, (int) (3.063052912151454 / Math.asin(d / r) + 0.5));
    }

    public int getAlphaValue() {
        // Maps alpha from 0–1 onto 0–255; for example, 0.5 gives 127.5, which rounds to 128.
        return Math.round(state.alpha * 255);
    }
}
