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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for activity_main_new_ui.
 */
public final class ActivityMainNewUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a0;

  @NonNull
  public final View B;

  @NonNull
  public final LinearLayout bottomBarView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView btnProBanner;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final SearchView c0;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e0;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabAddEvent;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final FrameLayout flAnimIap;

  @NonNull
  public final FrameLayout frameOptionViewHolder;

  @NonNull
  public final FrameLayout frameParentTooltipCreateEvent;

  @NonNull
  public final FrameLayout frameSetting;

  @NonNull
  public final FrameLayout frameSettingHolder;

  @NonNull
  public final View g;

  @NonNull
  public final TextView g0;

  @NonNull
  public final View H;

  @NonNull
  public final View i;

  @NonNull
  public final ImageView imCloseIapAnim;

  @NonNull
  public final ImageView imFabEvent;

  @NonNull
  public final ImageView imgBackSearch;

  @NonNull
  public final ImageView imgBottomBackground;

  @NonNull
  public final ImageView imgBottomCalendar;

  @NonNull
  public final ImageView imgBottomManager;

  @NonNull
  public final ImageView imgBottomSpecial;

  @NonNull
  public final ImageView imgGoToday;

  @NonNull
  public final ImageView imgItemFirst;

  @NonNull
  public final ImageView imgItemFourth;

  @NonNull
  public final ImageView imgItemSecond;

  @NonNull
  public final ImageView imgItemThird;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgThumbChangeView;

  @NonNull
  public final ImageView imgTopBackground;

  @NonNull
  public final ImageView imgTopToggle;

  @NonNull
  public final ImageView imgViewDaily;

  @NonNull
  public final ImageView imgViewEvent;

  @NonNull
  public final ImageView imgViewMonthly;

  @NonNull
  public final ImageView imgViewTopMode;

  @NonNull
  public final ImageView imgViewType;

  @NonNull
  public final ImageView imgViewWeekly;

  @NonNull
  public final ImageView imgViewYearly;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final ImageView imToday;

  @NonNull
  public final LinearLayout layoutBottomSpecial;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout linearNoItemSearch;

  @NonNull
  public final LinearLayout linearTopBar;

  @NonNull
  public final LinearLayout linearTopTitle;

  @NonNull
  public final LinearLayout optionView;

  @NonNull
  public final View p;

  @NonNull
  public final ImageView q;

  @NonNull
  public final ImageView s;

  @NonNull
  public final LinearLayout searchHolder;

  @NonNull
  public final View searchPlaceholder;

  @NonNull
  public final View searchPlaceholder2;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout settingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View tabFifthView;

  @NonNull
  public final View tabFirstView;

  @NonNull
  public final View tabFourthView;

  @NonNull
  public final View tabSecondView;

  @NonNull
  public final View tabThirdView;

  @NonNull
  public final View tooltipCreateEvent;

  @NonNull
  public final View topBarExcludedView;

  @NonNull
  public final TextView tvBottomManager;

  @NonNull
  public final TextView tvBottomSpecial;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvItemFifth;

  @NonNull
  public final TextView tvItemFirst;

  @NonNull
  public final TextView tvItemFourth;

  @NonNull
  public final TextView tvItemSecond;

  @NonNull
  public final TextView tvItemThird;

  @NonNull
  public final TextView tvMarqueeFirst;

  @NonNull
  public final TextView tvMarqueeFourth;

  @NonNull
  public final TextView tvMarqueeSecond;

  @NonNull
  public final TextView tvMarqueeThird;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView txtBottomCalendar;

  @NonNull
  public final TextView txtBottomTheme;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View V;

  @NonNull
  public final View v;

  @NonNull
  public final View viewAllEvents;

  @NonNull
  public final OneBannerContainer viewBannerHome;

  @NonNull
  public final View viewCalendar;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewMeeting;

  @NonNull
  public final View viewMood;

  @NonNull
  public final View viewSetting;

  @NonNull
  public final View x;

  @NonNull
  public final View Y;

  @NonNull
  public final View y;

  @NonNull
  public final TextView Z;

  private ActivityMainNewUiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView a0,
      @NonNull View B,
      @NonNull LinearLayout bottomBarView,
      @NonNull TextView btnBottom,
      @NonNull TextView btnMenu,
      @NonNull TextView btnProBanner,
      @NonNull TextView btnSearch,
      @NonNull SearchView c0,
      @NonNull View d,
      @NonNull TextView e0,
      @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabAddEvent,
      @NonNull FloatingActionButton fabCreate,
      @NonNull FrameLayout flAds,
      @NonNull FrameLayout flAnimIap,
      @NonNull FrameLayout frameOptionViewHolder,
      @NonNull FrameLayout frameParentTooltipCreateEvent,
      @NonNull FrameLayout frameSetting,
      @NonNull FrameLayout frameSettingHolder,
      @NonNull View g,
      @NonNull TextView g0,
      @NonNull View H,
      @NonNull View i,
      @NonNull ImageView imCloseIapAnim,
      @NonNull ImageView imFabEvent,
      @NonNull ImageView imgBackSearch,
      @NonNull ImageView imgBottomBackground,
      @NonNull ImageView imgBottomCalendar,
      @NonNull ImageView imgBottomManager,
      @NonNull ImageView imgBottomSpecial,
      @NonNull ImageView imgGoToday,
      @NonNull ImageView imgItemFirst,
      @NonNull ImageView imgItemFourth,
      @NonNull ImageView imgItemSecond,
      @NonNull ImageView imgItemThird,
      @NonNull ImageView imgSearch,
      @NonNull ImageView imgSetting,
      @NonNull ImageView imgThumbChangeView,
      @NonNull ImageView imgTopBackground,
      @NonNull ImageView imgTopToggle,
      @NonNull ImageView imgViewDaily,
      @NonNull ImageView imgViewEvent,
      @NonNull ImageView imgViewMonthly,
      @NonNull ImageView imgViewTopMode,
      @NonNull ImageView imgViewType,
      @NonNull ImageView imgViewWeekly,
      @NonNull ImageView imgViewYearly,
      @NonNull ImageView imgWeather,
      @NonNull ImageView imSearch,
      @NonNull ImageView imToday,
      @NonNull LinearLayout layoutBottomSpecial,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout linearNoItemSearch,
      @NonNull LinearLayout linearTopBar,
      @NonNull LinearLayout linearTopTitle,
      @NonNull LinearLayout optionView,
      @NonNull View p,
      @NonNull ImageView q,
      @NonNull ImageView s,
      @NonNull LinearLayout searchHolder,
      @NonNull View searchPlaceholder,
      @NonNull View searchPlaceholder2,
      @NonNull RecyclerView searchResultsList,
      @NonNull SearchView searchView,
      @NonNull LinearLayout settingView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View tabFifthView,
      @NonNull View tabFirstView,
      @NonNull View tabFourthView,
      @NonNull View tabSecondView,
      @NonNull View tabThirdView,
      @NonNull View tooltipCreateEvent,
      @NonNull View topBarExcludedView,
      @NonNull TextView tvBottomManager,
      @NonNull TextView tvBottomSpecial,
      @NonNull TextView tvDaily,
      @NonNull TextView tvEvent,
      @NonNull TextView tvItemFifth,
      @NonNull TextView tvItemFirst,
      @NonNull TextView tvItemFourth,
      @NonNull TextView tvItemSecond,
      @NonNull TextView tvItemThird,
      @NonNull TextView tvMarqueeFirst,
      @NonNull TextView tvMarqueeFourth,
      @NonNull TextView tvMarqueeSecond,
      @NonNull TextView tvMarqueeThird,
      @NonNull TextView tvMonthly,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWeekly,
      @NonNull TextView tvYearly,
      @NonNull TextView txtBottomCalendar,
      @NonNull TextView txtBottomTheme,
      @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle,
      @NonNull View V,
      @NonNull View v,
      @NonNull View viewAllEvents,
      @NonNull OneBannerContainer viewBannerHome,
      @NonNull View viewCalendar,
      @NonNull View viewHome,
      @NonNull View viewMeeting,
      @NonNull View viewMood,
      @NonNull View viewSetting,
      @NonNull View x,
      @NonNull View Y,
      @NonNull View y,
      @NonNull TextView Z) {
    this.rootView = rootView;
    this.a0 = a0;
    this.B = B;
    this.bottomBarView = bottomBarView;
    this.btnBottom = btnBottom;
    this.btnMenu = btnMenu;
    this.btnProBanner = btnProBanner;
    this.btnSearch = btnSearch;
    this.c0 = c0;
    this.d = d;
    this.e0 = e0;
    this.fab = fab;
    this.fabAddEvent = fabAddEvent;
    this.fabCreate = fabCreate;
    this.flAds = flAds;
    this.flAnimIap = flAnimIap;
    this.frameOptionViewHolder = frameOptionViewHolder;
    this.frameParentTooltipCreateEvent = frameParentTooltipCreateEvent;
    this.frameSetting = frameSetting;
    this.frameSettingHolder = frameSettingHolder;
    this.g = g;
    this.g0 = g0;
    this.H = H;
    this.i = i;
    this.imCloseIapAnim = imCloseIapAnim;
    this.imFabEvent = imFabEvent;
    this.imgBackSearch = imgBackSearch;
    this.imgBottomBackground = imgBottomBackground;
    this.imgBottomCalendar = imgBottomCalendar;
    this.imgBottomManager = imgBottomManager;
    this.imgBottomSpecial = imgBottomSpecial;
    this.imgGoToday = imgGoToday;
    this.imgItemFirst = imgItemFirst;
    this.imgItemFourth = imgItemFourth;
    this.imgItemSecond = imgItemSecond;
    this.imgItemThird = imgItemThird;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.imgThumbChangeView = imgThumbChangeView;
    this.imgTopBackground = imgTopBackground;
    this.imgTopToggle = imgTopToggle;
    this.imgViewDaily = imgViewDaily;
    this.imgViewEvent = imgViewEvent;
    this.imgViewMonthly = imgViewMonthly;
    this.imgViewTopMode = imgViewTopMode;
    this.imgViewType = imgViewType;
    this.imgViewWeekly = imgViewWeekly;
    this.imgViewYearly = imgViewYearly;
    this.imgWeather = imgWeather;
    this.imSearch = imSearch;
    this.imToday = imToday;
    this.layoutBottomSpecial = layoutBottomSpecial;
    this.layoutContent = layoutContent;
    this.linearNoItemSearch = linearNoItemSearch;
    this.linearTopBar = linearTopBar;
    this.linearTopTitle = linearTopTitle;
    this.optionView = optionView;
    this.p = p;
    this.q = q;
    this.s = s;
    this.searchHolder = searchHolder;
    this.searchPlaceholder = searchPlaceholder;
    this.searchPlaceholder2 = searchPlaceholder2;
    this.searchResultsList = searchResultsList;
    this.searchView = searchView;
    this.settingView = settingView;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabFifthView = tabFifthView;
    this.tabFirstView = tabFirstView;
    this.tabFourthView = tabFourthView;
    this.tabSecondView = tabSecondView;
    this.tabThirdView = tabThirdView;
    this.tooltipCreateEvent = tooltipCreateEvent;
    this.topBarExcludedView = topBarExcludedView;
    this.tvBottomManager = tvBottomManager;
    this.tvBottomSpecial = tvBottomSpecial;
    this.tvDaily = tvDaily;
    this.tvEvent = tvEvent;
    this.tvItemFifth = tvItemFifth;
    this.tvItemFirst = tvItemFirst;
    this.tvItemFourth = tvItemFourth;
    this.tvItemSecond = tvItemSecond;
    this.tvItemThird = tvItemThird;
    this.tvMarqueeFirst = tvMarqueeFirst;
    this.tvMarqueeFourth = tvMarqueeFourth;
    this.tvMarqueeSecond = tvMarqueeSecond;
    this.tvMarqueeThird = tvMarqueeThird;
    this.tvMonthly = tvMonthly;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
    this.txtBottomCalendar = txtBottomCalendar;
    this.txtBottomTheme = txtBottomTheme;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.V = V;
    this.v = v;
    this.viewAllEvents = viewAllEvents;
    this.viewBannerHome = viewBannerHome;
    this.viewCalendar = viewCalendar;
    this.viewHome = viewHome;
    this.viewMeeting = viewMeeting;
    this.viewMood = viewMood;
    this.viewSetting = viewSetting;
    this.x = x;
    this.Y = Y;
    this.y = y;
    this.Z = Z;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a0;
      TextView a0 = ViewBindings.findChildViewById(rootView, id);
      if (a0 == null) {
        break missingId;
      }

      id = R.id.B;
      View B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.bottom_bar_view;
      LinearLayout bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_pro_banner;
      TextView btnProBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnProBanner == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.c0;
      SearchView c0 = ViewBindings.findChildViewById(rootView, id);
      if (c0 == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e0;
      TextView e0 = ViewBindings.findChildViewById(rootView, id);
      if (e0 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_add_event;
      FloatingActionButton fabAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (fabAddEvent == null) {
        break missingId;
      }

      id = R.id.fab_create;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.fl_anim_iap;
      FrameLayout flAnimIap = ViewBindings.findChildViewById(rootView, id);
      if (flAnimIap == null) {
        break missingId;
      }

      id = R.id.frame_option_view_holder;
      FrameLayout frameOptionViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionViewHolder == null) {
        break missingId;
      }

      id = R.id.frame_parent_tooltip_create_event;
      FrameLayout frameParentTooltipCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (frameParentTooltipCreateEvent == null) {
        break missingId;
      }

      id = R.id.frame_setting;
      FrameLayout frameSetting = ViewBindings.findChildViewById(rootView, id);
      if (frameSetting == null) {
        break missingId;
      }

      id = R.id.frame_setting_holder;
      FrameLayout frameSettingHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameSettingHolder == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.g0;
      TextView g0 = ViewBindings.findChildViewById(rootView, id);
      if (g0 == null) {
        break missingId;
      }

      id = R.id.H;
      View H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.im_close_iap_anim;
      ImageView imCloseIapAnim = ViewBindings.findChildViewById(rootView, id);
      if (imCloseIapAnim == null) {
        break missingId;
      }

      id = R.id.im_fab_event;
      ImageView imFabEvent = ViewBindings.findChildViewById(rootView, id);
      if (imFabEvent == null) {
        break missingId;
      }

      id = R.id.img_back_search;
      ImageView imgBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSearch == null) {
        break missingId;
      }

      id = R.id.img_bottom_background;
      ImageView imgBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBackground == null) {
        break missingId;
      }

      id = R.id.img_bottom_calendar;
      ImageView imgBottomCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomCalendar == null) {
        break missingId;
      }

      id = R.id.img_bottom_manager;
      ImageView imgBottomManager = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomManager == null) {
        break missingId;
      }

      id = R.id.img_bottom_special;
      ImageView imgBottomSpecial = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomSpecial == null) {
        break missingId;
      }

      id = R.id.img_go_today;
      ImageView imgGoToday = ViewBindings.findChildViewById(rootView, id);
      if (imgGoToday == null) {
        break missingId;
      }

      id = R.id.img_item_first;
      ImageView imgItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFirst == null) {
        break missingId;
      }

      id = R.id.img_item_fourth;
      ImageView imgItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFourth == null) {
        break missingId;
      }

      id = R.id.img_item_second;
      ImageView imgItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSecond == null) {
        break missingId;
      }

      id = R.id.img_item_third;
      ImageView imgItemThird = ViewBindings.findChildViewById(rootView, id);
      if (imgItemThird == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_thumb_change_view;
      ImageView imgThumbChangeView = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbChangeView == null) {
        break missingId;
      }

      id = R.id.img_top_background;
      ImageView imgTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackground == null) {
        break missingId;
      }

      id = R.id.img_top_toggle;
      ImageView imgTopToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgTopToggle == null) {
        break missingId;
      }

      id = R.id.img_view_daily;
      ImageView imgViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDaily == null) {
        break missingId;
      }

      id = R.id.img_view_event;
      ImageView imgViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewEvent == null) {
        break missingId;
      }

      id = R.id.img_view_monthly;
      ImageView imgViewMonthly = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMonthly == null) {
        break missingId;
      }

      id = R.id.img_view_top_mode;
      ImageView imgViewTopMode = ViewBindings.findChildViewById(rootView, id);
      if (imgViewTopMode == null) {
        break missingId;
      }

      id = R.id.img_view_type;
      ImageView imgViewType = ViewBindings.findChildViewById(rootView, id);
      if (imgViewType == null) {
        break missingId;
      }

      id = R.id.img_view_weekly;
      ImageView imgViewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeekly == null) {
        break missingId;
      }

      id = R.id.img_view_yearly;
      ImageView imgViewYearly = ViewBindings.findChildViewById(rootView, id);
      if (imgViewYearly == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.im_search;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.im_today;
      ImageView imToday = ViewBindings.findChildViewById(rootView, id);
      if (imToday == null) {
        break missingId;
      }

      id = R.id.layout_bottom_special;
      LinearLayout layoutBottomSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSpecial == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.linear_no_item_search;
      LinearLayout linearNoItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearNoItemSearch == null) {
        break missingId;
      }

      id = R.id.linear_top_bar;
      LinearLayout linearTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBar == null) {
        break missingId;
      }

      id = R.id.linear_top_title;
      LinearLayout linearTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTopTitle == null) {
        break missingId;
      }

      id = R.id.option_view;
      LinearLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.search_holder;
      LinearLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_placeholder;
      View searchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder == null) {
        break missingId;
      }

      id = R.id.search_placeholder2;
      View searchPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      LinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_fifth_view;
      View tabFifthView = ViewBindings.findChildViewById(rootView, id);
      if (tabFifthView == null) {
        break missingId;
      }

      id = R.id.tab_first_view;
      View tabFirstView = ViewBindings.findChildViewById(rootView, id);
      if (tabFirstView == null) {
        break missingId;
      }

      id = R.id.tab_fourth_view;
      View tabFourthView = ViewBindings.findChildViewById(rootView, id);
      if (tabFourthView == null) {
        break missingId;
      }

      id = R.id.tab_second_view;
      View tabSecondView = ViewBindings.findChildViewById(rootView, id);
      if (tabSecondView == null) {
        break missingId;
      }

      id = R.id.tab_third_view;
      View tabThirdView = ViewBindings.findChildViewById(rootView, id);
      if (tabThirdView == null) {
        break missingId;
      }

      id = R.id.tooltip_create_event;
      View tooltipCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCreateEvent == null) {
        break missingId;
      }

      id = R.id.top_bar_excluded_view;
      View topBarExcludedView = ViewBindings.findChildViewById(rootView, id);
      if (topBarExcludedView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_manager;
      TextView tvBottomManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomManager == null) {
        break missingId;
      }

      id = R.id.tv_bottom_special;
      TextView tvBottomSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSpecial == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_item_fifth;
      TextView tvItemFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFifth == null) {
        break missingId;
      }

      id = R.id.tv_item_first;
      TextView tvItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_fourth;
      TextView tvItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourth == null) {
        break missingId;
      }

      id = R.id.tv_item_second;
      TextView tvItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_third;
      TextView tvItemThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThird == null) {
        break missingId;
      }

      id = R.id.tv_marquee_first;
      TextView tvMarqueeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeFirst == null) {
        break missingId;
      }

      id = R.id.tv_marquee_fourth;
      TextView tvMarqueeFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeFourth == null) {
        break missingId;
      }

      id = R.id.tv_marquee_second;
      TextView tvMarqueeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeSecond == null) {
        break missingId;
      }

      id = R.id.tv_marquee_third;
      TextView tvMarqueeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeThird == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.txt_bottom_calendar;
      TextView txtBottomCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomCalendar == null) {
        break missingId;
      }

      id = R.id.txt_bottom_theme;
      TextView txtBottomTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTheme == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.V;
      View V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.view_all_events;
      View viewAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (viewAllEvents == null) {
        break missingId;
      }

      id = R.id.view_banner_home;
      OneBannerContainer viewBannerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerHome == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      View viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      id = R.id.view_home;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_meeting;
      View viewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (viewMeeting == null) {
        break missingId;
      }

      id = R.id.view_mood;
      View viewMood = ViewBindings.findChildViewById(rootView, id);
      if (viewMood == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.x;
      View x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.Y;
      View Y = ViewBindings.findChildViewById(rootView, id);
      if (Y == null) {
        break missingId;
      }

      id = R.id.y;
      View y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView Z = ViewBindings.findChildViewById(rootView, id);
      if (Z == null) {
        break missingId;
      }

      return new ActivityMainNewUiBinding((LinearLayout) rootView, a0, B, bottomBarView, btnBottom, btnMenu, btnProBanner, btnSearch, c0, d, e0, fab, fabAddEvent, fabCreate, flAds, flAnimIap, frameOptionViewHolder, frameParentTooltipCreateEvent, frameSetting, frameSettingHolder, g, g0, H, i, imCloseIapAnim, imFabEvent, imgBackSearch, imgBottomBackground, imgBottomCalendar, imgBottomManager, imgBottomSpecial, imgGoToday, imgItemFirst, imgItemFourth, imgItemSecond, imgItemThird, imgSearch, imgSetting, imgThumbChangeView, imgTopBackground, imgTopToggle, imgViewDaily, imgViewEvent, imgViewMonthly, imgViewTopMode, imgViewType, imgViewWeekly, imgViewYearly, imgWeather, imSearch, imToday, layoutBottomSpecial, layoutContent, linearNoItemSearch, linearTopBar, linearTopTitle, optionView, p, q, s, searchHolder, searchPlaceholder, searchPlaceholder2, searchResultsList, searchView, settingView, swipeRefresh, swipeRefreshLayout, tabFifthView, tabFirstView, tabFourthView, tabSecondView, tabThirdView, tooltipCreateEvent, topBarExcludedView, tvBottomManager, tvBottomSpecial, tvDaily, tvEvent, tvItemFifth, tvItemFirst, tvItemFourth, tvItemSecond, tvItemThird, tvMarqueeFirst, tvMarqueeFourth, tvMarqueeSecond, tvMarqueeThird, tvMonthly, tvSubtitle, tvTitle, tvWeekly, tvYearly, txtBottomCalendar, txtBottomTheme, txtSubTitle, txtTitle, V, v, viewAllEvents, viewBannerHome, viewCalendar, viewHome, viewMeeting, viewMood, viewSetting, x, Y, y, Z);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
