package com.mivorio.dev316020.app324582;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: a grid of thumbnails. A tap opens the photo screen at that photo, a long press
 * sets the photo as the wallpaper.
 */
public class Gallery33190 extends SherlockActivity
{
	/**
	 * The asset folder of the photos and thumbnails.
	 */
	static final String PHOTO_FOLDER = "Gallery33190/gallery_324582_316020_33190/";

	/**
	 * True while a wallpaper that this screen set is pending.
	 */
	boolean wallpaperPending = false;

	/**
	 * The side of a square thumbnail in pixels.
	 */
	int thumbnailSize = 0;

	private GalleryWallpaperReceiver wallpaperReceiver;

	@Override
	protected void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.gallery );
		NavigationHelper.setupActionBar( getSupportActionBar(), true );

		thumbnailSize = getResources().getDisplayMetrics().widthPixels / getResources().getInteger( R.integer.grid_columns );
		final GridView grid = (GridView)findViewById( R.id.grid );
		grid.setAdapter( new ThumbnailGridAdapter( this, this ) );
		grid.setOnItemClickListener( new GalleryItemClickListener( this ) );
		grid.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick( final AdapterView parent, final View view,
				final int position, final long id )
			{
				wallpaperPending = ImageUtils.setWallpaper( Gallery33190.this, PHOTO_FOLDER
					+ getResources().getStringArray( R.array.Gallery33190_photo_files )[ position ] );
				return true;
			}
		} );

		wallpaperReceiver = new GalleryWallpaperReceiver( this, (byte)0 );
		registerReceiver( wallpaperReceiver, new IntentFilter( Intent.ACTION_WALLPAPER_CHANGED ) );

		if( !AdState.isAdFree() )
		{
			new AdNetworkBeta().show( this, (ViewGroup)findViewById( R.id.ad_placeholder ), AdRequest.DOWN );
		}
		FallbackAdManager.dispatchCreate( this );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		FallbackAdManager.dispatchResume( this );
	}

	@Override
	protected void onPause()
	{
		FallbackAdManager.dispatchPause( this );
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver( wallpaperReceiver );
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu( final Menu menu )
	{
		NavigationHelper.inflateMenus( getSupportMenuInflater(), menu );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( final MenuItem item )
	{
		return NavigationHelper.handleOptionsItem( this, item ) || super.onOptionsItemSelected( item );
	}

	@Override
	protected Dialog onCreateDialog( final int id )
	{
		return ( id == 0 ) ? NavigationHelper.createAboutDialog( this ) : super.onCreateDialog( id );
	}

	/**
	 * Called when the wallpaper that this screen set has changed.
	 */
	static void onWallpaperSet( final Gallery33190 gallery )
	{
		gallery.wallpaperPending = false;
	}
}
