package dalvovo.cluster;

import java.util.List;

import org.hipparchus.clustering.Cluster;
import org.hipparchus.clustering.Clusterable;
import org.hipparchus.clustering.distance.DistanceMeasure;
import org.hipparchus.stat.descriptive.moment.Variance;

/** Computes cluster scores using the intra cluster scoring method.
 *
 * <p>Sums, over all non-empty clusters, a statistic of the distances
 * from each point to the centroid of its cluster.
 *
 */
public class IntraClusterScore<T extends Clusterable> extends ClusterMethod<T> {

  public IntraClusterScore(final DistanceMeasure distance) {
    super(distance);
  }

  /**
   * Computes the score of the provided clusters based on the distance
   * from each point to the centroid.
   *
   * @param clusters the clusters to be scored.
   * @return the score of the provided clusters.
   */
  @Override
  public double score(final List<? extends Cluster<T>> clusters) {
    double score = 0.0;
    // An empty list of clusters scores 0.0.
    for (final Cluster<T> cluster : clusters) {
      // Empty clusters are skipped, so the null centroid computeCentroid gives for them never
      // reaches distance.
      if (!cluster.getPoints().isEmpty()) {
        final Clusterable center = computeCentroid(cluster);
        final Variance stat = new Variance();

        for (final T point : cluster.getPoints()) {
          stat.increment(distance(point, center));
        }
        // Each non-empty cluster adds the result of one RunningStatistic fed with its
        // point-to-centroid distances.
        score += stat.getResult();
      }
    }
    return score;
  }
}
