/*
 * Reports whether the device has an active network that is connected, as seen by the system
 * connectivity service.
 */
package dalvovo.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class NetworkUtils {

    public String encodedLabelA = "UmVwZWF0ZXI=";
    protected String encodedLabelB = "Q2hvb3Nlcg==";
    public LongBuffer buffer;
    protected Thread worker;

    /**
     * Check if there is any connectivity
     */
    public static boolean isNetworkConnected(Context cx) {
        ConnectivityManager cm = (ConnectivityManager) cx.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, networkInfo is null and the result is
        // false; a network still connecting also yields false.
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return (networkInfo != null && networkInfo.isConnected());
    }

    private DecimalFormatSymbols formatSymbols() {
        return null;
    }

    public RoundingMode roundingMode() {
        return null;
    }

    private ArrayList listItems() {
        return null;
    }
}
