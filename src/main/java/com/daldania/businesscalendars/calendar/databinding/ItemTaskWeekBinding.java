/*
 * Holds the views of a week row whose root is a FrameLayout: a week layout plus start, end and
 * summary texts. inflate creates the layout and passes its root to bind. bind resolves the four
 * children in a fixed order and builds the holder. If one is absent, bind stops with a
 * NullPointerException that names the resource id of the first gap.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemTaskWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView summaryText;

  private ItemTaskWeekBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout weekLayout,
      @NonNull TextView startText, @NonNull TextView endText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.weekLayout = weekLayout;
    this.startText = startText;
    this.endText = endText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent can supply layout params, and added
    // manually only for a true flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWeekBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.y8;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so a failure here reports R.id.hh and the end and
      // summary lookups are skipped.
      id = R.id.hh;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.Pk;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.Qk;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found, so a wrong root type
      // appears as ClassCastException, not as a missing view.
      return new ItemTaskWeekBinding((FrameLayout) rootView, weekLayout, startText, endText,
          summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
