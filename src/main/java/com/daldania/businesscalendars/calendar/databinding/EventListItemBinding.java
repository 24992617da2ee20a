/*
 * Binds a list row inflated from R.layout.u0: an ImageView and four TextViews under a LinearLayout
 * root, which serves as both rootView and contentLayout. inflate creates the views and hands the
 * new root to bind. bind can also be called on its own for a view already inflated from this
 * layout. Either path ends in a complete immutable binding or a NullPointerException naming the
 * first child id that could not be found.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class EventListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView locationView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters follow alphabetical field order, which differs from bind's lookup order. Keep the
     * two in step when adding a view.
     */
    private EventListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView descriptionView,
            @NonNull ImageView iconView, @NonNull TextView locationView,
            @NonNull TextView timeView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.locationView = locationView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument overload exists here, so callers always supply a parent. Passing true
     * calls parent.addView at once, which throws if parent is null.
     */
    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups go H1, I1, M1, N1, Lj. For example, a row missing only M1 passes H1 and I1,
            // passes the root cast, then throws naming M1.
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.H1);
            if (iconView == null) {
                id = R.id.H1;
                break missingId;
            }

            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.I1);
            if (titleView == null) {
                id = R.id.I1;
                break missingId;
            }

            // Casting here, between the I1 and M1 lookups, makes a root that is not a LinearLayout
            // fail with ClassCastException rather than a missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            TextView timeView = ViewBindings.findChildViewById(rootView, R.id.M1);
            if (timeView == null) {
                id = R.id.M1;
                break missingId;
            }

            TextView locationView = ViewBindings.findChildViewById(rootView, R.id.N1);
            if (locationView == null) {
                id = R.id.N1;
                break missingId;
            }

            TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.Lj);
            if (descriptionView == null) {
                id = R.id.Lj;
                break missingId;
            }

            return new EventListItemBinding(contentLayout, contentLayout, descriptionView,
                    iconView, locationView, timeView, titleView);
        }
        // Converts the recorded id to a resource name for the message; the lookup goes through the
        // root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
