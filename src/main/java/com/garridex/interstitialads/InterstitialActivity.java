/*
 * Short-lived activity that tries to show one interstitial and then steps through up to three
 * fallback networks. onCreate takes the primary network from Constants.interstitial when the
 * shared counter hits the frequency, or the backup network otherwise. Each show method either
 * displays its ad or calls Mediate, which advances the per-instance counter to the next fallback.
 * The chain ends when an ad shows, a name is unknown, or all three fallbacks are spent.
 * ShowInterstitialAd.show increments the shared counter before starting this activity, so both
 * read the same value.
 */
package com.garridex.interstitialads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.garridex.busdriver3d.UnityPlayerActivity;
import com.garridex.setup.Constants;
import com.unity3d.ads.UnityAds;

public class InterstitialActivity extends Activity {

	private int counter=0;
	
	/**
	 * Static so closeInmobi can finish the most recently created instance.
	 */
	public static Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity=this;
	    // interstitial_frequency must not be zero, as % by zero throws ArithmeticException. With
	    // frequency 3 and counter 6, 6%3==0 picks the primary network; with counter 7 the backup
	    // is used if it is set.
	    if(Constants.interstitial_counter%Constants.interstitial_frequency==0){
	    	if(Constants.interstitial.equals("unityads")){
	    	showUnityAds();
	       }else if(Constants.interstitial.equals("admob")){
		    	showAdmob();
		    } else if(Constants.interstitial.equals("adbuddiz")){
		    	showAdbuddiz();
		    } else if(Constants.interstitial.equals("inmobi")){
		    	showInmobi();
		    }  else if(Constants.interstitial.equals("facebook")){
				showFacebook();
			} 
            Log.i("INTERSTITIAL", Constants.interstitial);
                
		    // Called after the attempt whichever network was tried, even when no name matched.
		    UnityPlayerActivity.showcrashscreen();
		}else{
			if(!Constants.interstitial_frequency_backup.equals("")){
		    	if(Constants.interstitial_frequency_backup.equals("unityads")){
		    	showUnityAds();
		       }else if(Constants.interstitial_frequency_backup.equals("admob")){
			    	showAdmob();
			    } else if(Constants.interstitial_frequency_backup.equals("adbuddiz")){
			    	showAdbuddiz();
			    } else if(Constants.interstitial_frequency_backup.equals("inmobi")){
			    	showInmobi();
			    }  else if(Constants.interstitial_frequency_backup.equals("facebook")){
					showFacebook();
				} 
		    	UnityPlayerActivity.showcrashscreen();
			}else{
				// Neither source applies, so the activity closes without showing anything.
				UnityPlayerActivity.showcrashscreen();
				finish();
			}
		}	
    }
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
    @Override
    public void onResume() {
    	super.onResume();
    }
    @Override
    public void onPause() {
    	super.onPause();
    }
    
    /**----------------Mediate Methods--------------**/
	
	private void Mediate(){
		// counter starts at 0 for each new instance, so the first call reaches fallback1, the
		// third reaches fallback3 and a fourth finishes; this bounds the recursion through the
		// show methods.
		counter++;
		
		if(counter==1){
			if(Constants.fallback1.equals("unityads")){
				showUnityAds();
			}else if(Constants.fallback1.equals("adbuddiz")){
				showAdbuddiz();
			}else if(Constants.fallback1.equals("inmobi")){
				showInmobi();
			} else if(Constants.fallback1.equals("admob")){
				showAdmob();
			} else if(Constants.fallback1.equals("facebook")){
				showFacebook();
			} else {
				finish();
			}
		}else if(counter==2){
			if(Constants.fallback2.equals("unityads")){
				showUnityAds();
			}else if(Constants.fallback2.equals("adbuddiz")){
				showAdbuddiz();
			} else if(Constants.fallback2.equals("inmobi")){
				showInmobi();
			} else if(Constants.fallback2.equals("admob")){
				showAdmob();
			} else if(Constants.fallback2.equals("facebook")){
				showFacebook();
			} else {
				finish();
			}
		}else if(counter==3){
			if(Constants.fallback3.equals("unityads")){
				showUnityAds();
			}else if(Constants.fallback3.equals("adbuddiz")){
				showAdbuddiz();
			}else if(Constants.fallback3.equals("inmobi")){
				showInmobi();
			} else if(Constants.fallback3.equals("admob")){
				showAdmob();
			} else if(Constants.fallback3.equals("facebook")){
				showFacebook();
			} else {
				finish();
			}
		}	else {
			finish();
		}
	}
	
	/**----------------Mobilecore Methods--------------**/
	
	private void showMobilecore(){
		Mediate();	
	}
	
	
	/**----------------Admob Methods--------------**/
	
	private void showAdmob(){
		// The shared AdMob interstitial is shown only if it is already loaded; otherwise the next
		// fallback is tried.
		if (UnityPlayerActivity.admobInterstitial.isLoaded()) {
			UnityPlayerActivity.admobInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Requests a fresh AdMob ad for next time before closing this screen.
					ShowInterstitialAd.loadAdmob();
						InterstitialActivity.this.finish();
						
					}
				});
			UnityPlayerActivity.admobInterstitial.show();
		} else {
			Mediate();
		}
	}
	
	/**----------------Adbuddiz Methods--------------**/

	 private void showAdbuddiz(){
			 try {
					Mediate();
			} catch (Exception e) {
				Mediate();
			}

	}
	
	/**----------------Inmobi Methods--------------**/
	
	private void showInmobi(){
			Mediate();
	}
	
	public static void closeInmobi(){
		try {
			// Any exception, such as a NullPointerException before any instance exists, is
			// ignored.
			activity.finish();
		} catch (Exception e) {
		
		}
	}

  /**----------------Facebook Methods--------------**/
	
	private void showFacebook(){
		
		if(UnityPlayerActivity.facebookAds.interstitialAd!=null&&UnityPlayerActivity.facebookAds.interstitialAd.isAdLoaded())
			UnityPlayerActivity.facebookAds.showAd(false);
		else{
			Mediate();
		}
	}
	
	/**----------------Unity Ads Methods--------------**/
	
	 private void showUnityAds(){
			if (UnityAds.isReady("video"))
					UnityAds.show(UnityPlayerActivity.activity, "video");
		else
				Mediate();

	}
}
