/*
 * Binds the activity_alarm layout, whose root is a LinearLayout, to typed fields: one inner
 * LinearLayout and four TextViews. Both inflate overloads create the views and pass the root to
 * bind. bind resolves each ID in turn, throws on the first one that is missing, and only then
 * calls the private constructor.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_alarm.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView textFour,
      @NonNull TextView textOne,
      @NonNull TextView textThree,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. attachToRoot stays false so that bind
    // receives the new root and not parent. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being resolved, so a break leaves it on the first missing view. For
    // example, with text_one absent, the two earlier lookups pass and the message ends in
    // id/text_one.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAlarmBinding((LinearLayout) rootView, contentLayout, textFour, textOne, textThree, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
