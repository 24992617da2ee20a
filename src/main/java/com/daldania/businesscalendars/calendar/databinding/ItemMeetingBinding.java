/*
 * Holds typed references to the views of the item_meeting layout, so callers reach them without
 * repeated lookups. inflate builds the layout from the resource, optionally adds it to a parent,
 * and hands the root to bind. bind finds seven descendants by ID in a fixed order. It either
 * builds the binding or throws on the first one that is absent. Every field is final and set once
 * in the private constructor, so a binding always refers to one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemMeetingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout; bind casts it, so a root of another type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rcvAttendee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime24;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Found under the ID tv_meeting_title, while tvTitle is found under tv_title.
   */
  @NonNull
  public final TextView tvTitle0;

  private ItemMeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rcvAttendee,
      @NonNull TextView tvTitle, @NonNull TextView tvTime24, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle0) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.rcvAttendee = rcvAttendee;
    this.tvTitle = tvTitle;
    this.tvTime24 = tvTime24;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle0 = tvTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout itself, which bind needs;
    // passing true would return parent instead. Parent is still passed so its layout parameters
    // apply to the new root.
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if img_meeting
      // and layout_meeting are found but rcv_attendee is not, id holds rcv_attendee and the
      // remaining four are never searched.
      id = R.id.img_meeting;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_meeting;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rcv_attendee;
      RecyclerView rcvAttendee = ViewBindings.findChildViewById(rootView, id);
      if (rcvAttendee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_24;
      TextView tvTime24 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime24 == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemMeetingBinding((LinearLayout) rootView, icon, linearLayout, rcvAttendee,
          tvTitle, tvTime24, tvTimeTitle, tvTitle0);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
