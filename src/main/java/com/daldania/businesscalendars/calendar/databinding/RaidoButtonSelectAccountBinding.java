/*
 * Gives typed access to a RelativeLayout row that holds a radio button and an image, so callers
 * don't repeat view lookups. inflate builds the row from a layout resource and passes it to bind.
 * bind finds each required child by ID and constructs the holder. The root is exposed through
 * getRoot and also as the container field.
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

public final class RaidoButtonSelectAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCompatRadioButton radioButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  private RaidoButtonSelectAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCompatRadioButton radioButton, @NonNull ImageView imageView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.imageView = imageView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidoButtonSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so when attachToParent is true parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidoButtonSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID it was
    // looking for, so the exception below names exactly that view. Lookups run in order, so if
    // both children are absent the radio button's ID is reported.
    missingId: {
      id = R.id.e1;
      MyCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.f1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a RelativeLayout root or it fails with
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new RaidoButtonSelectAccountBinding((RelativeLayout) rootView, radioButton, imageView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
