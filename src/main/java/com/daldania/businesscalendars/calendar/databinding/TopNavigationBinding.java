/*
 * Exposes a plain View root through getRoot, with no typed child references held by the binding.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TopNavigationBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
