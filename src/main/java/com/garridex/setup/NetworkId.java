package com.garridex.setup;

/**
 * This class stores the publisher ids of the ad networks.
 */
public class NetworkId {

    /**
     * The Facebook audience network id for your app.
     */
    public static String facebookID = "YOUR_FACEBOOK_APP_ID";

    /**
     * The Mobilecore id for your app.
     */
    public static String mobilecore="YOUR_MOBILECORE_ID";

    /**
     * The Adbuddiz id for your app.
     */
    public static String adbuddiz="YOUR_ADBUDDIZ_ID";

    /**
     * The Facebook placement id.
     */
    public static String facebookAds="YOUR_FACEBOOK_PLACEMENT_ID";


    /**
     * The UnityAds id.
     */
    public static String unityads="YOUR_UNITYADS_ID";

}
