/*
 * A thread that, when started, passes its header string to zza on a new zzu built with null.
 */
package dalvovo.ads4;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzu;

public final class LoggingThread extends Thread {
    public final String header;

    public LoggingThread(zzf delegate, String header) {
        this.header = header;
    }

    @Override
    public final void run() {
        // The header is captured at construction, so each run uses that same string.
        new zzu(null).zza(this.header);
    }
}
