// Stand-in for the AdMob SDK's interstitial (an ad service, not rebuilt): an ad loads for any
// non-empty unit id, and showing it logs it and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId="";
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context){
	}

	public void setAdUnitId(String adUnitId){
		this.adUnitId=adUnitId;
	}

	public void loadAd(AdRequest request){
		// Loads at once; the real SDK loads asynchronously.
		loaded=!adUnitId.isEmpty();
	}

	public boolean isLoaded(){
		return loaded;
	}

	public void setAdListener(AdListener listener){
		this.listener=listener;
	}

	public void show(){
		if(!loaded)
			return;
		Log.i("AdMob", "interstitial shown: "+adUnitId);
		loaded=false;
		if(listener!=null)
			listener.onAdClosed();
	}
}
