/*
 * Binds a LinearLayout-rooted rating layout made of an AppCompatRatingBar, four TextViews and the
 * root, which is also exposed as layoutControl. inflate builds R.layout.c0 and passes the root to
 * bind. bind casts the root first, then finds the rating bar and the text views by id in a fixed
 * order, and throws a NullPointerException naming the first one missing. A finished binding holds
 * only non-null views.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class DialogRateFiveStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView imvAction;

  /**
   * The root itself, not a child; bind assigns the same view to this field and to rootView.
   */
  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatRatingBar viewRatingBar;

  private DialogRateFiveStarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentLabel, @NonNull TextView imvAction,
      @NonNull LinearLayout layoutControl, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull AppCompatRatingBar viewRatingBar) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.imvAction = imvAction;
    this.layoutControl = layoutControl;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewRatingBar = viewRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateFiveStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateFiveStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater always returns the layout's own root.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateFiveStarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once and no id is reported.
      LinearLayout layoutControl = (LinearLayout) rootView;

      id = R.id.Qa;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view with this id but of another type throws ClassCastException instead of
      // breaking out.
      AppCompatRatingBar viewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingBar == null) {
        break missingId;
      }

      // The remaining lookups run in the order tvTitle, tvMsg, contentLabel, imvAction; with
      // several absent, the message names the earliest in that order.
      id = R.id.uf;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Oh;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.ij;
      TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.gk;
      TextView imvAction = ViewBindings.findChildViewById(rootView, id);
      if (imvAction == null) {
        break missingId;
      }

      return new DialogRateFiveStarBinding((LinearLayout) rootView, contentLabel, imvAction,
          layoutControl, tvMsg, tvTitle, viewRatingBar);
    }
    // The id here is whichever lookup broke out last, so it is always a real child id and never
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
