/*
 * Implements ViewBinding over an ImageView root, whose only method, getRoot, returns the private
 * rootView field unchanged.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
