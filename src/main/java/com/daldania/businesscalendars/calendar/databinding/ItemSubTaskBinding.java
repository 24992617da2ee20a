/*
 * Binds the item_sub_task layout, rooted at a LinearLayout, to typed fields including an editable
 * text field and a plain View. inflate builds the tree and hands its root to bind. bind finds five
 * descendants by ID in order and throws NullPointerException naming the first one missing, so a
 * returned binding has every field set.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemSubTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView radioButtonAddSubTask;

  /**
   * Typed as plain View, so any view class under the ID theline satisfies the lookup.
   */
  @NonNull
  public final View theline;

  /**
   * Typed as EditText and found under tv_add_subtask, so callers can read and change its text.
   */
  @NonNull
  public final EditText tvAddSubtask;

  private ItemSubTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull ImageView radioButtonAddSubTask,
      @NonNull View theline, @NonNull EditText tvAddSubtask) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.radioButtonAddSubTask = radioButtonAddSubTask;
    this.theline = theline;
    this.tvAddSubtask = tvAddSubtask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.item_sub_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTaskBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress for the error message.
    int id;
    missingId: {
      id = R.id.img_sub_task;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Found by the ID layout_sub_task rather than taken from the root.
      id = R.id.layout_sub_task;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radio_button_add_sub_task;
      ImageView radioButtonAddSubTask = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAddSubTask == null) {
        break missingId;
      }

      // If img_sub_task, layout_sub_task and radio_button_add_sub_task are found but theline is
      // not, id holds theline and tv_add_subtask is never searched.
      id = R.id.theline;
      View theline = ViewBindings.findChildViewById(rootView, id);
      if (theline == null) {
        break missingId;
      }

      id = R.id.tv_add_subtask;
      EditText tvAddSubtask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSubtask == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass and throws ClassCastException for a
      // non-LinearLayout root.
      return new ItemSubTaskBinding((LinearLayout) rootView, icon, linearLayout,
          radioButtonAddSubTask, theline, tvAddSubtask);
    }
    // getResourceName converts the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
