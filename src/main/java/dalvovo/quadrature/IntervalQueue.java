package dalvovo.quadrature;

import java.util.PriorityQueue;

/**
 * <p>Maintain a priority queue that will identify the subintervals that will offer the
 * most improvement in the overall estimate of the integral over an interval.</p>
 * <p>Also maintain the total integral and error estimates across all intervals in
 * the queue.</p>
 */
public class IntervalQueue extends PriorityQueue<Interval> {
    public double integralSum = 0;
    public double errorSum = 0;

    /**
     * The totals are read when the interval is added. If an interval's error or integral changes
     * while it is queued, the sums drift, so re-estimate intervals only after polling them.
     */
    @Override
    public boolean add(Interval interval) {
        integralSum += interval.getIntegral();
        errorSum += interval.getError();
        return super.add(interval);
    }

    public double getErrorSum() {

        return errorSum;
    }

    public double getIntegralSum() {

        return integralSum;
    }

    /**
     * Throws NullPointerException on an empty queue, because the interval is dereferenced without
     * a null check.
     */
    @Override
    public Interval poll() {
        Interval interval = super.poll();
        integralSum -= interval.getIntegral();
        errorSum -= interval.getError();
        return interval;
    }

}
