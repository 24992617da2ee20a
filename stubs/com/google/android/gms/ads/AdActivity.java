// Stand-in for the Google Mobile Ads full-screen ad activity (only named by the app, never started here).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
