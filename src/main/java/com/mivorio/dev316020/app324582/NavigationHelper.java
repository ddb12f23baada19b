/*
 * Static helpers that activities call for the action bar, the options menu and navigation. Menus
 * are inflated in a fixed order, and handleOptionsItem sends each chosen item to an activity start
 * or a dialog. Class names come from resources and are resolved against the package name, both to
 * find the current activity's index and to build the launcher intent.
 */
package com.mivorio.dev316020.app324582;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

final class NavigationHelper
{
	static int getActivityIndex( final Context context )
	{
		// Entries are class names relative to the package. With package "com.x" and entry "Main",
		// the name matched is "com.x.Main"; the method returns the first matching index, or -1
		// when none matches or the array is empty.
		final String[] activityClassNames = context.getResources().getStringArray( R.array.activity_classes );
		final String currentActivityClassName = context.getClass().getName();
		final String packageName = context.getPackageName() + ".";

		for( int i = 0, limit = activityClassNames.length; i < limit; i++ )
		{
			final String activityClassName = packageName + activityClassNames[ i ];
			if( !currentActivityClassName.equals( activityClassName ) )
				continue;

			return i;
		}

		return -1;
	}

	static void setActionBarTitle( final ActionBar actionBar, final String title )
	{
		if( actionBar != null )
		{
			actionBar.setTitle( title );
		}
	}

	static void setupActionBar( final ActionBar actionBar,
		final boolean displayHomeAsUp )
	{
		if( actionBar != null )
		{
			actionBar.setDisplayShowHomeEnabled( true );
			actionBar.setHomeButtonEnabled( true );
			actionBar.setDisplayShowCustomEnabled( false );
			actionBar.setDisplayHomeAsUpEnabled( true );
			actionBar.setDisplayHomeAsUpEnabled( false );
			// The title is shown only when the flag passed in is true.
			actionBar.setDisplayShowTitleEnabled( displayHomeAsUp );
		}
	}

	static void inflateMenus( final MenuInflater optionsMenuInflater,
		final Menu optionsMenu )
	{
		// Mivorio preferences menu
		optionsMenuInflater.inflate( R.menu.mivorio_preferences_options_menu, optionsMenu );

		// default options menu
		optionsMenuInflater.inflate( R.menu.default_options_menu, optionsMenu );
	}

	static boolean handleOptionsItem( final Activity currentActivity, final MenuItem item )
	{
		switch( item.getItemId() )
		{
			case R.id.preferences:
				Intent intent = new Intent( currentActivity, MivorioPreferencesActivity.class );
				// CLEAR_TOP brings an existing instance of the target forward and closes the
				// activities above it, rather than stacking a new copy.
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				currentActivity.startActivity( intent );
				break;

			case android.R.id.home:
				intent = getLauncherIntent( currentActivity );
				// The home item is reported as unhandled when no launcher activity applies, so the
				// caller can deal with it.
				if( intent == null )
				{
					return false;
				}
				currentActivity.startActivity( intent );
				break;

			case R.id.about:
				currentActivity.showDialog( 0 );
				break;

			default:
				return false;
		}

		return true;
	}

	/**
	 * The About dialog, dialog ID 0: the app's name, its version from the package info and an OK
	 * button.
	 */
	static Dialog createAboutDialog( final Activity activity )
	{
		// When the package lookup fails, the version stays empty and the message is still built
		// with it.
		String version = "";
		try
		{
			version = activity.getPackageManager().getPackageInfo( activity.getPackageName(), 0 ).versionName;
		}
		catch( final PackageManager.NameNotFoundException e )
		{
			e.printStackTrace();
		}
		return new AlertDialog.Builder( activity ).setTitle( R.string.app_name )
			.setMessage( activity.getString( R.string.about_version, version ) )
			.setPositiveButton( android.R.string.ok, null ).create();
	}

	private static Intent getLauncherIntent( final Context context )
	{
		final String packageName = context.getPackageName();
		final String activityClassName = context.getClass().getName();
		final String startActivityName = context.getResources().getString( R.string.activity_launcher_name );

		// An empty launcher name in resources means there is no launcher, and the method returns
		// null.
		if( !startActivityName.equals( "" ) )
		{
			final String fullLaunchClassName = packageName + "." + startActivityName;
			try
			{
				final Class<?> launcherClass = Class.forName( fullLaunchClassName );
				// Returns null when the named class is not an Activity or is the current activity,
				// so home never relaunches the current screen.
				if( Activity.class.isAssignableFrom( launcherClass )
					&& !activityClassName.equals( launcherClass.getName() ) )
				{
					final Intent intent = new Intent( context, launcherClass );
					intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
					return intent;
				}
			}
			catch( final ClassNotFoundException e )
			{
				e.printStackTrace();
			}
		}
		return null;
	}
}
