/*
 * Accelerates a complex series by extrapolating over windows of windowSize consecutive terms whose
 * starts grow per windowStart. For each window, fillBuffer loads only the terms not yet read and
 * returns the partial sum up to the window start. prepareScratch then turns the window into scaled
 * forward differences, and extrapolate builds the estimate of the current order from the previous
 * order's tables. The calls to extrapolate must come in orders 0, 1, 2 and so on, because each
 * order reads the values that the call one order lower left in the other parity slot.
 */
package dalvovo.acceleration;

import java.util.Iterator;
import dalvovo.algebra.Complex;

public final class WenigerTransform extends SequenceAccelerator {

	public final double growth;
	public final int offset;
	public final Complex[] buffer;
	public final Complex[] scratch;
	/**
	 * The last index is a two-slot parity pair: extrapolate writes the current order into one slot
	 * and reads the previous call's values from the other.
	 */
	public final Complex[][][] partialSums;
	public final Complex[][][] coefficients;
	public final Complex[][][] weights;
	public final int windowSize;
	public int evaluations;
	public int lastLoaded;

	public WenigerTransform(double tolerance,
			int maxTerms,
			int requiredStable) {
		this(tolerance, maxTerms, requiredStable, 2);
	}

	public WenigerTransform(double tolerance, int maxTerms,
			int requiredStable, int windowSize) {
		this(tolerance, maxTerms, requiredStable, windowSize, 1d, 1);
	}

	public WenigerTransform(double tolerance, int maxTerms,
			int requiredStable, int windowSize, double growth, int offset) {
		super(tolerance, maxTerms, requiredStable);
		this.windowSize = windowSize;
		this.growth = growth;
		this.offset = offset;
		buffer = new Complex[maxTerms + 1];
		scratch = new Complex[windowSize];
		partialSums = new Complex[maxTerms + 1][2][2];
		coefficients = new Complex[maxTerms + 1][windowSize][2];
		weights = new Complex[maxTerms + 1][windowSize][2];
	}

	@Override
	public final String describe() {
		return "W(" + windowSize + ") Algorithm";
	}

	@Override
	public final Result accelerateFrom(Iterable<Complex> seq, boolean sums,
			int startOffset) {
		Iterator<Complex> values = seq.iterator();
		// Without sums the values are partial sums; their differences are the series terms.
		Iterator<Complex> it = sums ? values : new Iterator<Complex>() {
			Complex last = Complex.ZERO;

			@Override
			public boolean hasNext() {
				return values.hasNext();
			}

			@Override
			public Complex next() {
				Complex value = values.next();
				Complex term = value.subtract(last);
				last = value;
				return term;
			}
		};
		lastLoaded = -1;
		count = 0;
		evaluations = 0;
		Complex theSum = Complex.ZERO;
		// Skipped leading terms are summed into theSum, which is added back only to a converged
		// result.
		for (int i = 0; i < startOffset; i++) {
			theSum = theSum.add(it.next());
			count++;
			evaluations++;
		}
		// tn is the starting index of the current window
		int tn = windowStart(0);
		// fillBuffer returns NaN when the next window would reach past maxTerms, which ends the
		// run.
		Complex q, qhat = fillBuffer(it, tn);
		if (qhat.isNaN()) {
			return new Result(Complex.NaN, Double.NaN,
					evaluations, false);
		}
		prepareScratch(tn);
		extrapolate(qhat, tn, 0);
		q = qhat;
		int stable = 0;
		for (int j = 1; j <= maxTerms; j++) {
			tn = windowStart(j);
			qhat = fillBuffer(it, tn);
			if (qhat.isNaN()) {
				break;
			}
			prepareScratch(tn);
			qhat = extrapolate(qhat, tn, j);
			// A difference needs two extrapolated estimates, so stability counting starts at order
			// 2.
			if (j >= 2) {
				double est = qhat.subtract(q).abs();
				boolean fin = est <= tolerance;
				stable = fin ? stable + 1 : 0;
				if (stable >= requiredStable) {
					return new Result(qhat.add(theSum), est,
							evaluations, true);
				}
			}
			q = qhat;
		}
		// Running out of windows without enough stable steps reports NaN rather than the last
		// estimate.
		return new Result(Complex.NaN, Double.NaN,
				evaluations, false);
	}

	@Override
	public final Complex nextEstimate(Complex newTerm,
			Complex current) {
		buffer[count] = newTerm;
		count += 1;
		// Once the window is full, tn rises by exactly one per call, so extrapolate receives
		// consecutive orders as its parity slots require.
		if (count < windowSize) {
			return current; // wait until we have enough
		}
		int tn = count - windowSize;
		Complex thesum = Complex.ZERO;
		for (int i = 0; i <= tn; i++) {
			thesum = thesum.add(buffer[i]);
		}
		prepareScratch(tn);
		return extrapolate(thesum, tn, tn);
	}

