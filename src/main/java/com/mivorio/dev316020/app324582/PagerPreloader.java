/*
 * Forwards page-preload requests to a PhotoViewPager for one ImageView that it holds weakly.
 * loadNextPage passes true and loadPreviousPage passes false to loadPage. Both return quietly when
 * the view was never set, has been collected or the pager is null.
 */
package com.mivorio.dev316020.app324582;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PagerPreloader
{
	PhotoViewPager pager = null;
	private WeakReference<ImageView> imageRef = null;

	public PagerPreloader( final PhotoViewPager photoPager )
	{
		pager = photoPager;
		// Sets imageRef to a reference wrapping null, so getImageView yields null until a view is
		// assigned.
		setImageView( null );	
	}
	
	public final void loadNextPage()
	{
		final ImageView loadView = getImageView();
		if( loadView == null )
			return;
		
		if( pager != null )
		{
			pager.loadPage( loadView, true );
		}
	}
	
	public final void setImageView( final ImageView loadView )
	{
		imageRef = new WeakReference<>( loadView );
	}
	
	private ImageView getImageView()
	{
		return ( imageRef != null ) ? imageRef.get() : null;
	}
	
	public final void loadPreviousPage()
	{
		final ImageView loadView = getImageView();
		if( loadView == null )
			return;
		
		if( pager != null )
		{
			pager.loadPage( loadView, false );
		}
	}
}
