/*
 * Wraps a layout that consists of one MyViewPager as a typed binding. bind null-checks and casts
 * the root, and that same pager serves as both getRoot and monthsViewPager.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyViewPager;
import com.daldania.businesscalendars.calendar.R;

public final class FragmentMonthsHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  /**
   * Same reference as rootView.
   */
  @NonNull
  public final MyViewPager monthsViewPager;

  private FragmentMonthsHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager monthsViewPager) {
    this.rootView = rootView;
    this.monthsViewPager = monthsViewPager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so parent only lends layout params; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.P0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthsHolderBinding bind(@NonNull View rootView) {
    // Gives a null argument the message rootView; no child lookup follows because the pager is the
    // root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyViewPager monthsViewPager = (MyViewPager) rootView;

    return new FragmentMonthsHolderBinding((MyViewPager) rootView, monthsViewPager);
  }
}
