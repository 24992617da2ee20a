/*
 * Wraps one NativeAdView as this binding's root and returns that same field from getRoot, keeping
 * no child view references.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdsnativeGoogle1Binding implements ViewBinding {
  @NonNull
  private NativeAdView rootView;

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

}
