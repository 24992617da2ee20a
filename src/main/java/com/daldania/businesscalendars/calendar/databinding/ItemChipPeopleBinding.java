/*
 * Implements ViewBinding over a Chip root, whose only method, getRoot, returns the private
 * rootView field unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ItemChipPeopleBinding implements ViewBinding {
  @NonNull
  private Chip rootView;

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }
}
