/*
 * Implements ViewBinding around a ScrollView root, and getRoot hands back the stored rootView
 * field directly without searching the view tree.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomEventRepeatIntervalBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
