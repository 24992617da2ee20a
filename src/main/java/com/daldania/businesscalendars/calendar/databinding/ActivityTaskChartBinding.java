/*
 * Binds layout R.layout.B, whose root is a LinearLayout, to typed fields that include a ViewPager
 * and a small native ad container. Both inflate overloads end in bind. bind looks up each child in
 * order and throws, naming the id, on the first one it cannot find. The root view is stored twice,
 * as the private root and as rowOne.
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

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivityTaskChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * Not looked up by id: bind passes the root LinearLayout here, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final LinearLayout rowOne;

  /**
   * The child with id R.id.h9.
   */
  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView labelText;

  /**
   * Native ad container type from the ads library; bind requires it like any other child.
   */
  @NonNull
  public final OneNativeSmallContainer nativeAdContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind with every child already found.
   */
  private ActivityTaskChartBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull TextView labelText,
      @NonNull OneNativeSmallContainer nativeAdContainer, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.labelText = labelText;
    this.nativeAdContainer = nativeAdContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTaskChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; it would return
    // the parent if it were true.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so only pass true together with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named below.
    int id;
    // The first null lookup breaks out with id set to that child's id, which the lines after the
    // block report.
    missingId: {
      id = R.id.a2;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.P3;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.n5;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The result fills both the
      // root and rowOne constructor slots.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.ih;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.rl;
      OneNativeSmallContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.zl;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout appears twice, for the root and for rowOne; the remaining arguments map to
      // fields by position.
      return new ActivityTaskChartBinding(rootLayout, contentFrame, iconOne, iconTwo, iconThree,
          iconFour, rootLayout, rowTwo, labelText, nativeAdContainer, viewPager);
    }
    // Converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
