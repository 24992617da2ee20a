/*
 * Wraps a single ImageView as the whole binding. bind looks up no children; it only rejects null
 * and casts the given view.
 */
package com.simplemobiletools.commons.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private DividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not an ImageView fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding((ImageView) rootView);
  }
}
