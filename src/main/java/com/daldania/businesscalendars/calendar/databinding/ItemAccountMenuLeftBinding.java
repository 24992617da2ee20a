/*
 * Binds a LinearLayout-rooted layout holding two TextViews, kept as titleView and subtitleView.
 * inflate creates the tree and passes it to bind. bind takes the root itself as container, then
 * looks up the two ids in order and throws a NullPointerException naming the first one it cannot
 * find. container and getRoot refer to the same view.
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

public final class ItemAccountMenuLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the cast root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ItemAccountMenuLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMenuLeftBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before
      // either TextView is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ue;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Checked only after titleView is found, so when both views are absent the message names the
      // R.id.ue id.
      id = R.id.Kg;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ItemAccountMenuLeftBinding((LinearLayout) rootView, container, titleView,
          subtitleView);
    }
    // getResourceName gives the full resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
