/*
 * Exposes a layout's root RelativeLayout through ViewBinding's getRoot, returning the held field
 * unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DayMonthlyNumberViewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
