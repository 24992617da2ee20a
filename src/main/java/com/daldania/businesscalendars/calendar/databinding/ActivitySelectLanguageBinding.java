/*
 * Binds layout R.layout.u to typed fields: a LinearLayout root, two FrameLayouts, three
 * ImageViews, a RecyclerView, two TextViews and a OneNativeContainer from the ads library. inflate
 * creates the tree and hands it to bind. bind resolves the nine child ids in a fixed order and
 * returns a binding only when each is present; otherwise it throws with the resource name of the
 * first missing id. The root also serves as container.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bg1;

    @NonNull
    public final FrameLayout bg2;

    @NonNull
    public final ImageView circle1;

    @NonNull
    public final ImageView circle2;

    @NonNull
    public final ImageView circle3;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final OneNativeContainer containerNative;

    @NonNull
    public final RecyclerView listOfLanguages;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * Private; bind is its only caller and passes the root twice, as rootView and as container.
     */
    private ActivitySelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bg1,
            @NonNull FrameLayout bg2, @NonNull ImageView circle1, @NonNull ImageView circle2,
            @NonNull ImageView circle3, @NonNull LinearLayout container,
            @NonNull OneNativeContainer containerNative, @NonNull RecyclerView listOfLanguages,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.container = container;
        this.containerNative = containerNative;
        this.listOfLanguages = listOfLanguages;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root receives no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent while not attaching lets it create layout params for parent.
        // The add follows below, so the view is attached once at most.
        View root = inflater.inflate(R.layout.u, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.l2;
            // findChildViewById is generic, so the assignment casts its result. A view of another
            // type under this id throws ClassCastException instead of reaching the null check.
            FrameLayout bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.s2;
            FrameLayout bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.L2;
            ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
            if (circle1 == null) {
                break missingId;
            }

            id = R.id.M2;
            ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
            if (circle2 == null) {
                break missingId;
            }

            id = R.id.N2;
            ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
            if (circle3 == null) {
                break missingId;
            }

            // Read from the root itself because child lookups never match the root. The cast fails
            // with ClassCastException if the layout root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.Ba;
            OneNativeContainer containerNative = ViewBindings.findChildViewById(rootView, id);
            if (containerNative == null) {
                break missingId;
            }

            id = R.id.Ra;
            // bind only finds this RecyclerView; nothing here sets an adapter or layout manager on
            // it.
            RecyclerView listOfLanguages = ViewBindings.findChildViewById(rootView, id);
            if (listOfLanguages == null) {
                break missingId;
            }

            id = R.id.Ic;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.Lc;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only after all nine child lookups returned non-null views.
            return new ActivitySelectLanguageBinding((LinearLayout) rootView, bg1, bg2, circle1,
                    circle2, circle3, container, containerNative, listOfLanguages, textView,
                    textView2);
        }
        // With bg1 present and bg2 absent, id equals R.id.s2 at the break, so the message reports
        // s2 and no later id is checked. getResourceName throws Resources.NotFoundException for an
        // id that has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
