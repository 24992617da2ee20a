/*
 * Holds the app's settings as properties stored in the prefs store under string keys. Most members
 * come from pref(key, default). A few functions read or write prefs directly with edit() and
 * apply(). Many screens reach one stored value through several property or function names declared
 * with the same key. Calendar ids and reminder minutes are stored as comma-separated text and
 * parsed by intList on every read, so each read returns a new list.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import com.simplemobiletools.commons.helpers.BaseConfig
import org.joda.time.DateTime

/**
 * Every setting of the app. Names the screens use for one value share its key, so a value written
 * under one name is read under the others.
 */
class Config(context: Context) : BaseConfig(context) {
    /**
     * Builds a new Config on every call and caches nothing, so separate instances agree only
     * through the values they store.
     */
    companion object {
        fun newInstance(context: Context) = Config(context)
    }

    // dark theme (BaseConfig.isDarkTheme)
    @get:JvmName("isDarkModeValue") var isDarkMode by pref(DARK_THEME, false)
    fun isDarkMode() = isDarkMode
    @get:JvmName("isUsingDarkThemeValue") var isUsingDarkTheme by pref(DARK_THEME, false)
    fun isUsingDarkTheme() = isUsingDarkTheme
    /**
     * Reads BaseConfig's isDarkTheme, which setDarkModeEnabled writes, rather than the isDarkMode
     * property above.
     */
    fun isLightTheme() = !isDarkTheme
    fun setDarkModeEnabled(enabled: Boolean) { isDarkTheme = enabled }
    /**
     * The default argument is evaluated when the delegate is created, so the fallback is the
     * primary colour at the moment this Config was built, not the current one. The same holds for
     * the colour defaults below.
     */
    var appIconColor by pref("app_icon_color", primaryColor)
    // 1 (a transparent colour no icon has) until the shortcuts are first published
    var lastShortcutColor by pref("last_shortcut_color", 1)
    var widgetBgColor by pref("widget_bg_color", backgroundColor)
    var widgetTextColor by pref("widget_text_color", textColor)
    var highlightWeekends by pref("highlight_weekends", false)
    var highlightWeekendsColor by pref("highlight_weekends_color", primaryColor)
    fun textColor() = textColor
    fun setThemeColor(color: Int) { primaryColor = color }
    fun setWeekendColor(color: Int) { highlightWeekendsColor = color }

    // themes
    var topBackgroundPath by pref("top_background_path", "")
    var bottomBackgroundPath by pref("bottom_background_path", "")
    /**
     * setThemePath and setThemeImage both write the top image path; setBackgroundPath and
     * setBackgroundImage both write the bottom one.
     */
    fun setThemePath(path: String) { topBackgroundPath = path }
    fun setThemeImage(path: String) { topBackgroundPath = path }
    fun setBackgroundPath(path: String) { bottomBackgroundPath = path }
    fun setBackgroundImage(path: String) { bottomBackgroundPath = path }
    fun setThemeId(id: Long) { selectedThemeId = id }
    /**
     * Text that isn't a whole number stores -1: "12" stores 12, while "abc" stores -1.
     */
    fun setThemeId(id: String) = setThemeId(id.toLongOrNull() ?: -1L)
    // The theme reset clears the applied theme through these two: its top image and its background
    fun setThemeImageUrl(url: String) { topBackgroundPath = url }
    fun setThemeName(name: String) { bottomBackgroundPath = name }
    /**
     * Written straight to prefs with apply(). No getter for this key is declared in this class.
     */
    fun setDefaultTheme(isDefault: Boolean) = prefs.edit().putBoolean("default_theme", isDefault).apply()
    private var themeAppliedFlag by pref("theme_applied", false)
    fun setThemeApplied(applied: Boolean) { themeAppliedFlag = applied }
    fun isChristmasThemeApplied() = themeAppliedFlag
    private var christmasThemeDialogShownFlag by pref("christmas_theme_dialog_shown", false)
    fun setChristmasThemeDialogShown(shown: Boolean) { christmasThemeDialogShownFlag = shown }
    fun wasChristmasThemeShown() = christmasThemeDialogShownFlag
    var showChristmasTheme by pref("show_christmas_theme", true)
    // where the Christmas theme's files lie; its default is the host the code names
    var christmasThemeRoot by pref("christmas_theme_root", "https://themes.example/")
    /**
     * True only in December by the device's default time zone, and only while showChristmasTheme
     * is on.
     */
    fun isChristmasPeriod() = showChristmasTheme && DateTime.now().monthOfYear == 12
    var isThumbnailTheme by pref("thumbnail_theme", false)
    fun isThumbnailBackgroundEnabled() = isThumbnailTheme

