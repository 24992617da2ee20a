// Stand-in for MPAndroidChart's pie slice value (library not served): the value with an attached object.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }
}
