package com.mivorio.dev316020.app324582;

/**
 * Pinch-zoom handler for ImageViewTouch. It multiplies the stored scaleFactor by each gesture step
 * and zooms around the gesture focus.
 */
final class ScaleListener implements ZoomListener
{
	final ImageViewTouch view;

	private ScaleListener( final ImageViewTouch imageViewTouch )
	{
		this.view = imageViewTouch;
	}

	ScaleListener( final ImageViewTouch imageViewTouch, final byte ignored )
	{
		this( imageViewTouch );
	}

	@Override
	public final boolean onScale( final float scale, final float centerX,
		final float centerY )
	{
		// Marking the view as scaled stops TouchGestureListener from raising a long click.
		this.view.scaled = true;

		final float deltaScale = this.view.scaleFactor * scale;
		// Clamps the result to [0.9, max zoom]. For example, scaleFactor 2 times scale 1.5 is 3,
		// which becomes 2.5 if the max zoom is 2.5.
		float destScale = Math.min( view.getMaxZoom(), Math.max( deltaScale, 0.9f ) );

		view.zoomTo( destScale, centerX, centerY );

		this.view.scaleFactor = Math.min( view.getMaxZoom(), Math.max( destScale, 0.9f ) );
		this.view.zoomDirection = 1;
		this.view.invalidate();
		return true;
	}
}
