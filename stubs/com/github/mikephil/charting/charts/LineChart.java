// Stand-in for MPAndroidChart's line chart view (library not served): keeps its data and axes;
// f = animate (nothing moves here), T = visible y range of one axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * These three setters ignore their argument here, while MPAndroidChart's line chart stores
     * them as flags for drawing and touch handling.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void f(int durationMillis, Easing.EasingOption easing) {
    }

    public void T(float minRange, float maxRange, YAxis.AxisDependency axis) {
    }
}
