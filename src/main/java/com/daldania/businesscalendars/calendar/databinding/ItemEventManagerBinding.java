/*
 * Binds a LinearLayout row whose icon, ConstraintLayout container and four text views are each
 * found by id. inflate builds the view from R.layout.t1 and forwards it to bind. bind resolves all
 * six children in declaration order and only then casts the root, so every field of a returned
 * binding points at a view that was found.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemEventManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Unlike most sibling bindings, container here is a child found by R.id.Ia, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView location;

  private ItemEventManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView time, @NonNull TextView location) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.time = time;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The row is added only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.t1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventManagerBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, each followed by a break on null. If R.id.zg is missing, for example,
    // icon, container, title and subtitle resolve, id is left at R.id.zg, and R.id.Yj is never
    // searched.
    missingId: {
      id = R.id.K4;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Ia;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vg;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yg;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.zg;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout passes every lookup and
      // then fails with ClassCastException.
      return new ItemEventManagerBinding((LinearLayout) rootView, icon, container, title, subtitle,
          time, location);
    }
    // Only a break reaches here, so id always names a view that findChildViewById could not locate
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