    // time and week
    @get:JvmName("is24HourFormatValue") var is24HourFormat by pref(USE_24_HOUR_FORMAT, true)
    fun is24HourFormat() = is24HourFormat
    /**
     * The setter is exposed on the JVM as setSundayFirstValue, so Java callers write this key
     * under that name.
     */
    @set:JvmName("setSundayFirstValue") var sundayFirst by pref(SUNDAY_FIRST, false)
    /**
     * Inverse of BaseConfig's isSundayFirst, not of sundayFirst above. Setting this to true stores
     * false there.
     */
    var startWeekOnMonday
        get() = !isSundayFirst
        set(value) { isSundayFirst = !value }
    var shiftWeekStart by pref("shift_week_start", false)
    var allowChangingTimeZones by pref("allow_changing_time_zones", false)
    var useEventTimeZone by pref("use_event_time_zone", false)

    // views
    var storedView by pref("stored_view", 2)
    var viewType by pref("stored_view", 2)
    var currentViewType by pref("stored_view", 2)
    var storedViewType by pref("stored_view", 2)
    fun getDefaultView() = storedView
    /**
     * Kept under its own key, so it changes independently of stored_view.
     */
    var viewToOpen by pref("view_to_open", 2)
    var lastSelectedTab by pref("last_selected_tab", 0)
    var pullToRefresh by pref("pull_to_refresh", false)
    var canRefresh by pref("pull_to_refresh", false)
    var refreshEnabled by pref("pull_to_refresh", false)
    var animationEnabled by pref("animation_enabled", true)
    /**
     * Kotlin would name this setter setAnimationEnabled, the same as the setter of
     * animationEnabled on the line above, so it is renamed. Both properties use animation_enabled.
     */
    @set:JvmName("setAnimationEnabledValue") var isAnimationEnabled by pref("animation_enabled", true)
    var compactMode by pref("compact_mode", false)
    /**
     * dayCount has its own key, while daysPerPage and daysToShow share days_per_page. Changing
     * dayCount therefore leaves those two untouched.
     */
    var dayCount by pref("day_count", 7)
    var daysPerPage by pref("days_per_page", 7)
    var daysToShow by pref("days_per_page", 7)
    var showDaysCount by pref("show_days_count", false)
    var showGrid by pref("show_grid", false)
    var showTimeLine by pref("show_time_line", true)
    var showTypeSelector by pref("show_type_selector", true)
    var showWeather by pref("show_weather", true)
    var dimPastEvents by pref("dim_past_events", true)
    var hourHeight by pref("hour_height", 1f)
    var hourLabelScale by pref("hour_label_scale", 1f)
    var fontSize by pref("font_size", 10)
    var isSortByDescription by pref("sort_by_description", false)
    var isSortReversed by pref("sort_reversed", false)
    var isCalendarPickerVisible by pref("calendar_picker_visible", false)
    var isCreateEventTooltipShown by pref("create_event_tooltip_shown", false)
    var isUseFabWithEvent by pref("use_fab_with_event", false)
    var buttonSaveAtBottom by pref("button_save_at_bottom", false)
    /**
     * Returns the sort_by_description flag, the same value isSortByDescription holds.
     */
    fun showEventDescription() = isSortByDescription
    fun useCustomDescription() = prefs.getBoolean("use_custom_description", false)
    var tasksEnabled by pref("tasks_enabled", true)

