/*
 * Binds an inflated LinearLayout-rooted layout to typed fields for a frame, a RecyclerView and a
 * native ad container. inflate creates the tree and delegates to bind. bind looks the three
 * children up under the root in order and throws a NullPointerException with the first absent id's
 * resource name. The root is reachable only through getRoot.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.daldania.businesscalendars.calendar.R;

public final class FragmentMoodAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutAdNative;

  @NonNull
  public final RecyclerView rcvMoodAdd;

  @NonNull
  public final OneNativeSmallContainer adContainer;

  private FragmentMoodAllBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutAdNative, @NonNull RecyclerView rcvMoodAdd,
      @NonNull OneNativeSmallContainer adContainer) {
    this.rootView = rootView;
    this.frameLayoutAdNative = frameLayoutAdNative;
    this.rcvMoodAdd = rcvMoodAdd;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only shapes layout params, and the manual
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodAllBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after the block with id left at that lookup's
    // value, e.g. Ua when the frame exists but the RecyclerView does not.
    missingId: {
      id = R.id.j2;
      FrameLayout frameLayoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAdNative == null) {
        break missingId;
      }

      id = R.id.Ua;
      RecyclerView rcvMoodAdd = ViewBindings.findChildViewById(rootView, id);
      if (rcvMoodAdd == null) {
        break missingId;
      }

      id = R.id.ml;
      OneNativeSmallContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a wrong root type surfaces as
      // ClassCastException only when all three children are present.
      return new FragmentMoodAllBinding((LinearLayout) rootView, frameLayoutAdNative, rcvMoodAdd,
          adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
