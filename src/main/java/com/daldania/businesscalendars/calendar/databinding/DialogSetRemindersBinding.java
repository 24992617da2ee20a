/*
 * Binds a layout rooted in a RelativeLayout, exposing a checkbox, three text views, an image and
 * container, which is the root itself. bind checks the children in field order and stops at the
 * first one it cannot find. inflate goes through the same path after building the tree, so both
 * entry points fail the same way. The private root and container always refer to one object.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class DialogSetRemindersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox checkBox;

  @NonNull
  public final MyTextView reminderTextView;

  @NonNull
  public final MyTextView timeTextView;

  @NonNull
  public final MyTextView labelTextView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconView;

  private DialogSetRemindersBinding(@NonNull RelativeLayout rootView,
      @NonNull MyAppCompatCheckbox checkBox, @NonNull MyTextView reminderTextView,
      @NonNull MyTextView timeTextView, @NonNull MyTextView labelTextView,
      @NonNull RelativeLayout container, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.reminderTextView = reminderTextView;
    this.timeTextView = timeTextView;
    this.labelTextView = labelTextView;
    this.container = container;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a detached tree the caller adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m0, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run a, Tb, Ub, Vb, then the cast, then Wb; the first one returning null ends the
      // block with id still naming it.
      id = R.id.a;
      MyAppCompatCheckbox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.Tb;
      MyTextView reminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextView == null) {
        break missingId;
      }

      id = R.id.Ub;
      MyTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.Vb;
      MyTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so it only runs once the checkbox and the three text views
      // have been found; if one of them is missing, the exception names it before the root type is
      // ever checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.Wb;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new DialogSetRemindersBinding((RelativeLayout) rootView, checkBox, reminderTextView,
          timeTextView, labelTextView, container, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
