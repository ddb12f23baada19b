/*
 * Package-private enum with two constants, TO_PREVIOUS and TO_NEXT, and no fields.
 */
package com.mivorio.dev316020.app324582;

enum PageDirection
{
	TO_PREVIOUS,

	TO_NEXT
}
