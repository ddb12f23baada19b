package com.mivorio.dev316020.app324582;

/**
 * Each call decides afresh; nothing here caches the result.
 */
public interface ShareCondition
{
	/**
	 * Returns <c>true</c> if sharing is allowed and <c>false</c> otherwise.
	 */
	boolean isAllowed();
}
