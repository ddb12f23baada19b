/*
 * Menu click handler for share items. It asks ShareIntentBuilder, using the provider's context and
 * history file, for the intent matching the clicked item's id.
 */
package com.mivorio.dev316020.app324582;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener
		implements
			MenuItem.OnMenuItemClickListener
{
	final ShareActionProvider provider;

	private ShareItemClickListener( final ShareActionProvider provider )
	{
		this.provider = provider;
	}

	ShareItemClickListener( final ShareActionProvider provider, final byte ignored )
	{
		this( provider );
	}

	@Override
	public final boolean onMenuItemClick( final MenuItem item )
	{
		Intent shareIntent = ShareIntentBuilder.get( this.provider.context, this.provider.historyFileName )
			.getIntentForItem( item.getItemId() );
		// A null intent starts nothing.
		if( shareIntent != null )
		{
			this.provider.context.startActivity( shareIntent );
		}
		// Returns true even when no intent was started, so the click always counts as consumed.
		return true;
	}

}
