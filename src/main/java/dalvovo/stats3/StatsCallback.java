/*
 * A final class implementing the Play services stats interface zzd, with no members.
 */
package dalvovo.stats3;

import com.google.android.gms.stats.zzd;

public final class StatsCallback implements zzd {
}
