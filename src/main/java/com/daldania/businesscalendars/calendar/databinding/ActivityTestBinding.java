/*
 * Implements ViewBinding with a ConstraintLayout root held in a private field.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field as it stands.
    return rootLayout;
  }
}
