/*
 * Binds the item_sub_task_dialog layout, rooted at a LinearLayout, to two image views and a text
 * view, reusing the root as linearLayout. inflate builds the tree and passes its root to bind.
 * bind checks three IDs in order and throws NullPointerException naming the first missing one.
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

public final class ItemSubTaskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView radioButtonAddSubTask;

  /**
   * A TextView here, whereas ItemSubTaskBinding binds an EditText under the same ID
   * tv_add_subtask.
   */
  @NonNull
  public final TextView tvAddSubtask;

  private ItemSubTaskDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull ImageView radioButtonAddSubTask,
      @NonNull TextView tvAddSubtask) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.radioButtonAddSubTask = radioButtonAddSubTask;
    this.tvAddSubtask = tvAddSubtask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root for bind.
    View root = inflater.inflate(R.layout.item_sub_task_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_sub_task is checked before the root cast, so a root missing it reports that ID even if
      // the root is not a LinearLayout.
      id = R.id.img_sub_task;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is bound as this layout
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Reached only when the root is a LinearLayout; the cast above throws ClassCastException
      // otherwise.
      id = R.id.radio_button_add_sub_task;
      ImageView radioButtonAddSubTask = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAddSubTask == null) {
        break missingId;
      }

      id = R.id.tv_add_subtask;
      TextView tvAddSubtask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSubtask == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ItemSubTaskDialogBinding((LinearLayout) rootView, icon, linearLayout,
          radioButtonAddSubTask, tvAddSubtask);
    }
    // Only reached via break; id names the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
