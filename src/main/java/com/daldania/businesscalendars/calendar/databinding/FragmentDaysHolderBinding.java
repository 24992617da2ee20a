/*
 * Inflates fragment_days_holder and exposes its LinearLayout root together with two LinearLayouts,
 * an ImageView, a MyScrollView and a MyViewPager from the commons views library. bind finds all
 * five children in a fixed order before building the instance. If one is absent, it throws and
 * names the first one it cannot find.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldania.businesscalendars.calendar.views.MyScrollView;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyViewPager;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_days_holder.
 */
public final class FragmentDaysHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyScrollView dayViewHoursScrollview;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView image;

  /**
   * Stored exactly as found, like the other fields. No adapter or listener is set here.
   */
  @NonNull
  public final MyViewPager viewPager;

  /**
   * contentLayout and headerLayout are both LinearLayout, so their order in bind's call must match
   * these parameters.
   */
  private FragmentDaysHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull MyScrollView dayViewHoursScrollview,
      @NonNull LinearLayout headerLayout,
      @NonNull ImageView image,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dayViewHoursScrollview = dayViewHoursScrollview;
    this.headerLayout = headerLayout;
    this.image = image;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the layout root. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_days_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error names when several are missing: content_layout
      // is checked first and view_pager last.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.day_view_hours_scrollview;
      // The typed local casts the found view to MyScrollView, so a different class under this ID
      // fails with ClassCastException instead of the missing-view error.
      MyScrollView dayViewHoursScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dayViewHoursScrollview == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDaysHolderBinding((LinearLayout) rootView, contentLayout, dayViewHoursScrollview, headerLayout, image, viewPager);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
