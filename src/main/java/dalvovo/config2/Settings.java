package dalvovo.config2;

public interface Settings {

    String getAppId();
    
    String getBannerId();
    
    String getInterstitialId();
    
    String getRewardedId();
    
    String getNativeId();
    
    boolean isEnabled();

    /** The config announces a new app that replaces this one. */
    boolean hasNewApp();

    /** Where the new app is found in the store. */
    String getMarketLink();
}
