/*
 * Binds the activity_custom_recurrence layout, whose root is a LinearLayout, to 32 typed fields: 2
 * EditTexts, 2 FrameLayouts, 4 ImageViews, 5 LinearLayouts, 18 TextViews and 1 OneBannerContainer.
 * Both inflate overloads end in bind, which callers can also run directly on a tree that is
 * already inflated. bind looks up each ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only after every lookup succeeds does it pass the views to
 * the private constructor, so every public field of a returned binding is non-null and never
 * changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_custom_recurrence.
 */
public final class ActivityCustomRecurrenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * edtOccurrences and edtRepeatInterval are stored exactly as found; the binding reads no text
   * from them and enforces no input type or range.
   */
  @NonNull
  public final EditText edtOccurrences;

  @NonNull
  public final EditText edtRepeatInterval;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final FrameLayout frameParentRepeatOn;

  @NonNull
  public final ImageView imgBack;

  /**
   * The three imgRadio* fields are plain ImageViews with no link between them inside the binding;
   * any state that connects them has to be kept outside it.
   */
  @NonNull
  public final ImageView imgRadioAfter;

  @NonNull
  public final ImageView imgRadioNever;

  @NonNull
  public final ImageView imgRadioOnDate;

  @NonNull
  public final LinearLayout layoutEndAfter;

  @NonNull
  public final LinearLayout layoutEndNever;

  @NonNull
  public final LinearLayout layoutEndOnDate;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout linearTopBar;

  @NonNull
  public final TextView txtAfter;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtEnds;

  /**
   * txtFri through txtWed are declared in alphabetical order of their names, and bind checks their
   * IDs in the same relative order. If several are missing, the first in that order, for example
   * txt_fri before txt_mon, is the one reported.
   */
  @NonNull
  public final TextView txtFri;

  @NonNull
  public final TextView txtMon;

  @NonNull
  public final TextView txtNever;

  @NonNull
  public final TextView txtOccurrences;

  @NonNull
  public final TextView txtOn;

  @NonNull
  public final TextView txtRepeatEvery;

  @NonNull
  public final TextView txtRepeatMonthlyRule;

  @NonNull
  public final TextView txtRepeatOn;

  @NonNull
  public final TextView txtRepeatUnit;

  @NonNull
  public final TextView txtSat;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSun;

  @NonNull
  public final TextView txtThu;

  @NonNull
  public final TextView txtTue;

  @NonNull
  public final TextView txtWed;

  /**
   * This is the only field typed with a class from outside the platform and AndroidX; the layout
   * must declare a OneBannerContainer or a subclass under view_top_banner.
   */
  @NonNull
  public final OneBannerContainer viewTopBanner;

  /**
   * Each parameter is stored unchanged in the field of the same name. The positional call in bind
   * must list them in exactly this order, and because many share a type, swapping two TextViews
   * there would still compile but wire the wrong views.
   */
  private ActivityCustomRecurrenceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOccurrences,
      @NonNull EditText edtRepeatInterval,
      @NonNull FrameLayout flAds,
      @NonNull FrameLayout frameParentRepeatOn,
      @NonNull ImageView imgBack,
      @NonNull ImageView imgRadioAfter,
      @NonNull ImageView imgRadioNever,
      @NonNull ImageView imgRadioOnDate,
      @NonNull LinearLayout layoutEndAfter,
      @NonNull LinearLayout layoutEndNever,
      @NonNull LinearLayout layoutEndOnDate,
      @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout linearTopBar,
      @NonNull TextView txtAfter,
      @NonNull TextView txtEndDate,
      @NonNull TextView txtEnds,
      @NonNull TextView txtFri,
      @NonNull TextView txtMon,
      @NonNull TextView txtNever,
      @NonNull TextView txtOccurrences,
      @NonNull TextView txtOn,
      @NonNull TextView txtRepeatEvery,
      @NonNull TextView txtRepeatMonthlyRule,
      @NonNull TextView txtRepeatOn,
      @NonNull TextView txtRepeatUnit,
      @NonNull TextView txtSat,
      @NonNull TextView txtSave,
      @NonNull TextView txtSun,
      @NonNull TextView txtThu,
      @NonNull TextView txtTue,
      @NonNull TextView txtWed,
      @NonNull OneBannerContainer viewTopBanner) {
    this.rootView = rootView;
    this.edtOccurrences = edtOccurrences;
    this.edtRepeatInterval = edtRepeatInterval;
    this.flAds = flAds;
    this.frameParentRepeatOn = frameParentRepeatOn;
    this.imgBack = imgBack;
    this.imgRadioAfter = imgRadioAfter;
    this.imgRadioNever = imgRadioNever;
    this.imgRadioOnDate = imgRadioOnDate;
    this.layoutEndAfter = layoutEndAfter;
    this.layoutEndNever = layoutEndNever;
    this.layoutEndOnDate = layoutEndOnDate;
    this.layoutMain = layoutMain;
    this.linearTopBar = linearTopBar;
    this.txtAfter = txtAfter;
    this.txtEndDate = txtEndDate;
    this.txtEnds = txtEnds;
    this.txtFri = txtFri;
    this.txtMon = txtMon;
    this.txtNever = txtNever;
    this.txtOccurrences = txtOccurrences;
    this.txtOn = txtOn;
    this.txtRepeatEvery = txtRepeatEvery;
    this.txtRepeatMonthlyRule = txtRepeatMonthlyRule;
    this.txtRepeatOn = txtRepeatOn;
    this.txtRepeatUnit = txtRepeatUnit;
    this.txtSat = txtSat;
    this.txtSave = txtSave;
    this.txtSun = txtSun;
    this.txtThu = txtThu;
    this.txtTue = txtTue;
    this.txtWed = txtWed;
    this.viewTopBanner = viewTopBanner;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the LinearLayout that bind received and
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRecurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // false so the call returns the inflated root itself, which is what bind needs. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_recurrence, parent, false);
    if (attachToParent) {
      // The root is attached after inflation with its layout params already set, so the result
      // matches inflating directly into parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRecurrenceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the failing ID, and the
    // statements after the block turn that ID into the error message. Because success returns from
    // inside the block, those statements run only on failure.
    missingId: {
      // The lookups run in this fixed order and the first null wins. If edt_repeat_interval and
      // txt_save were both missing, only edt_repeat_interval would be reported, because its check
      // comes first.
      id = R.id.edt_occurrences;
      EditText edtOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (edtOccurrences == null) {
        break missingId;
      }

      id = R.id.edt_repeat_interval;
      EditText edtRepeatInterval = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatInterval == null) {
        break missingId;
      }

      // Every lookup is mandatory. A layout variant that drops fl_ads, or any other ID here, makes
      // bind throw rather than leave that field null.
      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.frame_parent_repeat_on;
      FrameLayout frameParentRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (frameParentRepeatOn == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_radio_after;
      ImageView imgRadioAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgRadioAfter == null) {
        break missingId;
      }

      id = R.id.img_radio_never;
      ImageView imgRadioNever = ViewBindings.findChildViewById(rootView, id);
      if (imgRadioNever == null) {
        break missingId;
      }

      id = R.id.img_radio_on_date;
      ImageView imgRadioOnDate = ViewBindings.findChildViewById(rootView, id);
      if (imgRadioOnDate == null) {
        break missingId;
      }

      id = R.id.layout_end_after;
      LinearLayout layoutEndAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndAfter == null) {
        break missingId;
      }

      id = R.id.layout_end_never;
      LinearLayout layoutEndNever = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndNever == null) {
        break missingId;
      }

      id = R.id.layout_end_on_date;
      LinearLayout layoutEndOnDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndOnDate == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.linear_top_bar;
      LinearLayout linearTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBar == null) {
        break missingId;
      }

      id = R.id.txt_after;
      TextView txtAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtAfter == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_ends;
      TextView txtEnds = ViewBindings.findChildViewById(rootView, id);
      if (txtEnds == null) {
        break missingId;
      }

      id = R.id.txt_fri;
      TextView txtFri = ViewBindings.findChildViewById(rootView, id);
      if (txtFri == null) {
        break missingId;
      }

      id = R.id.txt_mon;
      TextView txtMon = ViewBindings.findChildViewById(rootView, id);
      if (txtMon == null) {
        break missingId;
      }

      id = R.id.txt_never;
      TextView txtNever = ViewBindings.findChildViewById(rootView, id);
      if (txtNever == null) {
        break missingId;
      }

      id = R.id.txt_occurrences;
      TextView txtOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (txtOccurrences == null) {
        break missingId;
      }

      id = R.id.txt_on;
      TextView txtOn = ViewBindings.findChildViewById(rootView, id);
      if (txtOn == null) {
        break missingId;
      }

      id = R.id.txt_repeat_every;
      TextView txtRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatEvery == null) {
        break missingId;
      }

      id = R.id.txt_repeat_monthly_rule;
      TextView txtRepeatMonthlyRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatMonthlyRule == null) {
        break missingId;
      }

      id = R.id.txt_repeat_on;
      TextView txtRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatOn == null) {
        break missingId;
      }

      id = R.id.txt_repeat_unit;
      TextView txtRepeatUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatUnit == null) {
        break missingId;
      }

      id = R.id.txt_sat;
      TextView txtSat = ViewBindings.findChildViewById(rootView, id);
      if (txtSat == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_sun;
      TextView txtSun = ViewBindings.findChildViewById(rootView, id);
      if (txtSun == null) {
        break missingId;
      }

      id = R.id.txt_thu;
      TextView txtThu = ViewBindings.findChildViewById(rootView, id);
      if (txtThu == null) {
        break missingId;
      }

      id = R.id.txt_tue;
      TextView txtTue = ViewBindings.findChildViewById(rootView, id);
      if (txtTue == null) {
        break missingId;
      }

      id = R.id.txt_wed;
      TextView txtWed = ViewBindings.findChildViewById(rootView, id);
      if (txtWed == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to OneBannerContainer at this
      // assignment. A view of another class under view_top_banner therefore throws
      // ClassCastException here instead of breaking out as missing.
      id = R.id.view_top_banner;
      OneBannerContainer viewTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBanner == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. Casting rootView to LinearLayout throws
      // ClassCastException if the root is of another type, and no null check above catches that.
      return new ActivityCustomRecurrenceBinding((LinearLayout) rootView, edtOccurrences, edtRepeatInterval, flAds, frameParentRepeatOn, imgBack, imgRadioAfter, imgRadioNever, imgRadioOnDate, layoutEndAfter, layoutEndNever, layoutEndOnDate, layoutMain, linearTopBar, txtAfter, txtEndDate, txtEnds, txtFri, txtMon, txtNever, txtOccurrences, txtOn, txtRepeatEvery, txtRepeatMonthlyRule, txtRepeatOn, txtRepeatUnit, txtSat, txtSave, txtSun, txtThu, txtTue, txtWed, viewTopBanner);
    }
    // getResourceName turns the numeric ID into its full resource name. If edt_occurrences is the
    // first missing view, the message is "Missing required view with ID: " followed by a name
    // ending in id/edt_occurrences.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
