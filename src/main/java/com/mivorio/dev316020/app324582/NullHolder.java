/*
 * Final class with no members beyond the implicit constructor.
 */
package com.mivorio.dev316020.app324582;

public final class NullHolder
{
}
