/*
 * Holds the views of a month-grid cell whose root is a FrameLayout: a day layout, a day-number
 * text and a count text. inflate creates the layout and passes its root to bind. bind finds the
 * three children in order and builds the holder. If a child is missing, bind throws a
 * NullPointerException naming the resource id of the first absent one.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemTaskMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView countText;

  private ItemTaskMonthBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dayLayout,
      @NonNull TextView dayText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayText = dayText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can supply layout params, then added only when
    // requested. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMonthBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.q8;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.jh;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // With dayLayout and dayText present but countText absent, id is R.id.Sk when the block is
      // left, so that resource name ends up in the exception message.
      id = R.id.Sk;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemTaskMonthBinding((FrameLayout) rootView, dayLayout, dayText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
