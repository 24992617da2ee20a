/*
 * Smaller variant of the native ad container: it inflates a different layout but looks up the same
 * two ids. It exposes the tag TextView and the content FrameLayout, so code written against either
 * container can fill both.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.adslib.R;

public class OneNativeSmallContainer extends FrameLayout {

    private TextView tvTagAd;
    private FrameLayout frameContainer;

    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defStyleAttr = 0;
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With this as root, the inflated children attach to this view and the lookups below
        // resolve within it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.d, this);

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
