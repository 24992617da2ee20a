// Stand-in for MPAndroidChart's line data set type (library not served).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
