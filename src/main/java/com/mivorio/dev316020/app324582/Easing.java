/*
 * Holds a static cubic easing function.
 */
package com.mivorio.dev316020.app324582;

public final class Easing {

    // Cubic ease-out starting at 0.
    public static float easeOut(float time, float change, float duration) {
        // E.g. time 5, duration 10, change 100: t = -0.5, so the result is (-0.125 + 1) × 100 =
        // 87.5; at time = duration it returns change.
        float t = time / duration - 1.0F;
        return (t * (t * t) + 1.0F) * change;
    }
}
