/*
 * Marker type with a private no-argument constructor; the byte overload is how the package creates
 * one.
 */
package com.mivorio.dev316020.app324582;

public final class ConstructorToken {

    private ConstructorToken() {
    }

    ConstructorToken(byte constructorMarker) {
        this();
    }
}
