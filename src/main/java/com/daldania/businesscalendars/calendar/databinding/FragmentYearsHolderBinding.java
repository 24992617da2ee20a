/*
 * Wraps a layout whose root is itself a MyViewPager and which has no children to look up, so bind
 * only checks for null and casts, and pager and getRoot hand back the same object.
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

public final class FragmentYearsHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  @NonNull
  public final MyViewPager pager;

  private FragmentYearsHolderBinding(@NonNull MyViewPager rootView, @NonNull MyViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearsHolderBinding bind(@NonNull View rootView) {
    // This explicit guard throws a NullPointerException naming the parameter; there is no child
    // lookup that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root type; the one cast value fills both the root
    // and pager.
    MyViewPager pager = (MyViewPager) rootView;

    return new FragmentYearsHolderBinding(pager, pager);
  }
}
