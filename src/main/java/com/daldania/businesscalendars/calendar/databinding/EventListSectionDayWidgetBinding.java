/*
 * Returns the TextView held in its rootView field from getRoot, the single ViewBinding member it
 * implements.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EventListSectionDayWidgetBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
