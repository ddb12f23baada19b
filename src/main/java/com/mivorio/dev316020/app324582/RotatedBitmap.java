/*
 * Pairs a bitmap with a rotation in degrees. It caches the bitmap's size and the size of its
 * bounding box once rotated.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap
{
	Bitmap bitmap;
	int rotatedWidth;
	int rotatedHeight;
	int width;
	int height;
	int rotation;

	public RotatedBitmap( final Bitmap bitmap, final int rotation )
	{
		// Java's % keeps the sign, so 450 becomes 90 and -90 stays -90.
		this.rotation = ( rotation % 360 );
		setBitmap( bitmap );
	}

	public final int getRotation()
	{
		return ( rotation % 360 );
	}

	public final void setBitmap( final Bitmap bitmap )
	{
		this.bitmap = bitmap;
		// A null bitmap leaves the previous width, height and rotated bounds unchanged.
		if( this.bitmap != null )
		{
			width = bitmap.getWidth();
			height = bitmap.getHeight();

			updateBounds();
		}
	}

	final void updateBounds()
	{
		final Matrix m = new Matrix();

		m.preTranslate( -( width / 2 ), -( height / 2 ) );
		m.postRotate( rotation );
		m.postTranslate( ( width / 2 ), ( width / 2 ) );

		final RectF r = new RectF( 0, 0, width, height );
		// mapRect replaces r with the bounding box of the transformed corners. For a 200x100
		// bitmap at 90 degrees, this gives a rotated size of 100x200.
		m.mapRect( r );

		rotatedWidth = (int)r.width();
		rotatedHeight = (int)r.height();
	}
}
