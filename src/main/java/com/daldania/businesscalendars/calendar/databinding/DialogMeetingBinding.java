/*
 * Holds typed references to the views of one dialog layout whose root is a CoordinatorLayout: four
 * ImageViews, two LinearLayouts and seven TextViews. Callers either call inflate, which builds
 * R.layout.Z and passes its root to bind, or call bind on a root that already exists. bind finds
 * every child by id before the private constructor runs, so a finished binding never holds a null
 * field. If a child is missing, no binding is made and a NullPointerException names that id. After
 * construction every field is final and points at the views of that one layout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end in
 * bind.
 */
public final class DialogMeetingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to CoordinatorLayout, so a root of any other
   * type fails with ClassCastException before this is set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final ImageView twoImage;

  /**
   * Only stores what bind found and does no checks of its own, so every argument must already be
   * known to be non-null.
   */
  private DialogMeetingBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView fourthImage, @NonNull LinearLayout layoutNotify,
      @NonNull LinearLayout layoutOption, @NonNull ImageView secondImage,
      @NonNull TextView textOne, @NonNull TextView textSeven, @NonNull TextView textSix,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull ImageView twoImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.layoutNotify = layoutNotify;
    this.layoutOption = layoutOption;
    this.secondImage = secondImage;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.twoImage = twoImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout's own root and
    // not the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.Z, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogMeetingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which skips the return and falls through to the error path.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // firstImage and textTwo are absent, only firstImage's id appears in the message.
      id = R.id.l3;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.n3;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.I3;
      ImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.r7;
      LinearLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.V7;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.fd;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.hd;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.ld;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.nd;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.pd;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type shows up as
      // ClassCastException and not as the missing-id message.
      return new DialogMeetingBinding((CoordinatorLayout) rootView, firstImage, fourthImage,
          layoutNotify, layoutOption, secondImage, textOne, textSeven, textSix, textThree, textTwo,
          tvFive, tvFour, twoImage);
    }
    // getResourceName turns the int id into its package:type/name string for the message; the id
    // must exist in the view's resources for this to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that want to catch a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
