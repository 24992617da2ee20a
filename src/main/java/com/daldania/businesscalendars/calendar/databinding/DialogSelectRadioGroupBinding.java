/*
 * Binds the views of a layout rooted in a LinearLayout, giving callers a radio group, an image, an
 * inner linear layout and two text views as final fields. inflate builds the tree and always ends
 * in bind, which resolves every child by id and throws if any is absent, so a returned binding
 * never has a null field. The container field refers to the root itself rather than to a found
 * child.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class DialogSelectRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private DialogSelectRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout container,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.container = container;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached tree: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and then calling addView keeps the view returned here as the
    // inflated layout's own root, whatever attachToParent says, so bind always gets that root.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRadioGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.g1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot trigger the missing-id path; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.a4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.m9;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Ge;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Xj is also looked up by other bindings in this package; each search stays under its own
      // root, so the ids do not collide.
      id = R.id.Xj;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new DialogSelectRadioGroupBinding((LinearLayout) rootView, radioGroup, container,
          imageView, contentLayout, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
