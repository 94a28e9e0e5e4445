package dalvovo.acceleration;

import java.util.Iterator;
import java.util.Locale;
import dalvovo.algebra.Complex;

/**
 * Abstract harness for accelerating infinite, complex sequences.
 */
public abstract class SequenceAccelerator {

    public final double tolerance;
    public final int maxTerms;
    public final int requiredStable;
    public int count;

    public SequenceAccelerator(double tolerance, int maxTerms, int requiredStable) {
	this.tolerance = tolerance;
	this.maxTerms = maxTerms;
	this.requiredStable = requiredStable;
    }

    /** Human-readable name of the method. */
    public abstract String describe();

    /** Accelerate <code>seq</code> starting from its first term. */
    public Result accelerate(Iterable<Complex> seq, boolean sums) {
	return accelerateFrom(seq, sums, 0);
    }

    /** Accelerate <code>seq</code>, skipping the first <code>startOffset</code> terms. */
    public Result accelerateFrom(Iterable<Complex> seq, boolean sums, int startOffset) {
	// The count is reset here, so a subclass's estimate counter begins at zero for every run.
	count = 0;
	Complex partial = Complex.ZERO;
	Complex q = Complex.NaN, r;
	Iterator<Complex> it = seq.iterator();
	int evaluations = 0;
	int offset = 0;
	int stable = 0;
	// sum of the skipped leading terms
	Complex theSum = partial;
	// The loop ends when the sequence runs out, when the estimate converges, or when an estimate
	// is NaN, not finite, or past maxTerms.
	while (it.hasNext()) {
	    r = it.next();
	    evaluations++;
	    // Skipped terms still count as evaluations. When summing, they are added back to the final
	    // value through theSum.
	    if (offset < startOffset) {
		if (sums) {
		    theSum = theSum.add(r);
		}
		offset++;
		continue;
	    }
	    if (sums) {
		partial = partial.add(r);
	    } else {
		partial = r;
	    }
	    Complex next = nextEstimate(r, partial);
	    if (!next.isNaN()) {
		// The first two finite estimates only seed q, so a difference between estimates is taken
		// from the third onward.
		if (count < 2) {
		    q = next;
		    continue;
		}
		double est = q.subtract(next).abs();
		// The 1e60 sentinel returned when a denominator vanishes never counts toward stability,
		// even when the difference is small.
		boolean fin = est <= tolerance && next.re() != 1e60
			&& next.im() != 1e60;
		stable = fin ? stable + 1 : 0;
		// Convergence needs requiredStable consecutive small differences. Any miss resets the
		// streak to zero.
		if (stable >= requiredStable) {
		    return new Result(next.add(theSum), est, evaluations, true);
		}
		if (count < maxTerms && Double.isFinite(est)) {
		    q = next;
		    continue;
		}
	    }
	    q = next;
	    break;
	}
	// On a non-converged exit the last estimate is returned with NaN error. It may itself be NaN.
	return new Result(q.add(theSum), Double.NaN, evaluations, false);
    }

    /**
     * Compute the next estimation of the transform.
     *
     * @param newTerm  A new sequence term
     * @param current  The current partial sum (or the term itself when not summing)
     * @return The sequence's next estimated value.
     */
    public abstract Complex nextEstimate(Complex newTerm, Complex current);

    public static final class Result {
	public final Complex value;
	public final double error;
	public final int evaluations;
	public final boolean converged;

	public Result(Complex value, double error, int evaluations, boolean converged) {
	    this.value = value;
	    this.error = error;
	    this.evaluations = evaluations;
	    this.converged = converged;
	}

	@Override
	public String toString() {
	    // Both parts use US formatting, so the decimal point does not depend on the default
	    // locale.
	    return String.format(Locale.US, "%.08f%+.08fi", value.re(), value.im()) + " +- "
		    + String.format(Locale.US, "%.08f", error)
		    + "\nevaluations: " + evaluations
		    + "\nconverged: " + converged;
	}
    }
}
