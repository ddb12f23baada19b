/*
 * Deferred call that passes a RotatedBitmap's bitmap and rotation, with the reset flag, to
 * setImageRotateBitmap on the given view when run.
 */
package com.mivorio.dev316020.app324582;

final class SetBitmapRunnable implements Runnable
{
	final ImageViewTouchBase base;
	final RotatedBitmap bitmap;
	final boolean reset;

	SetBitmapRunnable( final ImageViewTouchBase imageViewTouchBase,
		final RotatedBitmap bitmap, final boolean reset )
	{
		this.base = imageViewTouchBase;
		this.bitmap = bitmap;
		this.reset = reset;
	}

	@Override
	public final void run()
	{
		this.base.setImageRotateBitmap( this.bitmap.bitmap, this.bitmap.getRotation(), this.reset );
	}

}
