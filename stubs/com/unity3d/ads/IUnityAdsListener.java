// Stand-in for the Unity Ads SDK's listener (an ad service, not rebuilt).
package com.unity3d.ads;

public interface IUnityAdsListener {

	/**
	 * The real method also takes a FinishState.
	 */
	void onUnityAdsFinish(String placementId);
}