    // events and reminders
    var defaultEventTypeId by pref("default_event_type_id", -1L)
    var defaultEventTypeColor by pref("default_event_type_color", primaryColor)
    var defaultEventColor by pref("default_event_type_color", primaryColor)
    var lastUsedLocalEventTypeId by pref("last_used_local_event_type_id", 1L)
    var lastUsedTaskTypeId by pref("last_used_task_type_id", 1L)
    var displayEventTypes by pref("display_event_types", "")
    var notAllowedEventTypes by pref("not_allowed_event_types", "")
    @get:JvmName("defaultReminder1Value") var defaultReminder1 by pref("default_reminder_1", 10)
    fun defaultReminder1() = defaultReminder1
    @get:JvmName("defaultReminder2Value") var defaultReminder2 by pref("default_reminder_2", -1)
    fun defaultReminder2() = defaultReminder2
    @get:JvmName("defaultReminder3Value") var defaultReminder3 by pref("default_reminder_3", -1)
    fun defaultReminder3() = defaultReminder3
    /**
     * saveReminder1 to saveReminder3 write the same keys that the defaultReminderN properties
     * read.
     */
    fun saveReminder1(minutes: Int) { defaultReminder1 = minutes }
    fun saveReminder2(minutes: Int) { defaultReminder2 = minutes }
    fun saveReminder3(minutes: Int) { defaultReminder3 = minutes }
    var usePreviousReminders by pref("use_previous_reminders", true)
    var lastReminder1Minutes by pref("last_reminder_1_minutes", -2)
    var lastReminder2Minutes by pref("last_reminder_2_minutes", -1)
    var lastReminder3Minutes by pref("last_reminder_3_minutes", -1)
    /**
     * Shares use_previous_reminders with usePreviousReminders. However, the
     * lastEventReminderMinutesN values below use keys separate from the lastReminderNMinutes ones,
     * so those two sets don't mirror each other.
     */
    var usePreviousEventReminders by pref("use_previous_reminders", true)
    var lastEventReminderMinutes1 by pref("last_event_reminder_1_minutes", -1)
    var lastEventReminderMinutes2 by pref("last_event_reminder_2_minutes", -1)
    var lastEventReminderMinutes3 by pref("last_event_reminder_3_minutes", -1)
    var showBirthdays by pref("show_birthdays", false)
    var showAnniversaries by pref("show_anniversaries", false)
    var birthdayReminders by pref("birthday_reminders", false)
    var anniversaryReminders by pref("anniversary_reminders", false)
    /**
     * Parsed by intList on each read and joined with commas on write. Writing [10, 60] stores
     * "10,60", and reading it back returns a new [10, 60]; an absent or empty value reads as an
     * empty list.
     */
    var birthdayReminderMinutes
        get() = intList(prefs.getString("birthday_reminder_minutes", "").orEmpty())
        set(value) = prefs.edit().putString("birthday_reminder_minutes", value.joinToString(",")).apply()
    var anniversaryReminderMinutes
        get() = intList(prefs.getString("anniversary_reminder_minutes", "").orEmpty())
        set(value) = prefs.edit().putString("anniversary_reminder_minutes", value.joinToString(",")).apply()
    var vibrateOnReminder by pref("vibrate_on_reminder", false)
    var notificationsScheduled by pref("notifications_scheduled", false)
    var taskAlarmScheduled by pref("task_alarm_scheduled", false)
    /**
     * Kotlin would name this setter setHolidaysImported, matching the function on the next line,
     * so it is renamed.
     */
    @set:JvmName("setHolidaysImportedValue") var isHolidaysImported by pref("holidays_imported", false)
    fun setHolidaysImported(imported: Boolean) { isHolidaysImported = imported }
    var isLocalLoaded by pref("holiday_locale_received", false)
    fun setHolidayLocaleReceived(received: Boolean) { isLocalLoaded = received }
    var selectedPosition by pref("selected_position", -1)

    // reminder sound
    var alarmSoundName by pref("reminder_sound_title", "")
    /**
     * Shares reminder_sound_title with alarmSoundName. The URI and stream settings below are
     * likewise reachable under two or three names.
     */
    var reminderSoundTitle by pref("reminder_sound_title", "")
    var alarmSoundUri by pref("reminder_sound_uri", "")
    var reminderSoundUri by pref("reminder_sound_uri", "")
    var selectedSoundUri by pref("reminder_sound_uri", "")
    var audioStreamType by pref("audio_stream_type", android.media.AudioManager.STREAM_ALARM)
    var alarmAudioStream by pref("audio_stream_type", android.media.AudioManager.STREAM_ALARM)

