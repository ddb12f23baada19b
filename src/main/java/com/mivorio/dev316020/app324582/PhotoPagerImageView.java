package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The zoomable image view of a photo page.
 */
public class PhotoPagerImageView extends ImageViewTouch
{
	public PhotoPagerImageView( final Context context )
	{
		super( context );
	}

	public PhotoPagerImageView( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}

	/**
	 * Shows the bitmap unrotated and fitted, dropping any zoom.
	 */
	void setImageBitmapReset( final Bitmap bitmap )
	{
		setImageRotateBitmap( bitmap, 0, true );
	}
}
