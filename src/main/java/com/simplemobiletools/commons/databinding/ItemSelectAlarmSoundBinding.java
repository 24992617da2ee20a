/*
 * Holds a MyCompatRadioButton as a view-binding root, and getRoot returns that button with its
 * custom type instead of View.
 */
package com.simplemobiletools.commons.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyCompatRadioButton;

public final class ItemSelectAlarmSoundBinding implements ViewBinding {
  @NonNull
  private MyCompatRadioButton rootView;

  @Override
  @NonNull
  public MyCompatRadioButton getRoot() {
    return rootView;
  }
}
