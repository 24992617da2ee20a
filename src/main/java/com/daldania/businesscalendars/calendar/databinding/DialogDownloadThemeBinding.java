/*
 * Binds the layout R.layout.V to typed references for two ImageViews, a progress LinearLayout,
 * three TextViews and the root LinearLayout. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up each child by id, casts the root and constructs the binding.
 * contentLayout is the root itself rather than a child. Any missing child makes bind throw a
 * NullPointerException carrying that id's resource name.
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

public final class DialogDownloadThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * Private, so the only shown route to an instance is bind, which supplies non-null views.
   */
  private DialogDownloadThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached, and the caller must add
   * getRoot() to a parent.
   */
  @NonNull
  public static DialogDownloadThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so parent only shapes layout parameters. The root is
   * added explicitly when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogDownloadThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id set to the lookup that
    // failed. The order is O2, G4, s7, qf, lg, ck.
    missingId: {
      id = R.id.O2;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.G4;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.s7;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Between lookups, the root is cast to LinearLayout to serve as contentLayout. A root of
      // another type throws ClassCastException here, after the first three lookups have succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.qf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ck;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new DialogDownloadThemeBinding((LinearLayout) rootView, firstImage, secondImage,
          progressLayout, contentLayout, titleText, messageText, actionText);
    }
    // Only a break reaches this point; the resource name of id makes the exception name the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
