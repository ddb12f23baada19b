/*
 * Scale listener that accepts every step, so MultiTouchDetector always rolls its previous event
 * forward.
 */
package com.mivorio.dev316020.app324582;

public class DefaultScaleGestureListener implements ScaleGestureListener {

    @Override
    public boolean onScale(MultiTouchDetector detector) {
        return true;
    }
}
