/*
 * A small stand-in for the surface plotter library (net.ericaro:surfaceplotter), which the
 * registry no longer serves; written from this project's callers, with only the members they use.
 */
package net.ericaro.surfaceplotter.surface;

/** One point of a computed surface, in the model's own x, y and z units. */
public class SurfaceVertex {
    public float x;
    public float y;
    public float z;

    public SurfaceVertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** True where the formula had no value (z is NaN). */
    public boolean isInvalid() {
        return Float.isNaN(z);
    }
}
