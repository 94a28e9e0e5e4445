package dalvovo.acceleration;

import dalvovo.algebra.Complex;

/**
 * <b>Wynn's &epsilon; family of non-linear sequence accelerators</b>.
 * Covers Wynn's table algorithm, Shanks' transform and the generalized and
 * alternating &epsilon; variants.
 * <p>
 * See {@link SequenceAccelerator} for common API usage.
 */
public final class WynnEpsilon extends SequenceAccelerator {
	/** The variant to use */
	public static enum Kind {
		WYNN, SHANKS, GENERALIZED, ALTERNATING;

		/**
		 * Returns a copy of the variants to use
		 * 
		 * @return the kinds
		 */
		public static Kind[] kinds() {
			return new Kind[] { WYNN, SHANKS, GENERALIZED, ALTERNATING };
		}
	};

	public final double gamma;
	public final Complex[] diffs, prevs;
	public final Complex[][] tableK, tableJ;
	public Complex last;
	public final Kind kind;

	/**
	 * Initializes to perform a sequence acceleration
	 * 
	 * @param tol_ the tolerance passed to the base accelerator
	 * @param max_ the maximum number of terms to transform
	 * @param deg_ the degree passed to the base accelerator
	 * @param kind the variant to use
	 */
	public WynnEpsilon(double tol_, int max_, int deg_, Kind kind) {
		this(tol_, max_, deg_, kind, -1);
	}

	/**
	 * Initializes to perform a sequence acceleration
	 * 
	 * @param tol_   the tolerance passed to the base accelerator
	 * @param max_   the maximum number of terms to transform
	 * @param deg_   the degree passed to the base accelerator
	 * @param kind   the variant to use
	 * @param gamma_ multiplier used by the generalized &epsilon;
	 */
	public WynnEpsilon(double tol_, int max_, int deg_, Kind kind, double gamma_) {
		super(tol_, max_, deg_);
		this.kind = kind;
		this.gamma = gamma_;

		switch (kind) {
		case SHANKS:
			prevs = new Complex[max_];
			diffs = new Complex[max_];
			tableJ = tableK = null;
			break;
		case ALTERNATING:
		case GENERALIZED:
			prevs = null;
			tableJ = new Complex[2][max_];
			tableK = new Complex[2][max_];
			diffs = null;
			break;
		case WYNN:
		default:
			prevs = new Complex[max_];
			diffs = null;
			tableJ = tableK = null;
			break;
		}
	}

	@Override
	public final String describe() {
		switch (kind) {
		case SHANKS:
			return "Shanks";
		case GENERALIZED:
			return "Gen. Epsilon(" + gamma + ")";
		case ALTERNATING:
			return "Alt. Epsilon";
		case WYNN:
		default:
			return "Wynn Epsilon";
		}
	}

	@Override
	public final Complex nextEstimate(Complex est_, Complex next_) {
		switch (kind) {
		case SHANKS:
			return shanksStep(est_, next_);
		case ALTERNATING:
		case GENERALIZED:
			return alternatingEpsilon(est_, next_);
		case WYNN:
		default:
			return generalizedEpsilon(est_, next_);
		}
	}

	/**
	 * Generalized and alternating &epsilon; step, kept in two tables whose rows
	 * swap roles on every call.
	 * 
	 * @param est_  Unused
	 * @param next_ A new term of the sequence
	 * @return The current estimate, or NaN when a difference vanishes
	 */
	public final Complex alternatingEpsilon(Complex est_, Complex next_) {
		// Parity of count selects which row of each table is the old one; the other row receives
		// this call's values, so two rows suffice.
		final int level = count & 1;
		final int newer = (level + 1) & 1;
		Complex[] J2 = tableJ[level], J2n = tableJ[newer];
		Complex[] K2 = tableK[level], K2n = tableK[newer];
		K2n[0] = next_;
		// Column i is filled only when an older row holds entries up to i, so the table grows by
		// one column per call; count must stay below max_ or K2n[j + 1] overflows.
		for (int i = 0; i < count; i++) {
			if ((i & 1) == 0) {
				final int j = i >> 1;
				final Complex tt = K2n[j].subtract(K2[j]);
				// A difference below 1e-60 would make its reciprocal overflow, so the step reports
				// NaN instead.
				if (tt.abs() < 1e-60)
					return Complex.NaN;
				// ALTERNATING weight is 0 for even j and -1 for odd j, e.g. j=3 gives -1;
				// GENERALIZED always uses gamma.
				final double t = kind == Kind.ALTERNATING ? (j & 1) * -1.0 : gamma;
				J2n[j] = j == 0 ? tt.reciprocal() : J2[j - 1].multiply(t).add(tt.reciprocal());
			} else {
				final int j = i >> 1;
				final Complex tt = J2n[j].subtract(J2[j]);
				if (tt.abs() < 1e-60)
					return Complex.NaN;
				// next_ is overwritten with each odd-column entry, so the value returned is the
				// deepest odd column reached, or the raw term when count is 0.
				next_ = K2[j].add(tt.reciprocal());
				K2n[j + 1] = next_;
			}
		}
		count++;
		return next_;
	}

