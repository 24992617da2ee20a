/*
 * Holds a ScrollView as a view-binding root and returns it from getRoot, typed as ScrollView
 * rather than plain View.
 */
package com.simplemobiletools.commons.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogColorPickerBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
