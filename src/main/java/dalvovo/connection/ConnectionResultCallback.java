/*
 * Turns a stored error code and optional extras into a ConnectionResult that is handed to the
 * subclass through onConnectionResult. In a(), a zero code reports nothing while isConnected() is
 * true. When it is false, a() first calls BaseGmsClient.zzi with 1 and null, then reports status 8
 * with no intent. Any nonzero code makes the same zzi call and reports that code itself.
 */
package dalvovo.connection;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

public abstract class ConnectionResultCallback extends zzc {
    public final int errorCode;

    public final BaseGmsClient client;
    public final Bundle extras;

    public ConnectionResultCallback(BaseGmsClient client, int errorCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public abstract void onConnectionResult(ConnectionResult connectionResult);

    public abstract boolean isConnected();

    @Override
    public final void a(Object o) {
       PendingIntent pendingIntent = null;
        if (this.errorCode == 0) {
            if (!this.isConnected()) {
                BaseGmsClient.zzi(this.client, 1, null);
                this.onConnectionResult(new ConnectionResult(8, null));
            }
        } else {
        	BaseGmsClient.zzi(this.client, 1, null);
            if (this.extras != null) {
            	// For a nonzero code the resolution PendingIntent comes from the "pendingIntent"
            	// entry of the extras; with null extras the reported result carries no intent.
            	pendingIntent = this.extras.getParcelable("pendingIntent");  
            }

            int statusCode = this.errorCode;
            onConnectionResult(new ConnectionResult(statusCode, pendingIntent));
        }
    }

    @Override
    public final void b() {
    }
}
