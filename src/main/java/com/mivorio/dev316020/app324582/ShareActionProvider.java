/*
 * Fills the share submenu each time it opens. It clears the old items and, if the enabled check
 * allows, adds one item for each activity that ShareIntentBuilder reports for the current intent,
 * with its label and icon from the PackageManager. setShareIntent and the listing look up the same
 * builder by historyFileName, so a changed intent shows the next time the submenu opens.
 */
package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Action provider whose submenu lists the activities that take the share intent; an item's id is
 * its index among them.
 */
public final class ShareActionProvider extends ActionProvider
{
	final Context context;

	String historyFileName = "share_history.xml";

	ShareCondition shareCondition = null;

	private final ShareEnabledCheck shareEnabledCheck = new ShareEnabledDelegate( this, (byte)0 );

	private final ShareItemClickListener itemClickListener = new ShareItemClickListener( this, (byte)0 );

	public ShareActionProvider( final Context context )
	{
		super( context );
		this.context = context;
	}

	/**
	 * No action view: the item opens its submenu.
	 */
	@Override
	public final View onCreateActionView()
	{
		return null;
	}

	@Override
	public final boolean hasSubMenu()
	{
		return true;
	}

	@Override
	public final void onPrepareSubMenu( final SubMenu subMenu )
	{
		subMenu.clear();
		// When sharing is not enabled, the submenu stays empty because it was cleared just above.
		if( !shareEnabledCheck.isShareEnabled() )
			return;

		final PackageManager packageManager = context.getPackageManager();
		final List<ResolveInfo> activities = ShareIntentBuilder.get( context, historyFileName ).getActivities();
		for( int i = 0, limit = activities.size(); i < limit; i++ )
		{
			final ResolveInfo activity = activities.get( i );
			// Passing i as both id and order keeps the items in the builder's list order, and lets
			// the id serve as an index into that list.
			subMenu.add( 0, i, i, activity.loadLabel( packageManager ) )
				.setIcon( activity.loadIcon( packageManager ) )
				.setOnMenuItemClickListener( itemClickListener );
		}
	}

	public final void setShareIntent( final Intent shareIntent )
	{
		ShareIntentBuilder.get( context, historyFileName ).setIntent( shareIntent );
	}
}
