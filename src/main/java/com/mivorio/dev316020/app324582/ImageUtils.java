package com.mivorio.dev316020.app324582;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class for common image processing tasks, such as proper down-sampling
 * of bitmaps when loading.
 */
public final class ImageUtils
{
	/**
	 * The maximum supported width of a texture; 0 if unknown.
	 */
	static int maxTextureWidth = 0;

	/**
	 * The maximum supported height of a texture; 0 if unknown.
	 */
	static int maxTextureHeight = 0;

	/**
	 * Compute the sample size (degree of down-sampling) for the given bitmap
	 * options such that the resulting bitmap is no larger than the requested
	 * dimensions and the maximum texture dimensions.
	 */
	private static int computeSampleSize( final BitmapFactory.Options options,
		final int reqWidth, final int reqHeight )
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int sampleSize = 1;

		// A texture limit of 0 means unknown, so 1024 is used as the cap instead.
		int maxReqWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
		int maxReqHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;

		// The effective cap on each side is the smaller of the texture limit and the requested
		// size.
		if( maxReqWidth > reqWidth )
		{
			maxReqWidth = reqWidth;
		}
		if( maxReqHeight > reqHeight )
		{
			maxReqHeight = reqHeight;
		}

		// Doubling keeps the sample size a power of two. For example, a 3000 x 2000 image with a
		// 1024 cap gives 4, since 3000 / 2 = 1500 is still too wide. If the bounds could not be
		// read, the dimensions are not positive and the result is 1.
		while( ( height / sampleSize > maxReqHeight )
			|| ( width / sampleSize > maxReqWidth ) )
		{
			sampleSize *= 2;
		}

		return sampleSize;
	}

	/**
	 * Decode a bitmap from the stream, down-sampled to fit within 1024 x 1024
	 * and the maximum texture size.
	 */
	public static Bitmap decodeSampledBitmap( final InputStream inputStream )
	{
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream( inputStream, null, options );

		// Calculate inSampleSize
		options.inSampleSize = ImageUtils.computeSampleSize( options, 1024,
			1024 );

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		try
		{
			// The bounds pass consumed the stream, so this rewinds it before the real decode. If
			// the reset fails, only a warning is logged and decoding goes on from the current
			// position.
			inputStream.reset();
		}
		catch( final IOException e )
		{
			Log.w( "ImageUtils",
				"Attempt to reset image stream failed: " + e );
		}
		// BitmapFactory returns null when the data cannot be decoded.
		return BitmapFactory.decodeStream( inputStream, null, options );
	}

	/**
	 * Sets the asset at the given path as the wallpaper; returns false when it can't be read or
	 * set.
	 */
	static boolean setWallpaper( final Context context, final String assetPath )
	{
		try
		{
			final InputStream inputStream = context.getAssets().open( assetPath );
			try
			{
				WallpaperManager.getInstance( context ).setStream( inputStream );
			}
			finally
			{
				inputStream.close();
			}
			return true;
		}
		catch( final IOException e )
		{
			Log.w( "ImageUtils", "Attempt to set the wallpaper failed: " + e );
			return false;
		}
	}
}
