/*
 * Gathers the forty-three child views of the activity_notification layout, a screen of containers,
 * icons, switches and labels, into a single object of typed final fields. Callers obtain it
 * through inflate, which inflates the layout and hands the root to bind, or they call bind
 * directly on an existing tree. bind searches for the views in field order and stops at the first
 * absent id with an exception naming that resource. Only when every view is present does the
 * private constructor store them with the root LinearLayout. Field types matter as much as ids,
 * since each lookup casts to the declared class.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.simplemobiletools.commons.views.MySwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_notification.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * The layout root, stored apart from the child fields and exposed only through getRoot; bind
   * casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * fl_ads is the first lookup, so its absence is reported before any other id is checked.
   */
  @NonNull
  public final FrameLayout flAds;

  /**
   * The seven ImageView fields that follow accept any ImageView subclass under their ids; they are
   * looked up before the containers and switches, so an absent icon is reported ahead of any later
   * view.
   */
  @NonNull
  public final ImageView imgAboutSdk;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgTagManager;

  /**
   * The eleven LinearLayout fields from here through linearTopBar are held as LinearLayout, so
   * each view under these ids must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout layout24HourFormat;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutCallerId;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHighlightWeekend;

  @NonNull
  public final LinearLayout layoutPullToRefresh;

  @NonNull
  public final LinearLayout layoutReminderSound;

  @NonNull
  public final LinearLayout layoutSnoozeTime;

  @NonNull
  public final LinearLayout layoutStartOnSunday;

  @NonNull
  public final LinearLayout layoutVibrate;

  @NonNull
  public final LinearLayout linearTopBar;

  /**
   * Typed as SwitchCompat, like switchStartOnSunday, while the other three switch fields require
   * MySwitchCompat; changing a widget class in the layout means changing the matching field,
   * constructor parameter and lookup together.
   */
  @NonNull
  public final SwitchCompat switch24HourFormat;

  /**
   * A SwitchCompat that is not a MySwitchCompat under this id would make bind throw
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final MySwitchCompat switchHighlightWeekend;

  @NonNull
  public final MySwitchCompat switchPullToRefresh;

  @NonNull
  public final SwitchCompat switchStartOnSunday;

  @NonNull
  public final MySwitchCompat switchVibrate;

  /**
   * Sixteen of the eighteen text fields are MyTextView, so a plain TextView placed under one of
   * their ids fails the cast during bind.
   */
  @NonNull
  public final MyTextView tvAboutSdk;

  @NonNull
  public final MyTextView tvChangeLanguage;

  @NonNull
  public final MyTextView tvFeedback;

  @NonNull
  public final MyTextView tvHeaderGeneral;

  @NonNull
  public final MyTextView tvHeaderNotification;

  @NonNull
  public final MyTextView tvHeaderOther;

  @NonNull
  public final MyTextView tvLabelCallerId;

  @NonNull
  public final MyTextView tvLabelHighlightWeekend;

  @NonNull
  public final MyTextView tvLabelPullToRefresh;

  @NonNull
  public final MyTextView tvLabelStartOnSunday;

  @NonNull
  public final MyTextView tvLabelTimeFormat;

  @NonNull
  public final MyTextView tvLabelVibrate;

  @NonNull
  public final MyTextView tvPrivacyPolicy;

  @NonNull
  public final MyTextView tvRateUs;

  /**
   * This field and tvSnoozeTime are the only text fields typed as plain TextView, so their ids
   * accept any TextView subclass in the layout.
   */
  @NonNull
  public final TextView tvReminderSound;

  @NonNull
  public final TextView tvSnoozeTime;

  @NonNull
  public final MyTextView tvTagManager;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * The banner container is the last view looked up, so its absence is reported only after the
   * other forty-two views were found.
   */
  @NonNull
  public final OneBannerContainer viewBannerVideoEditor;

  /**
   * Private: instances come only from bind, after each of the forty-three child lookups returned a
   * non-null view.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAds,
      @NonNull ImageView imgAboutSdk,
      @NonNull ImageView imgBack,
      @NonNull ImageView imgFeedback,
      @NonNull ImageView imgLanguage,
      @NonNull ImageView imgPrivacy,
      @NonNull ImageView imgRate,
      @NonNull ImageView imgTagManager,
      @NonNull LinearLayout layout24HourFormat,
      @NonNull LinearLayout layoutBackground,
      @NonNull LinearLayout layoutCallerId,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutHighlightWeekend,
      @NonNull LinearLayout layoutPullToRefresh,
      @NonNull LinearLayout layoutReminderSound,
      @NonNull LinearLayout layoutSnoozeTime,
      @NonNull LinearLayout layoutStartOnSunday,
      @NonNull LinearLayout layoutVibrate,
      @NonNull LinearLayout linearTopBar,
      @NonNull SwitchCompat switch24HourFormat,
      @NonNull MySwitchCompat switchHighlightWeekend,
      @NonNull MySwitchCompat switchPullToRefresh,
      @NonNull SwitchCompat switchStartOnSunday,
      @NonNull MySwitchCompat switchVibrate,
      @NonNull MyTextView tvAboutSdk,
      @NonNull MyTextView tvChangeLanguage,
      @NonNull MyTextView tvFeedback,
      @NonNull MyTextView tvHeaderGeneral,
      @NonNull MyTextView tvHeaderNotification,
      @NonNull MyTextView tvHeaderOther,
      @NonNull MyTextView tvLabelCallerId,
      @NonNull MyTextView tvLabelHighlightWeekend,
      @NonNull MyTextView tvLabelPullToRefresh,
      @NonNull MyTextView tvLabelStartOnSunday,
      @NonNull MyTextView tvLabelTimeFormat,
      @NonNull MyTextView tvLabelVibrate,
      @NonNull MyTextView tvPrivacyPolicy,
      @NonNull MyTextView tvRateUs,
      @NonNull TextView tvReminderSound,
      @NonNull TextView tvSnoozeTime,
      @NonNull MyTextView tvTagManager,
      @NonNull MyTextView tvTitle,
      @NonNull OneBannerContainer viewBannerVideoEditor) {
    // Assignments only; the constructor neither checks nor alters the views, relying on bind for
    // both the null checks and the types.
    this.rootView = rootView;
    this.flAds = flAds;
    this.imgAboutSdk = imgAboutSdk;
    this.imgBack = imgBack;
    this.imgFeedback = imgFeedback;
    this.imgLanguage = imgLanguage;
    this.imgPrivacy = imgPrivacy;
    this.imgRate = imgRate;
    this.imgTagManager = imgTagManager;
    this.layout24HourFormat = layout24HourFormat;
    this.layoutBackground = layoutBackground;
    this.layoutCallerId = layoutCallerId;
    this.layoutContent = layoutContent;
    this.layoutHighlightWeekend = layoutHighlightWeekend;
    this.layoutPullToRefresh = layoutPullToRefresh;
    this.layoutReminderSound = layoutReminderSound;
    this.layoutSnoozeTime = layoutSnoozeTime;
    this.layoutStartOnSunday = layoutStartOnSunday;
    this.layoutVibrate = layoutVibrate;
    this.linearTopBar = linearTopBar;
    this.switch24HourFormat = switch24HourFormat;
    this.switchHighlightWeekend = switchHighlightWeekend;
    this.switchPullToRefresh = switchPullToRefresh;
    this.switchStartOnSunday = switchStartOnSunday;
    this.switchVibrate = switchVibrate;
    this.tvAboutSdk = tvAboutSdk;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvFeedback = tvFeedback;
    this.tvHeaderGeneral = tvHeaderGeneral;
    this.tvHeaderNotification = tvHeaderNotification;
    this.tvHeaderOther = tvHeaderOther;
    this.tvLabelCallerId = tvLabelCallerId;
    this.tvLabelHighlightWeekend = tvLabelHighlightWeekend;
    this.tvLabelPullToRefresh = tvLabelPullToRefresh;
    this.tvLabelStartOnSunday = tvLabelStartOnSunday;
    this.tvLabelTimeFormat = tvLabelTimeFormat;
    this.tvLabelVibrate = tvLabelVibrate;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvReminderSound = tvReminderSound;
    this.tvSnoozeTime = tvSnoozeTime;
    this.tvTagManager = tvTagManager;
    this.tvTitle = tvTitle;
    this.viewBannerVideoEditor = viewBannerVideoEditor;
  }

  /**
   * The covariant LinearLayout return type lets callers use LinearLayout methods on the root
   * without a cast, while still satisfying ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root is
    // detached and its layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root
    // instead of the parent; the parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind; a null parent with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so it searches this layout's own tree even when
    // that tree has just been added to a larger parent.
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere, as long as that tree holds every id below.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call, and because id is set before
    // each search it then holds the first view not found. Lookups run in alphabetical field order.
    // Example: if img_rate is absent, the six lookups before it succeed, the seventh breaks, and
    // the message names img_rate's resource.
    missingId: {
      id = R.id.fl_ads;
      // Each lookup searches beneath rootView and casts the result to the variable's type; a found
      // view of the wrong class throws ClassCastException here rather than taking the null path.
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.img_about_sdk;
      ImageView imgAboutSdk = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutSdk == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_tag_manager;
      ImageView imgTagManager = ViewBindings.findChildViewById(rootView, id);
      if (imgTagManager == null) {
        break missingId;
      }

      id = R.id.layout24_hour_format;
      LinearLayout layout24HourFormat = ViewBindings.findChildViewById(rootView, id);
      if (layout24HourFormat == null) {
        break missingId;
      }

      id = R.id.layout_background;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_caller_id;
      LinearLayout layoutCallerId = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallerId == null) {
        break missingId;
      }

      // layout_content is also an id in the mood detail layout; each binding resolves it only
      // within the root it was given, so the two never mix.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_highlight_weekend;
      LinearLayout layoutHighlightWeekend = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlightWeekend == null) {
        break missingId;
      }

      id = R.id.layout_pull_to_refresh;
      LinearLayout layoutPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutPullToRefresh == null) {
        break missingId;
      }

      id = R.id.layout_reminder_sound;
      LinearLayout layoutReminderSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminderSound == null) {
        break missingId;
      }

      id = R.id.layout_snooze_time;
      LinearLayout layoutSnoozeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnoozeTime == null) {
        break missingId;
      }

      id = R.id.layout_start_on_sunday;
      LinearLayout layoutStartOnSunday = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartOnSunday == null) {
        break missingId;
      }

      id = R.id.layout_vibrate;
      LinearLayout layoutVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      // linear_top_bar is the last container lookup; a missing one is reported only after the
      // eighteen views before it are found.
      id = R.id.linear_top_bar;
      LinearLayout linearTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBar == null) {
        break missingId;
      }

      id = R.id.switch24_hour_format;
      SwitchCompat switch24HourFormat = ViewBindings.findChildViewById(rootView, id);
      if (switch24HourFormat == null) {
        break missingId;
      }

      id = R.id.switch_highlight_weekend;
      MySwitchCompat switchHighlightWeekend = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlightWeekend == null) {
        break missingId;
      }

      id = R.id.switch_pull_to_refresh;
      MySwitchCompat switchPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (switchPullToRefresh == null) {
        break missingId;
      }

      // switch_start_on_sunday falls between the MySwitchCompat lookups for pull_to_refresh and
      // vibrate; its SwitchCompat type lets it accept a plain switch.
      id = R.id.switch_start_on_sunday;
      SwitchCompat switchStartOnSunday = ViewBindings.findChildViewById(rootView, id);
      if (switchStartOnSunday == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      MySwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      // Sixteen MyTextView lookups run from here to tv_title, with the two plain TextView lookups
      // for tv_reminder_sound and tv_snooze_time between them.
      id = R.id.tv_about_sdk;
      MyTextView tvAboutSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSdk == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      MyTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MyTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_header_general;
      MyTextView tvHeaderGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGeneral == null) {
        break missingId;
      }

      id = R.id.tv_header_notification;
      MyTextView tvHeaderNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNotification == null) {
        break missingId;
      }

      id = R.id.tv_header_other;
      MyTextView tvHeaderOther = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOther == null) {
        break missingId;
      }

      id = R.id.tv_label_caller_id;
      MyTextView tvLabelCallerId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCallerId == null) {
        break missingId;
      }

      id = R.id.tv_label_highlight_weekend;
      MyTextView tvLabelHighlightWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHighlightWeekend == null) {
        break missingId;
      }

      id = R.id.tv_label_pull_to_refresh;
      MyTextView tvLabelPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPullToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_label_start_on_sunday;
      MyTextView tvLabelStartOnSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStartOnSunday == null) {
        break missingId;
      }

      id = R.id.tv_label_time_format;
      MyTextView tvLabelTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_label_vibrate;
      MyTextView tvLabelVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVibrate == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      MyTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      MyTextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      // tv_reminder_sound is checked after tv_rate_us and before tv_snooze_time; a plain TextView
      // is enough for either.
      id = R.id.tv_reminder_sound;
      TextView tvReminderSound = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSound == null) {
        break missingId;
      }

      id = R.id.tv_snooze_time;
      TextView tvSnoozeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_manager;
      MyTextView tvTagManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTagManager == null) {
        break missingId;
      }

      // tv_title is the second-to-last lookup and must resolve to a MyTextView.
      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor below means none of the forty-three breaks was
      // taken.
      id = R.id.view_banner_video_editor;
      OneBannerContainer viewBannerVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerVideoEditor == null) {
        break missingId;
      }

      // The cast of rootView runs last, so a layout whose root is not a LinearLayout fails with
      // ClassCastException only after every child was found.
      return new ActivityNotificationBinding((LinearLayout) rootView, flAds, imgAboutSdk, imgBack, imgFeedback, imgLanguage, imgPrivacy, imgRate, imgTagManager, layout24HourFormat, layoutBackground, layoutCallerId, layoutContent, layoutHighlightWeekend, layoutPullToRefresh, layoutReminderSound, layoutSnoozeTime, layoutStartOnSunday, layoutVibrate, linearTopBar, switch24HourFormat, switchHighlightWeekend, switchPullToRefresh, switchStartOnSunday, switchVibrate, tvAboutSdk, tvChangeLanguage, tvFeedback, tvHeaderGeneral, tvHeaderNotification, tvHeaderOther, tvLabelCallerId, tvLabelHighlightWeekend, tvLabelPullToRefresh, tvLabelStartOnSunday, tvLabelTimeFormat, tvLabelVibrate, tvPrivacyPolicy, tvRateUs, tvReminderSound, tvSnoozeTime, tvTagManager, tvTitle, viewBannerVideoEditor);
    }
    // Resolves the stored numeric id to its resource name for a readable message; an id the
    // resources cannot resolve would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to a fixed prefix; no
    // binding object exists in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
