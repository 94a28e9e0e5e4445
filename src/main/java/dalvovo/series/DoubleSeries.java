/*
 * Wraps a public double array and gives it value semantics: equality and hashing compare the array
 * contents element by element, and the array can be copied into a list of boxed values.
 */
package dalvovo.series;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoubleSeries {
    public double[] series;

    public DoubleSeries() {
    }

    public List<Double> toList() {
        // Throws NullPointerException if series was never assigned; an empty array gives an empty
        // list.
        List<Double> list = new ArrayList<Double>(this.series.length);
        for (int i = 0; i < series.length; i++) {
            list.add(i, series[i]);
        }
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DoubleSeries DoubleSeries = (DoubleSeries) obj;
        return Arrays.equals(this.series, DoubleSeries.series);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.series);
    }
}
