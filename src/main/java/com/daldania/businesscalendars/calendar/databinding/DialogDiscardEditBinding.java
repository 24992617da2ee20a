/*
 * Binds the layout R.layout.U, whose root is a CoordinatorLayout, to typed references for a
 * FrameLayout, a LinearLayout, three TextViews and a OneNativeContainer. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up all six children by id and gives
 * them, with the cast root, to the private constructor. Every field, contentLayout included, is a
 * looked-up child rather than an alias of the root. A missing child stops bind with a
 * NullPointerException naming its id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.daldania.businesscalendars.calendar.R;

public final class DialogDiscardEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final OneNativeContainer adContainer;

  /**
   * Only bind calls this, after all six lookups return non-null views.
   */
  private DialogDiscardEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView confirmButton,
      @NonNull OneNativeContainer adContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built detached, and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static DialogDiscardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent reaches the inflater with attach set to false, so it only provides layout parameters.
   * The root is added separately when attachToParent is true, and that case needs a non-null
   * parent.
   */
  @NonNull
  public static DialogDiscardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so leaving this block by break hands the first missing id to
    // the error below. Searches run in the order k2, H6, jg, Rg, bk, nl and stop at the first
    // null.
    missingId: {
      id = R.id.k2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.H6;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jg;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Rg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bk;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nl;
      OneNativeContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after the lookups. A root of another type
      // therefore throws ClassCastException only once all children have been found.
      return new DialogDiscardEditBinding((CoordinatorLayout) rootView, frameLayout, contentLayout,
          titleText, messageText, confirmButton, adContainer);
    }
    // Reached only by a break; the resource name of the failed id lets the exception identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
