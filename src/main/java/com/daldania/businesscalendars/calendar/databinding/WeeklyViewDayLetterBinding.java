/*
 * Holds a LinearLayout day header with eight required children: an image, two inner layouts, two
 * text views, a card and two MyTextView labels. inflate builds the layout and calls bind. bind
 * resolves the children one by one in a fixed order and constructs the holder only when all eight
 * are found. Unlike the marker bindings, the root is available only through getRoot, not through a
 * separate field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class WeeklyViewDayLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyTextView firstLabel;

  @NonNull
  public final MyTextView secondLabel;

  private WeeklyViewDayLetterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView dayText, @NonNull TextView dateText, @NonNull CardView cardView,
      @NonNull MyTextView firstLabel, @NonNull MyTextView secondLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.dayText = dayText;
    this.dateText = dateText;
    this.cardView = cardView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyViewDayLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r2, parent, false);
    // The view is inflated detached and added here, so a null parent with attachToParent true
    // would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyViewDayLetterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, and a null result breaks out at once. For
    // example, if both dayText and cardView are absent, the loop stops at dayText, so the
    // exception names dayText's ID and cardView is never looked up.
    missingId: {
      id = R.id.d6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.x8;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.z8;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.Lg;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.wl;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Bl;
      MyTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.Cl;
      MyTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed. A root of the wrong
      // type with every child present still fails here with ClassCastException.
      return new WeeklyViewDayLetterBinding((LinearLayout) rootView, imageView, firstLayout,
          secondLayout, dayText, dateText, cardView, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
