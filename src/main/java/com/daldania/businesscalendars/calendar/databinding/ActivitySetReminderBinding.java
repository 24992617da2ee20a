/*
 * Binds layout R.layout.w to typed fields for a LinearLayout root. The children are a FrameLayout,
 * two ImageViews, three LinearLayouts, fifteen TextViews, one EditText and a OneBannerContainer
 * from the ads library. inflate creates the view tree and gives it to bind. bind resolves
 * twenty-two child ids in a fixed sequence and returns the binding only when all are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first id not found.
 * The root is reused as container.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySetReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutFontCalendarView;

    @NonNull
    public final ImageView imgSmall;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout btnAfter15M;

    @NonNull
    public final LinearLayout btnAfter1D;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout btnTools;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    /**
     * The only editable field; it is typed EditText, so the lookup in bind must find that class or
     * a subclass under its id.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final OneBannerContainer topBannerAdContainer;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only after each of
     * the twenty-three references is known to be non-null.
     */
    private ActivitySetReminderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutFontCalendarView, @NonNull ImageView imgSmall,
            @NonNull ImageView imgIcon, @NonNull LinearLayout btnAfter15M,
            @NonNull LinearLayout btnAfter1D, @NonNull LinearLayout container,
            @NonNull LinearLayout btnTools, @NonNull TextView date,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView time,
            @NonNull TextView textView7, @NonNull TextView textView8,
            @NonNull TextView textView9, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull EditText editText, @NonNull TextView textView13,
            @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull OneBannerContainer topBannerAdContainer) {
        this.rootView = rootView;
        this.layoutFontCalendarView = layoutFontCalendarView;
        this.imgSmall = imgSmall;
        this.imgIcon = imgIcon;
        this.btnAfter15M = btnAfter15M;
        this.btnAfter1D = btnAfter1D;
        this.container = container;
        this.btnTools = btnTools;
        this.date = date;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.time = time;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.editText = editText;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.topBannerAdContainer = topBannerAdContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent: no parent-derived layout params are applied and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater build layout params for parent
        // without adding the view. The optional add below therefore happens once.
        View root = inflater.inflate(R.layout.w, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetReminderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.a2;
            // findChildViewById looks only below the root's children and returns null when the
            // root is not a ViewGroup. In that case bind stops at this first id.
            FrameLayout layoutFontCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFontCalendarView == null) {
                break missingId;
            }

            id = R.id.Z3;
            ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
            if (imgSmall == null) {
                break missingId;
            }

            id = R.id.T4;
            // Each generic lookup is cast on assignment. A view of another class under this id
            // throws ClassCastException rather than breaking out with a missing-id message.
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.O6;
            LinearLayout btnAfter15M = ViewBindings.findChildViewById(rootView, id);
            if (btnAfter15M == null) {
                break missingId;
            }

            id = R.id.i7;
            LinearLayout btnAfter1D = ViewBindings.findChildViewById(rootView, id);
            if (btnAfter1D == null) {
                break missingId;
            }

            // Taken from the root directly since child lookups never return the root. The cast
            // throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.h9;
            LinearLayout btnTools = ViewBindings.findChildViewById(rootView, id);
            if (btnTools == null) {
                break missingId;
            }

            id = R.id.ce;
            // date and time are found by id like the other TextViews; bind only requires them to
            // exist and sets no text.
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.de;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.ee;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.ie;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.je;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.me;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.qe;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.re;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            // Lookups continue in sequence, so when several views are absent only the earliest in
            // this order is reported.
            id = R.id.Ff;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.Nf;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.Pf;
            // Must resolve to an EditText; a plain TextView under R.id.Pf would fail the cast
            // here.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.yg;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.ti;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.xi;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.yl;
            // Final check. A failure leaves id as R.id.yl, so the message names yl even when all
            // twenty-one earlier views were found.
            OneBannerContainer topBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBannerAdContainer == null) {
                break missingId;
            }

            // Reached only if all twenty-two child lookups succeeded; the root is passed twice, as
            // rootView and as container.
            return new ActivitySetReminderBinding((LinearLayout) rootView, layoutFontCalendarView,
                    imgSmall, imgIcon, btnAfter15M, btnAfter1D, container, btnTools, date,
                    textView5, textView6, time, textView7, textView8, textView9, textView10,
                    textView11, textView12, editText, textView13, textView14, textView15,
                    topBannerAdContainer);
        }
        // id keeps the value set before the break. For example, if time is the first absent view,
        // id is R.id.ie, and that resource's full name is appended to the message. getResourceName
        // throws Resources.NotFoundException for an id with no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
