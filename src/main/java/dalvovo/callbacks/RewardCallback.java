package dalvovo.callbacks;

/** Told how a rewarded ad ended: failed, closed, or the reward earned for the ad unit. */
public interface RewardCallback {
    void onFailed();

    void onClosed();

    void onRewarded(String adUnitId);
}
