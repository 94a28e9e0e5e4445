/*
 * Accelerates a complex sequence one term at a time, for the SequenceAccelerator harness that
 * supplies each term with its running partial sum. Each call stores a numerator and denominator
 * entry for the newest term, folds it into the lower num and den entries by a backward recurrence,
 * and returns num[0]/den[0]. prevZ and prevRe carry the previous term and partial sum between
 * calls for the D and V variants.
 */
package dalvovo.acceleration;

import dalvovo.algebra.Complex;
import dalvovo.math2.DoubleMath;

public final class LevinTransform extends SequenceAccelerator {
    public final double beta;
    public final Complex[] num;
    public final Complex[] den;
    public final LevinVariant method;
    public final String methodName;
    public Complex prevZ;
    public Complex prevRe;

    public enum LevinVariant {

	T, D, U, V
    }

    public LevinTransform(double tolerance, int maxTerms,
	    int requiredStable, double beta, LevinVariant method) {
	super(tolerance, maxTerms, requiredStable);
	this.beta = beta;
	this.method = method;
	methodName = method.name();
	num = new Complex[maxTerms];
	den = new Complex[maxTerms];
    }

    public LevinTransform(double tolerance, int maxTerms,
	    int requiredStable, LevinVariant method) {
	this(tolerance, maxTerms, requiredStable, 1d, method);
    }

    @Override
    public final String describe() {
	return "Levin " + methodName;
    }

    @Override
    public final Complex nextEstimate(Complex term, Complex resid) {
	int modifier = 0;
	Complex denom = term;
	Complex rem = resid;
	// D and V need a previous term, so their first call only records it and returns the partial
	// sum; their later entries sit one slot below count (modifier -1).
	if (count == 0) {
	    prevZ = term;
	    prevRe = resid;
	    switch (method) {
		case V:
		case D:
		    count++;
		    return resid;
		default:
		    ;
	    }
	}
	switch (method) {
	    case U:
		denom = term.scale(beta + count);
		break;
	    case T:
		break;
	    case D:
		modifier = -1;
		rem = prevRe;
		break;
	    case V:
		modifier = -1;
		rem = prevRe;
		denom = prevZ.multiply(term).divide(prevZ.subtract(term));
		break;
	    default:
		return Complex.NaN;
	}
	if (denom.abs() < 1e-60) {
	    return Complex.NaN;
	}
	int idx = count + modifier;
	num[idx] = rem.divide(denom);
	den[idx] = denom.reciprocal();
	if (idx > 0) {
	    num[idx - 1] = num[idx].subtract(num[idx - 1]);
	    den[idx - 1] = den[idx].subtract(den[idx - 1]);
	    if (idx > 1) {
		// With beta 1 and idx 3, x is 3/4 = 0.75, and for k = 2 (j = 1) the factor is y times 2/4.
		double x = (beta + idx - 1) / (beta + idx);
		for (int k = 2; k <= idx; k++) {
		    int j = idx - k;
		    double y = DoubleMath.powInt(x, k - 2);
		    double factor = y * (beta + j) / (beta + idx);
		    num[j] = num[j + 1]
			    .subtract(num[j].scale(factor));
		    den[j] = den[j + 1]
			    .subtract(den[j].scale(factor));
		}
	    }
	}
	prevZ = term;
	prevRe = resid;
	count++;
	// A vanishing denominator yields the 1e60 sentinel, which the harness never counts as a stable
	// estimate.
	if (den[0].abs() < 1e-60) {
	    return new Complex(1e60, 1e60);
	}
	return num[0].divide(den[0]);
    }
}
