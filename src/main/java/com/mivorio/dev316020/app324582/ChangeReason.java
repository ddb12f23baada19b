/*
 * Five constants with no fields or methods, ordered Center through Reset.
 */
package com.mivorio.dev316020.app324582;

public enum ChangeReason
{
	Center,

	Move,

	Zoom,

	Layout,

	Reset;
}
