/*
 * Holds typed references to the views of one inflated layout. The layout has two parallel option
 * rows, each with an icon, label, value, hint and action text, plus an editable duration field, a
 * confirm text view, a footer, and a banner container from the ads library. Both inflate overloads
 * end in bind. bind looks up twenty children by ID in a fixed order, then casts the root for
 * llContent, and reaches the private constructor only when all of them are found. The first absent
 * child stops binding with an exception that names its resource, so no field of a returned binding
 * is null.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCustomDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneBannerContainer bannerContainer;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The duration input field; bind casts the view found under R.id.Qf to EditText.
   */
  @NonNull
  public final EditText etDuration;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgFirstIcon;

  @NonNull
  public final ImageView imgSecondIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFirstOption;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llSecondOption;

  /**
   * First and second rows are bound to separate IDs, for example R.id.oe here and R.id.pe for
   * tvSecondAction; keep each pair distinct when editing bind.
   */
  @NonNull
  public final TextView tvFirstAction;

  @NonNull
  public final TextView tvFirstHint;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvSecondAction;

  @NonNull
  public final TextView tvSecondHint;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, once every child has been found; it stores references
   * and performs no checks. Fifteen parameters are TextViews, and the first and second variants
   * sit next to each other, so swapping two arguments compiles but binds the wrong views.
   */
  private ActivityCustomDurationBinding(@NonNull LinearLayout rootView,
      @NonNull OneBannerContainer bannerContainer, @NonNull TextView btnConfirm,
      @NonNull EditText etDuration, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imgFirstIcon, @NonNull ImageView imgSecondIcon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFirstOption,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llSecondOption,
      @NonNull TextView tvFirstAction, @NonNull TextView tvFirstHint,
      @NonNull TextView tvFirstLabel, @NonNull TextView tvFirstValue, @NonNull TextView tvFooter,
      @NonNull TextView tvSecondAction, @NonNull TextView tvSecondHint,
      @NonNull TextView tvSecondLabel, @NonNull TextView tvSecondValue,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnConfirm = btnConfirm;
    this.etDuration = etDuration;
    this.frameContainer = frameContainer;
    this.imgFirstIcon = imgFirstIcon;
    this.imgSecondIcon = imgSecondIcon;
    this.llContent = llContent;
    this.llFirstOption = llFirstOption;
    this.llFooter = llFooter;
    this.llSecondOption = llSecondOption;
    this.tvFirstAction = tvFirstAction;
    this.tvFirstHint = tvFirstHint;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstValue = tvFirstValue;
    this.tvFooter = tvFooter;
    this.tvSecondAction = tvSecondAction;
    this.tvSecondHint = tvSecondHint;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondValue = tvSecondValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root while the parent still shapes its
    // layout params; addView below attaches the root when asked. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDurationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id holding the ID that failed, skipping the
    // return and reaching the throw. For example, if R.id.Qf is missing, the lookups before it
    // have succeeded, those after it never run, and the message names R.id.Qf.
    missingId: {
      id = R.id.a2;
      // The generic result is cast to the declared type on assignment, so a view of another type
      // under this ID throws ClassCastException rather than being treated as missing.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.X2;
      ImageView imgFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstIcon == null) {
        break missingId;
      }

      id = R.id.T4;
      ImageView imgSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondIcon == null) {
        break missingId;
      }

      id = R.id.O6;
      LinearLayout llFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (llFirstOption == null) {
        break missingId;
      }

      id = R.id.j7;
      LinearLayout llSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (llSecondOption == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other type throws ClassCastException here, so the
      // lookups that follow never run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.Dd;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ae;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.be;
      TextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.fe;
      TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.ge;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.ke;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.le;
      TextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.ne;
      TextView tvSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHint == null) {
        break missingId;
      }

      id = R.id.oe;
      TextView tvFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAction == null) {
        break missingId;
      }

      id = R.id.pe;
      TextView tvSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAction == null) {
        break missingId;
      }

      id = R.id.Of;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.Qf;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.xi;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.yl;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The constructor takes twenty-two views by position in its own parameter order, which
      // differs from the lookup order above, so match each argument to its parameter by name.
      return new ActivityCustomDurationBinding((LinearLayout) rootView, bannerContainer, btnConfirm,
          etDuration, frameContainer, imgFirstIcon, imgSecondIcon, llContent, llFirstOption,
          llFooter, llSecondOption, tvFirstAction, tvFirstHint, tvFirstLabel, tvFirstValue,
          tvFooter, tvSecondAction, tvSecondHint, tvSecondLabel, tvSecondValue, tvSubtitle,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
