package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view drawn through a matrix: the base matrix fits the (rotated) bitmap in the view,
 * the supplementary matrix holds zoom and pan, and the display matrix is base then supplementary.
 * A supplementary scale of 1 shows the bitmap fitted.
 */
public class ImageViewTouchBase extends ImageView
{
	/**
	 * Runs the zoom and fling animations on the UI thread.
	 */
	Handler handler = new Handler( Looper.getMainLooper() );

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];

	/**
	 * The bitmap shown, or null before the first one.
	 */
	private RotatedBitmap rotated;

	private float maxZoom = 1f;

	/**
	 * A bitmap set before the view had a size, applied from onLayout.
	 */
	private Runnable onLayoutRunnable;

	public ImageViewTouchBase( final Context context )
	{
		this( context, null );
	}

	public ImageViewTouchBase( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
		setScaleType( ScaleType.MATRIX );
	}

	@Override
	protected void onLayout( final boolean changed, final int left, final int top,
		final int right, final int bottom )
	{
		super.onLayout( changed, left, top, right, bottom );
		final Runnable r = onLayoutRunnable;
		if( r != null )
		{
			onLayoutRunnable = null;
			r.run();
		}
	}

	/**
	 * Shows the bitmap rotated by rotation degrees and fitted in the view; reset drops any zoom
	 * and pan. Before the view has a size, the call is kept for onLayout.
	 */
	public void setImageRotateBitmap( final Bitmap bitmap, final int rotation,
		final boolean reset )
	{
		if( getWidth() <= 0 )
		{
			onLayoutRunnable = new SetBitmapRunnable( this,
				new RotatedBitmap( bitmap, rotation ), reset );
			return;
		}

		rotated = new RotatedBitmap( bitmap, rotation );
		setImageBitmap( bitmap );

		final float viewWidth = getWidth();
		final float viewHeight = getHeight();
		final float fit = Math.min( viewWidth / rotated.rotatedWidth,
			viewHeight / rotated.rotatedHeight );

		// Rotates about the bitmap centre, then scales and centres the rotated bounds in the view.
		baseMatrix.reset();
		baseMatrix.postTranslate( -rotated.width / 2f, -rotated.height / 2f );
		baseMatrix.postRotate( rotated.getRotation() );
		baseMatrix.postScale( fit, fit );
		baseMatrix.postTranslate( viewWidth / 2f, viewHeight / 2f );

		if( reset )
		{
			suppMatrix.reset();
		}

		// Zooming stops where one bitmap pixel covers 4 screen pixels, but never below fitted;
		// for example, 200 x 100 in 400 x 400 gives max(1, 0.5 x 4) = 2.
		maxZoom = Math.max( 1f, 4f / fit );

		setImageMatrix( getImageViewMatrix() );
	}

	/**
	 * The current zoom, 1 when the bitmap is fitted.
	 */
	public float getScale()
	{
		suppMatrix.getValues( matrixValues );
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom()
	{
		return maxZoom;
	}

	final Matrix getImageViewMatrix()
	{
		displayMatrix.set( baseMatrix );
		displayMatrix.postConcat( suppMatrix );
		return displayMatrix;
	}

	/**
	 * Pans without keeping the image within the view.
	 */
	void panBy( final float dx, final float dy )
	{
		suppMatrix.postTranslate( dx, dy );
		setImageMatrix( getImageViewMatrix() );
	}

	/**
	 * Pans, then pulls the image back so that its edges do not leave the view.
	 */
	void scrollBy( final float x, final float y )
	{
		panBy( x, y );
		final RectF center = getCenter();
		panBy( center.left, center.top );
	}

	/**
	 * The offset, in left and top, that centres the image on an axis where it is smaller than
	 * the view, and otherwise moves an edge that has come inside the view back to the view edge.
	 */
	RectF getCenter()
	{
		final RectF rect = getBitmapRect();
		if( rect == null )
		{
			return new RectF();
		}

		return new RectF( centerOffset( rect.left, rect.right, getWidth() ),
			centerOffset( rect.top, rect.bottom, getHeight() ), 0, 0 );
	}

	/**
	 * Whether the image reaches past the view on the left (direction below 0) or on the right,
	 * so that the pager leaves a sideways drag to the pan until an edge meets the view's edge.
	 */
	@Override
	public boolean canScrollHorizontally( final int direction )
	{
		final RectF rect = getBitmapRect();
		if( rect == null )
		{
			return false;
		}

		return ( direction < 0 ) ? ( Math.round( rect.left ) < 0 )
			: ( Math.round( rect.right ) > getWidth() );
	}

	/**
	 * Where the bitmap is drawn in the view, or null before the first bitmap.
	 */
	private RectF getBitmapRect()
	{
		if( rotated == null )
		{
			return null;
		}

		final RectF rect = new RectF( 0, 0, rotated.width, rotated.height );
		getImageViewMatrix().mapRect( rect );
		return rect;
	}

	private static float centerOffset( final float start, final float end, final float size )
	{
		if( end - start < size )
		{
			return ( size - ( end - start ) ) / 2 - start;
		}
		if( start > 0 )
		{
			return -start;
		}
		return ( end < size ) ? size - end : 0;
	}

	/**
	 * Zooms to the absolute scale about the focus, then re-centres.
	 */
	void zoomTo( final float scale, final float centerX, final float centerY )
	{
		final float deltaScale = scale / getScale();
		suppMatrix.postScale( deltaScale, deltaScale, centerX, centerY );
		setImageMatrix( getImageViewMatrix() );

		final RectF center = getCenter();
		panBy( center.left, center.top );
	}
}
