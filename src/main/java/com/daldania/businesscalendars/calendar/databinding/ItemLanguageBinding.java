/*
 * Implements ViewBinding over a FrameLayout root, whose only method, getRoot, returns the private
 * rootView field unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
