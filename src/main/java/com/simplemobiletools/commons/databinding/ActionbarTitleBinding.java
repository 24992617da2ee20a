/*
 * Holds a TextView as a view-binding root and hands it out through getRoot, as the ViewBinding
 * interface requires.
 */
package com.simplemobiletools.commons.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActionbarTitleBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
