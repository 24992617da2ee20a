// Stand-in for MPAndroidChart's pie data set (library not served): slices plus style (nothing is drawn here).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void e1(float space) {
    }
}
