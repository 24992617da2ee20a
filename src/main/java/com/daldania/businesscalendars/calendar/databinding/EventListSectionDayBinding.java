/*
 * Wraps a layout whose root is itself a TextView. inflate inflates R.layout.x0, and bind casts the
 * root, storing the same object as both rootView and titleView. No child lookups happen, so the
 * only failures are a null root or a root that is not a TextView.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldania.businesscalendars.calendar.R;

public final class EventListSectionDayBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleView;

    private EventListSectionDayBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static EventListSectionDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.x0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventListSectionDayBinding bind(@NonNull View rootView) {
        // The explicit check matters because casting null succeeds: without it, a null root would
        // yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type throws ClassCastException here.
        TextView titleView = (TextView) rootView;

        return new EventListSectionDayBinding(titleView, titleView);
    }
}
