// Stand-in for the Calldorado SDK's base of an app-supplied aftercall view: it holds the context;
// the subclass supplies the view through getRootView.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;

public class CalldoradoCustomView {
    private final Context context;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return null;
    }
}
