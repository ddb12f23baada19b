package com.mivorio.dev316020.app324582;

/**
 * Each call decides afresh; nothing here caches the result.
 */
public interface ShareCondition
{
	/**
	 * Returns {@code true} if sharing is allowed and {@code false} otherwise.
	 */
	boolean isAllowed();
}
