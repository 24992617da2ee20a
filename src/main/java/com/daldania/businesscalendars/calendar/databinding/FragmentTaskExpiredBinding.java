/*
 * Gives typed access to the views of the fragment_task_expired layout. The two inflate overloads
 * build the view tree and pass its root to bind. bind looks up the eight required children by id.
 * It either returns a binding that holds all of them or throws, naming the first one it could not
 * find. Every field is final and set only in the private constructor, so one binding stays tied to
 * one view tree.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_task_expired.
 */
public final class FragmentTaskExpiredBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView imgBgTaskGeneral;

  @NonNull
  public final ImageView imgThumbEventGeneral;

  @NonNull
  public final RecyclerView rcvAllTask;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentTaskExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout flNativeAds,
      @NonNull ImageView imgBgTaskGeneral,
      @NonNull ImageView imgThumbEventGeneral,
      @NonNull RecyclerView rcvAllTask,
      @NonNull TextView textView1,
      @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flNativeAds = flNativeAds;
    this.imgBgTaskGeneral = imgBgTaskGeneral;
    this.imgThumbEventGeneral = imgThumbEventGeneral;
    this.rcvAllTask = rcvAllTask;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because with true the inflater would
    // return the parent rather than the layout root, and bind would search the wrong view. Passing
    // parent still lets the root take the parent's layout params. The manual addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_task_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskExpiredBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Checks run in field order and stop at the first miss: if fl_native_ads is absent, the six
    // views after it are never searched.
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

      id = R.id.img_bg_task_general;
      ImageView imgBgTaskGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTaskGeneral == null) {
        break missingId;
      }

      id = R.id.img_thumb_event_general;
      ImageView imgThumbEventGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbEventGeneral == null) {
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

      return new FragmentTaskExpiredBinding((LinearLayout) rootView, constraintLayout, flNativeAds, imgBgTaskGeneral, imgThumbEventGeneral, rcvAllTask, textView1, textView3, textView4);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception shows the
    // name from the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
