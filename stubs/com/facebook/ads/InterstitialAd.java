// Stand-in for the Facebook Audience Network SDK's interstitial (an ad service, not rebuilt): an ad
// loads for any non-empty placement id, and showing it logs it and dismisses it at once.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private final String placementId;
	private boolean loaded;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId){
		this.placementId=placementId;
	}

	public void setAdListener(InterstitialAdListener listener){
		this.listener=listener;
	}

	public void loadAd(){
		// Loads at once; the real SDK loads asynchronously.
		loaded=!placementId.isEmpty();
	}

	public boolean isAdLoaded(){
		return loaded;
	}

	public void show(){
		if(!loaded)
			return;
		Log.i("FacebookAds", "interstitial shown: "+placementId);
		loaded=false;
		if(listener!=null)
			listener.onInterstitialDismissed();
	}
}
