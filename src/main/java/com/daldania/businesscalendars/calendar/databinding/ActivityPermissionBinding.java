/*
 * Wraps the activity_permission layout so callers get typed references to its image, step view and
 * text view instead of looking each one up by id. Both inflate overloads end in bind, and bind can
 * also be handed a root view that was inflated elsewhere. bind checks the required children one by
 * one and fails with the resource name of the first one it cannot find. The object keeps fixed
 * references, and getRoot returns the LinearLayout root.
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
import com.shuhart.stepview.StepView;

/**
 * Binding for activity_permission.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView textView;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull StepView stepView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.stepView = stepView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that the returned view is the inflated layout
    // itself rather than parent, which bind needs for its cast. parent still supplies the root's
    // layout params. Attaching happens by hand afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, if the image is found but step_view is not, the exception carries
    // step_view's resource name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, image, stepView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
