package com.garridex.busdriver3d;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garridex.interstitialads.InterstitialActivity;
import com.garridex.setup.NetworkId;
import com.garridex.startads.StartInterstitialActivity;

/**
 * The Facebook interstitial shared by the start ad and the interstitial screen. A dismissed ad
 * loads the next one and closes the screen that showed it.
 */
public class FacebookAds {

	/**
	 * Created and loaded once by the launcher. The start ad and the interstitial screen both show
	 * this same ad.
	 */
	public InterstitialAd interstitialAd;
	
	private boolean startAd;
	
	public FacebookAds(Context context){
		interstitialAd=new InterstitialAd(context, NetworkId.facebookAds);
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDismissed() {
				// Reload before closing, so the next showAd finds an ad ready.
				interstitialAd.loadAd();
				if(startAd)
					StartInterstitialActivity.closeInmobi();
				else
					InterstitialActivity.closeInmobi();
			}
		});
		// The first ad loads here, so it can be ready before the first showAd.
		interstitialAd.loadAd();
	}
	
	public void showAd(boolean startAd){
		// This must be set before show(). The dismiss listener reads it to pick which screen to
		// close.
		this.startAd=startAd;
		interstitialAd.show();
	}
}
