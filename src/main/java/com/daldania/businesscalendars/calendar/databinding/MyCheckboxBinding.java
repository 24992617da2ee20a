/*
 * Holds a MyAppCompatCheckbox as the binding root; getRoot returns that field typed as the
 * checkbox, so callers need no cast.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;

public final class MyCheckboxBinding implements ViewBinding {
  @NonNull
  private MyAppCompatCheckbox rootView;

  @Override
  @NonNull
  public MyAppCompatCheckbox getRoot() {
    return rootView;
  }

}
