/*
 * Wraps the views of the activity_manage_event_types layout in one object with a typed, non-null
 * field for each view. Both inflate overloads end in bind. bind looks up five required views
 * beneath the root in a fixed order and stops at the first absent id with an exception naming it.
 * Otherwise it passes the root and the five views to the private constructor, and getRoot later
 * returns that same root LinearLayout.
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

import com.simplemobiletools.commons.views.MyRecyclerView;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_manage_event_types.
 */
public final class ActivityManageEventTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout manageEventTypesHolder;

  @NonNull
  public final MyRecyclerView manageEventTypesList;

  @NonNull
  public final TextView tvTitle;

  private ActivityManageEventTypesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd,
      @NonNull ImageView imBack,
      @NonNull LinearLayout manageEventTypesHolder,
      @NonNull MyRecyclerView manageEventTypesList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imBack = imBack;
    this.manageEventTypesHolder = manageEventTypesHolder;
    this.manageEventTypesList = manageEventTypesList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageEventTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageEventTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the parent supply layout parameters while the
    // inflater returns the inflated layout itself rather than the parent, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_manage_event_types, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageEventTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id set to the first absent view,
    // which the lines after the block report.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.manage_event_types_holder;
      LinearLayout manageEventTypesHolder = ViewBindings.findChildViewById(rootView, id);
      if (manageEventTypesHolder == null) {
        break missingId;
      }

      id = R.id.manage_event_types_list;
      MyRecyclerView manageEventTypesList = ViewBindings.findChildViewById(rootView, id);
      if (manageEventTypesList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast then requires the layout root itself
      // to be a LinearLayout.
      return new ActivityManageEventTypesBinding((LinearLayout) rootView, btnAdd, imBack, manageEventTypesHolder, manageEventTypesList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
