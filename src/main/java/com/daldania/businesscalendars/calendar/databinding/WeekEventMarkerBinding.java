/*
 * Binds a ConstraintLayout marker that must contain a text view and an image view. It looks up the
 * same two child IDs as the all-day marker binding but inflates its own layout resource. inflate
 * leads to bind, which casts the root, resolves both children in order and builds the holder. A
 * missing child raises an exception naming its ID.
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

public final class WeekEventMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private WeekEventMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekEventMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, returning a detached marker that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekEventMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unchecked cast means a root of any other type fails with ClassCastException before
      // either lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Dl;
      // Lookups stop at the first null, and id keeps that lookup's value, so the thrown message
      // names the first absent child, starting with this one.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.El;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WeekEventMarkerBinding((ConstraintLayout) rootView, container, textView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
