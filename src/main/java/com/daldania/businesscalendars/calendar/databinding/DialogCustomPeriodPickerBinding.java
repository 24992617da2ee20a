/*
 * Provides a ScrollView-rooted ViewBinding whose getRoot simply returns the rootView field as
 * held, performing no view lookup of any kind.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomPeriodPickerBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
