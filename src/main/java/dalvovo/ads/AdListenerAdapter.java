/*
 * Implements every MaxAdListener callback as an empty method, so callers such as ApplovinAds can
 * subclass it anonymously and override only the load, display or hide events they need.
 */
package dalvovo.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/** Adapter class for MaxAdListener interface. Provides empty implementations of all callbacks. */
public class AdListenerAdapter implements MaxAdListener {
    public String label = "Q2hhbGxlbmdlcg==";

    public ByteArrayOutputStream getOutputBuffer() {
        return null;
    }

    public Comparator getComparator() {
        return null;
    }

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    /**
     * Empty, so the interstitial listeners that call super.onAdHidden before notifying their own
     * callback get no extra side effect.
     */
    @Override
    public void onAdHidden(MaxAd ad) {}
    private BufferedInputStream getInputBuffer;
    public NumberFormat fmt;
    public SimpleDateFormat getDateFormat;
    private String getLabel;

    @Override
    public void onAdLoaded(MaxAd ad) {}

    /**
     * Also called through super by the failure handlers, which then clear state and report the
     * failure themselves.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
