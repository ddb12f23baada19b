/*
 * Shows the preferences from R.xml.preferences under the same action bar and options menu setup as
 * the other screens. Menu items go to NavigationHelper first, and dialog id 0 builds the about
 * dialog.
 */
package com.mivorio.dev316020.app324582;

import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The preferences screen: whether the photo screen shows captions.
 */
public class MivorioPreferencesActivity extends SherlockPreferenceActivity
{
	@Override
	protected void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		addPreferencesFromResource( R.xml.preferences );
		NavigationHelper.setupActionBar( getSupportActionBar(), true );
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
		// A true result from the helper marks the item as handled, so the superclass only sees the
		// items the helper leaves.
		return NavigationHelper.handleOptionsItem( this, item ) || super.onOptionsItemSelected( item );
	}

	@Override
	protected Dialog onCreateDialog( final int id )
	{
		return ( id == 0 ) ? NavigationHelper.createAboutDialog( this ) : super.onCreateDialog( id );
	}
}
