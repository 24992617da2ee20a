/*
 * Wraps a tree inflated from R.layout.r0: one ImageView and three TextViews under a LinearLayout
 * root, which fills both rootView and contentLayout. inflate creates the tree and delegates to
 * bind. bind finds each child by id, casts the root, and either returns a complete immutable
 * binding or throws a NullPointerException naming the first missing id.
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

public final class DialogTaskNotCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Receives the root twice, as rootView and contentLayout, because bind passes the same cast
     * LinearLayout for both.
     */
    private DialogTaskNotCompleteBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskNotCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskNotCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root still gets parent-derived
        // LayoutParams. Requesting attachment with a null parent would throw from addView.
        View root = inflater.inflate(R.layout.r0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskNotCompleteBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that is missing.
        int id;
        // Lookups run H4, Cf, Jg, jk. The first one that returns null sets id and jumps past the
        // return to the throw below.
        missingId: {
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.H4);
            if (iconView == null) {
                id = R.id.H4;
                break missingId;
            }

            // The cast runs after only the H4 lookup. A root that is not a LinearLayout but does
            // contain H4 therefore throws ClassCastException before Cf, Jg and jk are checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.Cf);
            if (titleView == null) {
                id = R.id.Cf;
                break missingId;
            }

            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.Jg);
            if (subtitleView == null) {
                id = R.id.Jg;
                break missingId;
            }

            TextView actionView = ViewBindings.findChildViewById(rootView, R.id.jk);
            if (actionView == null) {
                id = R.id.jk;
                break missingId;
            }

            return new DialogTaskNotCompleteBinding(contentLayout, actionView, contentLayout,
                    iconView, subtitleView, titleView);
        }
        // Reached only through a break, because the block otherwise returns; reports the missing
        // view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