	/**
	 * Accelerate convergence using Shanks' formula.
	 * <p>
	 * {@link #last} holds the previous term, {@link #diffs} the differences kept
	 * from earlier steps and {@link #prevs} the working registers of earlier
	 * estimates.
	 * 
	 * @param est_  Unused
	 * @param next_ A new term of the sequence
	 * @return The current estimate, or NaN when a difference vanishes
	 */
	public final Complex shanksStep(Complex est_, Complex next_) {
		if (count == 0) {
			count++;
			return last = next_;
		}
		if (count == 1) {
			diffs[0] = next_.subtract(last);
			prevs[0] = last;
			count++;
			return last = next_;
		}
		count++;
		// least is capped at maxTerms, so once the arrays are full the oldest differences stop
		// growing.
		final int least = Math.min(count - 1, maxTerms);
		final int most = least - 1;

		Complex diff = next_.subtract(last), delta2;
		Complex prev = Complex.ZERO, sumtd = last, held = Complex.ZERO;
		// Each pass turns the current difference into the next-higher difference, stores the
		// previous one back into diffs and, on even i, refreshes a Shanks estimate.
		for (int i = 0; i <= most - 1; i++) {
			if (diffs[i].abs() < 1e-60) {
				last = next_;
				return Complex.NaN;
			}

			final Complex hi = diff.divide(diffs[i]).subtract(1.0);
			if (i == 0) {
				delta2 = hi;
			} else
				delta2 = hi.multiply(diffs[i - 1]);
			if ((i & 1) == 0) {
				if (hi.abs() < 1e-60) {
					last = next_;
					return Complex.NaN;
				}
				if (i == 0) {
					final Complex older = prevs[0];
					// Extrapolates from prevs[0] and the running value using the ratio hi;
					// prevs[0] then keeps the running value for the next call.
					held = older.subtract(sumtd.subtract(older)).divide(hi);
					prevs[0] = sumtd;
					// the first estimate is taken directly only for the first few terms
					if (count <= 4)
						sumtd = held;
				} else {
					final Complex older = prevs[i - 1];
					sumtd = older.subtract(prevs[i].subtract(older)).divide(hi);
					prevs[i - 1] = prevs[i];
					prevs[i] = held;
					held = sumtd;
				}
			}
			if (i > 0)
				diffs[i - 1] = prev;
			prev = diff;
			diff = delta2;
		}
		// The last two differences of this pass are written after the loop because the loop only
		// stores diffs[i - 1].
		diffs[most - 1] = prev;
		if (most < maxTerms)
			diffs[most] = diff;
		prevs[most] = sumtd;
		last = next_;
		return sumtd;
	}

	/**
	 * Accelerate convergence using Wynn's &epsilon; algorithm.
	 * <p>
	 * {@link #prevs} are the working registers of older terms.
	 * 
	 * @param est_  Unused
	 * @param next_ A new term of the sequence
	 * @return The current estimate
	 */
	public final Complex generalizedEpsilon(Complex est_, Complex next_) {
		// count must stay below prevs.length, which is max_; the array is not grown.
		prevs[count] = next_;
		if (count == 0) {
			count++;
			return next_;
		} else {
			Complex compl = Complex.ZERO;
			// Sweeps from the newest entry down, overwriting prevs[i - 1] with the next column;
			// compl holds the entry two columns back.
			for (int i = count; i >= 1; i--) {
				final Complex older = prevs[i - 1];
				final Complex r = prevs[i].subtract(older);
				if (r.abs() <= 1e-60) {
					// A vanishing difference is replaced by a very large value instead of
					// dividing, so the sweep continues without NaN.
					prevs[i - 1] = new Complex(1e60, 1e60);
				} else
					prevs[i - 1] = compl.add(r.reciprocal());
				compl = older;
			}
			// Even-column entries are the estimates; count parity picks index 0 or 1 so the one
			// returned is from an even column.
			final Complex estimate = prevs[count & 1];
			count++;
			return estimate;
		}
	}
}
