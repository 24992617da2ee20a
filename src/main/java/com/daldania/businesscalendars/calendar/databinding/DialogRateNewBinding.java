/*
 * Binds a CoordinatorLayout-rooted rating dialog layout that also holds two ad containers: a
 * FrameLayout and a OneBannerContainer from the ad library. inflate builds R.layout.d0 and hands
 * the root to bind, which looks up ten child views by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is cast to CoordinatorLayout only
 * after every lookup succeeds. The binding then holds final, non-null references to the root and
 * all ten views.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;

public final class DialogRateNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A view type from the ad library; bind needs a view with its id to exist, and that view must be
   * of this type or the assignment cast fails.
   */
  @NonNull
  public final OneBannerContainer adContainerOneBanner;

  @NonNull
  public final ImageView closeImage;

  /**
   * A child ConstraintLayout found by its own id, separate from the CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow field order, not lookup order. Swapping two arguments of the same type,
   * such as the label TextViews, would still compile but wire the wrong views to the fields.
   */
  private DialogRateNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull OneBannerContainer adContainerOneBanner,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull TextView labelOne, @NonNull TextView labelThree,
      @NonNull TextView labelTwo, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerOneBanner = adContainerOneBanner;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the CoordinatorLayout itself and not the
    // parent.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; attaching runs before bind, so the
      // root stays in the parent even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookup order, not field order, decides which missing id is reported: with both titleText and
    // the banner container absent, the message names titleText's id, because it is checked first.
    missingId: {
      id = R.id.i;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.h2;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.d3;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.s5;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.Ha;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Qa;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.Gc;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.Nc;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.Oc;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.al;
      // This is the last lookup, so a missing banner container is reported only once the other
      // nine views are present.
      OneBannerContainer adContainerOneBanner = ViewBindings.findChildViewById(rootView, id);
      if (adContainerOneBanner == null) {
        break missingId;
      }

      // The cast runs only here, so a root of the wrong type throws ClassCastException after all
      // ten views were found.
      return new DialogRateNewBinding((CoordinatorLayout) rootView, adContainer,
          adContainerOneBanner, closeImage, contentLayout, iconImage, labelOne, labelThree,
          labelTwo, ratingBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the missing view can be found in the layout
    // by its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
