/*
 * Exposes a layout's root RelativeLayout through ViewBinding's getRoot, narrowing the return type
 * from View.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DayMonthlyEventViewWidgetBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
