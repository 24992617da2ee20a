/*
 * Binds a layout rooted in a LinearLayout and exposes its single required TextView. Only bind is
 * offered, so the caller must supply a tree that is already inflated.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class FragmentMoreInfor2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private FragmentMoreInfor2Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the resource when the TextView id is absent, and
   * ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentMoreInfor2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.h;
      // findChildViewById returns null for a missing id, and its result is cast to TextView here,
      // so a view of another class under this id throws ClassCastException.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so the stored textView is never null.
      return new FragmentMoreInfor2Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
