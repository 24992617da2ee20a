/*
 * Holds the views of a day-list task row whose root is a FrameLayout: an icon, a time layout, and
 * title, start and end texts. inflate creates the layout and passes its root to bind. bind looks
 * up the five children in order and either builds the holder or throws a NullPointerException that
 * names the first id it could not find. The fields are final, so a holder stays tied to one
 * inflated view tree.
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

import com.daldania.businesscalendars.calendar.R;

public final class ItemTaskDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  private ItemTaskDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout timeLayout, @NonNull TextView titleText, @NonNull TextView startText,
      @NonNull TextView endText) {
    this.rootView = rootView;
    this.icon = icon;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
    this.startText = startText;
    this.endText = endText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can supply layout params, then added only when
    // asked. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run strictly in field order and only the first gap is reported. For example, with
    // the icon present and the time layout absent, the break leaves id at R.id.m8, and the three
    // text lookups are never tried.
    missingId: {
      id = R.id.S4;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.m8;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.Wf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Xf;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.hh;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout
      // surfaces as ClassCastException rather than a missing-view error.
      return new ItemTaskDayBinding((FrameLayout) rootView, icon, timeLayout, titleText, startText,
          endText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
