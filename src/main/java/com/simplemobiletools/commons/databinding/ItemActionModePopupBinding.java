/*
 * Holds a MyTextView as a view-binding root, and getRoot returns that view typed as MyTextView to
 * callers.
 */
package com.simplemobiletools.commons.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class ItemActionModePopupBinding implements ViewBinding {
  @NonNull
  private MyTextView rootView;

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }
}
