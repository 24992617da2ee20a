/*
 * Holds a ConstraintLayout marker with a required text view and image view. Both inflate overloads
 * end in bind, which casts the root, then finds the text and the image by ID in that order. The
 * first missing child ends binding with an exception naming its ID. container and the root are the
 * same view.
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

public final class WeekAllDayEventMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private WeekAllDayEventMarkerBinding(@NonNull ConstraintLayout rootView,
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
  public static WeekAllDayEventMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the marker comes back detached and without layout params
    // from any parent; the three-argument overload never touches parent in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException rather than reporting a missing ID.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Dl;
      // If both children are absent, id still holds this first ID when the block is left, so the
      // text view's ID is the one named.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.El;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WeekAllDayEventMarkerBinding((ConstraintLayout) rootView, container, textView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