    // calendars (CalDAV); the ids are kept as comma separated text
    var caldavSync by pref("caldav_sync", false)
    var isSyncEnabled by pref("caldav_sync", false)
    var isSyncAllByDefault by pref("sync_all_by_default", true)
    /**
     * The setter's default JVM name would be setSyncedCalendarIds(String), the same signature as
     * the function a few lines down, so the accessors are renamed.
     */
    @get:JvmName("syncedCalendarIdsValue") @set:JvmName("syncedCalendarIdsValue")
    var syncedCalendarIds by pref("caldav_synced_calendar_ids", "")
    var caldavSyncedCalendarIds by pref("caldav_synced_calendar_ids", "")
    fun setSyncedCalendarIds(ids: String) { syncedCalendarIds = ids }
    fun syncSelectionIds() = syncedCalendarIds
    /**
     * Parses the stored text, keeping only whole numbers: " 3, 7,x" gives [3, 7]. The aliases
     * below all go through here, so each returns a fresh list.
     */
    fun getSyncedCalendarIds() = intList(syncedCalendarIds)
    fun getSyncedCalendarIdsAsList(): List<Int> = getSyncedCalendarIds()
    fun syncedCalendarIds() = getSyncedCalendarIds()
    val selectedCalendarIds get() = getSyncedCalendarIds()
    val calendarIds get() = getSyncedCalendarIds()
    /**
     * Tests the raw stored text, not the parsed ids, together with the caldav_sync flag.
     */
    fun isCalDavSynced() = caldavSync && syncedCalendarIds.isNotEmpty()
    val hiddenCalendarIds get() = intList(prefs.getString("hidden_calendar_ids", "").orEmpty())
    /**
     * Stores the text exactly as given, so it must be comma-separated for hiddenCalendarIds to
     * parse it.
     */
    fun saveHiddenCalendarIds(ids: String) = prefs.edit().putString("hidden_calendar_ids", ids).apply()
    /**
     * Returns the synced ids minus the hidden ones, in synced order: synced "1,2,3" with hidden
     * "2" gives [1, 3]. The hidden list is read and parsed again for each id tested.
     */
    val visibleCalendarIds get() = getSyncedCalendarIds().filter { it !in hiddenCalendarIds }
    var defaultCalendarId by pref("default_calendar_id", 0)
    /**
     * 0 means no default calendar, which is also the value before one is chosen.
     */
    val isDefaultCalendarSet get() = defaultCalendarId != 0
    var lastEventCalendarId by pref("last_event_calendar_id", 0)
    var lastUsedCaldavCalendarId by pref("last_used_caldav_calendar_id", 0)
    var lastSyncTime by pref("last_sync_time", 0L)
    var userIds by pref("user_ids", "")
    var isCalendarPermissionGranted by pref("calendar_permission_granted", false)
    fun setPermissionPending(pending: Boolean) = prefs.edit().putBoolean("permission_pending", pending).apply()
    fun setShowPermissionScreen(show: Boolean) = prefs.edit().putBoolean("show_permission_screen", show).apply()

    // weather and location
    @set:JvmName("setUseCelsiusValue") var isUseCelsius by pref(USE_CELSIUS, true)
    /**
     * This property and temperatureUnitFahrenheit both invert useCelsius. Setting either to true
     * stores false in useCelsius.
     */
    var useFahrenheit
        get() = !useCelsius
        set(value) { useCelsius = !value }
    var temperatureUnitFahrenheit
        get() = !useCelsius
        set(value) { useCelsius = !value }
    var isUseInch by pref("use_inch", false)
    var useImperial by pref("use_inch", false)
    var weatherUnit by pref("weather_unit", 0)
    var windSpeedUnit by pref("wind_speed_unit", 0)
    var isWeatherEnabled by pref("weather_enabled", true)
    var weatherJson by pref("weather_json", "")
    var weatherData by pref("weather_json", "")
    var lastWeatherUpdate by pref("last_weather_update", 0L)
    var locationName by pref<String?>("location_name", null)
    var weatherLocation by pref<String?>("location_name", null)
    var userLatitude by pref("user_latitude", 0f)
    var userLongitude by pref("user_longitude", 0f)
    /**
     * A location counts as saved if either coordinate is non-zero, so a stored point at exactly
     * 0,0 reads as no location.
     */
    val hasSavedLocation get() = userLatitude != 0f || userLongitude != 0f

    // moods
    var useAlternativeIcons by pref("use_alt_mood_icons", false)
    /**
     * useAvatarIcons, moodIconStyle and the four functions below all read the use_alt_mood_icons
     * flag that useAlternativeIcons writes.
     */
    var useAvatarIcons by pref("use_alt_mood_icons", false)
    var moodIconStyle by pref("use_alt_mood_icons", false)
    fun useAltMoodIcons() = useAlternativeIcons
    fun isCustomIconsEnabled() = useAlternativeIcons
    fun isNotVectorIcons() = useAlternativeIcons
    fun showMoodIcons() = useAlternativeIcons
    private var moodTooltipShownFlag by pref("mood_tooltip_shown", false)
    fun isMoodTooltipShown() = moodTooltipShownFlag
    fun setMoodTooltipShown(shown: Boolean) { moodTooltipShownFlag = shown }

