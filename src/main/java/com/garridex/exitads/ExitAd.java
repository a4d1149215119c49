/*
 * Decides how the app closes. ExitAd.init stores the host activity and sets ready when Constants
 * names one of three exit networks or asks for the exit dialog. show then either opens ExitDialog
 * or ends the process through the path for that network. Every closing path calls finish on the
 * stored activity and then System.exit(0), so init must run before show or QuitApp. The AdMob path
 * reuses the interstitial held by UnityPlayerActivity and closes the app once that ad is
 * dismissed, or at once when the ad is not loaded or throws.
 */
package com.garridex.exitads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.garridex.busdriver3d.UnityPlayerActivity;
import com.garridex.setup.Constants;

public class ExitAd {

	/**
	 * Set by show whenever the dialog is not used, just before a network path is chosen.
	 */
	public static boolean shown=false;
	public static boolean ready=false;
	
	private static Activity activity;
	
	public static void init(Activity activity){
		ExitAd.activity=activity;
		
		if(Constants.exit.equals("mobilecore")){
			ready=true;
		}else if(Constants.exit.equals("admob")){
			ready=true;
		} else if(Constants.exit.equals("adbuddiz")){
			ready=true;
		}else if(Constants.show_exit_dialog==1){
			ready=true;
		}
	}
	
	public static void show(){
		if(Constants.show_exit_dialog==1){
          	Intent myIntent = new Intent(activity, ExitDialog.class);
           	activity.startActivity(myIntent);
           } else {
			shown=true;
			if(Constants.exit.equals("mobilecore")){
				showMobilecore();
			}else if(Constants.exit.equals("admob")){
				showAdmob();
			} else if(Constants.exit.equals("adbuddiz")){
				showAdbuddiz();
			}else{
				// Any other exit name closes the app at once.
				activity.finish();
				System.exit(0);
			}
		}
	}
	
	public static void QuitApp() {
		activity.finish();
		System.exit(0);
  }
	
	/**----------------Mobilecore Methods--------------**/
	
	private static void showMobilecore(){
		
	}
	
	/**----------------Admob Methods--------------**/
	
	private static void showAdmob(){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					if (UnityPlayerActivity.admobInterstitial.isLoaded()) {
						UnityPlayerActivity.admobInterstitial.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								
								activity.finish();
								System.exit(0);
								
							}
						});
						UnityPlayerActivity.admobInterstitial.show();
					} else {
						activity.finish();
						System.exit(0);
					}
				} catch (Exception e) {
					activity.finish();
					System.exit(0);
				}
			}
		});
		
	}
	
	/**----------------Adbuddiz Methods--------------**/
	
private static void showAdbuddiz(){
	activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
							activity.finish();
							System.exit(0);
					} catch (Exception e) {
						activity.finish();
						System.exit(0);
					}
				}
			});	
	}
}
