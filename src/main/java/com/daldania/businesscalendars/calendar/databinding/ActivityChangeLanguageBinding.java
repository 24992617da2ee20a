/*
 * Gives typed, final references to the views of a layout holding a RecyclerView, a text view, two
 * icons and a banner container. inflate inflates the layout and optionally attaches it before
 * calling bind. bind finds six required descendants by id and stops with a NullPointerException
 * that names the first absent id. The root itself is also kept as one of the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot, since bind passes the root for
   * both. It is not found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final OneBannerContainer bannerContainer;

  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView languageList, @NonNull TextView labelText,
      @NonNull OneBannerContainer bannerContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.rootLayout = rootLayout;
    this.languageList = languageList;
    this.labelText = labelText;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attachToRoot stays false so that the inflated layout, not parent,
    // is returned and bound. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i2;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.M2;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a LinearLayout throws
      // ClassCastException after the first three lookups succeed and before the remaining three
      // run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.Ra;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.Lc;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Xk;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // rootLayout appears twice because the constructor's first parameter fills rootView and its
      // fifth fills rootLayout.
      return new ActivityChangeLanguageBinding(rootLayout, frameContainer, firstIcon, secondIcon,
          rootLayout, languageList, labelText, bannerContainer);
    }
    // Reached only through a break, with id holding the failed lookup's id. For example, if the
    // RecyclerView is absent, the message names its id and the label and banner lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
