/*
 * Exposes a MyTextView from the commons views library as a layout's root through ViewBinding;
 * getRoot returns that field.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class DialogReminderWarningBinding implements ViewBinding {
  @NonNull
  private MyTextView rootView;

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }
}
