/*
 * Gives typed fields for the fragment_task_week layout. The inflate overloads build the tree and
 * call bind. bind walks the twelve required children in field order, each through
 * ViewBindings.findChildViewById, and calls the private constructor only when every one is found.
 * A missing child aborts the walk and becomes a NullPointerException carrying that child's
 * resource name, so a binding either holds all twelve views or is never created.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_task_week.
 */
public final class FragmentTaskWeekBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final FrameLayout frameProgressTaskInWeek;

  @NonNull
  public final ImageView imgBgTaskGeneral;

  @NonNull
  public final ImageView imgThumbEventWeek;

  @NonNull
  public final MiddleItemRecyclerview middleRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvAllTask;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private FragmentTaskWeekBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout flNativeAds,
      @NonNull FrameLayout frameProgressTaskInWeek,
      @NonNull ImageView imgBgTaskGeneral,
      @NonNull ImageView imgThumbEventWeek,
      @NonNull MiddleItemRecyclerview middleRecyclerView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvAllTask,
      @NonNull TextView textView1,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flNativeAds = flNativeAds;
    this.frameProgressTaskInWeek = frameProgressTaskInWeek;
    this.imgBgTaskGeneral = imgBgTaskGeneral;
    this.imgThumbEventWeek = imgThumbEventWeek;
    this.middleRecyclerView = middleRecyclerView;
    this.progressBar = progressBar;
    this.rcvAllTask = rcvAllTask;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call because with true the inflater returns parent instead
    // of the new root, and bind must receive the root. Passing parent still gives the root
    // matching layout params. The addView that follows needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_task_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskWeekBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is reassigned before each search, it holds the id of the first null result. If
    // frame_progress_task_in_week is missing, the message names it and the later views are not
    // searched.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_native_ads;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.frame_progress_task_in_week;
      FrameLayout frameProgressTaskInWeek = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressTaskInWeek == null) {
        break missingId;
      }

      id = R.id.img_bg_task_general;
      ImageView imgBgTaskGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTaskGeneral == null) {
        break missingId;
      }

      id = R.id.img_thumb_event_week;
      ImageView imgThumbEventWeek = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbEventWeek == null) {
        break missingId;
      }

      id = R.id.middle_recycler_view;
      // The generic lookup's result is cast to MiddleItemRecyclerview on assignment. A view of
      // another class under middle_recycler_view therefore throws ClassCastException instead of
      // reaching the missing-view branch.
      MiddleItemRecyclerview middleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (middleRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_all_task;
      RecyclerView rcvAllTask = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllTask == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Only reachable after all twelve checks pass; the cast of rootView to LinearLayout is the
      // last step that can fail.
      return new FragmentTaskWeekBinding((LinearLayout) rootView, constraintLayout, flNativeAds, frameProgressTaskInWeek, imgBgTaskGeneral, imgThumbEventWeek, middleRecyclerView, progressBar, rcvAllTask, textView1, textView3, textView4, textView5);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
