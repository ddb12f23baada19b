package com.mivorio.dev316020.app324582;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

/**
 * Wraps a view in a soft reference and sets an image when the specified loading
 * operation results with a loaded image.
 */
public final class PhotoPagerImageCallback implements BitmapLoadCallback
{
	/**
	 * The view to be populated with the resulting bitmap.
	 */
	private final SoftReference<PhotoPagerImageView> viewRef;

	/**
	 * A tag used to ensure that this callback is still valid for the
	 * corresponding view when the callback is invoked.
	 */
	private final String requestTag;

	/**
	 * Create an image view callback, caching the reference to the given view
	 * and the request tag assigned to the view.
	 */
	public PhotoPagerImageCallback( final PhotoPagerImageView view,
		final String requestTag )
	{
		// The soft reference lets the view be reclaimed while a load is pending; the callback then
		// does nothing.
		viewRef = new SoftReference<>( view );
		this.requestTag = requestTag;
	}

	/**
	 * Sets the loaded bitmap on the view if the view's tag still matches the
	 * request tag.
	 */
	@Override
	public final void onBitmapLoaded( final BitmapDrawable bitmapDrawable )
	{
		final PhotoPagerImageView view = viewRef.get();
		if( view != null )
		{
			Object tag = view.getTag();

			// Only a String tag equal to requestTag, ignoring case, accepts the bitmap, so a page
			// reused for another request is left alone.
			if( ( tag != null ) && ( tag instanceof String ) )
			{
				if( ( (String)tag ).equalsIgnoreCase( requestTag ) )
				{
					// The bitmap is set with a view reset, then the tag is cleared so a repeat
					// delivery is ignored.
					view.setImageBitmapReset( bitmapDrawable.getBitmap() );
					view.setTag( null );
				}
			}
		}
	}
}
