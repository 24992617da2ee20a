// Stand-in for MPAndroidChart's line chart data (library not served): a(set) adds a set, n() is
// the largest x of all entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public void a(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public float n() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (Entry entry : ((LineDataSet) set).getEntries()) {
                if (entry != null) max = Math.max(max, entry.getX());
            }
        }
        return max;
    }
}
