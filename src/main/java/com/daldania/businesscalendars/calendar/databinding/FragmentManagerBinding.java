/*
 * Wraps the view tree of one inflated layout so callers reach its views through typed final fields
 * instead of repeated lookups. inflate builds the tree and hands it to bind, which finds a frame,
 * a linear group and two text views under the root. If one is absent, bind throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout, and it
 * is exposed both through getRoot and as layoutParent.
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

import com.daldania.businesscalendars.calendar.R;

public final class FragmentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameManager;

  @NonNull
  public final LinearLayout groupParent;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpcoming;

  private FragmentManagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameManager,
      @NonNull LinearLayout groupParent, @NonNull LinearLayout layoutParent,
      @NonNull TextView textTitle, @NonNull TextView textUpcoming) {
    this.rootView = rootView;
    this.frameManager = frameManager;
    this.groupParent = groupParent;
    this.layoutParent = layoutParent;
    this.textTitle = textTitle;
    this.textUpcoming = textUpcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent only to build layout
    // params; attaching is then done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and id still holds
    // the value being looked up, so the message names the first view found missing in the order
    // w2, U7, xg, Aj.
    missingId: {
      id = R.id.w2;
      FrameLayout frameManager = ViewBindings.findChildViewById(rootView, id);
      if (frameManager == null) {
        break missingId;
      }

      id = R.id.U7;
      LinearLayout groupParent = ViewBindings.findChildViewById(rootView, id);
      if (groupParent == null) {
        break missingId;
      }

      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.xg;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.Aj;
      TextView textUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (textUpcoming == null) {
        break missingId;
      }

      return new FragmentManagerBinding((LinearLayout) rootView, frameManager, groupParent,
          layoutParent, textTitle, textUpcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
