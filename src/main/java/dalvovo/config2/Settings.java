package dalvovo.config2;

public interface Settings {

    String getAppId();
    
    String getBannerId();
    
    String getInterstitialId();
    
    String getRewardedId();
    
    String getNativeId();
    
    boolean isEnabled();
}
