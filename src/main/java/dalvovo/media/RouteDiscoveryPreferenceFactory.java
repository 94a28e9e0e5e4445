package dalvovo.media;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public final class RouteDiscoveryPreferenceFactory {
  /**
   * Creates a {@link RouteDiscoveryPreference.Builder} from the given preferred features and
   * active-scan flag.
   */
  public static RouteDiscoveryPreference.Builder
              createBuilder(List<String> preferredFeatures, boolean activeScan) {
    // The list and flag are handed to the builder as given. No null or empty check is done here,
    // so the builder's own rules apply.
    return (new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan));
  }
}
