/*
 * Turns gestures on an ImageViewTouch into zoom, fling, scroll and click actions. It skips
 * multi-pointer events and events during a pinch, so these do not conflict with ScaleListener.
 */
package com.mivorio.dev316020.app324582;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ImageViewTouch touchView;

	TouchGestureListener( ImageViewTouch imageViewTouch )
	{
		this.touchView = imageViewTouch;
	}

	@Override
	public final boolean onDoubleTap( final MotionEvent e )
	{
		final float doubleTapZoom = touchView.computeDoubleTapZoom(
			touchView.getScale(), touchView.getMaxZoom() );

		float newZoom = Math.min( touchView.getMaxZoom(),
			Math.max( doubleTapZoom, 0.9f ) );

		// The clamped zoom is stored before zooming, so later pinch steps in ScaleListener start
		// from it.
		touchView.scaleFactor = newZoom;
		touchView.zoomTo( this.touchView.scaleFactor,
					 e.getX(), e.getY(), 200 );

		this.touchView.invalidate();

		return super.onDoubleTap( e );
	}

	@Override
	public final boolean onFling( final MotionEvent e1, final MotionEvent e2,
		final float velocityX, final float velocityY )
	{
		// The down event may be null, so it is checked before use.
		if( e1 == null )
			return false;

		if( e1.getPointerCount() > 1 || e2.getPointerCount() > 1 )
			return false;

		if( this.touchView.scaleDetector.isInProgress() )
			return false;

		// Velocity is cut to a third before flinging: for example, 900 px/s becomes 300.
		this.touchView.flingBy( velocityX / 3, velocityY / 3 );

		this.touchView.invalidate();

		return super.onFling( e1, e2, velocityX, velocityY );
	}

	@Override
	public final void onLongPress( final MotionEvent e )
	{
		super.onLongPress( e );
		// A long click fires only if no pinch has set the scaled flag.
		if( !this.touchView.scaled )
		{
			this.touchView.performLongClick();
			ImageViewTouch.onLongClickPerformed();
		}
	}

	@Override
	public final boolean onScroll( final MotionEvent e1, final MotionEvent e2,
		final float distanceX, final float distanceY )
	{
		if( e1 == null || e2 == null )
			return false;

		if( e1.getPointerCount() > 1 || e2.getPointerCount() > 1 )
			return false;

		if( this.touchView.scaleDetector.isInProgress() )
			return false;

		// At scale exactly 1, scrolling is left to the caller.
		if( this.touchView.getScale() == 1f )
			return false;

		// The detector reports distance as the previous position minus the current one, so
		// negating it moves the content with the finger.
		touchView.scrollBy( -distanceX, -distanceY );
		this.touchView.invalidate();

		return super.onScroll( e1, e2, distanceX, distanceY );
	}

	@Override
	public final boolean onSingleTapConfirmed( final MotionEvent e )
	{
		// A handled click consumes the tap; otherwise the default result is used.
		return ( touchView.performClick() ) ? true : super.onSingleTapConfirmed( e );
	}
}
