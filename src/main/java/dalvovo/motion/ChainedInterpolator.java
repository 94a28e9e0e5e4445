/*
 * Puts two interpolation engines behind one AbstractInterpolator. setCubic or setSpline chooses
 * and configures an engine, and getInterpolation, getVelocity and isFinished forward to whichever
 * engine is active. Until one of the setters runs, the default engine is active with whatever
 * settings its constructor gives it.
 */
package dalvovo.motion;

import dalvovo.engine.BasePage;
import dalvovo.engine.DefaultEngine;
import dalvovo.engine.MotionEngine;
import dalvovo.interpolator.AbstractInterpolator;

/**
 * Delegates to whichever engine was configured last.
 */
public class ChainedInterpolator extends AbstractInterpolator {
    public MotionEngine activeInterpolator;
    public DefaultEngine defaultInterpolator = new DefaultEngine();
    public BasePage splineInterpolator;

    public ChainedInterpolator() {
        this.activeInterpolator = defaultInterpolator;
    }

    @Override
    public float getVelocity() {
        return activeInterpolator.getVelocity();
    }

    public void setCubic(float mX1a, float mX1b, float mX1c, float mX1d, float mX1e, float mX1f) {
        // The spline engine, if one was created, is kept and not discarded when switching to the
        // cubic engine.
        activeInterpolator = defaultInterpolator;
        defaultInterpolator.configure(mX1a, mX1b, mX1c, mX1d, mX1e, mX1f);
    }

    public boolean isFinished() {
        return activeInterpolator.isFinished();
    }

    public void setSpline(float cv11, float cv12, float cv21, float cv22, float cv31, float cv32, float cv41, int resolution) {
        // The spline engine is created on first use and reused afterwards, so each later call
        // reconfigures that same object.
        if (splineInterpolator == null)
            splineInterpolator = new BasePage();
        activeInterpolator = splineInterpolator;
        splineInterpolator.configure(cv11, cv12, cv21, cv22, cv31, cv32, cv41, resolution);
    }

    @Override
    public float getInterpolation(float input) {
        return activeInterpolator.getInterpolation(input);
    }
}
