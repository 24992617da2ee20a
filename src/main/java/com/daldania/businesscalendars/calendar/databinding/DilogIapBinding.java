/*
 * Wraps a tree inflated from R.layout.t0: a LinearLayout root holding one ImageView and two
 * TextViews, exposed as typed final fields. Both inflate overloads funnel into bind. bind looks up
 * f3, Ad and Vd in turn and casts the root, which fills both rootView and contentLayout. A missing
 * child ends bind with a NullPointerException naming that id instead of returning a partial
 * binding.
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

public final class DilogIapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    private DilogIapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconView, @NonNull TextView messageView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DilogIapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the inflater generates no container LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DilogIapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only to derive LayoutParams. The explicit addView below does the attaching
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.t0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DilogIapBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that is missing.
        int id;
        // Lookups stop at the first failure, so if both f3 and Vd are missing, the thrown message
        // names f3.
        missingId: {
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.f3);
            if (iconView == null) {
                id = R.id.f3;
                break missingId;
            }

            LinearLayout contentLayout = (LinearLayout) rootView;

            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.Ad);
            if (titleView == null) {
                id = R.id.Ad;
                break missingId;
            }

            TextView messageView = ViewBindings.findChildViewById(rootView, R.id.Vd);
            if (messageView == null) {
                id = R.id.Vd;
                break missingId;
            }

            // contentLayout appears twice because the constructor's first two parameters, rootView
            // and contentLayout, are both the root here.
            return new DilogIapBinding(contentLayout, contentLayout, iconView, messageView,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
