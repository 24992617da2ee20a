/*
 * Holds direct references to the views of the add-people layout, so callers can reach them without
 * repeated lookups. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id in a fixed order and calls the private constructor only after all of them
 * are found, so a finished binding never holds a null view. If a view is missing, binding stops
 * with an exception that names that view's resource.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.chip.ChipGroup;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_add_people.
 */
public final class ActivityAddPeopleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout containerFour;

  @NonNull
  public final LinearLayout containerThree;

  @NonNull
  public final LinearLayout containerTwo;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearTopBar;

  @NonNull
  public final AutoCompleteTextView peopleInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OneBannerContainer viewTopBanner;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAddPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout containerFour,
      @NonNull LinearLayout containerThree,
      @NonNull LinearLayout containerTwo,
      @NonNull FrameLayout flAds,
      @NonNull ImageView iconImage,
      @NonNull LinearLayout linearTopBar,
      @NonNull AutoCompleteTextView peopleInput,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull OneBannerContainer viewTopBanner) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.containerFour = containerFour;
    this.containerThree = containerThree;
    this.containerTwo = containerTwo;
    this.flAds = flAds;
    this.iconImage = iconImage;
    this.linearTopBar = linearTopBar;
    this.peopleInput = peopleInput;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewTopBanner = viewTopBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters of the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added by hand afterwards, so bind receives the
    // layout root rather than the parent. Passing attachToParent true requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_add_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPeopleBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out while id still holds the missing view's id,
    // so the error reports the first view not found. Reaching the end of the block returns the
    // binding.
    missingId: {
      id = R.id.chip_group;
      // findChildViewById searches the children under rootView, not rootView itself.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.container_four;
      LinearLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = R.id.container_three;
      LinearLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = R.id.container_two;
      LinearLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.linear_top_bar;
      LinearLayout linearTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBar == null) {
        break missingId;
      }

      id = R.id.people_input;
      AutoCompleteTextView peopleInput = ViewBindings.findChildViewById(rootView, id);
      if (peopleInput == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_top_banner;
      OneBannerContainer viewTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddPeopleBinding((LinearLayout) rootView, chipGroup, containerFour, containerThree, containerTwo, flAds, iconImage, linearTopBar, peopleInput, subtitleText, titleText, viewTopBanner);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
