/*
 * Keeps a plain View as the binding root and exposes it through getRoot, without tracking any
 * child views.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MonthViewBackgroundBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
