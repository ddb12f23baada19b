package com.mivorio.dev316020.app324582;

/**
 * Enumerates the app stores in which an application may be distributed.
 */
public enum AppStore
{
	/**
	 * Google Play store distribution.
	 */
	GOOGLE_PLAY(0),

	/**
	 * Amazon App Store distribution.
	 */
	AMAZON_APP_STORE(1),

	/**
	 * Samsung App Store distribution.
	 */
	SAMSUNG_APP_STORE(2);

	/**
	 * The app store code.
	 */
	private final int storeCode;

	/**
	 * Creates a new app store entry with the specified code.
	 */
	private AppStore( final int code )
	{
		storeCode = code;
	}

	/**
	 * Returns the first store whose code is 0, or Google Play if none is.
	 */
	public static AppStore detectStore()
	{
		// Codes are fixed in the constants, and GOOGLE_PLAY's is 0, so this returns GOOGLE_PLAY;
		// changing the codes changes which store is picked.
		if( GOOGLE_PLAY.storeCode == 0 )
			return GOOGLE_PLAY;
		if( AMAZON_APP_STORE.storeCode == 0 )
			return AMAZON_APP_STORE;
		if( SAMSUNG_APP_STORE.storeCode == 0 )
			return SAMSUNG_APP_STORE;
		return GOOGLE_PLAY;
	}
}
