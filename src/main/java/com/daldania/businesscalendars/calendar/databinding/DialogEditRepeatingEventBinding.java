/*
 * Binds the layout R.layout.W to typed references for three MyCompatRadioButtons, a RadioGroup, a
 * MyTextView and the root LinearLayout. inflate builds the tree and passes its root to bind. bind
 * looks up each child by id, reuses the root as contentLayout and builds the binding through the
 * private constructor. The first child that cannot be found makes bind throw a
 * NullPointerException naming its id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class DialogEditRepeatingEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCompatRadioButton firstRadioButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyCompatRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MyCompatRadioButton thirdRadioButton;

  @NonNull
  public final MyTextView descriptionText;

  /**
   * Called only from bind once every required view has been located.
   */
  private DialogEditRepeatingEventBinding(@NonNull LinearLayout rootView,
      @NonNull MyCompatRadioButton firstRadioButton, @NonNull LinearLayout contentLayout,
      @NonNull MyCompatRadioButton secondRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull MyCompatRadioButton thirdRadioButton, @NonNull MyTextView descriptionText) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.contentLayout = contentLayout;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.thirdRadioButton = thirdRadioButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater receives false for attaching, so parent only contributes layout parameters. The
   * root is added by hand when attachToParent is true; a null parent then fails in addView.
   */
  @NonNull
  public static DialogEditRepeatingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRepeatingEventBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out carries the failing id to the error below.
    // Searches run in the order v1, w1, x1, y1, z1.
    missingId: {
      id = R.id.v1;
      MyCompatRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, the same object as rootView. This cast
      // runs after the first lookup, so a root of another type throws ClassCastException once v1
      // is found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.w1;
      MyCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.x1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.y1;
      MyCompatRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.z1;
      MyTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new DialogEditRepeatingEventBinding((LinearLayout) rootView, firstRadioButton,
          contentLayout, secondRadioButton, radioGroup, thirdRadioButton, descriptionText);
    }
    // Reached only by a break; the resource name of the unfound id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
