/*
 * Implements ViewBinding with a MyRecyclerView as root; getRoot returns the stored rootView field
 * unchanged, without any lookup.
 */
package com.daldania.businesscalendars.calendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyRecyclerView;

public final class DialogFilterEventTypesBinding implements ViewBinding {
  @NonNull
  private MyRecyclerView rootView;

  @Override
  @NonNull
  public MyRecyclerView getRoot() {
    return rootView;
  }
}
