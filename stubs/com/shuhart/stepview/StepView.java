// Stand-in for the StepView step indicator (com.shuhart.stepview, JitPack only, not served): it
// keeps the current step; K(step, animate) is the obfuscated name the app calls to move to a step.
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {
    private int currentStep;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void K(int step, boolean animate) {
        currentStep = step;
        invalidate();
    }
}
