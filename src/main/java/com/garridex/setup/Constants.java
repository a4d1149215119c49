package com.garridex.setup;

/**
 * This class stores which ad network is shown where, and how often.
 */
public class Constants {

    /**
     * The AdMob interstitial unit id.
     */
    public static String admobUnit="YOUR_ADMOB_UNIT_ID";

    /**
     * The network shown on frequency: admob, unityads or facebook.
     */
    public static String interstitial="admob";

    /**
     * Every how many interstitial requests the network above is shown. Never 0.
     */
    public static int interstitial_frequency=2;

    /**
     * The network shown on the other requests; empty shows none.
     */
    public static String interstitial_frequency_backup="unityads";

    /**
     * How many interstitials have been requested.
     */
    public static int interstitial_counter=0;

    /**
     * The network tried first when an interstitial network has no ad.
     */
    public static String fallback1="facebook";

    /**
     * The network tried second.
     */
    public static String fallback2="unityads";

    /**
     * The network tried last.
     */
    public static String fallback3="admob";

    /**
     * The network of the exit ad.
     */
    public static String exit="admob";

    /**
     * 1 shows the exit dialog instead of the exit ad.
     */
    public static int show_exit_dialog=1;

    /**
     * The page that a tap on the exit dialog's image opens.
     */
    public static String exit_ad_url="https://example.com/YOUR_EXIT_AD_PAGE";

}
