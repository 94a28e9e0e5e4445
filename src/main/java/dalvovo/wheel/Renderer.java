package dalvovo.wheel;

import dalvovo.drawing4.ColorPoint;

import java.util.List;

/**
 * draw() needs a state with a canvas; getItems reflects the last draw.
 */
public interface Renderer {
    DrawState getState();

    void setState(DrawState value);

    void draw();

    List<ColorPoint> getItems();
}
