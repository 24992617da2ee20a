/*
 * Wraps a CardView root and one required ImageView child in a typed holder. inflate builds the
 * card from its layout and passes it to bind. bind casts the root, looks up the image by ID, and
 * throws with that ID's resource name if the image is absent. cardView and the root are the same
 * view object.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ViewItemColorThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  private ViewItemColorThemeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so when attachToParent is true parent
    // must be non-null.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemColorThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that isn't a CardView fails with
      // ClassCastException rather than the missing-ID message.
      CardView cardView = (CardView) rootView;

      id = R.id.x5;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewItemColorThemeBinding((CardView) rootView, cardView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
