/*
 * Binds a row of seven TextViews with ids r6 through x6 inside a LinearLayout root that already
 * exists. It offers only bind, so the caller must inflate or find the row first. bind looks the
 * cells up in order from firstCell to seventhCell, and only after all seven are found casts the
 * root and builds the binding. A missing cell ends the lookup with a NullPointerException naming
 * its id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class FirstRowViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstCell;

    @NonNull
    public final TextView fourthCell;

    @NonNull
    public final TextView secondCell;

    @NonNull
    public final TextView seventhCell;

    @NonNull
    public final TextView sixthCell;

    @NonNull
    public final TextView thirdCell;

    @NonNull
    public final TextView fifthCell;

    /**
     * Parameter order is alphabetical by field name (first, fourth, second, seventh, sixth, third,
     * fifth), not cell order. Every argument is a TextView, so a misordered call still compiles
     * and silently swaps cells.
     */
    private FirstRowViewBinding(@NonNull LinearLayout rootView, @NonNull TextView firstCell,
            @NonNull TextView fourthCell, @NonNull TextView secondCell, @NonNull TextView seventhCell,
            @NonNull TextView sixthCell, @NonNull TextView thirdCell, @NonNull TextView fifthCell) {
        this.rootView = rootView;
        this.firstCell = firstCell;
        this.fourthCell = fourthCell;
        this.secondCell = secondCell;
        this.seventhCell = seventhCell;
        this.sixthCell = sixthCell;
        this.thirdCell = thirdCell;
        this.fifthCell = fifthCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstRowViewBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that is missing.
        int id;
        // Cells are checked from firstCell to seventhCell. If the third and sixth are both absent,
        // t6 is the id reported.
        missingId: {
            TextView firstCell = ViewBindings.findChildViewById(rootView, R.id.r6);
            if (firstCell == null) {
                id = R.id.r6;
                break missingId;
            }

            TextView secondCell = ViewBindings.findChildViewById(rootView, R.id.s6);
            if (secondCell == null) {
                id = R.id.s6;
                break missingId;
            }

            TextView thirdCell = ViewBindings.findChildViewById(rootView, R.id.t6);
            if (thirdCell == null) {
                id = R.id.t6;
                break missingId;
            }

            TextView fourthCell = ViewBindings.findChildViewById(rootView, R.id.u6);
            if (fourthCell == null) {
                id = R.id.u6;
                break missingId;
            }

            TextView fifthCell = ViewBindings.findChildViewById(rootView, R.id.v6);
            if (fifthCell == null) {
                id = R.id.v6;
                break missingId;
            }

            TextView sixthCell = ViewBindings.findChildViewById(rootView, R.id.w6);
            if (sixthCell == null) {
                id = R.id.w6;
                break missingId;
            }

            TextView seventhCell = ViewBindings.findChildViewById(rootView, R.id.x6);
            if (seventhCell == null) {
                id = R.id.x6;
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only once all seven cells have been found.
            return new FirstRowViewBinding((LinearLayout) rootView, firstCell, fourthCell, secondCell,
                    seventhCell, sixthCell, thirdCell, fifthCell);
        }
        // Reached only after a break, with id set to the first cell that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
