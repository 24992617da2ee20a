/*
 * Binds the layout R.layout.T to typed references for three MyCompatRadioButtons, a RadioGroup,
 * two TextViews and the root LinearLayout, so callers need no lookups of their own. inflate builds
 * the view tree and passes its root to bind. bind finds each required child by id, casts the root
 * to LinearLayout and hands everything to the private constructor. All fields are final, so a
 * binding stays tied to the one tree it was built from. A missing child aborts bind with a
 * NullPointerException that names the id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.daldania.businesscalendars.calendar.R;

public final class DialogDeleteEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCompatRadioButton deleteAllRadioButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MyCompatRadioButton deleteSeriesRadioButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyCompatRadioButton thirdRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private DialogDeleteEventBinding(@NonNull LinearLayout rootView,
      @NonNull MyCompatRadioButton deleteAllRadioButton,
      @NonNull TextView messageText,
      @NonNull MyCompatRadioButton deleteSeriesRadioButton,
      @NonNull LinearLayout contentLayout,
      @NonNull MyCompatRadioButton thirdRadioButton,
      @NonNull RadioGroup radioGroup,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteAllRadioButton = deleteAllRadioButton;
    this.messageText = messageText;
    this.deleteSeriesRadioButton = deleteSeriesRadioButton;
    this.contentLayout = contentLayout;
    this.thirdRadioButton = thirdRadioButton;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout parameters. The
   * root is added by hand when attachToParent is true, which then requires a non-null parent for
   * addView.
   */
  @NonNull
  public static DialogDeleteEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteEventBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break out of this labelled block carries the first
    // id that was not found to the error below. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.X0;
      // findChildViewById searches the root's children for the id and yields null when nothing
      // matches; each check below tests for that null.
      MyCompatRadioButton deleteAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllRadioButton == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Z0;
      MyCompatRadioButton deleteSeriesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSeriesRadioButton == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root itself cast to LinearLayout, the same
      // object as rootView. A root of another type throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.a1;
      MyCompatRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.b1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogDeleteEventBinding((LinearLayout) rootView, deleteAllRadioButton,
          messageText, deleteSeriesRadioButton, contentLayout, thirdRadioButton, radioGroup,
          titleText);
    }
    // Reached only through a break. The last assigned id is turned into its resource name, so the
    // message states which child the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