	public final Complex fillBuffer(Iterator<Complex> it, int start) {
		int maxIdx = start + windowSize - 1; // Should process to this index
		if (maxIdx >= maxTerms) {
			return Complex.NaN;
		}
		// Only indices past lastLoaded are read, so overlapping windows never take the same term
		// from the iterator twice.
		for (int lastloaded = lastLoaded; ++lastloaded <= maxIdx;) {
			buffer[lastloaded] = it.next();
			count += 1;
			evaluations += 1;
		}
		lastLoaded = maxIdx; // the last index loaded into the buffer
		Complex thesum = Complex.ZERO; // The sum of the terms up to start
		for (int i = 0; i <= start; i++) {
			thesum = thesum.add(buffer[i]);
		}
		return thesum;
	}

	public final int windowStart(int order) {
		int ind = 0;
		for (int i = 0; i < order; i++) {
			// With growth 2 and offset 1 the starts run 0, 1, 3, 7; with growth 1 and offset 1 the
			// start equals the order.
			ind = (int) (growth * ind) + offset; // the start of the sub-sequence
		}
		return ind;
	}

	public final void prepareScratch(int t0) {
		for (int i = 0; i < windowSize; i++) {
			scratch[i] = buffer[t0 + i];
		}
		// Replace the scratchpad terms by their differences of
		// increasing order.
		for (int k = 2; k <= windowSize; k++) {
			// With windowSize 3 and terms a0, a1, a2, this yields a0, a1 - a0 and a2 - 2a1 + a0,
			// so scratch[i] holds the i-th forward difference.
			for (int i = windowSize; i >= k; i--) {
				scratch[i - 1] = scratch[i - 1].subtract(scratch[i - 2]);
			}
		}
		// Scale the scratchpad by successive powers of (t0 + 1)
		double t = t0 + 1d;
		// For t0 = 2, scratch[0] is scaled by 3, scratch[1] by 9 and scratch[2] by 27.
		double r = t;
		for (int i = 0; i < windowSize; i++) {
			scratch[i] = scratch[i].scale(t);
			t *= r;
		}
	}

	public final Complex extrapolate(Complex val, int t0, int order) {
		// An even order writes slot 0 and reads slot 1; an odd order does the reverse.
		int curr = (order + 1) & 1;
		int prev = 1 - curr;
		// n = 0
		partialSums[0][0][prev] = val.divide(scratch[0]);
		partialSums[0][1][prev] = scratch[0].reciprocal();
		coefficients[0][0][prev] = new Complex(t0 + 1d);
		for (int i = 1; i < windowSize; i++) {
			weights[0][i - 1][prev] = scratch[i].divide(scratch[0]);
		}
		weights[0][windowSize - 1][prev] = new Complex(t0 + 1d).reciprocal();

		double sign = -1d;
		for (int n = 1; n <= order; n++) {
			// part I: calculate the weights
			Complex sum = Complex.ZERO; // the divisor for this order
			// While weights remain, the divisor is the change of the diagonal weight between this
			// call and the previous one.
			if (n <= windowSize) {
				sum = (weights[n - 1][n - 1][prev])
						.subtract(weights[n - 1][n - 1][curr]);
				for (int m = n + 2; m <= windowSize + 1; m++) {
					weights[n][m - 2][prev] =
							weights[n - 1][m - 2][prev]
									.subtract(weights[n - 1][m - 2][curr])
									.divide(sum);
				}
			}
			// part II: calculate the gammas, or "relative weights"
			if (n < windowSize) {
				// the diagonal gamma comes from the last weight
				coefficients[n][n][prev] =
						new Complex(sign)
								.divide(weights[n][windowSize - 1][prev]);
				// The diagonal gammas alternate in sign, starting negative.
				sign = -sign;
			}
			for (int j = 1; (j <= (n - 1)) && (j <= windowSize - 1); j++) {
				Complex sum2 = (coefficients[n - 2][j - 1][curr])
						.divide(coefficients[n - 1][j - 1][curr])
						.subtract(coefficients[n - 2][j - 1][curr]
								.divide(coefficients[n - 1][j - 1][prev]));
				coefficients[n][j][prev] =
						coefficients[n - 1][j][prev]
								.subtract(coefficients[n - 1][j][curr])
								.divide(sum2);
			}
			// Beyond windowSize no weights are left, so the divisor comes from ratios of the last
			// gamma column across the two calls.
			if (n > windowSize) {
				sum = (coefficients[n - 2][windowSize - 1][curr])
						.divide(coefficients[n - 1][windowSize - 1][curr])
						.subtract(coefficients[n - 2][windowSize - 1][curr]
								.divide(coefficients[n - 1][windowSize - 1][prev]));
			}
			coefficients[n][0][prev] = coefficients[n - 1][0][prev]
					.subtract(coefficients[n - 1][0][curr]).divide(sum);
			// part III: calculate the extrapolation
			partialSums[n][0][prev] = partialSums[n - 1][0][prev]
					.subtract(partialSums[n - 1][0][curr]).divide(sum);
			partialSums[n][1][prev] = partialSums[n - 1][1][prev]
					.subtract(partialSums[n - 1][1][curr]).divide(sum);
		}
		Complex denom = partialSums[order][1][prev];
		// A vanishing denominator returns the 1e60 sentinel instead of dividing.
		if (denom.abs() < 1e-60) {
			return new Complex(1e60, 1e60);
		}
		return partialSums[order][0][prev].divide(denom);
	}
}
