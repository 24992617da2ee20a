/*
 * Static holder of ad configuration: one-element id arrays per network (admob_, fb_, other_) and
 * per placement, a flags array, app-level ids, and encoded strings plus a character table that sh
 * feeds into its decoding chains. Every field is public static and mostly non-final, so any caller
 * can overwrite values that other code then reads. The logging methods accept messages but produce
 * no output.
 */
package com.core.support.baselib;

public class lg {

    /**
     * Routes to the two-argument overload with the tag "lg". That overload's body is empty, so
     * calls through either method do nothing, and isDebug is not read by either one.
     */
    public static void logs(String msg) {
        logs("lg", msg);
    }

    public static final boolean isDebug = false;

    public static void logs(String tag, String msg) {
    }

    /**
     * sh.getStApp3 swaps mZ[0], mZ[1] and mZ[2] for mZ[3], mZ[4] and mZ[5], in that order. The
     * array is public and mutable, so changing an element changes the decoding for every caller.
     */
    public static char[] mZ = {':', '-', '|', 'X', 'Y', 'z'};
    public static String mX = "V1RBNWFFMUdUblpoVlZaUS06cG9iMDR5TzpOT2R8MDk=";
    public static String mE = "cMdXBF/2gr3nUlBnnmWcpTAo60k/DCKsAhNp6k+YbUQGbS9nKq1XW7iOcZjgIx7IZLvc/ad4C5fbLkaHIoFpFTFMVGumRsZlxNo+IeSxD+N/dD47IzNTdm9uyajyhUBNo0Uv6teWiJj/frIlsSjR/CkEYRg+IWJ0elo5Jc0+saFT+Xttp6ow9CmSAexURGoG";
    /**
     * sh.getStZ passes this value through getStApp3, and sh.getApp3(String) then uses the result
     * as the second argument to ex.decrypt.
     */
    public static String mW = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

    /**
     * Holds 14 entries, each set to 1, as many as the numeric suffixes 0 to 13 on the slot arrays
     * below.
     */
    public static int[] flag_ads_10 = new int[]{
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 ,
            1 };

    /**
     * Each admob_ slot holds one id in the ca-app-pub format used by Google Mobile Ads. Because
     * the ids are arrays, a slot could carry several.
     */
    public static String[] admob_banner_home0 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_banner_other1 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_banner_exit2 = new String[]{"ca-app-pub-0000000000000000/0000000000"};

    public static String[] admob_native_tophome3 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_bottomhome4 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_setting5 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_other6 = new String[]{"ca-app-pub-0000000000000000/0000000000"};

    public static String[] admob_popup_openapp7 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_inapp8 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_exit9 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_reward10 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_detail11 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_new12 = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_page13 = new String[]{"ca-app-pub-0000000000000000/0000000000"};

    /**
     * The app-open slot is the only admob_ array without a numeric suffix.
     */
    public static String[] admob_app_open_beta = new String[]{"ca-app-pub-0000000000000000/0000000000"};

    /**
     * The other_ and fb_ slot arrays keep the same one-element shape as the admob_ arrays.
     */
    public static String[] other_reward10 = new String[]{""};

    public static String[] other_native_tophome3 = new String[]{""};
    public static String[] other_native_bottomhome4 = new String[]{""};
    public static String[] other_native_setting5 = new String[]{""};
    public static String[] other_native_other6 = new String[]{""};
    public static String[] other_native_new12 = new String[]{""};
    public static String[] other_native_page13 = new String[]{""};

    /**
     * The app-level ids for the fb and other networks are plain strings, not arrays like the
     * per-slot ids.
     */
    public static String facebookappid = "";

    public static String[] fb_banner_home0 = new String[]{""};
    public static String[] fb_banner_other1 = new String[]{""};
    public static String[] fb_banner_exit2 = new String[]{""};
    public static String[] fb_native_tophome3 = new String[]{""};
    public static String[] fb_native_bottomhome4 = new String[]{""};
    public static String[] fb_native_setting5 = new String[]{""};
    public static String[] fb_native_other6 = new String[]{""};
    public static String[] fb_popup_openapp7 = new String[]{""};
    public static String[] fb_popup_inapp8 = new String[]{""};
    public static String[] fb_popup_exit9 = new String[]{""};
    public static String[] fb_reward10 = new String[]{""};
    public static String[] fb_popup_detail11 = new String[]{""};
    public static String[] fb_native_new12 = new String[]{""};
    public static String[] fb_native_page13 = new String[]{""};

    public static String other_appid = "";

    public static String[] other_banner_home0 = new String[]{""};
    public static String[] other_banner_other1 = new String[]{""};
    public static String[] other_banner_exit2 = new String[]{""};
    public static String[] other_popup_openapp7 = new String[]{""};
    public static String[] other_popup_inapp8 = new String[]{""};
    public static String[] other_popup_exit9 = new String[]{""};
    public static String[] other_popup_detail11 = new String[]{""};

}
