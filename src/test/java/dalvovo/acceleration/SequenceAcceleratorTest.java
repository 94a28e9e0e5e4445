/*
 * Checks two series accelerators on the alternating harmonic series, whose limit is ln 2. Wynn's
 * epsilon is fed the terms with summing on, and the Weniger transform is fed running partial sums
 * with summing off. Both must report convergence and land within 1e-9 of Math.log(2).
 */
package dalvovo.acceleration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

import dalvovo.algebra.Complex;

public class SequenceAcceleratorTest {

    /** Terms (-1)^(k+1)/k of the alternating harmonic series, whose sum is ln 2. */
    private static Iterable<Complex> alternatingHarmonic() {
        return () -> new Iterator<Complex>() {
            // k starts at 1 and is shared across next calls, so the first term is 1/1; hasNext
            // turns false once k reaches 200, giving 199 terms.
            int k = 1;

            @Override
            public boolean hasNext() {
                return k < 200;
            }

            @Override
            public Complex next() {
                // Odd k gives a positive term, so k=1 yields 1, k=2 yields -0.5 and k=3 yields
                // about 0.333.
                double t = (k % 2 == 1 ? 1.0 : -1.0) / k;
                k++;
                return new Complex(t);
            }
        };
    }

    @Test
    public void wynnEpsilonSumsTheAlternatingHarmonicSeries() {
        SequenceAccelerator.Result r = new WynnEpsilon(1e-12, 100, 3, WynnEpsilon.Kind.WYNN)
                .accelerate(alternatingHarmonic(), true);
        assertTrue(r.converged);
        assertEquals(Math.log(2), r.value.re(), 1e-9);
        // Fewer than 60 evaluations shows the acceleration stopped early, because the plain
        // partial sum after 60 terms is still about 1/120 away from ln 2.
        assertTrue("far fewer terms than the plain series needs", r.evaluations < 60);
    }

    @Test
    public void wenigerTakesValuesAsPartialSumsWhenNotSumming() {
        // the partial sums 1, 1 - 1/2, 1 - 1/2 + 1/3, ... of the same series
        Iterable<Complex> partialSums = () -> new Iterator<Complex>() {
            final Iterator<Complex> terms = alternatingHarmonic().iterator();
            // sum starts at zero and each next adds one term before returning it, so the values
            // run 1, 0.5, about 0.833, and so on.
            Complex sum = Complex.ZERO;

            @Override
            public boolean hasNext() {
                return terms.hasNext();
            }

            @Override
            public Complex next() {
                sum = sum.add(terms.next());
                return sum;
            }
        };
        SequenceAccelerator.Result r = new WenigerTransform(1e-12, 60, 3)
                .accelerateFrom(partialSums, false, 3);
        assertTrue(r.converged);
        assertEquals(Math.log(2), r.value.re(), 1e-9);
    }
}
