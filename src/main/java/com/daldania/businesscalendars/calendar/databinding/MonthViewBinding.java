/*
 * Holds a MonthView as its root and returns it from getRoot, so callers get that view type
 * directly without casting.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldania.businesscalendars.calendar.views.MonthView;

public final class MonthViewBinding implements ViewBinding {
  @NonNull
  private MonthView rootView;

  @Override
  @NonNull
  public MonthView getRoot() {
    return rootView;
  }

}
