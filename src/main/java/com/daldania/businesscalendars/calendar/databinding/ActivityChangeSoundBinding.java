/*
 * Holds typed references to the views of one inflated layout, so a screen can reach them without
 * looking each one up again. Both inflate overloads end in bind, and bind also accepts a view that
 * was inflated elsewhere. bind resolves every required child by ID before the private constructor
 * runs. A finished binding therefore has no null fields, and a missing child raises an exception
 * rather than producing a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivityChangeSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneBannerContainer bannerContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled by casting the root rather than by an ID lookup, so this is the same view as rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ActivityChangeSoundBinding(@NonNull LinearLayout rootView,
      @NonNull OneBannerContainer bannerContainer, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than the parent,
    // while the parent still supplies layout params. Attaching is done by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, which
    // skips the return and reaches the throw. For example, if R.id.Z3 is absent, the break leaves
    // id equal to R.id.Z3 and the message names that resource.
    missingId: {
      id = R.id.a2;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException
      // before the later lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tb;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yl;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Arguments are matched to the constructor's parameter order by position, and that order
      // differs from the lookup order above.
      return new ActivityChangeSoundBinding((LinearLayout) rootView, bannerContainer,
          frameContainer, imageView, llContent, llFooter, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
