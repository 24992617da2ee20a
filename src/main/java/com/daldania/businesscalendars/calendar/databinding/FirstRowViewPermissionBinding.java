/*
 * Wraps a view already inflated inside another layout as a typed LinearLayout root. It has no
 * inflate methods and looks up no child views, so bind only casts.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a view bound inside another layout; instances come only from bind.
 */
public final class FirstRowViewPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FirstRowViewPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRowViewPermissionBinding bind(@NonNull View rootView) {
    // No null or ID checks here: a root that is not a LinearLayout fails on this line with
    // ClassCastException.
    return new FirstRowViewPermissionBinding((LinearLayout) rootView);
  }
}
