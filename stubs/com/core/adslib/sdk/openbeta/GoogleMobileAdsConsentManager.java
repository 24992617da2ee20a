// Stand-in for the ads library's (com.core.adslib) consent manager over UMP. No consent service
// here: privacy options are not required and the form closes at once without an error.
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;

public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) instance = new GoogleMobileAdsConsentManager();
        return instance;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
