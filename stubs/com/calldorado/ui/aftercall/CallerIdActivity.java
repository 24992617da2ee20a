// Stand-in for the Calldorado SDK's aftercall screen: it shows the aftercall card the app registered
// (Calldorado.setAftercallCustomView), built on this screen.
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView card = Calldorado.getAftercallCustomView();
        View view = card == null ? null : card.getRootView();
        if (view != null) setContentView(view);
    }
}
