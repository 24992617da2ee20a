/*
 * Binds an inflated LinearLayout-rooted layout to typed fields for a frame, two linear groups, a
 * RecyclerView, two text views and a native ad container. inflate creates the tree, optionally
 * adds it to parent, and delegates to bind. bind resolves all seven children under the root in a
 * fixed order. It stops at the first missing one and throws a NullPointerException carrying that
 * id's resource name. Once construction succeeds, every field holds a view that was found.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.daldania.businesscalendars.calendar.R;

public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameMeeting;

  @NonNull
  public final LinearLayout group0;

  @NonNull
  public final LinearLayout group1;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView rcvMeeting;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpcoming;

  @NonNull
  public final OneNativeSmallContainer adsNative;

  private FragmentMeetingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameMeeting,
      @NonNull LinearLayout group0, @NonNull LinearLayout group1,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView rcvMeeting,
      @NonNull TextView textTitle, @NonNull TextView textUpcoming,
      @NonNull OneNativeSmallContainer adsNative) {
    this.rootView = rootView;
    this.frameMeeting = frameMeeting;
    this.group0 = group0;
    this.group1 = group1;
    this.layoutParent = layoutParent;
    this.rcvMeeting = rcvMeeting;
    this.textTitle = textTitle;
    this.textUpcoming = textUpcoming;
    this.adsNative = adsNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    int id;
    // The label turns each null lookup into a jump to the throw after this block. The String of
    // the same name there does not clash, since Java keeps labels apart from variable names.
    missingId: {
      id = R.id.j2;
      FrameLayout frameMeeting = ViewBindings.findChildViewById(rootView, id);
      if (frameMeeting == null) {
        break missingId;
      }

      id = R.id.m7;
      LinearLayout group0 = ViewBindings.findChildViewById(rootView, id);
      if (group0 == null) {
        break missingId;
      }

      id = R.id.d8;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      // The root itself doubles as layoutParent, so this cast, and the one at construction, fail
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.bb;
      RecyclerView rcvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (rcvMeeting == null) {
        break missingId;
      }

      id = R.id.Zc;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.od;
      TextView textUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (textUpcoming == null) {
        break missingId;
      }

      // Checked last, so when both ml and an earlier id are missing, the message reports the
      // earlier one.
      id = R.id.ml;
      OneNativeSmallContainer adsNative = ViewBindings.findChildViewById(rootView, id);
      if (adsNative == null) {
        break missingId;
      }

      return new FragmentMeetingBinding((LinearLayout) rootView, frameMeeting, group0, group1,
          layoutParent, rcvMeeting, textTitle, textUpcoming, adsNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
