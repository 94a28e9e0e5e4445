package dalvovo.cluster;

import java.util.List;

import org.hipparchus.clustering.CentroidCluster;
import org.hipparchus.clustering.Cluster;
import org.hipparchus.clustering.Clusterable;
import org.hipparchus.clustering.DoublePoint;
import org.hipparchus.clustering.distance.DistanceMeasure;

/**
 * Abstract class for inter and intra-cluster metrics.
 *
 */
public abstract class ClusterMethod<T extends Clusterable> {

  /** The metric used for cluster scoring */
  public final DistanceMeasure distanceMetric;


  /** Basic constructor.
   *
   * @param distance the metric defining distance between clusters.
   */
  public ClusterMethod(final DistanceMeasure distance) {
    distanceMetric = distance;
  }

  /**
   * Returns the centroid of the provided cluster. The centroid is the mean
   * cluster point computed by taking the mean of each vector coordinate.
   * <p>
   * If the cluster is a {@link CentroidCluster centroid cluster}, it has a pre-computed
   * centroid which will be returned without performing any actual computation.
   *
   * @param cluster the cluster.
   * @return the centroid of the cluster, or {@code null} if it has no points.
   */
  public Clusterable computeCentroid(final Cluster<T> cluster) {
    final List<T> points = cluster.getPoints();
    // Checked before the CentroidCluster case, so even a centroid cluster with no points yields
    // null.
    if (points.isEmpty()) {
      return null;
    }
    if (cluster instanceof CentroidCluster) {
      return ((CentroidCluster) cluster).getCenter();
    }

    // Compute mean.
    final double[] centroid = new double[points.get(0).getPoint().length];


    // The dimension comes from the first point; every other point must have at least that many
    // coordinates, and extra ones are ignored.
    for (final T p : points) {
      final double[] point = p.getPoint();
      for (int i = 0; i < centroid.length; i++) {
        centroid[i] += point[i];
      }
    }
    // Example: points (1,2) and (3,6) sum to (4,8) and divide by 2 to give (2,4).
    for (int i = 0; i < centroid.length; i++) {
      centroid[i] /= points.size();
    }
    return new DoublePoint(centroid);
  }

  /**
   * Returns the distance between two points objects.
   *
   * @param a the first point object.
   * @param b the second point object.
   * @return the distance between two points objects.
   */
  public double distance(final Clusterable a, final Clusterable b) {
    final double pa[] = a.getPoint();
    final double pb[] = b.getPoint();
    // The metric sees only the raw coordinate arrays.
    return distanceMetric.compute(pa, pb);
  }

  /**
   * Computes the score of the provided clusters.
   *
   * @param clusters the clusters to be scored.
   * @return the score of the provided clusters.
   */
  public abstract double score(
      final List<? extends Cluster<T>> clusters);

  /**
   * Determines whether a score is better than another according to this method.
   *
   * @param a the first score.
   * @param b the second score.
   *
   * @return {@code true} if {@code a} is better than {@code b}.
   */
  public boolean isLessThan(double a, double b) {
    // Smaller scores count as better here; a method whose scores grow with quality has to override
    // this.
    return a < b;
  }

}
