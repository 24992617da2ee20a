// Stand-in for MPAndroidChart's highlight of a selected value (library not served).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
