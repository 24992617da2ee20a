/*
 * Binds a row pairing a MyCompatRadioButton with an ImageView under a RelativeLayout root. inflate
 * loads R.layout.i2 unattached, adds it to parent when asked and passes the root to bind, which
 * looks up e1 then f1 and throws naming the first one missing.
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

import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.daldania.businesscalendars.calendar.R;

public final class RadioButtonWithColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCompatRadioButton radioButton;

  @NonNull
  public final ImageView colorIcon;

  /**
   * The same RelativeLayout as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final RelativeLayout container;

  private RadioButtonWithColorBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCompatRadioButton radioButton, @NonNull ImageView colorIcon,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.colorIcon = colorIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonWithColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i2, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflate call above only used it for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonWithColorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Only e1 and f1 are looked up, so only they can reach the throw below; with e1 found and f1
    // absent, the message names f1.
    missingId: {
      id = R.id.e1;
      MyCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.f1;
      ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      // Needs no lookup since it is the root; any root type other than RelativeLayout throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new RadioButtonWithColorBinding((RelativeLayout) rootView, radioButton, colorIcon,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
