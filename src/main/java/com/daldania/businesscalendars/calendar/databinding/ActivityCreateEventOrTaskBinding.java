/*
 * Holds typed references to the views of one inflated layout: text views, an image, option and
 * footer rows, and two containers from the ads library. Inflation always ends in bind, which looks
 * up fourteen children by ID in a fixed order, then casts the root for llContent. Only after every
 * lookup succeeds does bind call the private constructor. The first absent child stops binding
 * with an exception that names its resource, so callers never receive a binding with null fields.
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
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivityCreateEventOrTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final OneBannerContainer bannerContainer;

  @NonNull
  public final OneNativeContainer nativeContainer;

  @NonNull
  public final FrameLayout secondaryLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView suggestionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final FrameLayout tvHeader;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; it stores the
   * views and checks nothing. Many parameters share the TextView type, so swapping two arguments
   * compiles and silently binds the wrong views.
   */
  private ActivityCreateEventOrTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llOption,
      @NonNull OneBannerContainer bannerContainer, @NonNull OneNativeContainer nativeContainer,
      @NonNull FrameLayout secondaryLayout, @NonNull TextView subtitleText,
      @NonNull TextView suggestionText, @NonNull TextView titleText, @NonNull TextView tvFooter,
      @NonNull TextView tvLabel, @NonNull TextView tvValue, @NonNull FrameLayout tvHeader) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.llOption = llOption;
    this.bannerContainer = bannerContainer;
    this.nativeContainer = nativeContainer;
    this.secondaryLayout = secondaryLayout;
    this.subtitleText = subtitleText;
    this.suggestionText = suggestionText;
    this.titleText = titleText;
    this.tvFooter = tvFooter;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEventOrTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventOrTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns the new root instead of the parent;
    // addView below attaches it when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEventOrTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return; id keeps the value of the
    // lookup that failed. For example, if R.id.qg is missing, the lookups after it never run, and
    // the message names the R.id.qg resource.
    missingId: {
      id = R.id.a2;
      // Declared as a FrameLayout; the generic result of findChildViewById is cast on assignment,
      // so a view of another type under R.id.a2 throws ClassCastException here rather than
      // returning null.
      FrameLayout tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.d2;
      FrameLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.f7;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.qg;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ug;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bh;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bi;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.qj;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.Xj;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.qk;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.ol;
      OneNativeContainer nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.yl;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above, and are
      // matched by position alone.
      return new ActivityCreateEventOrTaskBinding((LinearLayout) rootView, actionText, ivIcon,
          llContent, llFooter, llOption, bannerContainer, nativeContainer, secondaryLayout,
          subtitleText, suggestionText, titleText, tvFooter, tvLabel, tvValue, tvHeader);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
