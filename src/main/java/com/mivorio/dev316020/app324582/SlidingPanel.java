/*
 * Slides a panel by a TranslateAnimation measured in its own height, and carries its shown state
 * through a recreate. It stores the state in a parcelable SavedState, written after the superclass
 * state and read back in the same order.
 */
package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides in and out from below by its own height, and keeps its shown state across
 * a recreate.
 */
public final class SlidingPanel extends LinearLayout
{
	public SlidingPanel( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}

	/**
	 * Shows the panel and slides it in, or slides it out and then sets it GONE.
	 */
	final void slide( final boolean show )
	{
		// Y offsets are fractions of the panel's height: showing runs from 1.0 (one height down)
		// to 0, and hiding runs the reverse.
		final Animation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, show ? 1.0f : 0.0f,
			Animation.RELATIVE_TO_SELF, show ? 0.0f : 1.0f );
		animation.setDuration( 300 );
		if( show )
		{
			// Made visible before the animation starts, since a GONE panel would not draw the
			// slide in.
			setVisibility( View.VISIBLE );
		}
		else
		{
			// Visibility is left unchanged here, so the panel stays drawn while it slides out.
			animation.setAnimationListener( new PanelHideListener( this ) );
		}
		startAnimation( animation );
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		final SavedState state = new SavedState( super.onSaveInstanceState() );
		// Only VISIBLE counts as shown, so an INVISIBLE panel comes back GONE.
		state.shown = ( getVisibility() == View.VISIBLE );
		return state;
	}

	@Override
	protected void onRestoreInstanceState( final Parcelable state )
	{
		final SavedState savedState = (SavedState)state;
		super.onRestoreInstanceState( savedState.getSuperState() );
		setVisibility( savedState.shown ? View.VISIBLE : View.GONE );
	}

	static final class SavedState extends View.BaseSavedState
	{
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		boolean shown;

		SavedState( final Parcelable superState )
		{
			super( superState );
		}

		private SavedState( final Parcel in )
		{
			super( in );
			// Reads back the int that writeToParcel writes after the superclass fields.
			shown = ( in.readInt() != 0 );
		}

		SavedState( final Parcel in, final byte ignored )
		{
			this( in );
		}

		@Override
		public final void writeToParcel( final Parcel out, final int flags )
		{
			super.writeToParcel( out, flags );
			out.writeInt( shown ? 1 : 0 );
		}
	}
}
