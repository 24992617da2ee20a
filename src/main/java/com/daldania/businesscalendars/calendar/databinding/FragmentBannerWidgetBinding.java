/*
 * Inflates fragment_banner_widget and exposes its LinearLayout root, one ImageView and two
 * TextViews. The inflate overloads hand the root to bind. bind checks image, text1 and text2 in
 * that order before the private constructor runs.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_banner_widget.
 */
public final class FragmentBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * text1 and text2 share a type, so swapping them in bind's call would still compile but would
   * put each view in the other field.
   */
  private FragmentBannerWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs such as image resolve through R.id and are searched only beneath this root, so the
      // same ID name used in the banner and days-holder layouts does not interfere.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new FragmentBannerWidgetBinding((LinearLayout) rootView, image, text1, text2);
    }
    // Reached only through a break. id then holds the first of image, text1 and text2 that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
