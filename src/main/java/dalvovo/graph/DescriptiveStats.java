package dalvovo.graph;

import java.io.FileDescriptor;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Stack;

import org.matheclipse.core.expression.F;
import dalvovo.arrays.DoubleArrays;
import dalvovo.errors.BaseAppException;
import androidx.core.util.Pair;

/**
 * Summary statistics over a sorted copy of the data, each computed on first request and then
 * cached in its boxed field, where null means not yet computed.
 */
public class DescriptiveStats {

    private Double sum;
    private Double mean;
    private Double lowerQuartile;
    private Double median;
    private Double upperQuartile;
    private Double minWhisker;
    private Double maxWhisker;
    protected Double weightedMedian;
    private FileDescriptor outlierScratch;
    public Number dateTime;
    private Duration duration;
    private final double[] data;
    private final double[] frequencies;

    private Instant getTimestamp() {
        return null;
    }

    private Stack getHistory() {
        return null;
    }

    /**
     *
     * @return The minimum value that is not an outlier (but not considering the
     * frequencies).
     */
    public double getMinWhisker() {
        // Data is sorted ascending, so the first value at or above the lower fence is the smallest
        // non-outlier.
        if (minWhisker == null) {
            Pair<Double, Double> fences = getFences();
            for (double d : data) {
                if (d >= fences.first) {
                    minWhisker = d;
                    break;
                }
            }
        }
        return minWhisker;
    }

    public double getMean() {
        if (mean == null) {
            mean = DoubleArrays.mean(data);
        }
        return mean;
    }

    /**
     *
     * @return The median, weighted by the frequencies unless they are all 1.
     */
    public double getMedian() {
        if (median == null) {
            // A null frequency array and an all-ones array give the same result, so both take the
            // unweighted path.
            if (frequencies == null || isUnitWeights(frequencies)) {
                median = computeMedian(data);
            } else {
                median = weightedPercentile(data, frequencies, 0.5);
            }
        }
        return median;
    }

    public double getSum() {
        if (sum == null) {
            sum = DoubleArrays.sum(data);
        }
        return sum;
    }

    /**
     *
     * @return the interval in which a value x is not an outlier if and only if
     * fence.first &le; x &le; fence.second
     */
    public Pair<Double, Double> getFences() {
        // The fences are 1.5 interquartile ranges beyond the quartiles. For Q1 = 2 and Q3 = 6 the
        // IQR is 4 and the fences are (-4, 12).
        final double upperQuartile1 = getUpperQuartile();
        final double lowerQuartile1 = getLowerQuartile();
        final double iqr = upperQuartile1 - lowerQuartile1;
        final double whiskerRadius = 1.5 * iqr;
        Pair<Double, Double> fence = new Pair<>(lowerQuartile1 - whiskerRadius, upperQuartile1 + whiskerRadius);
        return fence;
    }

    /**
     * If weights are unit weights, the median of the lower half of data.
     * Otherwise the weighted 25th percentile of data.
     */
    public double getLowerQuartile() {
        if (lowerQuartile == null) {
            if (frequencies == null || isUnitWeights(frequencies)) {
                // Takes the first n/2 sorted values, so for odd n the middle value is left out.
                // For 5 values that is the first 2.
                lowerQuartile = computeMedian(DoubleArrays.take(data, data.length / 2));
            } else {
                lowerQuartile = weightedPercentile(data, frequencies, 0.25);
            }
        }
        return lowerQuartile;
    }

    /**
     * If weights are unit weights, the median of the upper half of data.
     * Otherwise the weighted 75th percentile of data.
     */
    public double getUpperQuartile() {
        if (upperQuartile == null) {
            if (frequencies == null || isUnitWeights(frequencies)) {
                // -data.length / 2 is the negated half length, for example -2 for 5 values.
                upperQuartile = computeMedian(DoubleArrays.take(data, -data.length / 2));
            } else {
                upperQuartile = weightedPercentile(data, frequencies, 0.75);
            }
        }
        return upperQuartile;
    }

    /**
     *
     * @return The maximum value that is not an outlier (but not considering the
     * frequencies).
     */
    public double getMaxWhisker() {
        if (this.maxWhisker == null) {
            Pair<Double, Double> fences = getFences();
            // Scans down from the largest value, so the first one at or below the upper fence is
            // the largest non-outlier.
            for (int i = data.length - 1; i >= 0; i--) {
                if (data[i] <= fences.second) {
                    this.maxWhisker = data[i];
                    break;
                }
            }
        }
        return maxWhisker;
    }

    public DescriptiveStats(double[] data) {
        this(data, null);
    }

