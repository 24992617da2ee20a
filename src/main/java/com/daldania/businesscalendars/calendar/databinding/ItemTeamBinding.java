/*
 * Exposes a FrameLayout root through the ViewBinding contract; getRoot returns the rootView field
 * as it stands.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
