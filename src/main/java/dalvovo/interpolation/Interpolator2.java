/*
 * Contract that blends two arrays element by element, controlled by a balance point.
 */
package dalvovo.interpolation;

public interface Interpolator2 {
	double[] interpolate(double[] a, double[] z, double balancePoint);
}
