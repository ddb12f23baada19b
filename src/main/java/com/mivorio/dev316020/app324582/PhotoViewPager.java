package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo screen's pager, which can preload the photo beside the current page.
 */
public final class PhotoViewPager extends ViewPager
{
	public PhotoViewPager( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}

	/**
	 * Loads the photo of the page after the current one, or before it, into the given view through
	 * the screen's shared loader, so that it is cached when its page opens. Past either end nothing
	 * is loaded.
	 */
	final void loadPage( final ImageView view, final boolean next )
	{
		final String[] files = getResources().getStringArray( R.array.Gallery33190_photo_files );
		final int position = getCurrentItem() + ( next ? 1 : -1 );
		if( ( position < 0 ) || ( position >= files.length ) )
			return;

		final String path = Gallery33190.PHOTO_FOLDER + files[ position ];
		view.setTag( path );
		( (Gallery33190_Content)getContext() ).imageLoader.loadBitmap( path, new ImageViewCallback( view, path ) );
	}
}