    // language, launches, push token
    var languageSelected by pref("language_selected", false)
    /**
     * Kotlin would name this setter setLanguageSelected, the same as the setter of
     * languageSelected above, so it is renamed. Both properties use language_selected.
     */
    @set:JvmName("setLanguageSelectedValue") var isLanguageSelected by pref("language_selected", false)
    var isLanguageChanged by pref("language_changed", false)
    var isFirstOpen by pref("first_open", true)
    var lastLaunchTime by pref("last_open_time", 0L)
    /**
     * lastOpenTime shares last_open_time with lastLaunchTime, and appOpenCount shares
     * app_open_count with launchCount.
     */
    var lastOpenTime by pref("last_open_time", 0L)
    var launchCount by pref("app_open_count", 0)
    var appOpenCount by pref("app_open_count", 0)
    var savedDayOfYear by pref("saved_day_of_year", 0)
    var dailyCounter by pref("daily_counter", 0)
    var savedToken by pref<String?>("saved_token", null)
    private var tokenRegisteredFlag by pref("token_registered", false)
    fun setTokenRegistered(registered: Boolean) { tokenRegisteredFlag = registered }
    /**
     * One flag serves four readers: isTokenRegistered, isTokenInserted and skipTokenRegistration
     * return it, while shouldRequestPushToken returns its inverse.
     */
    fun isTokenRegistered() = tokenRegisteredFlag
    fun isTokenInserted() = tokenRegisteredFlag
    fun skipTokenRegistration() = tokenRegisteredFlag
    fun shouldRequestPushToken() = !tokenRegisteredFlag

    // purchase, rating and ads
    @get:JvmName("isProPurchasedValue") var isProPurchased by pref("is_pro_purchased", false)
    fun isProPurchased() = isProPurchased
    /**
     * isInAppPurchased, isPurchased and isProUser all reach the is_pro_purchased value as well.
     */
    var isInAppPurchased by pref("is_pro_purchased", false)
    var isPurchased by pref("is_pro_purchased", false)
    fun isProUser() = isProPurchased
    var purchaseToken by pref("purchase_token", "")
    var isRated by pref("is_rated", false)
    var isAppRated by pref("is_rated", false)
    var ratingDone by pref("is_rated", false)
    var isRateDialogDeclined by pref("rate_dialog_declined", false)
    var isReviewShown by pref("review_shown", false)
    var rateShowCount by pref("rate_show_count", 0)
    /**
     * rateShownCount and rateDialogCounter share rate_show_count, and maxCountRateDialog shares
     * rate_show_limit with rateShowLimit.
     */
    var rateShownCount by pref("rate_show_count", 0)
    var rateDialogCounter by pref("rate_show_count", 0)
    var rateShowLimit by pref("rate_show_limit", 3)
    var maxCountRateDialog by pref("rate_show_limit", 3)
    var openStoreForRating by pref("open_store_for_rating", true)
    var useStoreRating by pref("open_store_for_rating", true)
    var iapAnimCount by pref("iap_anim_count", 0)
    /**
     * iapAnimCounter and getIapShownCount reach iap_anim_count, while countShowIapAnim and
     * getIapShowLimit reach iap_anim_threshold.
     */
    var iapAnimCounter by pref("iap_anim_count", 0)
    fun getIapShownCount() = iapAnimCount
    var iapAnimThreshold by pref("iap_anim_threshold", 3)
    var countShowIapAnim by pref("iap_anim_threshold", 3)
    fun getIapShowLimit() = iapAnimThreshold
    var iapDialogShowCount by pref("iap_dialog_show_count", 0)
    var remoteConfigReady by pref("remote_config_ready", false)
    var replaceNativeByCollapsible by pref("replace_native_by_collapsible", false)
    var showBottomBannerMain by pref("show_bottom_banner_main", true)
    // the flag handed to the banner loaders: collapsible on the home screen / on the others
    var showBannerCollapsible by pref("show_banner_collapsible", true)
    /**
     * Returns the Boolean home-screen collapsible flag as it stands.
     */
    val homeBannerAdId get() = showBannerCollapsible
    var showBannerCollapsibleOther by pref("show_banner_collapsible_other", true)
    /**
     * This member and the seven after it are read-only and all return the
     * show_banner_collapsible_other flag.
     */
    val adsEnabled get() = showBannerCollapsibleOther
    val isAdsEnabled get() = showBannerCollapsibleOther
    val showAds get() = showBannerCollapsibleOther
    val showBannerAds get() = showBannerCollapsibleOther
    val isBannerAllowed get() = showBannerCollapsibleOther
    val bannerType get() = showBannerCollapsibleOther
    val settingsBannerKey get() = showBannerCollapsibleOther
    fun bannerAdSetting() = showBannerCollapsibleOther

    /**
     * Splits on commas, trims each piece and keeps only whole numbers: "" gives [] and " 4,,x, 9"
     * gives [4, 9]. It returns an ArrayList, so each caller gets a mutable list of its own.
     */
    private fun intList(csv: String) = ArrayList(csv.split(",").mapNotNull { it.trim().toIntOrNull() })
}
