package com.mivorio.dev316020.app324582;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the share intent of one history file and the activities that take it, as the
 * PackageManager reports them.
 */
final class ShareIntentBuilder
{
	/**
	 * One builder for each history file name.
	 */
	private static final HashMap<String, ShareIntentBuilder> builders = new HashMap<>();

	private final Context context;

	private Intent intent = null;

	private ShareIntentBuilder( final Context context )
	{
		this.context = context;
	}

	static synchronized ShareIntentBuilder get( final Context context, final String historyFileName )
	{
		ShareIntentBuilder builder = builders.get( historyFileName );
		if( builder == null )
		{
			builder = new ShareIntentBuilder( context.getApplicationContext() );
			builders.put( historyFileName, builder );
		}
		return builder;
	}

	final void setIntent( final Intent intent )
	{
		this.intent = intent;
	}

	/**
	 * The activities that take the share intent; none while no intent is set.
	 */
	final List<ResolveInfo> getActivities()
	{
		return ( intent != null ) ? context.getPackageManager().queryIntentActivities( intent, 0 )
			: Collections.<ResolveInfo>emptyList();
	}

	/**
	 * The share intent aimed at the activity at the given index, or null for an index out of range.
	 */
	final Intent getIntentForItem( final int index )
	{
		final List<ResolveInfo> activities = getActivities();
		if( ( index < 0 ) || ( index >= activities.size() ) )
			return null;

		final ActivityInfo activity = activities.get( index ).activityInfo;
		final Intent itemIntent = new Intent( intent );
		itemIntent.setComponent( new ComponentName( activity.packageName, activity.name ) );
		return itemIntent;
	}
}
