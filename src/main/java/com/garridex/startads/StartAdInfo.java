package com.garridex.startads;

import android.graphics.Bitmap;

/**
 * This class stores the start-of-game ad: its networks, and the image that the exit dialog shows.
 */
public class StartAdInfo {

    /**
     * The ad image; null until the game sets one.
     */
    public static Bitmap image;

    /**
     * The network of the start ad.
     */
    public static String fallback="admob";

    /**
     * The networks tried in turn when the start ad's network has no ad.
     */
    public static String fallback1="facebook";
    public static String fallback2="unityads";
    public static String fallback3="";

}
