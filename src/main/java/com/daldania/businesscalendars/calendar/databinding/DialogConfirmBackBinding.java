/*
 * Wraps a LinearLayout as this ViewBinding's root; getRoot returns the rootView field exactly as
 * stored, with no lookup.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogConfirmBackBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
