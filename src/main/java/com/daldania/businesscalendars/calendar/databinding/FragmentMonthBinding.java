/*
 * Binds a RelativeLayout-rooted layout to a typed handle on its month view wrapper. inflate
 * creates the tree and calls bind. bind takes the root itself as monthFragment and looks up a
 * single child, throwing a NullPointerException with the resource name of xa if that child is
 * absent.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;
import com.daldania.businesscalendars.calendar.views.MonthViewWrapper;

public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout monthFragment;

  @NonNull
  public final MonthViewWrapper monthView;

  private FragmentMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout monthFragment, @NonNull MonthViewWrapper monthView) {
    this.rootView = rootView;
    this.monthFragment = monthFragment;
    this.monthView = monthView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type fails with ClassCastException before the
    // missing-view check runs.
    RelativeLayout monthFragment = (RelativeLayout) rootView;

    int id = R.id.xa;
    // With only one required child, no labelled block is needed and the throw sits inline.
    MonthViewWrapper monthView = ViewBindings.findChildViewById(rootView, id);
    if (monthView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMonthBinding((RelativeLayout) rootView, monthFragment, monthView);
  }
}
