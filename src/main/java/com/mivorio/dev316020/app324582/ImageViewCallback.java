package com.mivorio.dev316020.app324582;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Wraps a view in a soft reference and sets an image when the specified loading
 * operation results with a loaded image.
 */
public final class ImageViewCallback implements BitmapLoadCallback
{
	/**
	 * The view to be populated with the resulting bitmap.
	 */
	private final SoftReference<ImageView> viewRef;

	/**
	 * A tag used to ensure that this callback is still valid for the
	 * corresponding view when the callback is invoked.
	 */
	private final String requestTag;

	/**
	 * Create an image view callback, caching the reference to the given view
	 * and the request tag assigned to it.
	 */
	public ImageViewCallback( final ImageView view, final String requestTag )
	{
		// The soft reference lets the view be reclaimed while a load is pending; the callback then
		// does nothing.
		viewRef = new SoftReference<>( view );
		this.requestTag = requestTag;
	}

	/**
	 * Sets the loaded image on the view if the view's tag still matches the
	 * request tag.
	 */
	@Override
	public final void onBitmapLoaded( final BitmapDrawable bitmapDrawable )
	{
		final ImageView view = viewRef.get();
		if( view != null )
		{
			Object tag = view.getTag();

			// Only a String tag equal to requestTag, ignoring case, accepts the image, so a view
			// reused for another request is left alone.
			if( ( tag != null ) && ( tag instanceof String ) )
			{
				if( ( (String)tag ).equalsIgnoreCase( requestTag ) )
				{
					view.setImageDrawable( bitmapDrawable );
					// Clearing the tag stops any later delivery for the same request from
					// replacing the image.
					view.setTag( null );
				}
			}
		}
	}
}
