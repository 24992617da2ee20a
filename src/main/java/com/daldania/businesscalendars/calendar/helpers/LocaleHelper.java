/*
 * Chooses, stores and applies the app's display language, and also looks up currency symbols and
 * screen sizes. getLanguageNames turns SUPPORTED_LANGUAGES into capitalized native names, and
 * findLanguageCode maps a chosen name back to its code. setLanguage stores that code under
 * LANGUAGE_SELECTED_KEY and returns a context with the matching locale, and getSavedLocaleContext
 * applies the stored code again later. A separate key, KEY_SELECTED_LANGUAGE_POSITION, is written
 * by persistLanguage and read by getSelectedLanguage, and all preference access goes through
 * SharePreferenceHelper on the default shared preferences.
 */
package com.daldania.businesscalendars.calendar.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.daldania.businesscalendars.calendar.App;
import com.daldania.businesscalendars.calendar.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class LocaleHelper {

    /**
     * Each code is either a bare language or language-dash-region; this order also sets the order
     * of getLanguageNames, so a name's index matches its code's index.
     */
    public static final String[] SUPPORTED_LANGUAGES = {"en", "de", "es", "fr", "hi", "in", "it", "ja", "ko", "nl", "pt", "ru", "sv",
            "tr", "uz", "vi", "zh", "zh-rCN", "zh-rHK", "zh-rTW"};
    public static String LANGUAGE_SELECTED_KEY = "com.daldania.businesscalendars.calendarLANGUAGE_SELECTED";
    /**
     * Ordered by currency code text, so each currency appears once; the static block below fills
     * the map when the class first loads.
     */
    public static SortedMap<Currency, Locale> CURRENCY_LOCALES = new TreeMap<Currency, Locale>(
            new Comparator<Currency>() {
                public int compare(Currency c1, Currency c2) {
                    return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
                }
            });

    static {
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                Currency currency = Currency.getInstance(locale);
                // Locales without a country have no currency and throw, so they are skipped; when
                // several locales share a currency, each later put replaces the stored locale,
                // leaving the last matching locale.
                CURRENCY_LOCALES.put(currency, locale);
            } catch (Exception exc) {
            }
        }
    }

    public static String getCurrencySymbol(String currencyCode) {
        // Throws for text that isn't an ISO 4217 code; the symbol returned depends on which locale
        // the map stored for that currency.
        Currency currency = Currency.getInstance(currencyCode);
        // Get the Symbol for a Locale
        System.out.println(currencyCode + ":-" + currency.getSymbol(CURRENCY_LOCALES.get(currency)));
        return currency.getSymbol(CURRENCY_LOCALES.get(currency));
    }

    @SuppressLint("NewApi")
    public static int getScreenHeight(Context context) {
        int height = 0;
        // The context must be an Activity; where Display.getSize is missing, the NoSuchMethodError
        // is caught and the older getHeight is used.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
            height = size.y;
        } catch (java.lang.NoSuchMethodError ignore) {
            height = display.getHeight();
        }
        return height;
    }

    /*
     * Support query screen Width
     */
    @SuppressLint("NewApi")
    public static int getScreenWidth(Context context) {
        int width = 0;
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
            width = size.x;
        } catch (java.lang.NoSuchMethodError ignore) {
            // The same fallback as for height, using the older getWidth.
            width = display.getWidth();
        }
        return width;
    }

    public static String getSavedLanguageCode(Context context) {
        // When nothing is stored the default is the device language plus a dash and the country,
        // such as en-US, or just en without a country; this is the same form the stored codes use.
        return new SharePreferenceHelper(context).getString(context, LANGUAGE_SELECTED_KEY, Locale.getDefault().getLanguage() + (TextUtils.isEmpty(Locale.getDefault().getCountry()) ? "" : "-" + Locale.getDefault().getCountry()));
    }


    /**
     * Find the language code from a supported scope based on name
     *
     * @param languageName The name to find a language code for.
     * @param context      The context to use.
     * @return The code if found else the device locale.
     */
    public static String findLanguageCode(String languageName, Context context) {
        // The u0 string is returned unchanged and serves as its own code; createLocalizedContext
        // recognises it and uses the system locale.
        if (context.getString(R.string.u0).equals(languageName)) {
            return languageName;
        } else {
            for (String code : SUPPORTED_LANGUAGES) {
                String[] parts = code.split("-");
                Locale locale;
                if (parts.length > 1) {
                    // The text after the dash, such as rCN, becomes the Locale's country part.
                    locale = new Locale(parts[0], parts[1]);
                } else {
                    locale = new Locale(code);
                }
                // Compares against the language's name written in that language, ignoring case, so
                // Deutsch taken from getLanguageNames returns de.
                if (languageName.equalsIgnoreCase(locale.getDisplayName(locale))) {
                    return code;
                }
            }
        }
        // Any name with no match falls back to the device locale code, in the same form as
        // getSavedLanguageCode's default.
        return Locale.getDefault().getLanguage() + (TextUtils.isEmpty(Locale.getDefault().getCountry()) ? "" : "-" + Locale.getDefault().getCountry());
    }

    /**
     * Get a list of supported language names.
     *
     * @param context The context to use.
     * @return a list containing all names of supported languages.
     */
    public static ArrayList<String> getLanguageNames(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (String code : SUPPORTED_LANGUAGES) {
            String[] parts = code.split("-");
            Locale locale;
            if (parts.length > 1) {
                locale = new Locale(parts[0], parts[1]);
            } else {
                locale = new Locale(code);
            }
            // capitalize changes letter case, which is why findLanguageCode has to compare while
            // ignoring case.
            names.add(capitalize(locale.getDisplayName(locale)));
        }
        return names;
    }

    /**
     * In Android N and above you need to get the current locale differently.
     *
     * @param resources from the app.
     * @return The current locale.
     */
    public static Locale getCurrentLocale(Resources resources) {
        Configuration config = resources.getConfiguration();
        // From Android N the configuration holds a locale list, and its first entry is the current
        // locale.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                config.getLocales().get(0) : config.locale;
    }

    /**
     * Get the currently selected language, or the system language label
     * if nothing has been saved.
     */
    public static String getSelectedLanguage(Context context) {
        // Reads the key that persistLanguage writes, not LANGUAGE_SELECTED_KEY, and falls back to
        // the u0 string.
        return new SharePreferenceHelper(context).getString(context, "KEY_SELECTED_LANGUAGE_POSITION", context.getString(R.string.u0));
    }

    /**
     * Save the new language setting.
     */
    @SuppressLint("ApplySharedPref")
    private static void saveLanguage(Context context, String language) {
        SharePreferenceHelper preferenceHelper = new SharePreferenceHelper(context);
        preferenceHelper.putString(context, LANGUAGE_SELECTED_KEY, language);
    }

    /**
     * Get a new context with the correct language setting applied.
     */
    public static Context getSavedLocaleContext(Context context) {
        String language = getSavedLanguageCode(context);
        return createLocalizedContext(context, language);
    }

    /**
     * Saves the newly selected language and returns a context using it.
     */
    public static Context setLanguage(Context context, String language) {
        // The code is stored before the context is built, so a later getSavedLocaleContext call
        // gives the same language.
        saveLanguage(context, language);
        return createLocalizedContext(context, language);
    }

    /**
     * Save the selected language name to the preferences.
     */
    public static void persistLanguage(String languageCode) {
        // Takes no context argument and uses App.Companion.getContext() for both the helper and
        // the write.
        new SharePreferenceHelper(App.Companion.getContext()).putString(App.Companion.getContext(), "KEY_SELECTED_LANGUAGE_POSITION", languageCode);
    }

    public static String capitalize(String str) {
        StringBuilder s = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : str.toCharArray()) {
            // Example: english (united states) becomes English (united States), since only a
            // space, apostrophe, hyphen or slash triggers capitals and a parenthesis does not.
            c = (capitalizeNext) ? Character.toUpperCase(c) : Character.toLowerCase(c);
            s.append(c);
            // Decided from the character just appended, so the next character is capitalised only
            // after one of those four separators.
            capitalizeNext = (" '-/".indexOf(c) >= 0);
        }
        return s.toString();
    }

    /**
     * Update the locale setting to use the newly chosen language.
     */
    private static Context createLocalizedContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale locale;
        // The u0 string selects the system locale instead of being parsed as a code.
        if (language.equals(context.getString(R.string.u0))) {
            locale = Resources.getSystem().getConfiguration().locale;
        } else {
            switch (language) {
                // Chinese codes map to fixed locales before the generic split; any other code such
                // as pt-BR becomes Locale("pt", "BR").
                case "zh-rCN":
                case "zh":
                    locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "zh-rHK":
                case "zh-rTW":
                    locale = Locale.TRADITIONAL_CHINESE;
                    break;
                default:
                    String[] parts = language.split("-");
                    if (parts.length > 1) {
                        locale = new Locale(parts[0], parts[1]);
                    } else {
                        locale = new Locale(parts[0]);
                    }
                    break;
            }
        }
        // setDefault changes the process-wide default locale, which getSavedLanguageCode's default
        // and findLanguageCode's fallback read afterwards.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);

        DisplayMetrics displayMetrics = localizedContext.getResources().getDisplayMetrics();
        // Applies the same configuration to the new context's resources as well as creating the
        // context from it.
        localizedContext.getResources().updateConfiguration(configuration, displayMetrics);
        return localizedContext;
    }

    /**
     * The stored context field isn't used by either method; each call takes its own context, and a
     * null one returns the default or skips the write.
     */
    public static class SharePreferenceHelper {
        private final Context context;

        public SharePreferenceHelper(Context context) {
            this.context = context;
        }

        public String getString(Context context, final String tag, final String def) {
            if (null == context) return def;

            // get default preferences...
            final SharedPreferences preferences
                    = PreferenceManager.getDefaultSharedPreferences(context);

            // return string...
            return preferences.getString(tag, def);
        }

        public void putString(Context context, final String tag, final String value) {
            if (null == context) return;

            // pref editor...
            final SharedPreferences preferences
                    = PreferenceManager.getDefaultSharedPreferences(context);
            final SharedPreferences.Editor editor = preferences.edit();

            // save prefs...
            editor.putString(tag, value);
            // apply writes to disk asynchronously, but getString on the same preferences sees the
            // new value at once.
            editor.apply();
        }
    }

}
