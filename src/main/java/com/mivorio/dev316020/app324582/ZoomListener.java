package com.mivorio.dev316020.app324582;

/**
 * Receives a pinch step: the scale relative to the previous step and the focus, in view
 * coordinates.
 */
interface ZoomListener
{
	boolean onScale( float scale, float centerX, float centerY );
}
