/*
 * Binds three text views under a LinearLayout root and exposes the root again as container.
 * inflate creates the tree unattached, adds it to parent only on request, and passes it to bind,
 * which returns a binding only when all three text views are present.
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

public final class DialogSetThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  private DialogSetThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView titleView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to take layout parameters from or attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first step is the root cast, before id is set; if it fails, ClassCastException is
      // thrown directly rather than the missing-id exception.
      LinearLayout container = (LinearLayout) rootView;

      // Text views are checked in the order ef, Ig, Xj; the first null ends the block with id
      // still set to it.
      id = R.id.ef;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Ig;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.Xj;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      // rootView is passed as the root, and container is the same view, so both fields refer to
      // one object.
      return new DialogSetThemeBinding((LinearLayout) rootView, container, titleView,
          primaryTextView, secondaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
