package dalvovo.camera;

import net.ericaro.surfaceplotter.surface.Projector;

/**
 * How the view of a 3D surface follows the finger: a drag of dx, dy pixels.
 */
public interface SurfaceCamera {
    /** Moves the view for a drag; false when this camera does not follow drags. */
    boolean onDrag(Projector projector, float dx, float dy);
}
