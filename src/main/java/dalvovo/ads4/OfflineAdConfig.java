/*
 * Immutable value holding two int prerequisites and a boolean flag, exposed through the accessors
 * a, b and c that it overrides. Equality and hashing depend only on these three fields.
 */
package dalvovo.ads4;

import com.google.android.gms.ads.internal.util.client.zzw;

public final class OfflineAdConfig extends zzw {
    public final int impressionPrerequisite;
    public final int clickPrerequisite;
    public final boolean notificationFlowEnabled;

    public OfflineAdConfig(int impressionPrerequisite, int clickPrerequisite, boolean notificationFlowEnabled) {
        this.impressionPrerequisite = impressionPrerequisite;
        this.clickPrerequisite = clickPrerequisite;
        this.notificationFlowEnabled = notificationFlowEnabled;
    }

    @Override
    public final int a() {
        return this.clickPrerequisite;
    }

    @Override
    public final int b() {
        return this.impressionPrerequisite;
    }

    @Override
    public final boolean c() {
        return this.notificationFlowEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any zzw can compare equal, not just this class: impressionPrerequisite is matched
        // against b(), clickPrerequisite against a(), and the flag against c().
        if (o instanceof zzw) {
            zzw other = (zzw) o;
            return this.impressionPrerequisite == other.b() && this.clickPrerequisite == other.a() && this.notificationFlowEnabled == other.c();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003, wrapping on int overflow, then folds in
        // 1231 for true or 1237 for false, the values Boolean.hashCode uses.
        return ((((this.impressionPrerequisite ^ 1000003) * 1000003) ^ this.clickPrerequisite) * 1000003) ^ (true != this.notificationFlowEnabled ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "OfflineAdConfig{impressionPrerequisite=" + this.impressionPrerequisite + ", clickPrerequisite=" + this.clickPrerequisite + ", notificationFlowEnabled=" + this.notificationFlowEnabled + "}";
    }
}
