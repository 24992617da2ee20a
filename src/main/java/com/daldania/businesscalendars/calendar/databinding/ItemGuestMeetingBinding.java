/*
 * Binds a LinearLayout row holding an icon plus name and detail text views, and unlike several
 * sibling bindings it keeps no container field. inflate builds the view from R.layout.v1 and
 * passes it to bind. bind looks up the three children by id and throws, naming the first one
 * absent.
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

public final class ItemGuestMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView detail;

  private ItemGuestMeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView detail) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent adds the row to parent next, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order R.id.p3, R.id.md, R.id.vd. If R.id.md is absent, the break leaves
    // id at R.id.md and R.id.vd is never searched.
    missingId: {
      id = R.id.p3;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.md;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vd;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type throws
      // ClassCastException at this point.
      return new ItemGuestMeetingBinding((LinearLayout) rootView, icon, name, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
