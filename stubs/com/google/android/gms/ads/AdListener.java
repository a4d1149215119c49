// Stand-in for the AdMob SDK's ad listener (an ad service, not rebuilt).
package com.google.android.gms.ads;

/**
 * The real class has more callbacks.
 */
public abstract class AdListener {

	public void onAdClosed(){
	}
}
