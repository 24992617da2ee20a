// Stand-in for MPAndroidChart's easing options (library not served; nothing is animated here).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
