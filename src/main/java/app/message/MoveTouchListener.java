package app.message;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes nothing but moves, so taps still reach the page and links keep working.
 */
public final class MoveTouchListener implements View.OnTouchListener {

    public MoveTouchListener(app.message.BannerMessageFragment fragment) {
    }

    // Consumes move events so the banner content does not scroll.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
