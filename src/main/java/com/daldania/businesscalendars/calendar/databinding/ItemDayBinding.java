/*
 * Implements ViewBinding over a TextView root, whose only method, getRoot, returns the private
 * rootView field unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
