/*
 * Gives typed access to the 53 child views of R.layout.fragment_setting, held under a LinearLayout
 * root, so callers can read and update each of them directly. The inflate methods build the tree
 * and pass its root to bind. bind looks up every child by id in the order its fields are declared
 * and calls the private constructor only after all lookups succeed, so a live instance has no null
 * field. Two children must be MySwitchCompat views from the simplemobiletools commons library; the
 * rest are TextViews, LinearLayouts, one ImageView and one plain View. Any missing id makes bind
 * throw with that id's name.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.simplemobiletools.commons.views.MySwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_setting.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the view it receives to LinearLayout only after
   * all children are found, so a wrong root type surfaces as a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its btn prefix, so any TextView subclass with this id, Button
   * included, passes the lookup.
   */
  @NonNull
  public final TextView btnPrivacyOptions;

  /**
   * The only ImageView in this binding; a view of another type under img_back_setting makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final ImageView imgBackSetting;

  /**
   * layoutDarkMode and switchDarkMode are looked up independently; bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final LinearLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutFontSize;

  @NonNull
  public final LinearLayout layoutLanguage;

  /**
   * layoutSection1 to layoutSection6 and txtSectionLabel1 to txtSectionLabel6 are separate fields
   * found by separate ids; this class enforces no link between the ones that share a number.
   */
  @NonNull
  public final LinearLayout layoutSection1;

  @NonNull
  public final LinearLayout layoutSection2;

  @NonNull
  public final LinearLayout layoutSection3;

  @NonNull
  public final LinearLayout layoutSection4;

  @NonNull
  public final LinearLayout layoutSection5;

  @NonNull
  public final LinearLayout layoutSection6;

  @NonNull
  public final LinearLayout layoutStartWeek;

  @NonNull
  public final LinearLayout layoutTemperatureUnit;

  @NonNull
  public final LinearLayout layoutToggleSetting;

  @NonNull
  public final LinearLayout linearBannerIap;

  @NonNull
  public final LinearLayout linePurchase;

  /**
   * Typed as MySwitchCompat, so the view under switch_dark_mode must be that class or a subclass.
   * A platform Switch or a plain androidx SwitchCompat with the same id would fail the cast in
   * bind.
   */
  @NonNull
  public final MySwitchCompat switchDarkMode;

  /**
   * The same type rule applies to the view under switch_toggle_setting.
   */
  @NonNull
  public final MySwitchCompat switchToggleSetting;

  /**
   * This field and the other Value text fields are only located here; their text is whatever the
   * layout declares until other code changes it.
   */
  @NonNull
  public final TextView txtLanguageValue;

  @NonNull
  public final TextView txtSectionLabel1;

  @NonNull
  public final TextView txtSectionLabel2;

  @NonNull
  public final TextView txtSectionLabel3;

  @NonNull
  public final TextView txtSectionLabel4;

  @NonNull
  public final TextView txtSectionLabel5;

  @NonNull
  public final TextView txtSectionLabel6;

  @NonNull
  public final TextView txtSettingAboutSdk;

  @NonNull
  public final TextView txtSettingAccount;

  @NonNull
  public final TextView txtSettingCalldorado;

  @NonNull
  public final TextView txtSettingDaily;

  @NonNull
  public final TextView txtSettingEvent;

  @NonNull
  public final TextView txtSettingFeedback;

  @NonNull
  public final TextView txtSettingHoliday;

  @NonNull
  public final TextView txtSettingInactive;

  @NonNull
  public final TextView txtSettingManageSubscription;

  @NonNull
  public final TextView txtSettingMonthly;

  @NonNull
  public final TextView txtSettingNotification;

  @NonNull
  public final TextView txtSettingPlaceholder;

  @NonNull
  public final TextView txtSettingPrivacy;

  @NonNull
  public final TextView txtSettingRate;

  @NonNull
  public final TextView txtSettingRefresh;

  @NonNull
  public final TextView txtSettingShare;

  @NonNull
  public final TextView txtSettingSubscription;

  @NonNull
  public final TextView txtSettingTagManager;

  @NonNull
  public final TextView txtSettingValue;

  @NonNull
  public final TextView txtSettingWeather;

  @NonNull
  public final TextView txtSettingWeekly;

  @NonNull
  public final TextView txtSettingWidget;

  @NonNull
  public final TextView txtSettingYearly;

  @NonNull
  public final TextView txtStartWeekValue;

  @NonNull
  public final TextView txtTemperatureUnitValue;

  @NonNull
  public final TextView txtTitleSetting;

  @NonNull
  public final TextView txtVersion;

  /**
   * Plain View, so whatever widget has view_background satisfies its lookup; it is also the last
   * id checked.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Private; bind is its only caller and passes 54 arguments, the root first and then the children
   * in this exact order. Most parameters share the TextView or LinearLayout type, so a reordered
   * argument would still compile and silently put one view in another's field.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPrivacyOptions,
      @NonNull ImageView imgBackSetting,
      @NonNull LinearLayout layoutDarkMode,
      @NonNull LinearLayout layoutFontSize,
      @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutSection1,
      @NonNull LinearLayout layoutSection2,
      @NonNull LinearLayout layoutSection3,
      @NonNull LinearLayout layoutSection4,
      @NonNull LinearLayout layoutSection5,
      @NonNull LinearLayout layoutSection6,
      @NonNull LinearLayout layoutStartWeek,
      @NonNull LinearLayout layoutTemperatureUnit,
      @NonNull LinearLayout layoutToggleSetting,
      @NonNull LinearLayout linearBannerIap,
      @NonNull LinearLayout linePurchase,
      @NonNull MySwitchCompat switchDarkMode,
      @NonNull MySwitchCompat switchToggleSetting,
      @NonNull TextView txtLanguageValue,
      @NonNull TextView txtSectionLabel1,
      @NonNull TextView txtSectionLabel2,
      @NonNull TextView txtSectionLabel3,
      @NonNull TextView txtSectionLabel4,
      @NonNull TextView txtSectionLabel5,
      @NonNull TextView txtSectionLabel6,
      @NonNull TextView txtSettingAboutSdk,
      @NonNull TextView txtSettingAccount,
      @NonNull TextView txtSettingCalldorado,
      @NonNull TextView txtSettingDaily,
      @NonNull TextView txtSettingEvent,
      @NonNull TextView txtSettingFeedback,
      @NonNull TextView txtSettingHoliday,
      @NonNull TextView txtSettingInactive,
      @NonNull TextView txtSettingManageSubscription,
      @NonNull TextView txtSettingMonthly,
      @NonNull TextView txtSettingNotification,
      @NonNull TextView txtSettingPlaceholder,
      @NonNull TextView txtSettingPrivacy,
      @NonNull TextView txtSettingRate,
      @NonNull TextView txtSettingRefresh,
      @NonNull TextView txtSettingShare,
      @NonNull TextView txtSettingSubscription,
      @NonNull TextView txtSettingTagManager,
      @NonNull TextView txtSettingValue,
      @NonNull TextView txtSettingWeather,
      @NonNull TextView txtSettingWeekly,
      @NonNull TextView txtSettingWidget,
      @NonNull TextView txtSettingYearly,
      @NonNull TextView txtStartWeekValue,
      @NonNull TextView txtTemperatureUnitValue,
      @NonNull TextView txtTitleSetting,
      @NonNull TextView txtVersion,
      @NonNull View viewBackground) {
    // Plain field copies; the constructor does no checks of its own and relies on bind having
    // rejected null views.
    this.rootView = rootView;
    this.btnPrivacyOptions = btnPrivacyOptions;
    this.imgBackSetting = imgBackSetting;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutFontSize = layoutFontSize;
    this.layoutLanguage = layoutLanguage;
    this.layoutSection1 = layoutSection1;
    this.layoutSection2 = layoutSection2;
    this.layoutSection3 = layoutSection3;
    this.layoutSection4 = layoutSection4;
    this.layoutSection5 = layoutSection5;
    this.layoutSection6 = layoutSection6;
    this.layoutStartWeek = layoutStartWeek;
    this.layoutTemperatureUnit = layoutTemperatureUnit;
    this.layoutToggleSetting = layoutToggleSetting;
    this.linearBannerIap = linearBannerIap;
    this.linePurchase = linePurchase;
    this.switchDarkMode = switchDarkMode;
    this.switchToggleSetting = switchToggleSetting;
    this.txtLanguageValue = txtLanguageValue;
    this.txtSectionLabel1 = txtSectionLabel1;
    this.txtSectionLabel2 = txtSectionLabel2;
    this.txtSectionLabel3 = txtSectionLabel3;
    this.txtSectionLabel4 = txtSectionLabel4;
    this.txtSectionLabel5 = txtSectionLabel5;
    this.txtSectionLabel6 = txtSectionLabel6;
    this.txtSettingAboutSdk = txtSettingAboutSdk;
    this.txtSettingAccount = txtSettingAccount;
    this.txtSettingCalldorado = txtSettingCalldorado;
    this.txtSettingDaily = txtSettingDaily;
    this.txtSettingEvent = txtSettingEvent;
    this.txtSettingFeedback = txtSettingFeedback;
    this.txtSettingHoliday = txtSettingHoliday;
    this.txtSettingInactive = txtSettingInactive;
    this.txtSettingManageSubscription = txtSettingManageSubscription;
    this.txtSettingMonthly = txtSettingMonthly;
    this.txtSettingNotification = txtSettingNotification;
    this.txtSettingPlaceholder = txtSettingPlaceholder;
    this.txtSettingPrivacy = txtSettingPrivacy;
    this.txtSettingRate = txtSettingRate;
    this.txtSettingRefresh = txtSettingRefresh;
    this.txtSettingShare = txtSettingShare;
    this.txtSettingSubscription = txtSettingSubscription;
    this.txtSettingTagManager = txtSettingTagManager;
    this.txtSettingValue = txtSettingValue;
    this.txtSettingWeather = txtSettingWeather;
    this.txtSettingWeekly = txtSettingWeekly;
    this.txtSettingWidget = txtSettingWidget;
    this.txtSettingYearly = txtSettingYearly;
    this.txtStartWeekValue = txtStartWeekValue;
    this.txtTemperatureUnitValue = txtTemperatureUnitValue;
    this.txtTitleSetting = txtTitleSetting;
    this.txtVersion = txtVersion;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the root every time; all 53 public fields point at views inside its tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the root's layout params unset until
   * a caller adds it to a container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root instead of the parent;
    // a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attachment is done here as an explicit addView at the end of the parent's children, so this
    // path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the add means the same bind checks run whether or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate, such as a tree already created elsewhere;
   * the same checks and the same exception apply.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Has no initial value: it is updated before each lookup and read after the labelled block,
    // where it still names the failed lookup. Every break follows an assignment, so Java's
    // definite-assignment check accepts the read.
    int id;
    // Normal completion never leaves this block, since it ends in a return; only a break reaches
    // the error code after it.
    missingId: {
      id = R.id.btn_privacy_options;
      // findChildViewById returns null when no view below rootView has the id, and the null test
      // on the next line turns that into an early break.
      TextView btnPrivacyOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyOptions == null) {
        // A null here ends the block at once; none of the remaining 52 lookups run.
        break missingId;
      }

      id = R.id.img_back_setting;
      ImageView imgBackSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSetting == null) {
        break missingId;
      }

      id = R.id.layout_dark_mode;
      LinearLayout layoutDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkMode == null) {
        break missingId;
      }

      id = R.id.layout_font_size;
      LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_section1;
      LinearLayout layoutSection1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection1 == null) {
        break missingId;
      }

      id = R.id.layout_section2;
      LinearLayout layoutSection2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection2 == null) {
        break missingId;
      }

      id = R.id.layout_section3;
      LinearLayout layoutSection3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection3 == null) {
        break missingId;
      }

      id = R.id.layout_section4;
      LinearLayout layoutSection4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection4 == null) {
        break missingId;
      }

      id = R.id.layout_section5;
      LinearLayout layoutSection5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection5 == null) {
        break missingId;
      }

      id = R.id.layout_section6;
      LinearLayout layoutSection6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection6 == null) {
        break missingId;
      }

      id = R.id.layout_start_week;
      LinearLayout layoutStartWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartWeek == null) {
        break missingId;
      }

      id = R.id.layout_temperature_unit;
      LinearLayout layoutTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.layout_toggle_setting;
      LinearLayout layoutToggleSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleSetting == null) {
        break missingId;
      }

      id = R.id.linear_banner_iap;
      LinearLayout linearBannerIap = ViewBindings.findChildViewById(rootView, id);
      if (linearBannerIap == null) {
        break missingId;
      }

      // Lookups follow field declaration order, so linear_banner_iap is tried just before
      // line_purchase. This order decides which name is reported when several ids are missing at
      // once.
      id = R.id.line_purchase;
      LinearLayout linePurchase = ViewBindings.findChildViewById(rootView, id);
      if (linePurchase == null) {
        break missingId;
      }

      id = R.id.switch_dark_mode;
      // Assigning to a MySwitchCompat variable casts the found view; a found view of another type
      // throws a ClassCastException here rather than reaching the null check.
      MySwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_toggle_setting;
      MySwitchCompat switchToggleSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSetting == null) {
        break missingId;
      }

      id = R.id.txt_language_value;
      TextView txtLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageValue == null) {
        break missingId;
      }

      // Example of how far a failure gets: if txt_section_label1 is absent, the nineteen lookups
      // above it succeed, id is left holding the txt_section_label1 id, and none of the lookups
      // below run.
      id = R.id.txt_section_label1;
      TextView txtSectionLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_section_label2;
      TextView txtSectionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_section_label3;
      TextView txtSectionLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLabel3 == null) {
        break missingId;
      }

      id = R.id.txt_section_label4;
      TextView txtSectionLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLabel4 == null) {
        break missingId;
      }

      id = R.id.txt_section_label5;
      TextView txtSectionLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLabel5 == null) {
        break missingId;
      }

      id = R.id.txt_section_label6;
      TextView txtSectionLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLabel6 == null) {
        break missingId;
      }

      // The txt_setting_ lookups that follow run one after another in the same pattern; a view
      // missing under any of these ids is detected when bind runs, through the exception below.
      id = R.id.txt_setting_about_sdk;
      TextView txtSettingAboutSdk = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingAboutSdk == null) {
        break missingId;
      }

      id = R.id.txt_setting_account;
      TextView txtSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingAccount == null) {
        break missingId;
      }

      id = R.id.txt_setting_calldorado;
      TextView txtSettingCalldorado = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingCalldorado == null) {
        break missingId;
      }

      id = R.id.txt_setting_daily;
      TextView txtSettingDaily = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingDaily == null) {
        break missingId;
      }

      id = R.id.txt_setting_event;
      TextView txtSettingEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingEvent == null) {
        break missingId;
      }

      id = R.id.txt_setting_feedback;
      TextView txtSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingFeedback == null) {
        break missingId;
      }

      id = R.id.txt_setting_holiday;
      TextView txtSettingHoliday = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingHoliday == null) {
        break missingId;
      }

      id = R.id.txt_setting_inactive;
      TextView txtSettingInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingInactive == null) {
        break missingId;
      }

      id = R.id.txt_setting_manage_subscription;
      TextView txtSettingManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingManageSubscription == null) {
        break missingId;
      }

      id = R.id.txt_setting_monthly;
      TextView txtSettingMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingMonthly == null) {
        break missingId;
      }

      id = R.id.txt_setting_notification;
      TextView txtSettingNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingNotification == null) {
        break missingId;
      }

      id = R.id.txt_setting_placeholder;
      TextView txtSettingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingPlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_setting_privacy;
      TextView txtSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_setting_rate;
      TextView txtSettingRate = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingRate == null) {
        break missingId;
      }

      id = R.id.txt_setting_refresh;
      TextView txtSettingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingRefresh == null) {
        break missingId;
      }

      id = R.id.txt_setting_share;
      TextView txtSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingShare == null) {
        break missingId;
      }

      id = R.id.txt_setting_subscription;
      TextView txtSettingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingSubscription == null) {
        break missingId;
      }

      id = R.id.txt_setting_tag_manager;
      TextView txtSettingTagManager = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTagManager == null) {
        break missingId;
      }

      id = R.id.txt_setting_value;
      TextView txtSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingValue == null) {
        break missingId;
      }

      id = R.id.txt_setting_weather;
      TextView txtSettingWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingWeather == null) {
        break missingId;
      }

      id = R.id.txt_setting_weekly;
      TextView txtSettingWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingWeekly == null) {
        break missingId;
      }

      id = R.id.txt_setting_widget;
      TextView txtSettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingWidget == null) {
        break missingId;
      }

      id = R.id.txt_setting_yearly;
      TextView txtSettingYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingYearly == null) {
        break missingId;
      }

      id = R.id.txt_start_week_value;
      TextView txtStartWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStartWeekValue == null) {
        break missingId;
      }

      id = R.id.txt_temperature_unit_value;
      TextView txtTemperatureUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperatureUnitValue == null) {
        break missingId;
      }

      id = R.id.txt_title_setting;
      TextView txtTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSetting == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.view_background;
      // Last lookup; passing it is the only way to reach the return below.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Builds the binding only after all 53 lookups succeed; the LinearLayout cast of rootView is
      // evaluated here, after every child was found.
      return new FragmentSettingBinding((LinearLayout) rootView, btnPrivacyOptions, imgBackSetting, layoutDarkMode, layoutFontSize, layoutLanguage, layoutSection1, layoutSection2, layoutSection3, layoutSection4, layoutSection5, layoutSection6, layoutStartWeek, layoutTemperatureUnit, layoutToggleSetting, linearBannerIap, linePurchase, switchDarkMode, switchToggleSetting, txtLanguageValue, txtSectionLabel1, txtSectionLabel2, txtSectionLabel3, txtSectionLabel4, txtSectionLabel5, txtSectionLabel6, txtSettingAboutSdk, txtSettingAccount, txtSettingCalldorado, txtSettingDaily, txtSettingEvent, txtSettingFeedback, txtSettingHoliday, txtSettingInactive, txtSettingManageSubscription, txtSettingMonthly, txtSettingNotification, txtSettingPlaceholder, txtSettingPrivacy, txtSettingRate, txtSettingRefresh, txtSettingShare, txtSettingSubscription, txtSettingTagManager, txtSettingValue, txtSettingWeather, txtSettingWeekly, txtSettingWidget, txtSettingYearly, txtStartWeekValue, txtTemperatureUnitValue, txtTitleSetting, txtVersion, viewBackground);
    }
    // Converts the int in id to a full package:type/entry resource name. With txt_version absent,
    // for example, the message names that entry, and view_background, which is checked after it,
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix joined
    // to that name by concat; nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
