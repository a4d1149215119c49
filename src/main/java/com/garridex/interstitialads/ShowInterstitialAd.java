/*
 * Entry point for interstitials. init configures and loads the shared AdMob ad, and show decides
 * whether to launch InterstitialActivity.
 */
package com.garridex.interstitialads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.garridex.busdriver3d.UnityPlayerActivity;
import com.garridex.setup.Constants;

public class ShowInterstitialAd {

	private static AdRequest adRequest;
	
	public static void show(Activity activity){
		// Pre-increment: with frequency 3, the first and second calls give remainders 1 and 2, so
		// they launch only when a backup network is set. The third call gives 0 and always
		// launches.
		if(++Constants.interstitial_counter%Constants.interstitial_frequency==0){
           	Intent myIntent = new Intent(activity, InterstitialActivity.class);
           	activity.startActivity(myIntent);
	    }else{
			if(!Constants.interstitial_frequency_backup.equals("")){
	           	Intent myIntent = new Intent(activity, InterstitialActivity.class);
	           	activity.startActivity(myIntent);
	    	}else{
	    		UnityPlayerActivity.showcrashscreen();
	    	}	
		}
	}	
	
	public static void init(Activity activity){
		UnityPlayerActivity.admobInterstitial.setAdUnitId(Constants.admobUnit);
		adRequest = new AdRequest.Builder().build();
		// loadAdmob reuses adRequest, so init must run before any reload.
		loadAdmob();	
		loadMobilecore();	
	}
	
	public static void loadAdmob(){
		UnityPlayerActivity.admobInterstitial.loadAd(adRequest);
	}

	public static void loadMobilecore(){
		
	}

	public static void loadInmobi(boolean startAd){
			
	}
	
}
