/*
 * Binds a layout whose whole tree is a single MyViewPager, so the root and monthsViewPager are the
 * same object. inflate creates it and calls bind, which only checks the root for null and casts
 * it.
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

public final class FragmentMonthsDaysHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  @NonNull
  public final MyViewPager monthsViewPager;

  private FragmentMonthsDaysHolderBinding(@NonNull MyViewPager rootView,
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
  public static FragmentMonthsDaysHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.O0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthsDaysHolderBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on a null argument; a non-null root of another type throws
    // ClassCastException at the next cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyViewPager monthsViewPager = (MyViewPager) rootView;

    return new FragmentMonthsDaysHolderBinding((MyViewPager) rootView, monthsViewPager);
  }
}
