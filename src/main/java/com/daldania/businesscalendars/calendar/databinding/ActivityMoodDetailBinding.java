/*
 * Collects the twenty child views of the activity_mood_detail layout into one object so callers
 * can reach them as typed final fields. Inflating goes through bind, which checks the views one
 * after another in field order. The first absent view ends the search with an exception naming its
 * resource, and only a complete set reaches the private constructor together with the root
 * LinearLayout that getRoot returns. Because the fields are fixed at construction, a binding stays
 * tied to the one view tree it was built from.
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

/**
 * Binding for activity_mood_detail.
 */
public final class ActivityMoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSave;

  /**
   * Declared as TextView, so the layout may hold any TextView subclass under this id, but callers
   * see only the TextView API unless they cast.
   */
  @NonNull
  public final TextView edEditMoodNote;

  @NonNull
  public final TextView edMoodNote;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView imgMood;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout linearEditMood;

  @NonNull
  public final LinearLayout linearEditMoodTime;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * This list is the androidx RecyclerView type, so the lookup for rv_moods accepts any
   * RecyclerView subclass placed in the layout.
   */
  @NonNull
  public final RecyclerView rvMoods;

  @NonNull
  public final TextView tvMoodDate;

  @NonNull
  public final TextView tvMoodDateTime;

  @NonNull
  public final TextView tvMoodName;

  @NonNull
  public final TextView tvMoodTime;

  /**
   * A view of type OneBannerContainer is required here; any other class under view_top_banner
   * makes bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final OneBannerContainer viewTopBanner;

  /**
   * Private, so a binding can only be obtained through bind or the inflate overloads, which check
   * every child view for null before calling it.
   */
  private ActivityMoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack,
      @NonNull TextView btnDelete,
      @NonNull TextView btnEdit,
      @NonNull TextView btnSave,
      @NonNull TextView edEditMoodNote,
      @NonNull TextView edMoodNote,
      @NonNull FrameLayout flAds,
      @NonNull FrameLayout flNativeAds,
      @NonNull ImageView imgMood,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout linearEditMood,
      @NonNull LinearLayout linearEditMoodTime,
      @NonNull LinearLayout linearOption,
      @NonNull LinearLayout linearTop,
      @NonNull RecyclerView rvMoods,
      @NonNull TextView tvMoodDate,
      @NonNull TextView tvMoodDateTime,
      @NonNull TextView tvMoodName,
      @NonNull TextView tvMoodTime,
      @NonNull OneBannerContainer viewTopBanner) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.edEditMoodNote = edEditMoodNote;
    this.edMoodNote = edMoodNote;
    this.flAds = flAds;
    this.flNativeAds = flNativeAds;
    this.imgMood = imgMood;
    this.layoutContent = layoutContent;
    this.linearEditMood = linearEditMood;
    this.linearEditMoodTime = linearEditMoodTime;
    this.linearOption = linearOption;
    this.linearTop = linearTop;
    this.rvMoods = rvMoods;
    this.tvMoodDate = tvMoodDate;
    this.tvMoodDateTime = tvMoodDateTime;
    this.tvMoodName = tvMoodName;
    this.tvMoodTime = tvMoodTime;
    this.viewTopBanner = viewTopBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so
    // layout_ attributes on the layout root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching is a
    // separate step so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mood_detail, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true but a null parent throws NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id first, so breaking out of this block leaves id holding
    // the id of the first view that was not found.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_edit_mood_note;
      TextView edEditMoodNote = ViewBindings.findChildViewById(rootView, id);
      if (edEditMoodNote == null) {
        break missingId;
      }

      id = R.id.ed_mood_note;
      TextView edMoodNote = ViewBindings.findChildViewById(rootView, id);
      if (edMoodNote == null) {
        break missingId;
      }

      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.fl_native_ads;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.img_mood;
      ImageView imgMood = ViewBindings.findChildViewById(rootView, id);
      if (imgMood == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.linear_edit_mood;
      LinearLayout linearEditMood = ViewBindings.findChildViewById(rootView, id);
      if (linearEditMood == null) {
        break missingId;
      }

      id = R.id.linear_edit_mood_time;
      LinearLayout linearEditMoodTime = ViewBindings.findChildViewById(rootView, id);
      if (linearEditMoodTime == null) {
        break missingId;
      }

      id = R.id.linear_option;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rv_moods;
      RecyclerView rvMoods = ViewBindings.findChildViewById(rootView, id);
      if (rvMoods == null) {
        break missingId;
      }

      id = R.id.tv_mood_date;
      TextView tvMoodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodDate == null) {
        break missingId;
      }

      id = R.id.tv_mood_date_time;
      TextView tvMoodDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodDateTime == null) {
        break missingId;
      }

      id = R.id.tv_mood_name;
      TextView tvMoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodName == null) {
        break missingId;
      }

      id = R.id.tv_mood_time;
      TextView tvMoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTime == null) {
        break missingId;
      }

      // Checked last, so a missing banner is reported only when the nineteen views before it all
      // exist; the order of these steps decides which id appears in the message when several are
      // absent.
      id = R.id.view_top_banner;
      OneBannerContainer viewTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBanner == null) {
        break missingId;
      }

      // Reached only once all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityMoodDetailBinding((LinearLayout) rootView, btnBack, btnDelete, btnEdit, btnSave, edEditMoodNote, edMoodNote, flAds, flNativeAds, imgMood, layoutContent, linearEditMood, linearEditMoodTime, linearOption, linearTop, rvMoods, tvMoodDate, tvMoodDateTime, tvMoodName, tvMoodTime, viewTopBanner);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
