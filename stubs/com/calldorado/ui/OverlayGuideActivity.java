// Stand-in for the Calldorado SDK's overlay guide screen (only named by the app).
package com.calldorado.ui;

import android.app.Activity;

public class OverlayGuideActivity extends Activity {
}
