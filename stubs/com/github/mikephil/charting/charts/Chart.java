// Stand-in for MPAndroidChart's chart view base (library not served): a plain View that keeps the
// data, description and legend it is given; nothing is drawn or animated.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public class Chart<T> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDrawMarkers(boolean enabled) {
    }
}
