/*
 * Exposes a RelativeLayout root through the ViewBinding interface; getRoot returns whatever the
 * private rootView field holds.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CalendarItemSyncCalendarBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
