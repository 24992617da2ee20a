/*
 * Exposes a MyTextView root through the ViewBinding interface; getRoot returns whatever the
 * private rootView field holds.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class CalendarItemSyncAccountBinding implements ViewBinding {
  @NonNull
  private MyTextView rootView;

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }
}
