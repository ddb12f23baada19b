/*
 * Empty interface: implementing it adds no methods or behavior.
 */
package com.mivorio.dev316020.app324582;

public interface Marker
{
}
