/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout, so
 * callers can reach its text view, two image views, linear layout, scroll view, seek bar and view
 * pager without repeated lookups. inflate creates the view tree and hands it to bind. bind looks
 * up each required child by id, stops at the first one missing and throws; otherwise it passes
 * every view to the private constructor. Instances come only from bind, so each field is set once
 * and is never null.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MySeekBar;
import com.simplemobiletools.commons.views.MyTextView;
import com.simplemobiletools.commons.views.MyViewPager;
import com.daldania.businesscalendars.calendar.R;
import com.daldania.businesscalendars.calendar.views.MyScrollView;

public final class FragmentWeekHolderBinding implements ViewBinding {
  /**
   * The same object as container; getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final MySeekBar seekBar;

  @NonNull
  public final MyViewPager viewPager;

  private FragmentWeekHolderBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView textView,
      @NonNull ImageView imageView, @NonNull RelativeLayout container,
      @NonNull ImageView secondImageView, @NonNull LinearLayout linearLayout,
      @NonNull MyScrollView scrollView, @NonNull MySeekBar seekBar, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.container = container;
    this.secondImageView = secondImageView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind always receives this
   * layout's own root rather than the parent; parent must be non-null when attachToParent is true,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekHolderBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed and
    // the message below names that view; lookups run in a fixed order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.Ml;
      MyTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Nl;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root doubles as container; this cast throws ClassCastException if the layout's root is
      // not a RelativeLayout, and it happens before the remaining children are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.Ol;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.Pl;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Ql;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Rl;
      MySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.Sl;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWeekHolderBinding((RelativeLayout) rootView, textView, imageView,
          container, secondImageView, linearLayout, scrollView, seekBar, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
