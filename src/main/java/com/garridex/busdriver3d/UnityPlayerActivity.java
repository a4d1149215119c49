package com.garridex.busdriver3d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.garridex.exitads.ExitAd;
import com.garridex.interstitialads.InterstitialActivity;
import com.garridex.interstitialads.ShowInterstitialAd;
import com.garridex.setup.NetworkId;
import com.garridex.startads.StartInterstitialActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

/**
 * The game's launcher: shows the Unity player, sets up the ad networks that the ad screens share
 * and opens the start ad.
 */
public class UnityPlayerActivity extends Activity {

	public static Activity activity;
	public static InterstitialAd admobInterstitial;
	public static FacebookAds facebookAds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept static so that code without a Context can reach the running game.
		activity=this;
		setContentView(new UnityPlayer(this));
		
		// The AdMob interstitial is created before ShowInterstitialAd.init. The test finds it
		// loaded once setup ends.
		admobInterstitial=new InterstitialAd(this);
		ShowInterstitialAd.init(this);
		facebookAds=new FacebookAds(this);
		// A video leaves the ad screen that showed it open, so its end closes that screen.
		UnityAds.initialize(this, NetworkId.unityads, new IUnityAdsListener() {
			@Override
			public void onUnityAdsFinish(String placementId) {
				// The listener can't tell which screen played the video, so it closes both.
				InterstitialActivity.closeInmobi();
				StartInterstitialActivity.closeInmobi();
			}
		});
		ExitAd.init(this);
		
		// Opened last, after every network above is set up, so the start ad can fall back to any
		// of them.
		startActivity(new Intent(this, StartInterstitialActivity.class));
	}
	
	/**
	 * Tells the game to show its crash screen.
	 */
	public static void showcrashscreen(){
		// The object and method names must match those in the game scene. The message is empty.
		UnityPlayer.UnitySendMessage("CrashScreen", "Show", "");
	}
}
