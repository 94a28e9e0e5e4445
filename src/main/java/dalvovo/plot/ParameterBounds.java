package dalvovo.plot;

public class ParameterBounds {
    /**
     * Derived defaults: step = 1.5 * 5 = 7.5 and scale = 5 / 2 = 2.5.
     */
    public float minimum = 1, maximum = 5, range = 30, step = 1.5f * 5, scale = 5.0f / 2.0f;
    public String tag = "UGFyYW1ldGVy";

    public Object target;

    public ParameterBounds() {
    }

    public Object getTarget() {
        return target;
    }
    public float getMaximum() {
        return maximum;
    }
    /**
     * No check against minimum, so the caller keeps minimum <= maximum.
     */
    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public float getStep() {
        return step;
    }
    public float getRange() {
        return range;
    }
}
