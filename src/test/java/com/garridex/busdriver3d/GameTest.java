/*
 * Runs the game's ad flow end to end: each test resets the shared static ad settings, starts the
 * launcher, then pulls every screen the app asks Android to open off the queue with open and
 * builds it, so a test sees exactly the screens the previous step requested. Shown ads are checked
 * through log lines tagged by network, and app exits are caught by exitStatus instead of ending
 * the test run.
 */
package com.garridex.busdriver3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garridex.exitads.ExitAd;
import com.garridex.exitads.ExitDialog;
import com.garridex.interstitialads.InterstitialActivity;
import com.garridex.interstitialads.ShowInterstitialAd;
import com.garridex.setup.Constants;
import com.garridex.startads.StartAdInfo;
import com.garridex.startads.StartInterstitialActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs as the game runs them: each test starts the game, then opens the screens it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * UnitySendMessage logs gameObject + "." + method + "(" + message + ")", so the crash-screen
	 * call with an empty message logs "CrashScreen.Show()".
	 */
	private static final String CRASH_SCREEN="CrashScreen.Show()";

	private Activity game;

	@Before
	public void startGame() {
		// These settings are static and keep whatever an earlier test set, so every one is set
		// again before the game starts.
		StartAdInfo.image=null;
		StartAdInfo.fallback=StartAdInfo.fallback1=StartAdInfo.fallback2=StartAdInfo.fallback3="";
		Constants.interstitial="admob";
		Constants.interstitial_frequency=2;
		Constants.interstitial_counter=0;
		Constants.interstitial_frequency_backup=Constants.fallback1=Constants.fallback2=Constants.fallback3="";
		Constants.exit="admob";
		// 0 sends ExitAd.show to the exit network rather than the dialog, unless a test sets 1.
		Constants.show_exit_dialog=0;
		// Building the launcher runs its onCreate, which queues the start ad screen that each test
		// opens or skips first.
		game=Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	@Test
	public void gameStartSetsUpTheAdsAndOpensTheStartAd() {
		assertSame(game, UnityPlayerActivity.activity);
		assertTrue(((ViewGroup)game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
		assertTrue(UnityPlayerActivity.admobInterstitial.isLoaded());
		assertTrue(UnityPlayerActivity.facebookAds.interstitialAd.isAdLoaded());
		assertTrue(UnityAds.isReady("video"));
		assertTrue(ExitAd.ready);
		// Fails unless the start ad screen is the next screen requested.
		open(StartInterstitialActivity.class);
	}

	@Test
	public void startAdShowsItsNetworkThenCloses() {
		StartAdInfo.fallback="admob";
		assertTrue(open(StartInterstitialActivity.class).isFinishing());
		assertEquals(1, logs("AdMob").size());
		// Showing an AdMob ad clears its loaded flag, so true here means the close handler loaded
		// another.
		assertTrue("reloaded after closing", UnityPlayerActivity.admobInterstitial.isLoaded());
	}

	@Test
	public void startAdFallsThroughItsFallbacksInOrder() {
		StartAdInfo.fallback="inmobi";
		StartAdInfo.fallback1="adbuddiz";
		StartAdInfo.fallback2="facebook";
		StartAdInfo.fallback3="admob";
		assertTrue(open(StartInterstitialActivity.class).isFinishing());
		// The test expects the first listed network that shows an ad to end the chain, so AdMob
		// after it shows nothing.
		assertEquals(1, logs("FacebookAds").size());
		assertEquals(0, logs("AdMob").size());

		StartAdInfo.fallback2=StartAdInfo.fallback3="inmobi";
		// open consumed the previous request, so the start ad screen is requested again.
		game.startActivity(new Intent(game, StartInterstitialActivity.class));
		assertTrue("closes after the third fallback", open(StartInterstitialActivity.class).isFinishing());

		StartAdInfo.fallback="no such network";
		game.startActivity(new Intent(game, StartInterstitialActivity.class));
		assertTrue(open(StartInterstitialActivity.class).isFinishing());
		// Logs add up within a test: the first run left one Facebook line, and neither later run
		// may add one, so the sum stays 1.
		assertEquals(1, logs("FacebookAds").size() + logs("AdMob").size());
	}

	@Test
	public void finishedVideoClosesTheScreenThatShowedIt() {
		StartAdInfo.fallback="unityads";
		assertTrue(open(StartInterstitialActivity.class).isFinishing());
		Constants.interstitial="unityads";
		// With frequency 2 the first request, count 1, is off frequency with no backup and opens
		// nothing; the second, count 2, opens the screen.
		ShowInterstitialAd.show(game);
		ShowInterstitialAd.show(game);
		assertTrue(open(InterstitialActivity.class).isFinishing());
		// One video from the start ad and one from the interstitial screen.
		assertEquals(2, logs("UnityAds").size());
	}

	@Test
	public void dismissedFacebookAdReloadsAndClosesTheScreenThatShowedIt() {
		StartAdInfo.fallback="facebook";
		assertTrue(open(StartInterstitialActivity.class).isFinishing());
		// Showing clears the loaded flag and the dismiss handler loads again, so the ad is ready
		// after its screen closes.
		assertTrue(UnityPlayerActivity.facebookAds.interstitialAd.isAdLoaded());
		Constants.interstitial="facebook";
		// The single request below makes the count 2, on the frequency.
		Constants.interstitial_counter=1;
		ShowInterstitialAd.show(game);
		assertTrue(open(InterstitialActivity.class).isFinishing());
		assertEquals(2, logs("FacebookAds").size());
	}

	@Test
	public void interstitialRequestCountsAgainstTheFrequency() {
		open(StartInterstitialActivity.class);
		ShowInterstitialAd.show(game);
		assertNull("off frequency with no backup opens no screen", nextScreen());
		// Each interstitial request sends the crash-screen message once, even when no screen
		// opens.
		assertEquals(List.of(CRASH_SCREEN), logs("Unity"));
		ShowInterstitialAd.show(game);
		assertEquals(2, Constants.interstitial_counter);
		assertTrue(open(InterstitialActivity.class).isFinishing());
		assertEquals(1, logs("AdMob").size());
		assertEquals(List.of(CRASH_SCREEN, CRASH_SCREEN), logs("Unity"));

		Constants.interstitial_frequency_backup="facebook";
		// Count 3 is off frequency, so the backup network is shown.
		ShowInterstitialAd.show(game);
		assertTrue(open(InterstitialActivity.class).isFinishing());
		assertEquals("the backup on the off-frequency call", 1, logs("FacebookAds").size());
	}

	@Test
	public void interstitialScreenFallsThroughItsFallbacksInOrder() {
		Constants.interstitial="inmobi";
		Constants.fallback1="adbuddiz";
		Constants.fallback2="admob";
		Constants.fallback3="facebook";
		// The request makes the count 2, so the main network and its fallbacks are used.
		Constants.interstitial_counter=1;
		ShowInterstitialAd.show(game);
		assertTrue(open(InterstitialActivity.class).isFinishing());
		assertEquals(1, logs("AdMob").size());
		assertEquals(0, logs("FacebookAds").size());
		assertTrue("reloaded after closing", UnityPlayerActivity.admobInterstitial.isLoaded());
	}

	@Test
	public void interstitialScreenOffFrequencyWithNoBackupCloses() {
		Constants.interstitial_counter=1;
		// Opened directly, without a request, at count 1.
		game.startActivity(new Intent(game, InterstitialActivity.class));
		assertTrue(open(InterstitialActivity.class).isFinishing());
		assertEquals(0, logs("AdMob").size());
		assertEquals(List.of(CRASH_SCREEN), logs("Unity"));
	}

	@Test
	public void exitShowsTheDialogTheAdOrEndsTheApp() {
		Constants.show_exit_dialog=1;
		ExitAd.show();
		open(ExitDialog.class);

		Constants.show_exit_dialog=0;
		assertEquals(Integer.valueOf(0), exitStatus(ExitAd::show));
		assertEquals(1, logs("AdMob").size());

		Constants.exit="none";
		// With no exit network the app still ends with status 0, and no further AdMob line is
		// logged.
		assertEquals(Integer.valueOf(0), exitStatus(ExitAd::show));
		assertEquals(1, logs("AdMob").size());
	}

	@Test
	public void exitDialogOpensTheAdPageCancelsOrQuits() {
		Constants.show_exit_dialog=1;
		ExitAd.show();
		ExitDialog dialog=open(ExitDialog.class);
		// With no image set the dialog shows a plain colour.
		assertTrue(((ImageView)dialog.findViewById(R.id.adImage)).getDrawable() instanceof ColorDrawable);

		dialog.findViewById(R.id.adImage).performClick();
		Intent browser=nextScreen();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Constants.exit_ad_url, browser.getDataString());
		// Opening the page leaves the dialog up.
		assertFalse(dialog.isFinishing());

		// Cancel closes the dialog without ending the app, so the status stays null.
		assertNull(exitStatus(dialog.findViewById(R.id.cancel)::performClick));
		assertTrue(dialog.isFinishing());

		StartAdInfo.image=Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		ExitAd.show();
		dialog=open(ExitDialog.class);
		assertSame(StartAdInfo.image, ((BitmapDrawable)((ImageView)dialog.findViewById(R.id.adImage)).getDrawable()).getBitmap());
		assertEquals(Integer.valueOf(0), exitStatus(dialog.findViewById(R.id.quit)::performClick));
		ExitAd.show();
		assertEquals(Integer.valueOf(0), exitStatus(open(ExitDialog.class)::onBackPressed));
	}

	private static Intent nextScreen() {
		// Removes and returns the oldest screen request not yet taken, or null when there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		Intent intent=nextScreen();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Builds the screen from the request itself, so it sees any extras the app put there.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static List<String> logs(String tag) {
		List<String> messages=new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Static because the security manager below is an inner class and cannot assign a local
	 * variable.
	 */
	private static Integer exited;

	/** Runs the action and returns the status it ended the app with, or null if it did not. */
	private static Integer exitStatus(Runnable action) {
		exited=null;
		// The empty checkPermission lets every other check pass, including the later removal of
		// this manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exited=status;
				// Throwing stops System.exit before it ends the test JVM; the status is kept
				// first.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
		} catch (RuntimeException e) {
		} finally {
			// Removed even when the action throws, so later code is not blocked from exiting.
			System.setSecurityManager(null);
		}
		return exited;
	}
}
