// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): ready once started with a game id;
// a video is logged and reported finished at once.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

	private static boolean ready;
	private static IUnityAdsListener listener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener){
		// Ready at once; the real SDK readies asynchronously.
		ready=!gameId.isEmpty();
		UnityAds.listener=listener;
	}

	public static boolean isReady(String placementId){
		return ready;
	}

	public static void show(Activity activity, String placementId){
		Log.i("UnityAds", "video shown: "+placementId);
		listener.onUnityAdsFinish(placementId);
	}
}
