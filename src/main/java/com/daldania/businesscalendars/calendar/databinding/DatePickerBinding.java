/*
 * Exposes a DatePicker root view through ViewBinding's getRoot, returning the held field
 * unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private DatePicker rootView;

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }
}
