/*
 * Gathers names for the app's tracking areas as nested interfaces. Every nested interface is
 * empty, so the class supplies only type names and no constants or methods.
 */
package com.daldania.businesscalendars.calendar.helpers;

/**
 * Some names end in Tracing rather than Tracking, such as MonthDayTracing, MenuLeftTracing and
 * SpecialTracing, and references must use the spelling as declared.
 */
public class TrackingConstants {

    public interface MonthTracking {
    }

    public interface WeekTracking {
    }

    public interface DayTracking {
    }

    public interface YearTracking {
    }

    public interface MonthDayTracing {
    }

    public interface CreateEventOrTaskTracking {
    }

    public interface MainTracking {
    }

    public interface MenuLeftTracing {
    }

    public interface CreateMeetingTracking {
    }


    public interface ManagerTracking {
    }

    public interface EventManagerTracking {
    }

    public interface ChristmasTheme {
    }

    public interface AlarmTracking {
    }

    /**
     * Shares its simple name with android.app.Notification, so a file that uses both must fully
     * qualify one of them.
     */
    public interface Notification {
    }

    public interface MoodFragmentTracking {
    }

    public interface CreateMoodTracking {
    }

    public interface MoodDetailTracking {
    }

    public interface TaskChartTracking {
    }

    public interface TaskManagerTracking {
    }

    public interface ApiTracking {
    }

    public interface RateTracking {
    }

    public interface Theme {
    }

    public interface WeatherTracking {
    }

    public interface NotifyTracking {
    }

    public interface SpecialTracing {
    }

    public interface InterestingTracking {
    }

    public interface IntroTracking {
    }

    public interface FirstOpenTracking {
    }

    public interface WidgetTracking {
    }

    public interface SettingTracking {
    }

    public interface ChangeThemeTracking {
    }

    public interface TaskTracking {
    }

    public interface EventTracking {
    }

    public interface PermissionTracking {
    }

    public interface ProActivity {
    }

    public interface ListEventTracking {
    }

    public interface MeetingHomeTracking {
    }
}
