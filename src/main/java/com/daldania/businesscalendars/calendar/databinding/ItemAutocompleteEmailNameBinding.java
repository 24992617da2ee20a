/*
 * Binds a ConstraintLayout row holding a title, an icon, a subtitle and a detail text view, with
 * the root exposed again as container. inflate builds the view from R.layout.q1 and forwards it to
 * bind. bind checks the children in the order R.id.m6, R.id.n6, R.id.o6, R.id.p6, then either
 * returns a binding with every field set or throws. The first two ids are the ones
 * ItemAutocompleteEmailBinding looks up.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemAutocompleteEmailNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  private ItemAutocompleteEmailNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView detail) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteEmailNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView is called on
    // parent directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteEmailNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null, leaving id at the failing id. If the first three succeed but
    // R.id.p6 is absent, the thrown message names R.id.p6.
    missingId: {
      id = R.id.m6;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after R.id.m6 has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.n6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.o6;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.p6;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new ItemAutocompleteEmailNameBinding((ConstraintLayout) rootView, title, container,
          icon, subtitle, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
