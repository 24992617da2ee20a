// Stand-in for the ads library's (com.core.adslib) ad loader. No ad network here: banner and native
// loads find no ad and hide their container; a rewarded ad grants its reward at once.
package com.core.adslib.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;

public class AdManager {
    private final Activity activity;
    private final Lifecycle lifecycle;
    private final String tag;
    private boolean paused;

    public AdManager(Activity activity, Lifecycle lifecycle, String tag) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.tag = tag;
    }

    public void initBannerOther(OneBannerContainer container, ViewGroup frame) {
        noAd(container);
    }

    public void initNativeExitHome(OneNativeContainer container, int layoutRes) {
        noAd(container);
    }

    public void initNativeOther(OneNativeContainer container, int layoutRes) {
        noAd(container);
    }

    public void showRewardAds(RewardedVideoListener listener) {
        if (listener != null) listener.onUnlockFeatures();
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        paused = true;
    }

    private void noAd(View container) {
        if (container != null) container.setVisibility(View.GONE);
    }
}
