/*
 * Binds layout R.layout.v to typed fields for a LinearLayout root. The children are a
 * ChangeFontMonthView inside the layout, a FrameLayout, three ImageViews, two further
 * LinearLayouts, three TextViews and a OneBannerContainer from the ads library. inflate produces
 * the tree and passes it to bind. bind checks the eleven child ids one after another and returns
 * the binding only if all are present; otherwise it throws, naming the first id it could not find.
 * The root is reused as container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;
import com.daldania.businesscalendars.calendar.views.ChangeFontMonthView;

public final class ActivitySetFontSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnTools;

    @NonNull
    public final LinearLayout btnsView;

    @NonNull
    public final LinearLayout container;

    /**
     * Typed as the app's own ChangeFontMonthView; bind casts the looked-up view to this type when
     * assigning it.
     */
    @NonNull
    public final ChangeFontMonthView fontCalendarView;

    @NonNull
    public final ImageView imgLarge;

    @NonNull
    public final ImageView imgMedium;

    @NonNull
    public final ImageView imgSmall;

    @NonNull
    public final FrameLayout layoutFontCalendarView;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final OneBannerContainer topBannerAdContainer;

    /**
     * Private, so every instance is built by bind with all thirteen references already checked.
     */
    private ActivitySetFontSizeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnTools, @NonNull LinearLayout btnsView,
            @NonNull LinearLayout container, @NonNull ChangeFontMonthView fontCalendarView,
            @NonNull ImageView imgLarge, @NonNull ImageView imgMedium, @NonNull ImageView imgSmall,
            @NonNull FrameLayout layoutFontCalendarView, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull OneBannerContainer topBannerAdContainer) {
        this.rootView = rootView;
        this.btnTools = btnTools;
        this.btnsView = btnsView;
        this.container = container;
        this.fontCalendarView = fontCalendarView;
        this.imgLarge = imgLarge;
        this.imgMedium = imgMedium;
        this.imgSmall = imgSmall;
        this.layoutFontCalendarView = layoutFontCalendarView;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.topBannerAdContainer = topBannerAdContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetFontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater only uses parent to
        // build layout params. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.v, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetFontSizeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.D;
            // The checks run in this order, and the order decides which id an error reports when
            // several views are absent. A view of the wrong class under an id throws
            // ClassCastException at assignment instead.
            ChangeFontMonthView fontCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (fontCalendarView == null) {
                break missingId;
            }

            id = R.id.a2;
            FrameLayout layoutFontCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFontCalendarView == null) {
                break missingId;
            }

            id = R.id.Z3;
            ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
            if (imgSmall == null) {
                break missingId;
            }

            id = R.id.N4;
            ImageView imgMedium = ViewBindings.findChildViewById(rootView, id);
            if (imgMedium == null) {
                break missingId;
            }

            id = R.id.d5;
            ImageView imgLarge = ViewBindings.findChildViewById(rootView, id);
            if (imgLarge == null) {
                break missingId;
            }

            id = R.id.c7;
            LinearLayout btnsView = ViewBindings.findChildViewById(rootView, id);
            if (btnsView == null) {
                break missingId;
            }

            // Comes from the root itself because findChildViewById only searches beneath the
            // root's children. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.h9;
            LinearLayout btnTools = ViewBindings.findChildViewById(rootView, id);
            if (btnTools == null) {
                break missingId;
            }

            // The id name if__2 is used exactly as declared in R.id.
            id = R.id.if__2;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.si;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.bj;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.yl;
            // Last lookup. If it fails, id is R.id.yl, so the error names yl even though all
            // earlier views were found.
            OneBannerContainer topBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBannerAdContainer == null) {
                break missingId;
            }

            // Reached only when each of the eleven child lookups succeeded; the root is passed as
            // both rootView and container.
            return new ActivitySetFontSizeBinding((LinearLayout) rootView, btnTools, btnsView,
                    container, fontCalendarView, imgLarge, imgMedium, imgSmall, layoutFontCalendarView,
                    textView4, textView5, textView6, topBannerAdContainer);
        }
        // id holds the id of the lookup that broke out. For example, if imgSmall is the first
        // absent view, id is R.id.Z3 and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
