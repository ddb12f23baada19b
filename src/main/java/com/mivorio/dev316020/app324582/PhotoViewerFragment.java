/*
 * Builds one photo page from an argument bundle. newInstance packs the path, title, caption and
 * two visibility flags, and onCreateView reads them back. It uses them to fill the title and
 * caption, to hide the caption or the whole panel, and to load the photo through the activity's
 * shared image loader. A tap on the photo asks the activity to toggle the panel. The hosting
 * activity must be a Gallery33190_Content, since it is cast to that type.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the photo screen: the photo, and a sliding panel with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment
{
	static PhotoViewerFragment newInstance( final String path, final String title,
		final String caption, final boolean panelVisible, final boolean captionVisible )
	{
		// Keeping the values in the arguments bundle lets them survive when the framework
		// recreates the fragment, which constructor parameters would not.
		final Bundle args = new Bundle();
		args.putString( "path", path );
		args.putString( "title", title );
		args.putString( "caption", caption );
		args.putBoolean( "panel_visible", panelVisible );
		args.putBoolean( "caption_visible", captionVisible );

		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
		final Bundle savedInstanceState )
	{
		final Bundle args = getArguments();
		final View view = inflater.inflate( R.layout.photo_page, container, false );
		( (TextView)view.findViewById( R.id.title ) ).setText( args.getString( "title" ) );
		final TextView caption = (TextView)view.findViewById( R.id.caption );
		caption.setText( args.getString( "caption" ) );
		caption.setVisibility( args.getBoolean( "caption_visible" ) ? View.VISIBLE : View.GONE );
		view.findViewById( R.id.panel ).setVisibility(
			args.getBoolean( "panel_visible" ) ? View.VISIBLE : View.GONE );

		// The activity is captured here for the click listener, so togglePanel reaches the screen
		// that owns this page.
		final Gallery33190_Content content = (Gallery33190_Content)getActivity();
		final PhotoPagerImageView photo = (PhotoPagerImageView)view.findViewById( R.id.photo );
		photo.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( final View v )
			{
				content.togglePanel();
			}
		} );

		// The path is tagged before loading and cleared on an immediate cache hit, as the
		// thumbnails are.
		final String path = args.getString( "path" );
		photo.setTag( path );
		final BitmapDrawable drawable = content.imageLoader.loadBitmap( path,
			new PhotoPagerImageCallback( photo, path ) );
		// A non-null drawable means the bitmap was already cached, so it is shown at once, reset
		// to fitted.
		if( drawable != null )
		{
			photo.setImageBitmapReset( drawable.getBitmap() );
			photo.setTag( null );
		}
		return view;
	}
}
