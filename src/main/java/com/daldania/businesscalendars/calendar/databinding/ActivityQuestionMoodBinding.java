/*
 * Binds the views of layout R.layout.s to typed final fields so callers can use them without
 * repeated lookups. inflate builds the view tree and passes it to bind. bind resolves each
 * required child id in a fixed order, then either returns a binding holding all of them or throws
 * an exception naming the first id that was absent. The root must be a LinearLayout, because it is
 * stored both as rootView and as container.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ActivityQuestionMoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout left1;

    @NonNull
    public final LinearLayout left2;

    @NonNull
    public final LinearLayout left3;

    @NonNull
    public final LinearLayout right1;

    @NonNull
    public final LinearLayout right2;

    @NonNull
    public final LinearLayout right3;

    @NonNull
    public final ImageView startStar;

    /**
     * Private, so instances come only from bind, and only after every field has been found
     * non-null.
     */
    private ActivityQuestionMoodBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView startStar, @NonNull LinearLayout container,
            @NonNull LinearLayout left1, @NonNull LinearLayout left2,
            @NonNull LinearLayout left3, @NonNull LinearLayout right1,
            @NonNull LinearLayout right2, @NonNull LinearLayout right3) {
        this.rootView = rootView;
        this.startStar = startStar;
        this.container = container;
        this.left1 = left1;
        this.left2 = left2;
        this.left3 = left3;
        this.right1 = right1;
        this.right2 = right2;
        this.right3 = right3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionMoodBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionMoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params that
        // suit parent. The attach is done below instead, so it happens exactly once.
        View root = inflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionMoodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.a3;
            // findChildViewById searches only below the root's children, never the root itself. It
            // returns null when rootView is not a ViewGroup, and then bind fails at this first id.
            ImageView startStar = ViewBindings.findChildViewById(rootView, id);
            if (startStar == null) {
                break missingId;
            }

            // Taken from the root directly because the lookups would skip it. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.B8;
            LinearLayout left1 = ViewBindings.findChildViewById(rootView, id);
            if (left1 == null) {
                break missingId;
            }

            id = R.id.C8;
            LinearLayout left2 = ViewBindings.findChildViewById(rootView, id);
            if (left2 == null) {
                break missingId;
            }

            id = R.id.D8;
            LinearLayout left3 = ViewBindings.findChildViewById(rootView, id);
            if (left3 == null) {
                break missingId;
            }

            id = R.id.E8;
            LinearLayout right1 = ViewBindings.findChildViewById(rootView, id);
            if (right1 == null) {
                break missingId;
            }

            id = R.id.F8;
            LinearLayout right2 = ViewBindings.findChildViewById(rootView, id);
            if (right2 == null) {
                break missingId;
            }

            id = R.id.k9;
            LinearLayout right3 = ViewBindings.findChildViewById(rootView, id);
            if (right3 == null) {
                break missingId;
            }

            // Reached only when all seven child lookups succeeded.
            return new ActivityQuestionMoodBinding((LinearLayout) rootView, startStar, container,
                    left1, left2, left3, right1, right2, right3);
        }
        // id still holds the last value assigned before the break. For example, if left1 and left2
        // are both absent, the break at left1 leaves R.id.B8, so the message names B8 and never
        // C8.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
