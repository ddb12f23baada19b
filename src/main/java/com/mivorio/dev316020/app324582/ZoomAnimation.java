/*
 * Linear zoom animation. Each frame sets the scale to startScale plus scaleStep per elapsed
 * millisecond, around a fixed focus, and reposts itself on the view's handler until the duration
 * is reached.
 */
package com.mivorio.dev316020.app324582;

final class ZoomAnimation implements Runnable
{
	final ImageViewTouchBase base;
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleStep;
	final float focusX;
	final float focusY;

	ZoomAnimation( final ImageViewTouchBase imageViewTouchBase,
		final float duration, final long startTime,
		final float startScale, final float scaleStep, final float focusX, final float focusY )
	{
		this.base = imageViewTouchBase;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleStep = scaleStep;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	@Override
	public final void run()
	{
		long now = System.currentTimeMillis();
		// Elapsed time is clamped, so the last frame lands exactly on startScale + scaleStep ×
		// duration. For example, 1 + 0.002 × 500 gives 2.
		final float currentMs = Math.min( this.duration, now - this.startTime );
		final float newScale = this.startScale + ( this.scaleStep * currentMs );

		this.base.zoomTo( newScale, this.focusX, this.focusY );

		if( currentMs < this.duration )
		{
			this.base.handler.post( this );
		}
	}
}
