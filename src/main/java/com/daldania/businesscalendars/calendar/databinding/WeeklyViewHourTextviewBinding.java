/*
 * Exposes a MyTextView root through getRoot; the layout is that single text view, so no child
 * references are kept.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class WeeklyViewHourTextviewBinding implements ViewBinding {
  @NonNull
  private MyTextView rootView;

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }
}
