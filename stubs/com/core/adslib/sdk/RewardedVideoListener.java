// Stand-in for the ads library's (com.core.adslib) rewarded-video callback.
package com.core.adslib.sdk;

public interface RewardedVideoListener {
    void onUnlockFeatures();

    void onRetryVideoReward();

    void onRewardedVideoAdLoadedFail();
}
