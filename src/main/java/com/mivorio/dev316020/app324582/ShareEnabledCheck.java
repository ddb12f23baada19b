package com.mivorio.dev316020.app324582;

/**
 * Tells the share provider whether its submenu may list share targets.
 */
interface ShareEnabledCheck
{
	boolean isShareEnabled();
}
