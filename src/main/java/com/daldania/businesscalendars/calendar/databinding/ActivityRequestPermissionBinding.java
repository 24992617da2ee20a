/*
 * Exposes a ConstraintLayout as the ViewBinding root; it has no inflate or bind, and getRoot
 * returns the field unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRequestPermissionBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
