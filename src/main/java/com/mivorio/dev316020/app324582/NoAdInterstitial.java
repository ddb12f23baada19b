package com.mivorio.dev316020.app324582;

import android.app.Activity;

/**
 * A non-op implementation of the interstitial ad provider.
 */
public final class NoAdInterstitial extends InterstitialAd
{
	/**
	 * Loads nothing; isReady being false keeps shouldShow from reaching this.
	 */
	@Override
	protected final boolean loadAd( final Activity parentActivity )
	{
		return false;
	}

	@Override
	protected final boolean isReady()
	{
		return false;
	}

	@Override
	protected final void release()
	{
		// do nothing
	}
}
