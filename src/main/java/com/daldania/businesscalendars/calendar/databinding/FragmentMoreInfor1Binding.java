/*
 * Declares a view binding whose only member returns its LinearLayout rootView field through
 * getRoot.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMoreInfor1Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
