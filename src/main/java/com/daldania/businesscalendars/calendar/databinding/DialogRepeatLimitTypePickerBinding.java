/*
 * Exposes a ScrollView as a layout's root through the ViewBinding contract, with getRoot returning
 * its one field.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRepeatLimitTypePickerBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
