/*
 * Tracks a two-finger gesture from MotionEvents and exposes its span, focus point, pressure and
 * timing to a ScaleGestureListener. onTouchEvent() starts a gesture when the second pointer goes
 * down. On each move it calls updateState() and then onScale(). reset() recycles the stored events
 * when a pointer lifts or the gesture is cancelled. Spans are computed lazily from the deltas that
 * updateState() stores, and cached until the next update.
 */
package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchDetector {

    Context context;
    ScaleGestureListener listener;
    /**
     * Device-scaled edge slop in pixels, from ViewConfiguration.
     */
    float edgeSlop;
    boolean gestureEnded;
    boolean inProgress;
    /**
     * Milliseconds between the current and previous events, set by updateState().
     */
    long timeDelta;
    /**
     * Midpoint of the two current pointers; focusY is the same for the vertical axis.
     */
    float focusX;
    float focusY;
    float pressureSum;
    float previousPressureSum;
    private float deltaX;
    private float deltaY;
    private float previousDeltaX;
    private float previousDeltaY;
    /**
     * -1 means not yet computed for the current event; updateState() resets it to -1.
     */
    private float cachedSpan;
    float cachedAngle;
    private float cachedPreviousSpan;
    private MotionEvent currentEvent;
    /**
     * The event the current one is measured against; it is replaced only when the listener returns
     * true from onScale().
     */
    MotionEvent previousEvent;
    float lastX;
    float lastY;

    public MultiTouchDetector(Context context, ScaleGestureListener listener) {
        ViewConfiguration config = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = config.getScaledEdgeSlop();
    }

    /**
     * Worked example: getX 50, getRawX 150 and getX(1) 80 give 50 - 150 + 80 = -20.
     */
    static float getCombinedX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float getCombinedY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    /**
     * Recycles both stored events so the pooled MotionEvents are returned, then clears the gesture
     * flags; each event is null-checked, so calling this with nothing stored is harmless.
     */
    final void reset() {
        if(this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }

        if(this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }

        this.gestureEnded = false;
        this.inProgress = false;
    }

    /**
     * Distance between the two current pointers, computed once per update: e.g. deltas of 30 and
     * 40 give 50, and that value is returned until updateState() resets it to -1.
     */
    public final float getSpan() {
        if(this.cachedSpan == -1.0F) {
            this.cachedSpan = (float)Math.sqrt(this.deltaX * this.deltaX + this.deltaY * this.deltaY);
        }

        return this.cachedSpan;
    }

    public final float getPreviousSpan() {
        if(this.cachedPreviousSpan == -1.0F) {
            this.cachedPreviousSpan = (float)Math.sqrt(this.previousDeltaX * this.previousDeltaX + this.previousDeltaY * this.previousDeltaY);
        }

        return this.cachedPreviousSpan;
    }

    /**
     * Requires previousEvent to be set and both events to hold at least two pointers, since
     * indices 0 and 1 are read from each. A copy is kept because the framework may recycle the
     * caller's event after dispatch.
     */
    final void updateState(MotionEvent event) {
        if(this.currentEvent != null) {
            this.currentEvent.recycle();
        }

        this.currentEvent = MotionEvent.obtain(event);
        this.cachedSpan = -1.0F;
        this.cachedPreviousSpan = -1.0F;
        this.cachedAngle = -1.0F;
        MotionEvent prev = this.previousEvent;
        float px0 = prev.getX(0);
        float py0 = prev.getY(0);
        float px1 = prev.getX(1);
        float py1 = prev.getY(1);
        float cx0 = event.getX(0);
        float cy0 = event.getY(0);
        float cx1 = event.getX(1);
        float cy1 = event.getY(1);
        float cpx = cx1 - cx0;
        float cpy = cy1 - cy0;
        this.previousDeltaX = px1 - px0;
        this.previousDeltaY = py1 - py0;
        this.deltaX = cpx;
        this.deltaY = cpy;
        // Focus is the midpoint: pointers at x 100 and 300 give 100 + 200 × 0.5 = 200.
        this.focusX = cx0 + cpx * 0.5F;
        this.focusY = cy0 + cpy * 0.5F;
        // Zero on the first update after a pointer goes down, because previousEvent is then a copy
        // of the same event.
        this.timeDelta = event.getEventTime() - prev.getEventTime();
        this.pressureSum = event.getPressure(0) + event.getPressure(1);
        this.previousPressureSum = prev.getPressure(0) + prev.getPressure(1);
    }

    /**
     * A gesture starts when a second pointer goes down and ends when any pointer goes up. Each
     * move is reported to the listener; a handled move becomes the previous event, so the next
     * span ratio is the step since it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the moment the second finger lands starts a gesture; a third pointer going
                // down is ignored.
                if (event.getPointerCount() == 2) {
                    reset();
                    // Previous and current are the same event here, so the first span ratio is 1.
                    this.previousEvent = MotionEvent.obtain(event);
                    this.inProgress = true;
                    updateState(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.inProgress) {
                    updateState(event);
                    // Returning false keeps the old previous event, so the span change accumulates
                    // across moves until the listener accepts one.
                    if (this.listener.onScale(this)) {
                        this.previousEvent.recycle();
                        this.previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Later moves are ignored until a new second pointer goes down, because inProgress
                // is now false.
                reset();
                break;
        }
        // Always reports the event as consumed.
        return true;
    }

    public boolean isInProgress() {
        return this.inProgress;
    }
}
