/*
 * Parcelable creator for SlidingPanel.SavedState. It rebuilds one through the constructor that
 * takes a parcel and a byte, and allocates typed arrays of the requested size.
 */
package com.mivorio.dev316020.app324582;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
		implements
			Parcelable.Creator
{
	@Override
	public final Object createFromParcel( final Parcel in )
	{
		return new SlidingPanel.SavedState( in, (byte)0 );
	}

	@Override
	public final Object[] newArray( final int size )
	{
		return new SlidingPanel.SavedState[ size ];
	}
}
