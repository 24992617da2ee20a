/*
 * Holds a FrameLayout as a view-binding root and returns it from getRoot, keeping the FrameLayout
 * type.
 */
package com.simplemobiletools.commons.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBreadcrumbFirstBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
