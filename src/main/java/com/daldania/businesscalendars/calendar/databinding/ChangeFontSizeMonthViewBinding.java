/*
 * Exposes a ChangeFontMonthView root through the ViewBinding interface; getRoot returns whatever
 * value the private rootView field holds.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldania.businesscalendars.calendar.views.ChangeFontMonthView;

public final class ChangeFontSizeMonthViewBinding implements ViewBinding {
  @NonNull
  private ChangeFontMonthView rootView;

  @Override
  @NonNull
  public ChangeFontMonthView getRoot() {
    return rootView;
  }
}
