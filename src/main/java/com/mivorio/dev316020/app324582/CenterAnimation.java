/*
 * Animates a pan of the ImageViewTouchBase over a fixed 500 ms, reposting itself on the view's
 * handler once per frame. After the last frame it scrolls by the offset from getCenter() if that
 * offset is non-zero.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.RectF;

final class CenterAnimation implements Runnable
{
	final ImageViewTouchBase base;
	final float duration;
	final long startTime;
	final float startX;
	final float startY;
	float lastX;
	float lastY;

	CenterAnimation( final ImageViewTouchBase imageViewTouchBase,
		final long time, final float dX, final float dY )
	{
		this.base = imageViewTouchBase;
		this.duration = 500.0f;
		this.startTime = time;
		this.startX = dX;
		this.startY = dY;
		this.lastX = 0;
		this.lastY = 0;
	}

	@Override
	public final void run()
	{
		long now = System.currentTimeMillis();
		final float currentMs = Math.min( this.duration, now - this.startTime );
		// Passes the clamped elapsed time, the start offset and the duration to Easing.easeOut;
		// elapsed is capped at 500, so the final frame always uses the full duration.
		final float deltaX = Easing.easeOut( currentMs, this.startX, this.duration );
		final float deltaY = Easing.easeOut( currentMs, this.startY, this.duration );

		// Pans only by the change since the last frame, so the total pan always equals the latest
		// eased value, not the sum of all the values.
		this.base.panBy( ( deltaX - this.lastX ), ( deltaY - this.lastY ) );

		this.lastX = deltaX;
		this.lastY = deltaY;

		if( currentMs < this.duration )
		{
			this.base.handler.post( this );
		}
		else
		{
			// A final correction runs only after the last frame.
			final RectF centerRect = this.base.getCenter();
			if( ( centerRect.left != 0 ) || ( centerRect.top != 0 ) )
			{
				this.base.scrollBy( centerRect.left, centerRect.top );
			}
		}
	}
}
