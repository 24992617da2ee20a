// Stand-in for MPAndroidChart's axis base (library not served). It keeps the label formatter; the
// obfuscated style setters set how an axis would be drawn, and nothing is drawn here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void E(float value) {
    }

    public void I(float value) {
    }

    public void h(int color) {
    }

    public void C(int color) {
    }

    public void G(boolean enabled) {
    }
}
