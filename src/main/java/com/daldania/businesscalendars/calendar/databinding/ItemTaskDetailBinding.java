/*
 * Holds the views of a task detail card whose root is a LinearLayout. The card has a content
 * ConstraintLayout, an icon, header and date layouts, a progress bar, and four texts for the
 * title, date, time and status. inflate creates the layout and hands its root to bind. bind
 * resolves nine children by id in a fixed order and fails at the first absent one with a
 * NullPointerException that names its resource. footerLayout is not a child: it is the root
 * itself, so that field and getRoot return the same object.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  private ItemTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.dateLayout = dateLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent can supply layout params, then added
    // manually only for a true flag. That flag needs a non-null parent.
    View root = inflater.inflate(R.layout.M1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Nine lookups run in order. If the first four views exist but the progress bar does not, id
    // is left at R.id.Ma, the message names it, and the four text views are never looked up.
    missingId: {
      id = R.id.O;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.e3;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.R7;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.w8;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // The root is cast here, between the date-layout and progress-bar lookups. A root that is
      // not a LinearLayout throws ClassCastException only when the four earlier lookups have
      // succeeded.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.Ma;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.jj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wj;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.xj;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.Cj;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // footerLayout's cast has already checked the root's type, so this second cast of the same
      // view cannot fail once reached.
      return new ItemTaskDetailBinding((LinearLayout) rootView, contentLayout, iconView,
          headerLayout, dateLayout, footerLayout, progressBar, titleText, dateText, timeText,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
