/*
 * Turns an inflated layout into an object with one typed, final field per child view it needs.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * finds six children by id in a fixed order and stops at the first one that is missing, throwing
 * with that id's resource name. The root LinearLayout is kept both as the private rootView behind
 * getRoot and as the public rootLayout.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;
import com.daldania.businesscalendars.calendar.views.widgetdemo.RecyclerViewBannerWidgetNormal;

public final class ActivityWidgetNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneBannerContainer bannerContainer;

  @NonNull
  public final RecyclerViewBannerWidgetNormal bannerWidget;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same view as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * Private, so instances come only from bind; arguments follow field order, not lookup order.
   */
  private ActivityWidgetNewBinding(@NonNull LinearLayout rootView,
      @NonNull OneBannerContainer bannerContainer,
      @NonNull RecyclerViewBannerWidgetNormal bannerWidget, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout secondLinearLayout) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerWidget = bannerWidget;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.secondLinearLayout = secondLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; adding happens
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // id is updated before each search, so a break leaves it holding the first missing view's id
    // in this order.
    missingId: {
      id = R.id.a2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.M6;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-id error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.cl;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.Tl;
      // Example: if the first five views exist but this one does not, id still equals R.id.Tl at
      // the break, so that name appears in the message.
      RecyclerViewBannerWidgetNormal bannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (bannerWidget == null) {
        break missingId;
      }

      return new ActivityWidgetNewBinding((LinearLayout) rootView, bannerContainer, bannerWidget,
          frameLayout, imageView, linearLayout, rootLayout, secondLinearLayout);
    }
    // Reached only through a break; the message gives the package-qualified resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
