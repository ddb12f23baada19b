package com.mivorio.dev316020.app324582;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * A basic animation listener implementation that assigns a specified
 * visibility to a specified view when a hosted animation completes.
 */
final class AnimationEndVisibilityListener
		implements
			Animation.AnimationListener
{
	/**
	 * A weak reference to the view.
	 */
	final WeakReference<View> viewRef;

	/**
	 * The view visibility value to assign when the animation ends.
	 */
	final int endVisibility;

	/**
	 * Cache a weak reference to the specified view for the listener.
	 */
	public AnimationEndVisibilityListener( final View view )
	{
		// The weak reference keeps the animation from holding the view; if the view is reclaimed,
		// the end callback does nothing.
		viewRef = new WeakReference<>( view );
		// Fixed to GONE, which also frees the view's layout space.
		endVisibility = View.GONE;
	}

	@Override
	public final void onAnimationEnd( final Animation animation )
	{
		final View view = viewRef.get();
		if( view != null )
		{
			view.setVisibility( endVisibility );
		}
	}

	@Override
	public final void onAnimationRepeat( final Animation animation )
	{
		// do nothing
	}

	@Override
	public final void onAnimationStart( final Animation animation )
	{
		// do nothing
	}

}
