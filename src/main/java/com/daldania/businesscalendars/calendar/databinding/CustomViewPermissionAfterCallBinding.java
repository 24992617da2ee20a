/*
 * Exposes a layout's root LinearLayout through ViewBinding's getRoot, returning the held field
 * unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomViewPermissionAfterCallBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
