package com.mivorio.dev316020.app324582;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Base class for interstitial ad providers that enforces the ad expiration
 * interval stored in the shared preferences. Specific implementations for
 * loading and releasing ads must be defined in subclasses.
 */
public abstract class InterstitialAd
{
	boolean enabled = true;

	/**
	 * Returns whether the provider can present interstitial ads.
	 */
	protected abstract boolean isReady();

	/**
	 * Loads an interstitial ad for presentation.
	 */
	protected abstract boolean loadAd( Activity parentActivity );

	/**
	 * Releases resources held by an ad.
	 */
	protected abstract void release();

	/**
	 * Loads a new interstitial ad and returns {@code true} if the provider is
	 * ready and the previous ad has expired; returns {@code false} otherwise.
	 */
	public final boolean shouldShow( final Activity parentActivity )
	{
		// With no activity or a provider that is not ready, nothing is loaded and the stored state
		// is left untouched.
		if( ( parentActivity == null ) || !isReady() )
			return false;

		// check if interstitial should be re-loaded
		SharedPreferences prefs = parentActivity.getSharedPreferences( "com.mivorio.dev316020.app324582.interstitial",
			Context.MODE_PRIVATE );

		// A missing key reads as -1, so the first call always counts as expired.
		long expiration = prefs.getLong( "interstitialAdExpiration", -1 );
		if( System.currentTimeMillis() > expiration )
		{
			// re-load interstitial
			loadAd( parentActivity );
			
			// reset the frequency for loading ads again
			SharedPreferences.Editor editor = parentActivity.getSharedPreferences(
				"com.mivorio.dev316020.app324582.interstitial", Context.MODE_PRIVATE).edit();
			// The next load is allowed 10 minutes later: 1000 x 60 x 10 = 600000 ms.
			editor.putLong( "interstitialAdExpiration", System.currentTimeMillis() + (1000 * 60 * 10) );
			editor.commit();

			// pick a random event count between 2 and 4
			int random = ( new Random() ).nextInt( 3 );
			// nextInt(3) yields 0 to 2, so the count is 2, 3 or 4.
			int countTilNextAd = ( 2 + random );

			// set the event count
			editor = parentActivity.getSharedPreferences( "com.mivorio.dev316020.app324582.interstitial",
				Context.MODE_PRIVATE ).edit();
			editor.putInt( "interstitialAdEventCount", countTilNextAd );
			editor.commit();
			// Returns true once the expiry has passed, whatever loadAd returned.
			return true;
		}

		return false;
	}
}
