/*
 * Animation listener that hides the given SlidingPanel by setting it GONE when the animation ends.
 * Start and repeat events are ignored, and the panel is held strongly.
 */
package com.mivorio.dev316020.app324582;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener
{
	final SlidingPanel panel;
	
	PanelHideListener( final SlidingPanel slidingPanel )
	{
		panel = slidingPanel;
	}

	@Override
	public final void onAnimationEnd( final Animation animation )
	{
		panel.setVisibility( View.GONE );
	}

	@Override
	public final void onAnimationRepeat( final Animation animation )
	{
	}

	@Override
	public final void onAnimationStart( final Animation animation )
	{
	}
}
