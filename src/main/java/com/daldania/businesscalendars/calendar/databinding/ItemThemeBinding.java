/*
 * Holds the views of a theme swatch card whose root is a CardView with four ImageViews, kept in
 * public final fields. inflate creates the layout and passes the root to bind. bind looks up the
 * four images in order from one to four and builds the holder. A missing image ends in a
 * NullPointerException naming the first resource id that was not found. The root is stored as
 * rootCard and returned by getRoot.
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

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView colorOne;

  @NonNull
  public final ImageView colorTwo;

  @NonNull
  public final ImageView colorThree;

  @NonNull
  public final ImageView colorFour;

  private ItemThemeBinding(@NonNull CardView rootCard, @NonNull ImageView colorOne,
      @NonNull ImageView colorTwo, @NonNull ImageView colorThree, @NonNull ImageView colorFour) {
    this.rootCard = rootCard;
    this.colorOne = colorOne;
    this.colorTwo = colorTwo;
    this.colorThree = colorThree;
    this.colorFour = colorFour;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can supply layout params, then added by hand only
    // when asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.w5;
      ImageView colorOne = ViewBindings.findChildViewById(rootView, id);
      if (colorOne == null) {
        break missingId;
      }

      id = R.id.E5;
      ImageView colorTwo = ViewBindings.findChildViewById(rootView, id);
      if (colorTwo == null) {
        break missingId;
      }

      id = R.id.J5;
      ImageView colorThree = ViewBindings.findChildViewById(rootView, id);
      if (colorThree == null) {
        break missingId;
      }

      // If the first three images are found but this one is not, id stays R.id.W5, so the message
      // names that resource.
      id = R.id.W5;
      ImageView colorFour = ViewBindings.findChildViewById(rootView, id);
      if (colorFour == null) {
        break missingId;
      }

      // The CardView cast happens only after all four lookups succeed, so a root of another type
      // throws ClassCastException at this point.
      return new ItemThemeBinding((CardView) rootView, colorOne, colorTwo, colorThree, colorFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
