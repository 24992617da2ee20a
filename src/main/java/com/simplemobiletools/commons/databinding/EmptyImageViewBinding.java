/*
 * Holds an ImageView as a view-binding root, and getRoot returns it typed as ImageView rather than
 * View.
 */
package com.simplemobiletools.commons.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyImageViewBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
