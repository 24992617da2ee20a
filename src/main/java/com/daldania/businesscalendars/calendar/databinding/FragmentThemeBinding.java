/*
 * Binds the fragment_theme layout: a FrameLayout, an ImageView, two LinearLayouts, a ViewPager, a
 * TabLayout and three TextViews. inflate creates the tree and hands its root to bind. bind finds
 * these nine views by id in field order and returns a binding only if all are present; otherwise
 * it throws with the first missing id's resource name.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_theme.
 */
public final class FragmentThemeBinding implements ViewBinding {
  /**
   * This root LinearLayout is a different view from linearLayout1 and linearParentNoInternet,
   * which bind finds below it by id. getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView imBackTheme;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearParentNoInternet;

  @NonNull
  public final ViewPager pagerTheme;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentThemeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLoading,
      @NonNull ImageView imBackTheme,
      @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearParentNoInternet,
      @NonNull ViewPager pagerTheme,
      @NonNull TabLayout tabLayout,
      @NonNull TextView textView1,
      @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.frameLoading = frameLoading;
    this.imBackTheme = imBackTheme;
    this.linearLayout1 = linearLayout1;
    this.linearParentNoInternet = linearParentNoInternet;
    this.pagerTheme = pagerTheme;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind needs;
    // true would return parent. The root still gets parent's layout params, and the manual addView
    // attaches it. Because of that, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a null result breaks out of this block it holds
    // the failing id. For example, a layout without pager_theme stops at the fifth check, and
    // tab_layout and the text views are never looked up.
    missingId: {
      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.im_back_theme;
      ImageView imBackTheme = ViewBindings.findChildViewById(rootView, id);
      if (imBackTheme == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      // The lookup searches the root's children by id, so this LinearLayout is found below the
      // root rather than being the root itself.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_parent_no_internet;
      LinearLayout linearParentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearParentNoInternet == null) {
        break missingId;
      }

      id = R.id.pager_theme;
      ViewPager pagerTheme = ViewBindings.findChildViewById(rootView, id);
      if (pagerTheme == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new FragmentThemeBinding((LinearLayout) rootView, frameLoading, imBackTheme, linearLayout1, linearParentNoInternet, pagerTheme, tabLayout, textView1, textView3, textView4);
    }
    // Resource name of the failed id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
