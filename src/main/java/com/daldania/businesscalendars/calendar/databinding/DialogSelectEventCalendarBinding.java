/*
 * Binds a LinearLayout-rooted calendar picker layout with a RadioGroup and a title TextView. Only
 * the three-argument inflate is offered: it builds R.layout.h0 and passes the root to bind. bind
 * finds the radio group, takes the root itself as layoutCalendarPicker, then finds the title, and
 * throws a NullPointerException naming the first missing id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class DialogSelectEventCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout layoutCalendarPicker;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectEventCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCalendarPicker, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutCalendarPicker = layoutCalendarPicker;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // To inflate detached, pass null for parent and false for attachToParent; a non-null parent
    // only supplies layout params unless attaching is asked for.
    View root = inflater.inflate(R.layout.h0, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the root is
      // attached before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEventCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.g1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast comes after the radio group lookup. A missing radio group is reported by id even
      // if the root has the wrong type, but a wrong root with the radio group present throws
      // ClassCastException before the title is checked.
      LinearLayout layoutCalendarPicker = (LinearLayout) rootView;

      id = R.id.hk;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectEventCalendarBinding((LinearLayout) rootView, layoutCalendarPicker,
          radioGroup, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the radio group's id or the title's id,
    // whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
