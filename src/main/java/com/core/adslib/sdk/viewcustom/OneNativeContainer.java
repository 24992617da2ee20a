/*
 * Custom FrameLayout for native ads that inflates its own layout on construction from XML. It
 * keeps two inner views, a tag TextView and a FrameLayout slot, and returns them through getters
 * so ad code can fill them.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.adslib.R;

public class OneNativeContainer extends FrameLayout {

    private TextView tvTagAd;
    private FrameLayout frameContainer;

    public OneNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defStyleAttr = 0;
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this as root puts the layout's children inside this view, so the
        // findViewById calls below find them in its own subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.c, this);

        tvTagAd = view.findViewById(R.id.k);
        frameContainer = view.findViewById(R.id.j);
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
