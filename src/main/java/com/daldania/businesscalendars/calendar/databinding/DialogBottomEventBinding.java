/*
 * Inflates the dialog_bottom_event layout and hands out typed references to its CoordinatorLayout
 * root and 32 child views, so callers never call findViewById themselves. Both inflate overloads
 * end in bind. bind looks up every required child by ID in a fixed order and only then runs the
 * private constructor, so any instance that exists holds non-null references in all fields. If a
 * child is absent, bind throws with the resource name of the first missing ID instead of returning
 * a partial binding. An instance holds nothing but these final references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for dialog_bottom_event.
 */
public final class DialogBottomEventBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to CoordinatorLayout, so a root of
   * another type fails with ClassCastException after all the children were found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTaskComplete;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgEventColor;

  @NonNull
  public final ImageView imgLine1;

  /**
   * Each LinearLayout field below is a distinct view matched to its own ID in bind. The field name
   * is the camel-cased ID, for example linear_parent_sub_task becomes linearParentSubTask.
   */
  @NonNull
  public final LinearLayout linearAttendees;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout linearDialogAttendees;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLocation;

  @NonNull
  public final LinearLayout linearMeeting;

  @NonNull
  public final LinearLayout linearParentSubTask;

  @NonNull
  public final LinearLayout linearReminder;

  @NonNull
  public final LinearLayout linearUrl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The TextView fields follow the string order of their IDs, so textView12 comes before
   * textView2. bind and the constructor use the same order, and keeping them aligned matters
   * because arguments are passed by position.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtLocationEventShow;

  @NonNull
  public final TextView txtTimeEvent;

  /**
   * Private, so instances come only from bind. With so many same-typed parameters, the argument
   * order in bind must match this list exactly, or views land in the wrong fields without any
   * compile error.
   */
  private DialogBottomEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintTaskComplete,
      @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView11,
      @NonNull ImageView imageView2,
      @NonNull ImageView imgEventColor,
      @NonNull ImageView imgLine1,
      @NonNull LinearLayout linearAttendees,
      @NonNull LinearLayout linearDescription,
      @NonNull LinearLayout linearDialogAttendees,
      @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLocation,
      @NonNull LinearLayout linearMeeting,
      @NonNull LinearLayout linearParentSubTask,
      @NonNull LinearLayout linearReminder,
      @NonNull LinearLayout linearUrl,
      @NonNull ProgressBar progressBar,
      @NonNull TextView textView1,
      @NonNull TextView textView12,
      @NonNull TextView textView14,
      @NonNull TextView textView15,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView txtLocationEventShow,
      @NonNull TextView txtTimeEvent) {
    // Plain assignments only, with no validation here, because bind has already checked every
    // argument for null.
    this.rootView = rootView;
    this.constraintTaskComplete = constraintTaskComplete;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imgEventColor = imgEventColor;
    this.imgLine1 = imgLine1;
    this.linearAttendees = linearAttendees;
    this.linearDescription = linearDescription;
    this.linearDialogAttendees = linearDialogAttendees;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLocation = linearLocation;
    this.linearMeeting = linearMeeting;
    this.linearParentSubTask = linearParentSubTask;
    this.linearReminder = linearReminder;
    this.linearUrl = linearUrl;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtLocationEventShow = txtLocationEventShow;
    this.txtTimeEvent = txtTimeEvent;
  }

  /**
   * Covariant override that returns the same CoordinatorLayout on every call, narrowing
   * ViewBinding's View type so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_* attributes from XML
   * are not turned into LayoutParams.
   */
  @NonNull
  public static DialogBottomEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it. A
   * null parent is allowed only with false.
   */
  @NonNull
  public static DialogBottomEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. This lets parent supply
    // LayoutParams for the root while the returned view stays the layout root rather than parent,
    // which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.dialog_bottom_event, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true, but keeps root
    // in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child ID is missing, root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks and wraps an existing view tree. Besides the result of inflate, it accepts any root
   * inflated elsewhere, as long as that root is a CoordinatorLayout holding all the required IDs.
   */
  @NonNull
  public static DialogBottomEventBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before the lookup, so after a break it
    // names exactly the view that was not found.
    int id;
    // Labeled block used as a single failure exit. Every null check breaks out of it and only the
    // successful path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.constraint_task_complete;
      // ViewBindings.findChildViewById searches below rootView, so the root's own ID never
      // matches, and it returns null when no descendant has the ID.
      ConstraintLayout constraintTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (constraintTaskComplete == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Example: if constraint_task_complete and frame_layout are found but image_view1 is not, id
      // is left as R.id.image_view1. The later lookups are skipped, and the exception names
      // image_view1 even if other views are absent too.
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_event_color;
      ImageView imgEventColor = ViewBindings.findChildViewById(rootView, id);
      if (imgEventColor == null) {
        break missingId;
      }

      id = R.id.img_line1;
      ImageView imgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine1 == null) {
        break missingId;
      }

      id = R.id.linear_attendees;
      LinearLayout linearAttendees = ViewBindings.findChildViewById(rootView, id);
      if (linearAttendees == null) {
        break missingId;
      }

      id = R.id.linear_description;
      LinearLayout linearDescription = ViewBindings.findChildViewById(rootView, id);
      if (linearDescription == null) {
        break missingId;
      }

      id = R.id.linear_dialog_attendees;
      LinearLayout linearDialogAttendees = ViewBindings.findChildViewById(rootView, id);
      if (linearDialogAttendees == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linear_layout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linear_location;
      LinearLayout linearLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLocation == null) {
        break missingId;
      }

      id = R.id.linear_meeting;
      LinearLayout linearMeeting = ViewBindings.findChildViewById(rootView, id);
      if (linearMeeting == null) {
        break missingId;
      }

      id = R.id.linear_parent_sub_task;
      LinearLayout linearParentSubTask = ViewBindings.findChildViewById(rootView, id);
      if (linearParentSubTask == null) {
        break missingId;
      }

      id = R.id.linear_reminder;
      LinearLayout linearReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearReminder == null) {
        break missingId;
      }

      id = R.id.linear_url;
      LinearLayout linearUrl = ViewBindings.findChildViewById(rootView, id);
      if (linearUrl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.text_view14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.text_view15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.text_view7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_location_event_show;
      TextView txtLocationEventShow = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationEventShow == null) {
        break missingId;
      }

      // Last lookup. Only after it succeeds is every local non-null and definitely assigned, which
      // is why the constructor call sits inside the block.
      id = R.id.txt_time_event;
      TextView txtTimeEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEvent == null) {
        break missingId;
      }

      // The cast is the only type check on the root. The positional argument list must follow the
      // constructor's parameter order field by field.
      return new DialogBottomEventBinding((CoordinatorLayout) rootView, constraintTaskComplete, frameLayout, imageView1, imageView11, imageView2, imgEventColor, imgLine1, linearAttendees, linearDescription, linearDialogAttendees, linearLayout2, linearLayout5, linearLayout6, linearLocation, linearMeeting, linearParentSubTask, linearReminder, linearUrl, progressBar, textView1, textView12, textView14, textView15, textView2, textView3, textView4, textView5, textView7, textView8, textView9, txtLocationEventShow, txtTimeEvent);
    }
    // The local named missingId does not clash with the label because Java keeps label names apart
    // from variables. getResourceName turns the numeric id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any caller can dereference a missing view. The message ends with
    // the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
