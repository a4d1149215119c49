package com.garridex.busdriver3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garridex.exitads.ExitAd;
import com.garridex.interstitialads.ShowInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches the game under Robolectric, opens each screen that the app asks
 * Android to open, then asks for an interstitial as a crash would and for the exit as the back key
 * would, printing the log as it goes. Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Sends every Android log line to the console.
		ShadowLog.stream=System.out;
		Activity game=Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		openScreens();
		// Uses the settings in Constants as they stand. Whether a screen opens depends on the
		// counter and the frequency.
		ShowInterstitialAd.show(game);
		openScreens();
		ExitAd.show();
		openScreens();
	}

	@SuppressWarnings("unchecked")
	private static void openScreens() throws Exception {
		Intent intent;
		// Drains the queue. A screen opened here may start another, and the loop picks that one up
		// too.
		while((intent=shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())!=null){
			System.out.println("screen opened: "+intent.getComponent().getClassName());
			// The class comes from the intent's component name, so it must be an Activity on the
			// classpath.
			Class<? extends Activity> screen=(Class<? extends Activity>)Class.forName(intent.getComponent().getClassName());
			Robolectric.buildActivity(screen, intent).setup();
		}
	}
}
