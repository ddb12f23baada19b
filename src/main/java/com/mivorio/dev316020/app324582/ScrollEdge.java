package com.mivorio.dev316020.app324582;

/**
 * Only left and right edges are listed; NONE means neither.
 */
enum ScrollEdge
{
	NONE,

	LEFT,

	RIGHT
}
