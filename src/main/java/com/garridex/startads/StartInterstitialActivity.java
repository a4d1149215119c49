/*
 * Activity that shows the start-up interstitial chosen by StartAdInfo.fallback and falls through
 * StartAdInfo.fallback1 to fallback3 when a network has no ad ready. Each show method either
 * displays its ad or calls Mediate, which advances the per-instance counter. An unknown name or a
 * fourth Mediate call finishes the activity. It follows InterstitialActivity's pattern but has no
 * frequency check and passes true to the Facebook showAd call.
 */
package com.garridex.startads;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.garridex.busdriver3d.UnityPlayerActivity;
import com.garridex.interstitialads.ShowInterstitialAd;
import com.unity3d.ads.UnityAds;

public class StartInterstitialActivity extends Activity {

	private int counter=0;
	
	/**
	 * Static so closeInmobi can finish the latest instance from outside.
	 */
	public static Activity activity;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		
	    if(StartAdInfo.fallback.equals("unityads")){
	    	showUnityAds();
	    }else if(StartAdInfo.fallback.equals("admob")){
	    	showAdmob();
	    } else if(StartAdInfo.fallback.equals("adbuddiz")){
	    	showAdbuddiz();
	    } else if(StartAdInfo.fallback.equals("inmobi")){
	    	showInmobi();
	    }else if(StartAdInfo.fallback.equals("facebook")){
			showFacebook();
		} else {
			// An unrecognised primary network closes the screen without trying the fallbacks.
			finish();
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
		// The first call uses fallback1, the second fallback2 and the third fallback3; later calls
		// finish, which stops the chain.
		counter++;
		
		if(counter==1){
			if(StartAdInfo.fallback1.equals("unityads")){
				showUnityAds();
			}else if(StartAdInfo.fallback1.equals("adbuddiz")){
				showAdbuddiz();
			}else if(StartAdInfo.fallback1.equals("inmobi")){
				showInmobi();
			} else if(StartAdInfo.fallback1.equals("admob")){
				showAdmob();
			} else if(StartAdInfo.fallback1.equals("facebook")){
				showFacebook();
			} else {
				finish();
			}
		}else if(counter==2){
			if(StartAdInfo.fallback2.equals("unityads")){
				showUnityAds();
			}else if(StartAdInfo.fallback2.equals("adbuddiz")){
				showAdbuddiz();
			} else if(StartAdInfo.fallback2.equals("inmobi")){
				showInmobi();
			} else if(StartAdInfo.fallback2.equals("admob")){
				showAdmob();
			} else if(StartAdInfo.fallback2.equals("facebook")){
				showFacebook();
			} else {
				finish();
			}
		}else if(counter==3){
			if(StartAdInfo.fallback3.equals("unityads")){
				showUnityAds();
			}else if(StartAdInfo.fallback3.equals("adbuddiz")){
				showAdbuddiz();
			}else if(StartAdInfo.fallback3.equals("inmobi")){
				showInmobi();
			} else if(StartAdInfo.fallback3.equals("admob")){
				showAdmob();
			} else if(StartAdInfo.fallback3.equals("facebook")){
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
		// Only an already loaded ad is shown; when it closes, a new AdMob ad is requested and this
		// activity finishes.
		if (UnityPlayerActivity.admobInterstitial.isLoaded()) {
			UnityPlayerActivity.admobInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					ShowInterstitialAd.loadAdmob();
						StartInterstitialActivity.this.finish();
						
					}
				});
			UnityPlayerActivity.admobInterstitial.show();
		} else {
			Mediate();
		}
	}
	
	/**----------------Adbuddiz Methods--------------**/

	 private void showAdbuddiz(){
			// This network goes straight to the next fallback.
			Mediate();

	}
	
	/**----------------Inmobi Methods--------------**/
	
	private void showInmobi(){
			Mediate();
	}
	
	public static void closeInmobi(){
		try {
			activity.finish();
		} catch (Exception e) {
		
		}
	}

  /**----------------Facebook Methods--------------**/
	
	private void showFacebook(){
		// The Facebook ad must be both created and loaded; otherwise the next fallback is tried.
		if(UnityPlayerActivity.facebookAds.interstitialAd!=null&&UnityPlayerActivity.facebookAds.interstitialAd.isAdLoaded())
			UnityPlayerActivity.facebookAds.showAd(true);
		else{
			Mediate();
		}
	}
	
	/**----------------Unity Ads Methods--------------**/

	private void showUnityAds(){
		// Shows the video placement on UnityPlayerActivity.activity if it is ready, or else tries
		// the next fallback.
		if (UnityAds.isReady("video"))
			UnityAds.show(UnityPlayerActivity.activity, "video");
		else
			Mediate();

	}
}
