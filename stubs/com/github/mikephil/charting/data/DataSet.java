// Stand-in for MPAndroidChart's data set (library not served): it keeps its entries, label and
// colors (T0 sets one color, U0 a list, z() gives them back); the other obfuscated setters are
// drawing style, and nothing is drawn here.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    List<T> getEntries() {
        return entries;
    }

    public void T0(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void U0(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> z() {
        return colors;
    }

    public void V0(boolean drawValues) {
    }

    public void W0(float size) {
    }
}
