package com.mivorio.dev316020.app324582;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The photo screen: pages through the photos, each with a sliding panel of title and caption.
 */
public class Gallery33190_Content extends SherlockFragmentActivity implements ShareCondition
{
	/**
	 * True while a wallpaper that this screen set is pending.
	 */
	boolean wallpaperPending = false;

	/**
	 * Whether the title and caption panel shows.
	 */
	boolean panelVisible = true;

	/**
	 * Whether the caption line shows, from the "Show captions" preference.
	 */
	boolean captionVisible = true;

	/**
	 * The loader that the pages share, so a preloaded photo is cached for its page.
	 */
	ImageLoader imageLoader;

	private PhotoViewPager pager;
	private PhotoPagerAdapter adapter;
	private PagerPreloader preloader;
	/**
	 * The preloader's target, held here since the preloader holds it weakly.
	 */
	private ImageView preloadView;
	private int currentPosition;
	private ShareActionProvider shareProvider = null;
	private ContentWallpaperReceiver wallpaperReceiver;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.content );
		NavigationHelper.setupActionBar( getSupportActionBar(), true );

		captionVisible = PreferenceManager.getDefaultSharedPreferences( this ).getBoolean( "show_captions", true );
		if( savedInstanceState != null )
		{
			panelVisible = savedInstanceState.getBoolean( "panel_visible", true );
		}

		imageLoader = ImageLoader.create( this );
		pager = (PhotoViewPager)findViewById( R.id.pager );
		adapter = new PhotoPagerAdapter( this, getSupportFragmentManager() );
		pager.setAdapter( adapter );
		preloader = new PagerPreloader( pager );
		preloadView = new ImageView( this );
		preloader.setImageView( preloadView );
		pager.setOnPageChangeListener( new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected( final int position )
			{
				if( position > currentPosition )
				{
					preloader.loadNextPage();
				}
				else
				{
					preloader.loadPreviousPage();
				}
				showPage( position );
			}
		} );
		currentPosition = getIntent().getIntExtra( "index_position", 0 );
		pager.setCurrentItem( currentPosition );
		showPage( pager.getCurrentItem() );

		wallpaperReceiver = new ContentWallpaperReceiver( this, (byte)0 );
		registerReceiver( wallpaperReceiver, new IntentFilter( Intent.ACTION_WALLPAPER_CHANGED ) );

		if( !AdState.isAdFree() )
		{
			new AdNetworkBeta().show( this, (ViewGroup)findViewById( R.id.ad_placeholder ), AdRequest.DOWN );
		}
		FallbackAdManager.dispatchCreate( this );
		interstitialAd = new NoAdInterstitial();
		interstitialAd.shouldShow( this );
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
	protected void onSaveInstanceState( final Bundle outState )
	{
		super.onSaveInstanceState( outState );
		outState.putBoolean( "panel_visible", panelVisible );
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver( wallpaperReceiver );
		interstitialAd.release();
		super.onDestroy();
	}

	/**
	 * Titles the screen after the photo at the position and points the share intent at it.
	 */
	private void showPage( final int position )
	{
		currentPosition = position;
		NavigationHelper.setActionBarTitle( getSupportActionBar(),
			getResources().getStringArray( R.array.Gallery33190_photo_titles )[ position ] );
		if( shareProvider != null )
		{
			shareProvider.setShareIntent( createShareIntent( position ) );
		}
	}

	/**
	 * ACTION_SEND with the photo as a stream, copied from the assets to a file that the receiving
	 * app can read, its title as the subject and its caption as the text.
	 */
	private Intent createShareIntent( final int position )
	{
		final String file = getResources().getStringArray( R.array.Gallery33190_photo_files )[ position ];
		final Intent intent = new Intent( Intent.ACTION_SEND );
		intent.setType( "image/*" );
		intent.putExtra( Intent.EXTRA_SUBJECT, getResources().getStringArray( R.array.Gallery33190_photo_titles )[ position ] );
		intent.putExtra( Intent.EXTRA_TEXT, getResources().getStringArray( R.array.Gallery33190_photo_captions )[ position ] );
		try
		{
			final File photo = new File( getExternalCacheDir(), file );
			final InputStream in = getAssets().open( Gallery33190.PHOTO_FOLDER + file );
			final OutputStream out = new FileOutputStream( photo );
			try
			{
				final byte[] buffer = new byte[ 8192 ];
				for( int count; ( count = in.read( buffer ) ) > 0; )
				{
					out.write( buffer, 0, count );
				}
			}
			finally
			{
				in.close();
				out.close();
			}
			intent.putExtra( Intent.EXTRA_STREAM, Uri.fromFile( photo ) );
		}
		catch( final IOException e )
		{
			Log.w( "Gallery33190_Content", "Attempt to copy the photo to share failed: " + e );
		}
		return intent;
	}

	/**
	 * Shows or hides the panel: the page on screen slides it, the pages beside it follow at once.
	 */
	final void togglePanel()
	{
		panelVisible = !panelVisible;
		for( int i = currentPosition - 1; i <= currentPosition + 1; i++ )
		{
			final PhotoViewerFragment fragment = (PhotoViewerFragment)adapter.getExistingFragment( i );
			if( ( fragment != null ) && ( fragment.getView() != null ) )
			{
				final SlidingPanel panel = (SlidingPanel)fragment.getView().findViewById( R.id.panel );
				if( i == currentPosition )
				{
					panel.slide( panelVisible );
				}
				else
				{
					panel.setVisibility( panelVisible ? View.VISIBLE : View.GONE );
				}
			}
		}
	}

	/**
	 * Sharing is allowed once the photo on screen has loaded.
	 */
	@Override
	public boolean isAllowed()
	{
		final String path = Gallery33190.PHOTO_FOLDER
			+ getResources().getStringArray( R.array.Gallery33190_photo_files )[ currentPosition ];
		return imageLoader.cache.containsBitmap( path ) && ( imageLoader.cache.getBitmap( path ) != null );
	}

	@Override
	public boolean onCreateOptionsMenu( final Menu menu )
	{
		NavigationHelper.inflateMenus( getSupportMenuInflater(), menu );
		getSupportMenuInflater().inflate( R.menu.content_options_menu, menu );
		shareProvider = (ShareActionProvider)menu.findItem( R.id.share ).getActionProvider();
		shareProvider.shareCondition = this;
		shareProvider.setShareIntent( createShareIntent( currentPosition ) );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( final MenuItem item )
	{
		if( item.getItemId() == R.id.set_wallpaper )
		{
			wallpaperPending = ImageUtils.setWallpaper( this, Gallery33190.PHOTO_FOLDER
				+ getResources().getStringArray( R.array.Gallery33190_photo_files )[ currentPosition ] );
			return true;
		}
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
	static void onWallpaperSet( final Gallery33190_Content content )
	{
		content.wallpaperPending = false;
	}
}
