/*
 * Singleton linear interpolation: each output element is a + (z - a) * balancePoint. For example,
 * a=2, z=6, balancePoint=0.25 gives 3.
 */
package dalvovo.interpolation;

import java.util.Arrays;

public enum LinearInterpolator implements Interpolator2 {
	INSTANCE;

	@Override
	public double[] interpolate(final double[] a, final double[] z, final double balancePoint) {
		// At exactly 1.0 this returns a copy of z, which avoids rounding in a + (z - a).
		if (balancePoint == 1.0)
			return Arrays.copyOf(z, z.length);

		final double[] output = new double[a.length];
		for (int i = 0; i < a.length; i++) {
			final double z_i = z[i];
			final double a_i = a[i];
			output[i] = a_i + (z_i - a_i) * balancePoint;
		}

		return output;
	}

}
