// Stand-in for the Facebook Audience Network SDK's listener (an ad service, not rebuilt).
package com.facebook.ads;

/**
 * The real interface has more callbacks.
 */
public interface InterstitialAdListener {

	void onInterstitialDismissed();
}
