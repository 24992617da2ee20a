/*
 * Binds the children of layout R.layout.z, whose root is a FrameLayout, to typed final fields.
 * Inflating goes through bind, which looks up four required children in order and throws on the
 * first one missing. Two of the fields use MyTextView from a shared commons library rather than a
 * plain TextView.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so objects exist only after bind has found every child.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootFrame, @NonNull LinearLayout logoLayout,
      @NonNull MyTextView titleText, @NonNull MyTextView subtitleText,
      @NonNull ProgressBar progressBar) {
    this.rootFrame = rootFrame;
    this.logoLayout = logoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind must receive.
    // Attaching is left to the next step.
    View root = inflater.inflate(R.layout.z, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named below.
    int id;
    // A missing child breaks out of this block with id still holding that child's id. For example,
    // if progressBar is absent, id is R.id.vl and the message names it.
    missingId: {
      id = R.id.S8;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.Fc;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ug;
      MyTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.vl;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, logoLayout, titleText, subtitleText,
          progressBar);
    }
    // getResourceName makes the error readable by turning the int id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
