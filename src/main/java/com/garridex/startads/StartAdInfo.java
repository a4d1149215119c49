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
     * The network tried first when the start ad's network has no ad.
     */
    public static String fallback1="facebook";

    /**
     * The network tried second.
     */
    public static String fallback2="unityads";

    /**
     * The network tried last.
     */
    public static String fallback3="";

}
