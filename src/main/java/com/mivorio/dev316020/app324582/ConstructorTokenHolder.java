/*
 * Holds a shared ConstructorToken, created once when this class is initialized.
 */
package com.mivorio.dev316020.app324582;

final class ConstructorTokenHolder {

    public static final ConstructorToken token = new ConstructorToken((byte)0);
}
