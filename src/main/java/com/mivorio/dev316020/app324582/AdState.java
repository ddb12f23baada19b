package com.mivorio.dev316020.app324582;

/**
 * Holds static fields for tracking the run-time ad state.
 */
public final class AdState
{
	public static int adSessionCount = 0;

	public static int adIntervalCount = 0;

	/**
	 * Gets a value indicating whether the app is currently ad-free.
	 */
	public static boolean isAdFree()
	{
		// Always returns false, whatever the counters hold.
		return false;
	}
}
