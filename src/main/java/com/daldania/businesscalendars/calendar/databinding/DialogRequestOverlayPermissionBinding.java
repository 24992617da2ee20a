/*
 * Exposes a RelativeLayout as a layout's root through the ViewBinding contract; getRoot returns
 * the single rootView field.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRequestOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
