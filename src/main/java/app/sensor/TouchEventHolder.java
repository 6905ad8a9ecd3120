/*
 * Immutable record of one observed MotionEvent, its action code (1 move, 2 down, 3 up) and move
 * flag.
 */
package app.sensor;

import android.view.MotionEvent;

public final class TouchEventHolder {
    public final int actionCode;
    public final int flag;
    public final MotionEvent event;

    public TouchEventHolder(MotionEvent motionEvent, int flagValue, int code) {
        event = motionEvent;
        actionCode = code;
        flag = flagValue;
    }
}
