/*
 * Holds the shared key constants for configuration lookups, each wrapped as a ByteString. Callers
 * pass a constant to ConfigSource.getBoolean or getString, whose default overloads call get() on
 * it and look up the resulting name. For example, getInstance().getBoolean(ConfigKeys.adsDisabled)
 * resolves the name and then asks RemoteConfigSource. That source answers from its fallback until
 * fetchAndActivate has created the remote config, and from the remote values after that.
 */
package dalvovo.config;

import dalvovo.encoding.ByteString;

/**
 * All members are public static final, so every caller shares the same key objects, built once
 * when the class is first initialized.
 */
public class ConfigKeys
{
    /**
     * The numbered keys are used the same way as the named ones below. A constant matters only
     * through the name its get() returns, so a field can be renamed without affecting lookups, but
     * changing its bytes changes which configuration entry is read.
     */
    public static final ByteString key01 = new ByteString(new byte[] {});
    public static final ByteString key02 = new ByteString(new byte[] {});
    public static final ByteString key03 = new ByteString(new byte[] {});
    public static final ByteString key04 = new ByteString(new byte[] {});
    public static final ByteString key05 = new ByteString(new byte[] {});
    public static final ByteString key06 = new ByteString(new byte[] {});
    public static final ByteString key07 = new ByteString(new byte[] {});
    public static final ByteString key08 = new ByteString(new byte[] {});
    public static final ByteString key09 = new ByteString(new byte[] {});
    public static final ByteString key10 = new ByteString(new byte[] {});
    public static final ByteString key11 = new ByteString(new byte[] {});
    public static final ByteString key12 = new ByteString(new byte[] {});
    public static final ByteString key13 = new ByteString(new byte[] {});
    public static final ByteString key14 = new ByteString(new byte[] {});
    public static final ByteString key15 = new ByteString(new byte[] {});
    public static final ByteString key16 = new ByteString(new byte[] {});
    public static final ByteString key17 = new ByteString(new byte[] {});
    public static final ByteString key18 = new ByteString(new byte[] {});
    public static final ByteString key19 = new ByteString(new byte[] {});
    public static final ByteString key20 = new ByteString(new byte[] {});
    public static final ByteString key21=new ByteString(new byte[] {});
    public static final ByteString key22=new ByteString(new byte[] {});
    public static final ByteString key23=new ByteString(new byte[] {});
    public static final ByteString key24=new ByteString(new byte[] {});
    public static final ByteString key25=new ByteString(new byte[] {});
    public static final ByteString key26=new ByteString(new byte[] {});
    public static final ByteString key27=new ByteString(new byte[] {});
    public static final ByteString key28=new ByteString(new byte[] {});
    public static final ByteString key29=new ByteString(new byte[] {});
    public static final ByteString key30=new ByteString(new byte[] {});
    public static final ByteString key31=new ByteString(new byte[] {});
    public static final ByteString key32=new ByteString(new byte[] {});
    public static final ByteString key33=new ByteString(new byte[] {});
    public static final ByteString key34=new ByteString(new byte[] {});
    public static final ByteString key35=new ByteString(new byte[] {});
    public static final ByteString key36=new ByteString(new byte[] {});
    // The ad settings' keys, read by the ad managers under these names; kept encoded like the others.
    public static final ByteString ADS_MUTED = new ByteString(new byte[] {});
    /**
     * With the built-in fallback from ConfigRegistry, a boolean key reads false and a string key
     * reads null until the remote config exists, so callers of getString need a null check for
     * these keys.
     */
    public static final ByteString ADS_VOLUME = new ByteString(new byte[] {});
    public static final ByteString LEGACY_FEATURE_KEY = new ByteString(new byte[] {});
    public static final ByteString LOG_MAIN_SDK_IMPRESSIONS = new ByteString(new byte[] {});
    public static final ByteString MAIN_SDK = new ByteString(new byte[] {});
    public static final ByteString SHOW_AD_DIALOG = new ByteString(new byte[] {});
    public static final ByteString adIntervalSeconds = new ByteString(new byte[] {});
    public static final ByteString adsDisabled = new ByteString(new byte[] {});
    public static final ByteString adsNetwork = new ByteString(new byte[] {});
    public static final ByteString appOpenAdMobUnitId = new ByteString(new byte[] {});
    public static final ByteString bannerAdMobUnitId = new ByteString(new byte[] {});
    public static final ByteString bannerAdxUnitId = new ByteString(new byte[] {});
    public static final ByteString bannerEnabled = new ByteString(new byte[] {});
    public static final ByteString fullscreenAdMobUnitId = new ByteString(new byte[] {});
    public static final ByteString fullscreenAdxUnitId = new ByteString(new byte[] {});
    public static final ByteString interstitialAdMobUnitId = new ByteString(new byte[] {});
    public static final ByteString interstitialAdxUnitId = new ByteString(new byte[] {});
    public static final ByteString nativeUnitId = new ByteString(new byte[] {});
    public static final ByteString playStoreOnly = new ByteString(new byte[] {});
    public static final ByteString screenAdsEnabled = new ByteString(new byte[] {});
}
