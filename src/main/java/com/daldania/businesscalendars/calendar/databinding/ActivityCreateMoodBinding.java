/*
 * Holds typed references to the views of one inflated layout: an editable text field, a list, text
 * views used as buttons and labels, and two containers from the ads library. Both inflate
 * overloads end in bind. bind looks up fifteen children by ID in a fixed order, then casts the
 * root for llContent, and builds the binding through the private constructor only when every
 * lookup succeeds. The first absent child ends binding with an exception that carries its resource
 * name, so a returned binding has no null fields.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.daldania.businesscalendars.calendar.R;

public final class ActivityCreateMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneBannerContainer bannerContainer;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editTextQuestion;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final OneNativeContainer nativeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout secondaryLayout;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final FrameLayout tvHeader;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so only bind creates instances, after every child has been found; it stores the
   * references and checks nothing. Eleven parameters are TextViews, so two swapped arguments still
   * compile but attach the wrong views.
   */
  private ActivityCreateMoodBinding(@NonNull LinearLayout rootView,
      @NonNull OneBannerContainer bannerContainer, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull EditText editTextQuestion, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llOption, @NonNull OneNativeContainer nativeContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout secondaryLayout,
      @NonNull TextView textQuestion, @NonNull TextView titleText, @NonNull TextView tvDate,
      @NonNull FrameLayout tvHeader, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editTextQuestion = editTextQuestion;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.llOption = llOption;
    this.nativeContainer = nativeContainer;
    this.recyclerView = recyclerView;
    this.secondaryLayout = secondaryLayout;
    this.textQuestion = textQuestion;
    this.titleText = titleText;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root; when asked, the root
    // is added to the parent by hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, which jumps
    // past the return to the throw. For example, R.id.u1 is checked first, so if it is missing,
    // none of the other fourteen lookups run and the message names R.id.u1.
    missingId: {
      id = R.id.u1;
      // The generic result is cast to EditText on assignment, so a view of another type under
      // R.id.u1 throws ClassCastException instead of reaching the null check.
      EditText editTextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestion == null) {
        break missingId;
      }

      id = R.id.a2;
      FrameLayout tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.q2;
      FrameLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.f7;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails at this cast.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.h9;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.Sa;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Cd;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Cg;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.Rj;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.Xj;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Bound here as btnCancel even though the name does not match the ID; callers see only the
      // field name.
      id = R.id.pk;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.qk;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ql;
      OneNativeContainer nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.yl;
      OneBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's parameter order, which is not the
      // order in which the views were found.
      return new ActivityCreateMoodBinding((LinearLayout) rootView, bannerContainer, btnCancel,
          btnSave, editTextQuestion, ivIcon, llContent, llFooter, llOption, nativeContainer,
          recyclerView, secondaryLayout, textQuestion, titleText, tvDate, tvHeader, tvLabel);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
