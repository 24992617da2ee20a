// Stand-in for the Calldorado SDK's aftercall screen: an empty activity.
package com.calldorado.ui.aftercall;

import android.app.Activity;

public class CallerIdActivity extends Activity {
}
