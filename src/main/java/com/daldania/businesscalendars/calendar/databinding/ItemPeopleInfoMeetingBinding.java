/*
 * Binds the item_people_info_meeting layout, rooted at a LinearLayout, to an image and three text
 * views. inflate creates the tree and hands its root to bind. bind checks four IDs in order and
 * constructs the binding only when all are found. Otherwise it throws NullPointerException with
 * the first missing ID's resource name.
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

public final class ItemPeopleInfoMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under img_people_info.
   */
  @NonNull
  public final ImageView icon;

  /**
   * tvEventQuantity, tvEventQuantity0 and tvEventQuantity1 are found under tv_event_quantity,
   * tv_content and tv_event_info respectively.
   */
  @NonNull
  public final TextView tvEventQuantity;

  @NonNull
  public final TextView tvEventQuantity0;

  @NonNull
  public final TextView tvEventQuantity1;

  private ItemPeopleInfoMeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvEventQuantity, @NonNull TextView tvEventQuantity0,
      @NonNull TextView tvEventQuantity1) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvEventQuantity = tvEventQuantity;
    this.tvEventQuantity0 = tvEventQuantity0;
    this.tvEventQuantity1 = tvEventQuantity1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleInfoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_people_info_meeting, parent, false);
    if (attachToParent) {
      // Dereferences parent, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleInfoMeetingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, read only on the error path.
    int id;
    missingId: {
      // Order is img_people_info, tv_event_quantity, tv_content, tv_event_info. If only tv_content
      // is absent, the first two are found and id holds tv_content when the block is left.
      id = R.id.img_people_info;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_event_quantity;
      TextView tvEventQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvEventQuantity0 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity0 == null) {
        break missingId;
      }

      id = R.id.tv_event_info;
      TextView tvEventQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemPeopleInfoMeetingBinding((LinearLayout) rootView, icon, tvEventQuantity,
          tvEventQuantity0, tvEventQuantity1);
    }
    // Only reached via break; the message ends with the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
