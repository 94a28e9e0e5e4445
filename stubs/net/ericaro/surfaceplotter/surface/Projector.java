/*
 * A small stand-in for the surface plotter library (net.ericaro:surfaceplotter), which the
 * registry no longer serves; written from this project's callers, with only the members they use.
 */
package net.ericaro.surfaceplotter.surface;

import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Orthographic view of the -10..10 box: turned about z by the rotation angle, tilted towards the
 * viewer by the elevation angle (0 looks from the side, 90 from straight above), then scaled and
 * centred in the projection area. The 2D scaling is a percentage: at 100 the box's width of 20
 * units spans the smaller side of the area. Screen y grows downwards, so higher z is drawn higher.
 * Changes are announced as "RotationAngle", "ElevationAngle" and "2DScaling".
 */
public class Projector {
    private float rotationAngle = 215f;
    private float elevationAngle = 30f;
    private float scaling = 45f;
    private Rectangle area = new Rectangle();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float degrees) {
        float old = rotationAngle;
        rotationAngle = degrees;
        changes.firePropertyChange("RotationAngle", old, degrees);
    }

    public float getElevationAngle() {
        return elevationAngle;
    }

    public void setElevationAngle(float degrees) {
        float old = elevationAngle;
        elevationAngle = degrees;
        changes.firePropertyChange("ElevationAngle", old, degrees);
    }

    public float get2DScaling() {
        return scaling;
    }

    public void set2DScaling(float scaling) {
        float old = this.scaling;
        this.scaling = scaling;
        changes.firePropertyChange("2DScaling", old, scaling);
    }

    public void setProjectionArea(Rectangle area) {
        this.area = new Rectangle(area);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    /** The screen point of (x, y, z), a point of the -10..10 box. */
    public Point project(float x, float y, float z) {
        double theta = Math.toRadians(rotationAngle);
        double phi = Math.toRadians(elevationAngle);
        double across = x * Math.cos(theta) - y * Math.sin(theta);
        double away = x * Math.sin(theta) + y * Math.cos(theta);
        double up = z * Math.cos(phi) + away * Math.sin(phi);
        double pixelsPerUnit = scaling / 100.0 * Math.min(area.width, area.height) / 20.0;
        double cx = area.x + area.width / 2.0;
        double cy = area.y + area.height / 2.0;
        return new Point((int) Math.round(cx + across * pixelsPerUnit),
                (int) Math.round(cy - up * pixelsPerUnit));
    }
}
