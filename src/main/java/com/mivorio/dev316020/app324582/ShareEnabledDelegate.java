package com.mivorio.dev316020.app324582;

/**
 * A {@link ShareEnabledCheck} that delegates to the provider's
 * {@link ShareCondition}, reporting {@code false} when none is set.
 */
final class ShareEnabledDelegate
		implements
			ShareEnabledCheck
{
	final ShareActionProvider provider;

	private ShareEnabledDelegate( final ShareActionProvider provider )
	{
		this.provider = provider;
	}

	/**
	 * The byte argument is ignored.
	 */
	ShareEnabledDelegate( final ShareActionProvider provider, final byte ignored )
	{
		this( provider );
	}

	@Override
	public final boolean isShareEnabled()
	{
		// The condition is read on every call, so one set later takes effect; with none set,
		// sharing is disabled.
		return ( ( this.provider.shareCondition != null ) ? this.provider.shareCondition
			.isAllowed() : false );
	}
}
