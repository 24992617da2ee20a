/*
 * Gives typed access to the children of layout R.layout.y. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up each child by id in a fixed order and throws on
 * the first one it cannot find. The field rowFour is the root itself, while rowFive holds the
 * child found under R.id.h9.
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

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  /**
   * Holds the root LinearLayout itself, the same object getRoot() returns, because bind passes
   * rootLayout into this constructor slot.
   */
  @NonNull
  public final LinearLayout rowFour;

  /**
   * Set from the local that bind calls rowFour, which is the view with id R.id.h9.
   */
  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final OneBannerContainer adContainer;

  /**
   * Private, so instances come only from bind after each child has been checked for null.
   */
  private ActivitySettingAccountBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull ImageView iconOne, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull OneBannerContainer adContainer) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.iconOne = iconOne;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when a parent is given; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named below.
    int id;
    // On a failed lookup, break leaves the block with id naming the missing view. Lookups run in
    // field order, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.a2;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Q7;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.S7;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.T7;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the result is also stored as
      // rowFour.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.bf;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.Pg;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.Xj;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.dk;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.ek;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.cl;
      OneBannerContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Arguments are matched by position: rootLayout goes into the rowFour slot and the local
      // rowFour (R.id.h9) into rowFive.
      return new ActivitySettingAccountBinding((LinearLayout) rootView, contentFrame, iconOne,
          rowOne, rowTwo, rowThree, rootLayout, rowFour, labelOne, labelTwo, labelThree, labelFour,
          labelFive, adContainer);
    }
    // Turns the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
