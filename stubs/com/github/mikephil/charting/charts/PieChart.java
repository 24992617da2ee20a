// Stand-in for MPAndroidChart's pie chart view (library not served): keeps its data, center text
// and selection listener; g = animate (nothing moves here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * These setters ignore their argument here, while MPAndroidChart's pie chart keeps each
     * setting for drawing: rotation, entry labels, percent values, hole and circle, center text
     * style.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void g(int durationMillis, Easing.EasingOption easing) {
    }
}
