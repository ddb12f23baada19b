/*
 * Panel placement subclass of AdBanner whose results never vary. It gives a null view, false from
 * canShow, show and setupView, and a layout id of 0. Parameters are ignored, so nothing is added
 * to the container.
 */
package com.mivorio.dev316020.app324582;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad provider whose methods are all no-ops.
 */
public final class NoAdPanelProvider extends AdBanner
{
	@Override
	public final View createView( final LayoutInflater layoutInflater )
	{
		return null;
	}

	@Override
	protected final boolean canShow()
	{
		return false;
	}

	@Override
	public final boolean show( final Activity parentActivity, final ViewGroup container,
		final AdRequest adRequest )
	{
		return false;
	}

	@Override
	protected final boolean setupView( final View adView )
	{
		return false;
	}

	@Override
	protected final int getLayoutId()
	{
		return 0;
	}
}
