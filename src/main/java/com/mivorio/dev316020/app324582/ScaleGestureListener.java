/*
 * Callback for MultiTouchDetector moves; returning true makes the current event the new baseline
 * for span changes.
 */
package com.mivorio.dev316020.app324582;

public interface ScaleGestureListener {

    boolean onScale(MultiTouchDetector detector);
}
