/*
 * Wraps a layout whose root is a single TextView. No child lookup happens: titleText and getRoot
 * both refer to that root. inflate creates the layout and passes it to bind, which checks the root
 * and casts it.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldania.businesscalendars.calendar.R;

public final class ItemTitleTaskDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private ItemTitleTaskDetailBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params. It is added
    // afterwards for a true flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleTaskDetailBinding bind(@NonNull View rootView) {
    // Despite @NonNull, a null root is still rejected here, with a NullPointerException whose
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleText is the root cast, not a child. A root that is not a TextView throws
    // ClassCastException here.
    TextView titleText = (TextView) rootView;

    return new ItemTitleTaskDetailBinding((TextView) rootView, titleText);
  }
}
