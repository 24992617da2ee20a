// Stand-in for MPAndroidChart's y axis (library not served): it knows its side; the obfuscated
// style members (including the field F) set how it would be drawn, and nothing is drawn here.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public float F;
    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency O() {
        return dependency;
    }

    public void F(boolean enabled) {
    }

    public void d0(boolean enabled) {
    }

    public void H(boolean enabled) {
    }

    public void K(int count, boolean force) {
    }

    public void e0(int color) {
    }
}
