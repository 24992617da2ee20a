/*
 * Holds the views of a row whose root is a LinearLayout, with an icon and a title text cached in
 * public final fields so callers skip repeated lookups. inflate builds the layout and passes the
 * root to bind. bind looks up each child by id and builds the holder, or throws a
 * NullPointerException that names the first missing resource. The root is also stored as
 * contentLayout, so that field and getRoot return the same object.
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

public final class ItemSubTaskInDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private ItemSubTaskInDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTaskInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params to the new root, and the root is added
    // only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTaskInDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.H;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child. A root that is not a LinearLayout throws
      // ClassCastException here, but only after the icon lookup has passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.gj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSubTaskInDetailBinding((LinearLayout) rootView, icon, contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
