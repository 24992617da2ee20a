/*
 * Binds the layout R.layout.X to typed references for a RecyclerView, an ImageView, a MyTextView,
 * a MyEditText and the root LinearLayout. inflate builds the tree and passes its root to bind,
 * which casts the root first and then looks up each child by id. If a child is missing, bind
 * throws a NullPointerException naming its id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class DialogEventTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyEditText editText;

  /**
   * Private, and used only by bind once all views are non-null.
   */
  private DialogEventTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView iconImage, @NonNull MyTextView titleText, @NonNull MyEditText editText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false for attaching, so parent only lends layout parameters. The root is
   * added explicitly when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventTypeBinding bind(@NonNull View rootView) {
    // Unlike the lookups, this cast runs before the labelled block, so a root that is not a
    // LinearLayout throws ClassCastException before any child is searched.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // id holds the id under search, so a break passes the missing one (xb, Uk, Vk or Wk, in that
    // order) to the error below.
    missingId: {
      id = R.id.xb;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Uk;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Vk;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Wk;
      MyEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new DialogEventTypeBinding((LinearLayout) rootView, contentLayout, recyclerView,
          iconImage, titleText, editText);
    }
    // Only a break gets here; the resource name makes the exception identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
