/*
 * Gives typed access to an inflated layout whose root is a ConstraintLayout holding an image view,
 * a ViewPager and a TabLayout. inflate builds the tree and passes it to bind. bind finds the three
 * children under the root and throws a NullPointerException naming the first id it cannot find.
 * The root is returned by getRoot and also stored as layoutParent.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldania.businesscalendars.calendar.R;

public final class FragmentManagerEventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddNote;

  /**
   * Same object as rootView, taken from the root by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentManagerEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddNote, @NonNull ConstraintLayout layoutParent,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imgAddNote = imgAddNote;
    this.layoutParent = layoutParent;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerEventListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.M3;
      // findChildViewById searches only the root's descendants, never the root itself, which is
      // why the root is taken by cast instead.
      ImageView imgAddNote = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNote == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, but only once M3 has
      // been found.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.Ea;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.kc;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentManagerEventListBinding((ConstraintLayout) rootView, imgAddNote,
          layoutParent, pager, tabLayout);
    }
    // Reached only through break, with id holding the lookup that returned null, e.g. kc when the
    // image and pager exist but the tab layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
