/*
 * Turns an inflated layout into an object with one typed, final field per child view the caller
 * needs. inflate builds the view tree, optionally adds it to a parent, then passes the root to
 * bind. bind looks up seventeen children by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name; otherwise it builds the object through the
 * private constructor. The root LinearLayout is stored twice, privately as rootView for getRoot
 * and publicly as rootLayout, so both refer to the same view.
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
import com.simplemobiletools.commons.views.MySwitchCompat;
import com.daldania.businesscalendars.calendar.R;

public final class ActivityWeatherSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the same view bind stores in rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneBannerContainer bannerContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it can never cause a
   * missing-id error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final MySwitchCompat switchCompat;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, so bind is the only way to get an instance; arguments follow the field list, not the
   * lookup order in bind.
   */
  private ActivityWeatherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull OneBannerContainer bannerContainer, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout secondFrameLayout,
      @NonNull TextView eighthText, @NonNull TextView eleventhText, @NonNull TextView fifthText,
      @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull TextView ninthText,
      @NonNull TextView secondText, @NonNull TextView seventhText, @NonNull TextView sixthText,
      @NonNull MySwitchCompat switchCompat, @NonNull TextView tenthText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.eighthText = eighthText;
    this.eleventhText = eleventhText;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.ninthText = ninthText;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.switchCompat = switchCompat;
    this.tenthText = tenthText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's own layout params from the layout file are not applied.
   */
  @NonNull
  public static ActivityWeatherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding it. A true attachToParent needs a non-null parent, because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherSettingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Each step stores its id before searching, so after a break id holds the first missing view's
    // id in this order; reaching the return means every lookup found a view.
    missingId: {
      id = R.id.a2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.g4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.v7;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-id exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.h9;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.fc;
      // Example: if the first four lookups succeed and this switch is absent, id still holds
      // R.id.fc at the break, and the exception message names that resource.
      MySwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.se;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.rg;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.te;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.Og;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.Sg;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.Zg;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.dh;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eh;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ci;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.Gj;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.Rk;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.Xk;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Arguments are matched by position, and the order here differs from the lookup order above,
      // so any added view must keep this list aligned with the constructor.
      return new ActivityWeatherSettingBinding((LinearLayout) rootView, bannerContainer,
          frameLayout, imageView, linearLayout, rootLayout, secondFrameLayout, eighthText,
          eleventhText, fifthText, firstText, fourthText, ninthText, secondText, seventhText,
          sixthText, switchCompat, tenthText, thirdText);
    }
    // Only reached by a break, so id is always the id that just failed a lookup; the message gives
    // its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
