/*
 * Exposes an ImageView root through getRoot; the whole layout is that single image, with no
 * children bound.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeekGridItemBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
