package dalvovo.operators3;

import dalvovo.calculus.DifferentiableFunction;
import dalvovo.analysis.DifferentiableValue;
import dalvovo.error.NumberRangeException;
import dalvovo.math.MathUtils;
import dalvovo.math.SinCosPair;

/**
 * <p>Computes the sinc function sin(x)/x, or its normalized form sin(\pi x)/(\pi x).</p>
 */
public class PiScaledSinc implements DifferentiableFunction {

	/**If <tt>true</tt>, the argument is multiplied by \pi before evaluation.*/
	public final boolean scaled;
	
	/**
	 * <p>Basic instance.</p>
	 * @param retainRoot If <tt>true</tt>, the argument is multiplied by \pi before evaluation.
	 */
	public PiScaledSinc(final boolean retainRoot) {
		scaled = retainRoot;
	}
	
	@Override
	public double value(double x) {
		/*Scale the argument if requested:*/
		if(scaled)  x *= Math.PI;

		// Below 0.006 the dropped x^6/5040 term is about 9e-18, which is lost next to 1, and x=0
		// never reaches the division.
		if(MathUtils.abs(x)<=0.006) {
			/*Near x=0, we use the truncated MacLaurin series:*/
			final double y = x*x;
			// Horner form of 1 - y/6 + y^2/120.
			return ((y-20.)*y+120.)/120.;
		} else return MathUtils.sin(x)/x;
	}
	
	@Override
	public <T extends DifferentiableValue<T>> T valueWithDerivatives(final T x)
		throws NumberRangeException {
		/*First separate the scaling:*/
		double t = x.getValue();
		if(scaled)  t *= Math.PI;
		final double u = t*t;
		// One entry for each order from 0 through getOrder().
		final int n = x.getOrder()+1;
		final double[] y = new double[n];
		// Same cutoff as value(). For k=0 this gives 1 - u/6 + u^2/120; for k=1 it gives -t(1/3 -
		// u/30 + u^2/840).
		if(MathUtils.abs(t)<=0.006) {
			/*Near t=0, the derivatives follow from the truncated Taylor series.*/
			for(int k=0; k<n; ++k) {
				final int j = k/2;
				if((k&0x01)==0) {
					/*Coefficients of even order:*/
					y[k] = ((j&0x01)==0 ? 1 : -1) *
						(1./(k+1) - (1./(2*k+6) - u/(24*k+120))*u);
				} else {
					/*Coefficients of odd order:*/
					y[k] = ((j&0x01)==0 ? -t : t) *
						(1./(k+2) - (1./(6*k+24) - u/(120*k+720))*u);
				}
			}
		} else {
			final double t_ = 1./t;
			final SinCosPair zw = MathUtils.sinCos(t);
			y[0] = zw.sin()*t_;

			/*Polynomial coefficients of the current derivative, updated order by order.*/
			final double[] du = new double[n];
			du[0] = 1.;
			double tPower = t_;
			// Order i equals (sinSum*sin t + zc*t*cos t)/t^(i+1), where du holds the coefficients
			// in u. Example: i=1 gives (t cos t - sin t)/t^2; i=2 gives ((2-u) sin t - 2t cos
			// t)/t^3.
			for(int i=1; i<n; ++i) {
				/*The sums for sine and cosine:*/
				double zs = 0.;
				double zc;
				int p;
				if((i&0x01)==0) {
					du[i] = 0.;
					p = i;
					zc = 0.;
				} else {
					p = i-1;
					zc = du[p];
					du[i] = zc;
				}
				for(; p>1; p-=2) {
					final double w = (p-i)*du[p];
					final int p1 = p-1;
					zs = zs*u+(du[p] = w-du[p1]);
					zc = zc*u+(du[p1] = (p1-i)*du[p1]+du[p-2]);
				}
				final double sinSum = zs*u+(du[0] *= -i);
				// tPower becomes t^-(i+1) for order i.
				tPower *= t_;
				y[i] = (sinSum*zw.sin()+zc*t*zw.cos())*tPower;
			}
		}
		if(scaled) {
			/*The derivative of order k picks up a factor \pi^k.*/
			double factor = Math.PI;
			// Order 0 is left unscaled, so the loop starts at k=1.
			for(int k=1; k<n; ++k) {
				y[k] *= factor;
				factor *= Math.PI;
			}
		}
		return x.compose(y);
	}
}
