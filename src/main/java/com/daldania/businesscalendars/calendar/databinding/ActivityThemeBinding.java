/*
 * Implements ViewBinding with a FrameLayout root held in a private field.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootFrame;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the field as it stands.
    return rootFrame;
  }
}
