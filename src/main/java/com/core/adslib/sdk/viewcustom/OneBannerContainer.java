/*
 * Custom FrameLayout that inflates its own layout when created from XML and exposes one inner
 * ViewGroup as the slot where callers place banner content.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.adslib.R;

public class OneBannerContainer extends FrameLayout {

    private ViewGroup frameContainer;

    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defStyleAttr = 0;
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the inflated children directly inside this
        // FrameLayout, so the returned view is this and the lookup below searches its own subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.b, this);

        frameContainer = view.findViewById(R.id.i);
    }

    public ViewGroup getFrameContainer() {
        return frameContainer;
    }
}
