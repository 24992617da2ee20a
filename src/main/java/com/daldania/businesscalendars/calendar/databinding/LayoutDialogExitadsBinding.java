/*
 * Binds a dialog layout with two FrameLayouts, two OneNativeContainer views and three TextViews
 * under a LinearLayout root. The one-argument inflate forwards to the three-argument form with no
 * parent. That form inflates R.layout.f2 unattached, adds it to parent on request and hands the
 * root to bind, which resolves the seven children in a fixed order and either returns a full
 * binding or throws naming the first one it could not find.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.daldania.businesscalendars.calendar.R;

public final class LayoutDialogExitadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topAdFrame;

  @NonNull
  public final FrameLayout bottomAdFrame;

  @NonNull
  public final OneNativeContainer primaryAdContainer;

  @NonNull
  public final OneNativeContainer secondaryAdContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView buttonText;

  private LayoutDialogExitadsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout topAdFrame, @NonNull FrameLayout bottomAdFrame,
      @NonNull OneNativeContainer primaryAdContainer,
      @NonNull OneNativeContainer secondaryAdContainer, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.topAdFrame = topAdFrame;
    this.bottomAdFrame = bottomAdFrame;
    this.primaryAdContainer = primaryAdContainer;
    this.secondaryAdContainer = secondaryAdContainer;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExitadsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExitadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExitadsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // break missingId leaves this block with id still holding the failed lookup and skips the
    // return. If m2, n2 and za are found but Aa is not, control jumps to the throw with Aa's id
    // and the three TextViews are never searched.
    missingId: {
      id = R.id.m2;
      FrameLayout topAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (topAdFrame == null) {
        break missingId;
      }

      id = R.id.n2;
      FrameLayout bottomAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdFrame == null) {
        break missingId;
      }

      id = R.id.za;
      // findChildViewById is generic, so the type comes from the variable with no written cast; a
      // view of another class under this id fails at this assignment.
      OneNativeContainer primaryAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryAdContainer == null) {
        break missingId;
      }

      id = R.id.Aa;
      OneNativeContainer secondaryAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAdContainer == null) {
        break missingId;
      }

      id = R.id.Ec;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Hc;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Jc;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // This cast ties the binding to a layout whose top view is a LinearLayout.
      return new LayoutDialogExitadsBinding((LinearLayout) rootView, topAdFrame, bottomAdFrame,
          primaryAdContainer, secondaryAdContainer, titleText, messageText, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