    /**
     * Constructor that copies data.
     *
     * @param data The input observations.
     * @param frequencies the weights associated to the input observations. If
     * null then all observations have weight 1.
     */
    public DescriptiveStats(double[] data, double[] frequencies) {
        // Rejects empty, mismatched, non-finite or negative input here, so the getters can assume
        // at least one finite value.
        if (data.length == 0) {
            throw new IllegalArgumentException("Data is empty");
        }
        if (frequencies != null && frequencies.length == 0) {
            throw new IllegalArgumentException("Frequency list is empty");
        }
        if (frequencies != null && data.length != frequencies.length) {
            throw new IllegalArgumentException("Inconsistent data size");
        }
        for (double datum : data) {
            if (!Double.isFinite(datum)) {
                throw new IllegalArgumentException("Data is not a list of numbers");
            }
        }
        if (frequencies != null) {
            for (double frequency : frequencies) {
                if (!Double.isFinite(frequency)) {
                    throw new IllegalArgumentException("Frequencies is not a list of numbers");
                } else if (frequency < 0) {
                    throw new IllegalArgumentException("Negative frequency");
                }
            }
        }
        if (frequencies != null) {
            // Sorts copies, so the caller's arrays are never reordered. Pairs are sorted together
            // by value, so each weight stays with its observation; weightedPercentile depends on
            // this.
            final double[] xValues = data.clone();
            final double[] yValues = frequencies.clone();
            DoubleArrays.sortPairs(xValues, yValues, Comparator.comparing(pair -> (Double) pair.first));
            this.data = xValues;
            this.frequencies = yValues;
        } else {
            double[] xValues = data.clone();
            Arrays.sort(xValues);
            this.data = xValues;
            this.frequencies = null;
        }
    }

    /**
     * A null array counts as unit weights.
     */
    private boolean isUnitWeights(double[] frequencies) {
        if (frequencies != null) {
            for (double frequency : frequencies) {
                if (frequency != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     *
     * @param data The list of values to compute the median from.
     * @return The median of data. If data is empty then NaN is returned.
     */
    public static double computeMedian(double[] data) {
        int len = data.length;
        if (len == 0) {
            return Double.NaN;
        } else if (len == 1) {
            return data[0];
        } else {
            final int half = len / 2;
            if (len % 2 == 1) {
                return data[half];
            } else {
                return (data[half] + data[half - 1]) / 2.0;
            }
        }
    }

    /**
     *
     * @return the value of data1 at the given percentile, each value weighted
     * by its entry in frequencies.
     */
    public static double weightedPercentile(double[] data1, double[] frequencies, double percentile) {
        // data1 must be sorted ascending with frequencies aligned to it. A zero total weight is
        // rejected because it would divide by zero.
        if (data1.length == 0 || frequencies.length == 0) {
            throw new IllegalArgumentException("Data is empty");
        }
        int n = data1.length;
        double totalWeight = DoubleArrays.sum(frequencies);
        if (F.isZero(totalWeight)) {
            throw new BaseAppException("Total weight must be non zero");
        }
        // Weights 1, 1, 2 give cumulative 1, 2, 4, scaled to 0.25, 0.5, 1.0.
        double[] cumulatedWeight = DoubleArrays.cumulativeSum(frequencies);
        double[] scaledCumulatedWeight = new double[n];
        for (int j = 0; j < n; j++) {
            scaledCumulatedWeight[j] = cumulatedWeight[j] / totalWeight;
        }
        int i;
        if (DoubleArrays.min(scaledCumulatedWeight) > percentile) {
            i = 0;
        } else {
            i = 0;
            // i is the last index whose scaled weight is at or below the percentile. For the 0.25,
            // 0.5, 1.0 example at 0.5, i = 1.
            for (int j1 = 0; j1 < n; j1++) {
                if (scaledCumulatedWeight[j1] <= percentile) {
                    i = j1;
                }
            }
        }
        int k = n - 1;
        if (!(DoubleArrays.max(scaledCumulatedWeight) < percentile)) {
            // k is the first index whose scaled weight exceeds the percentile. In the same example
            // k = 2.
            for (int j2 = 0; j2 < n; j2++) {
                if (scaledCumulatedWeight[j2] > percentile) {
                    k = j2;
                    break;
                }
            }
        }
        // When the percentile falls exactly on a cumulative boundary, the two neighbouring values
        // are averaged. Otherwise the value at k is returned. At 0.5 this gives (data1[1] +
        // data1[2]) / 2.
        if (scaledCumulatedWeight[i] < percentile) {
            return data1[k];
        }
        return (data1[i] + data1[k]) / 2.0;
    }

    public LocalDateTime getLocalDateTime() {
        return null;
    }
}
