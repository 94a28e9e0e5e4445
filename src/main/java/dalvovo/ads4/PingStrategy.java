/*
 * Immutable retry settings: an attempt limit, a starting backoff in milliseconds, a multiplier and
 * a flag, returned through the accessors a to d. equals and hashCode work from these four values
 * only, so two strategies with the same numbers are interchangeable as map keys.
 */
package dalvovo.ads4;

import com.google.android.gms.ads.internal.util.client.zzx;

public final class PingStrategy extends zzx {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override
    public final double a() {
        return this.backoffMultiplier;
    }

    @Override
    public final int b() {
        return this.initialBackoffMs;
    }

    @Override
    public final int c() {
        return this.maxAttempts;
    }

    @Override
    public final boolean d() {
        return this.bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzx) {
            zzx other = (zzx) o;
            // The multiplier is compared by its bit pattern, so NaN equals NaN while 0.0 and -0.0
            // differ, keeping equals consistent with hashCode.
            return this.maxAttempts == other.c() && this.initialBackoffMs == other.b() && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(other.a()) && this.bufferAfterMaxAttempts == other.d();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The upper and lower 32 bits of the double are XORed together, as Double.hashCode does,
        // before the result is mixed in with the multiplier 1000003.
        long bits = Double.doubleToLongBits(this.backoffMultiplier);
        return (int) (((((((this.maxAttempts ^ 1000003) * 1000003) ^ this.initialBackoffMs) * 1000003) 
                ^ (int) (bits >>> 32 ^ bits)) * 1000003) 
                ^ (true != this.bufferAfterMaxAttempts ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        return "PingStrategy{maxAttempts=" + this.maxAttempts + ", initialBackoffMs=" + this.initialBackoffMs + ", backoffMultiplier=" + this.backoffMultiplier + ", bufferAfterMaxAttempts=" + this.bufferAfterMaxAttempts + "}";
    }
}
