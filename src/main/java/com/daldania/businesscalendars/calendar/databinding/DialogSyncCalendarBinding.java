/*
 * Gives typed access to the views of a dialog layout inflated from R.layout.q0. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required child by id,
 * uses the root itself as a LinearLayout, and passes every view to the private constructor, which
 * fills immutable fields. If a required child is absent, bind throws a NullPointerException naming
 * that id, so callers get either a fully wired binding or an exception.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class DialogSyncCalendarBinding implements ViewBinding {
    /**
     * Points at the same LinearLayout object as syncCalendarLayout, because bind passes the root
     * for both parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MyTextView messageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final LinearLayout syncCalendarLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Takes the views in alphabetical order of the field names, not the order bind finds them.
     * Keep a call in step with this list: several arguments share a type, so a swap would compile
     * but wire the wrong view.
     */
    private DialogSyncCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout buttonLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView footerText, @NonNull MyTextView messageView,
            @NonNull ScrollView scrollView, @NonNull TextView summaryView,
            @NonNull LinearLayout syncCalendarLayout, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.messageView = messageView;
        this.scrollView = scrollView;
        this.summaryView = summaryView;
        this.syncCalendarLayout = syncCalendarLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container LayoutParams until the caller adds it
     * somewhere.
     */
    @NonNull
    public static DialogSyncCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSyncCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for the
        // root while leaving the attaching to the next line. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.q0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSyncCalendarBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that is missing.
        int id;
        // Each failed lookup records its id and breaks out of this labeled block to the throw
        // below. Checks run top to bottom, so if both d1 and h1 are absent, the message names d1.
        missingId: {
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.d1);
            if (titleView == null) {
                id = R.id.d1;
                break missingId;
            }

            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.h1);
            if (contentLayout == null) {
                id = R.id.h1;
                break missingId;
            }

            MyTextView messageView = ViewBindings.findChildViewById(rootView, R.id.i1);
            if (messageView == null) {
                id = R.id.i1;
                break missingId;
            }

            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.j1);
            if (scrollView == null) {
                id = R.id.j1;
                break missingId;
            }

            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.k1);
            if (buttonLayout == null) {
                id = R.id.k1;
                break missingId;
            }

            TextView summaryView = ViewBindings.findChildViewById(rootView, R.id.p1);
            if (summaryView == null) {
                id = R.id.p1;
                break missingId;
            }

            // The root serves as this view instead of being looked up. A root that is not a
            // LinearLayout throws ClassCastException here, after the six lookups above have
            // passed.
            LinearLayout syncCalendarLayout = (LinearLayout) rootView;

            TextView footerText = ViewBindings.findChildViewById(rootView, R.id.Kh);
            if (footerText == null) {
                id = R.id.Kh;
                break missingId;
            }

            return new DialogSyncCalendarBinding(syncCalendarLayout, buttonLayout,
                    contentLayout, footerText, messageView, scrollView, summaryView,
                    syncCalendarLayout, titleView);
        }
        // Turns the numeric id into its resource name, so the message shows a readable identifier
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
