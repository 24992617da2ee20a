/*
 * Gives typed access to the fourteen required children of the activity_pro layout: two
 * ConstraintLayouts, three ImageViews and nine TextViews, under a LinearLayout root. Every path to
 * an instance runs through bind. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes the root to bind. bind looks up every child and builds the
 * object only when all are present. Otherwise it throws NullPointerException naming the first
 * missing id, so a caller never gets a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_pro.
 */
public final class ActivityProBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the LinearLayout that bind casts the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Private, so bind is the only way in. The parameter order matches the argument order in bind's
   * return statement, and reordering one without the other would swap same-typed fields silently.
   */
  private ActivityProBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView image1,
      @NonNull ImageView image2,
      @NonNull ImageView image3,
      @NonNull TextView text1,
      @NonNull TextView text10,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull TextView text4,
      @NonNull TextView text5,
      @NonNull TextView text7,
      @NonNull TextView text8,
      @NonNull TextView text9) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.text1 = text1;
    this.text10 = text10;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root. That root has no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true, the inflater would
    // return parent instead of the inflated layout, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the last id that was tried.
    missingId: {
      id = R.id.constraint_layout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, so text10 is checked between text1
      // and text2. When several views are missing, the exception names the first one in this
      // order.
      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityProBinding((LinearLayout) rootView, constraintLayout1, constraintLayout2, image1, image2, image3, text1, text10, text2, text3, text4, text5, text7, text8, text9);
    }
    // Turns the numeric id into its resource name, so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
