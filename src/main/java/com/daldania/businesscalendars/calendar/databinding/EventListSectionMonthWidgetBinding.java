/*
 * Offers only getRoot, returning the LinearLayout in its rootView field; it declares no child
 * views or factory methods.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EventListSectionMonthWidgetBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
