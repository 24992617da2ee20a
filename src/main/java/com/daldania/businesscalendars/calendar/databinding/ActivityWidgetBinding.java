/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot returns whatever the
 * private rootView field holds.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
