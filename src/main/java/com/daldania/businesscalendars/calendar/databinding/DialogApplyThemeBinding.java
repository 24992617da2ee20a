/*
 * Binds the dialog_apply_theme layout: three TextViews, an ImageView and an inner LinearLayout,
 * all held under an outer LinearLayout root. Both inflate overloads inflate the layout detached,
 * attach it to parent only when asked, and finish in bind. bind searches for the five children in
 * a fixed order. If all are found, it builds the object; if not, it throws NullPointerException
 * with the resource name of the first missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for dialog_apply_theme.
 */
public final class DialogApplyThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView iconView;

  /**
   * A LinearLayout found inside the tree, separate from rootView. getRoot returns the outer
   * layout, not this one.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private DialogApplyThemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText,
      @NonNull ImageView iconView,
      @NonNull LinearLayout layoutContainer,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.iconView = iconView;
    this.layoutContainer = layoutContainer;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root instead of parent, and bind
    // depends on that. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_apply_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyThemeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps straight to the throw, and id keeps the last value assigned.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment. An id
      // that names a view of another class would throw ClassCastException rather than take the
      // missing-view path.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. firstText, secondText and thirdText
      // share a type, so a swap here would compile and still bind the wrong views.
      return new DialogApplyThemeBinding((LinearLayout) rootView, firstText, iconView, layoutContainer, secondText, thirdText);
    }
    // Converts the id left by the break into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
