package dalvovo.quadrature;

/**
 * <p>Holds a subinterval's center and half width together with the estimated integral over it
 * and the residual error of that estimate.</p>
 * <p>Also used to maintain its position in a priority queue.</p>
 * <p>After estimating the integral, the subinterval can be split in half for potential priority in improving the
 * estimate over resources for maximum possible improvement in the overall estimate.</p>
 * @see #split()
 */
public class Interval implements Comparable<Interval> {

    public double center;
    public double halfWidth;
    public double error = Double.POSITIVE_INFINITY;
    public double integral = 0;

    public Interval(double center, double halfWidth) {
        this.center = center;
        this.halfWidth = halfWidth;
    }

    /**
     * For priority queue ordering.
     * Want intervals with largest error at front of queue.
     * @param i - to compare
     * @return 0 for equivalent errors; +1 for less than; -1 for greater
     */
    @Override
    public int compareTo(Interval i) {
        double err2 = i.error;
        if (error == err2) return 0;
        if (error < err2) return 1;
        return -1;
    }

    /**
     * This instance becomes the left half and the new interval is the right half. For example,
     * center 0 and half width 1 become -0.5 and 0.5, each with half width 0.5. The error and
     * integral fields are not reset here.
     */
    public Interval split() {
        halfWidth /= 2d;
        double c2 = center + halfWidth;
        Interval right = new Interval(c2, halfWidth);
        center -= halfWidth;
        return right;
    }

    public double getCenter() {

        return center;
    }

    public double getError() {

        return error;
    }

    public double getHalfWidth() {

        return halfWidth;
    }

    public double getIntegral() {

        return integral;
    }

    public void setError(double error) {

        this.error = error;
    }

    public void setIntegral(double integral) {

        this.integral = integral;
    }

}
