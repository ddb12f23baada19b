package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Adds touch gestures: pinch zoom, double-tap zoom steps, drag, fling, click and long click.
 */
public class ImageViewTouch extends ImageViewTouchBase
{
	/**
	 * Set by a pinch, so that a long press in the same gesture is not taken as a long click.
	 */
	boolean scaled;

	/**
	 * The scale that pinch steps multiply; it follows the zoom.
	 */
	float scaleFactor = 1f;

	/**
	 * 1 while double taps zoom in, -1 while they zoom back out.
	 */
	int zoomDirection = 1;

	MultiTouchDetector scaleDetector;

	private final GestureDetector gestureDetector;

	public ImageViewTouch( final Context context )
	{
		this( context, null );
	}

	public ImageViewTouch( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
		final ZoomListener zoomListener = new ScaleListener( this, (byte)0 );
		// The detector's previous event is the last handled one, so the span ratio is the step
		// since then, which ScaleListener multiplies into scaleFactor.
		scaleDetector = new MultiTouchDetector( context, new DefaultScaleGestureListener()
		{
			@Override
			public boolean onScale( final MultiTouchDetector detector )
			{
				return zoomListener.onScale( detector.getSpan() / detector.getPreviousSpan(),
					detector.focusX, detector.focusY );
			}
		} );
		gestureDetector = new GestureDetector( context, new TouchGestureListener( this ) );
	}

	@Override
	public void setImageRotateBitmap( final Bitmap bitmap, final int rotation,
		final boolean reset )
	{
		super.setImageRotateBitmap( bitmap, rotation, reset );
		if( reset )
		{
			scaleFactor = 1f;
		}
	}

	@Override
	public boolean onTouchEvent( final MotionEvent event )
	{
		if( event.getActionMasked() == MotionEvent.ACTION_DOWN )
		{
			scaled = false;
		}

		// The events that start and end a pinch reach the gesture detector too, so it drops
		// pending taps and long presses and follows the pointer count; the moves in between do
		// not.
		final boolean wasPinching = scaleDetector.isInProgress();
		scaleDetector.onTouchEvent( event );
		if( !wasPinching || !scaleDetector.isInProgress() )
		{
			gestureDetector.onTouchEvent( event );
		}
		return true;
	}

	/**
	 * Zooms to scale about the focus, linearly over durationMs.
	 */
	void zoomTo( final float scale, final float centerX, final float centerY,
		final float durationMs )
	{
		final float oldScale = getScale();
		handler.post( new ZoomAnimation( this, durationMs, System.currentTimeMillis(), oldScale,
			( scale - oldScale ) / durationMs, centerX, centerY ) );
	}

	/**
	 * The next double-tap zoom: doubles up to maxZoom while zoomDirection is 1, then halves back
	 * down to 1 with zoomDirection -1; the direction flips at either end. For example, with a
	 * maximum of 4: 1, 2, 4, 2, 1, 2...
	 */
	float computeDoubleTapZoom( final float scale, final float maxZoom )
	{
		// The tolerance absorbs float error in the animated scale.
		if( zoomDirection == 1 && scale >= maxZoom - 0.01f )
		{
			zoomDirection = -1;
		}
		else if( zoomDirection == -1 && scale <= 1.01f )
		{
			zoomDirection = 1;
		}
		return ( zoomDirection == 1 ) ? Math.min( scale * 2, maxZoom )
			: Math.max( scale / 2, 1f );
	}

	/**
	 * Pans by dx, dy over 500 ms with ease-out, then keeps the edges to the view.
	 */
	void flingBy( final float dx, final float dy )
	{
		handler.post( new CenterAnimation( this, System.currentTimeMillis(), dx, dy ) );
	}

	/**
	 * Called after a long press has performed the view's long click; the click listener has
	 * done the work, so nothing is left to do here.
	 */
	static void onLongClickPerformed()
	{
	}
}
