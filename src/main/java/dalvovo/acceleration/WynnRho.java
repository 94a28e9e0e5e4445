package dalvovo.acceleration;

import dalvovo.algebra.Complex;

/**
 * Wynn's &rho; (rho) family of non-linear sequence accelerators.
 * <p>
 * See {@link SequenceAccelerator} for common API usage.
 */
public final class WynnRho extends SequenceAccelerator {
	public final Complex[] rowA;
	public final Complex[][] tableL, tableM;
	public Complex result, last;
	public Complex sigma, lastG, lastH;
	/** Set to 1 when the last rho step broke down */
	public int status;

	/**
	 * Initializes to perform a sequence acceleration
	 * 
	 * @param tol_ the tolerance passed to the base accelerator
	 * @param max_ the maximum number of terms to transform
	 * @param deg_ the degree passed to the base accelerator
	 */
	public WynnRho(double tol_, int max_, int deg_) {
		super(tol_, max_, deg_);
		tableL = new Complex[2][max_ + 1];
		tableM = new Complex[2][max_ + 1];
		rowA = new Complex[max_ + 1];
	}

	@Override
	public final Complex nextEstimate(Complex est, Complex next) {
		if (count == 0) {
			// State from an earlier sequence is cleared only when count is back at 0.
			lastH = Complex.ZERO;
			lastG = last = Complex.ZERO;
			status = 0;
		}
		final Complex oldac = last;
		rowA[count] = last = next;

		if (count == 0) {
			lastG = next;
		} else if (count == 1) {
			Complex gx = lastG;
			lastH = (lastG = next.subtract(oldac)).divide(lastG.subtract(gx));
		} else {
			Complex gx = lastG, hx = lastH;
			// sigma is 1 plus the reciprocal of the change in successive difference ratios, then
			// smoothed by a rho pass with parameter -2.
			sigma = (lastH = (lastG = next.subtract(oldac)).divide(lastG.subtract(gx))).subtract(hx).reciprocal();
			sigma = sigma.add(1);
			sigma = rhoStep(sigma, tableM, count - 1, new Complex(-2.0));
		}

		result = last;
		if (count >= 2) {
			// The whole rho table is rebuilt from the stored terms rowA on each call; tableL rows
			// are reused between passes.
			for (int k = 1; k <= count + 1; k++) {
				result = rhoStep(rowA[k - 1], tableL, k, sigma);
			}
		}
		count++;
		// Any breakdown during the final rhoStep is reported as NaN.
		return status == 1 ? Complex.NaN : result;
	}

	/**
	 * One pass of the &rho; table, kept in two rows: the previous row is
	 * shifted into row 0 and the new one is built in row 1.
	 * 
	 * @param next_ the newest seed value of the table
	 * @param B     the two rows of the table
	 * @param k1    the number of columns to fill in this pass
	 * @param k04   the &sigma; parameter of the recurrence
	 * @return the current estimate; {@link #status} is set to 1 on breakdown
	 */
	public final Complex rhoStep(Complex next_, Complex[][] B, int k1, Complex k04) {
		status = 0;
		// When k1 is 1 the table is being started, so no previous row is shifted.
		if (k1 != 1)
			System.arraycopy(B[1], 0, B[0], 0, k1);

		B[1][0] = next_;
		if (k1 == 1) {
			B[1][1] = k04.negate().divide(next_);
			return next_;
		} else {
			Complex swap = next_.subtract(B[0][0]);
			if (swap.abs() < 1e-60) {
				status = 1;
				return next_;
			} else
				B[1][1] = k04.negate().divide(swap);
		}

		for (int k = 2; k <= k1; k++) {
			Complex s1 = B[1][k - 1].subtract(B[0][k - 1]);

			if (s1.abs() < 1e-60) {
				// On a vanishing difference an odd k still has a usable even-column value in
				// B[1][k - 1]; an even k marks breakdown.
				if ((k & 1) != 0) {
					return B[1][k - 1];
				}
				status = 1;
				return next_;
			}

			// Rho recurrence: the entry two columns back plus (k - 1 - sigma) over the difference
			// of the previous column.
			B[1][k] = B[0][k - 2].add(new Complex(k - 1.0).subtract(k04).divide(s1));
		}
		// Even columns hold estimates, so an odd k1 returns the column before it.
		return (k1 & 1) == 0 ? B[1][k1] : B[1][k1 - 1];
	}

	@Override
	public final String describe() {
		return "Wynn Rho";
	}
}
