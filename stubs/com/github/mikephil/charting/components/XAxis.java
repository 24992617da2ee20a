// Stand-in for MPAndroidChart's x axis (library not served); style only, nothing is drawn here.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void J(int count) {
    }

    public void D(float value) {
    }
}
