// Stand-in for MPAndroidChart's line data set (library not served): entries plus line style
// (obfuscated setters; nothing is drawn here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        HORIZONTAL_BEZIER
    }

    /**
     * The mode starts null here, while MPAndroidChart's line data set starts in LINEAR mode.
     */
    private Mode mode;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void h1(float width) {
    }

    public void j1(boolean enabled) {
    }

    public void g1(int color) {
    }

    public void d1(boolean enabled) {
    }

    public void i1() {
    }
}
