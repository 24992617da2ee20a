// Stand-in for MPAndroidChart's chart component base (library not served): on/off state;
// g is the obfuscated name the app also uses for setEnabled.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void g(boolean enabled) {
        setEnabled(enabled);
    }
}
