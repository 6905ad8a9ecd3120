/*
 * Wraps any cursor and exposes the windowed cursor found beneath it, so callers get cross-process
 * window operations. The constructor peels off CursorWrapper layers until it reaches the innermost
 * cursor and rejects anything that is not an AbstractWindowedCursor. After that, window filling,
 * window access and move notifications go straight to that inner cursor. All other Cursor calls
 * still pass through the wrapped chain by way of CursorWrapper.
 */
package app.cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;

public final class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    public final AbstractWindowedCursor windowedCursor;

    public WindowedCursorWrapper(@NonNull Cursor underlying) {
        super(underlying);
        Cursor delegate = underlying;
        // unwrap chain of CursorWrapper to find underlying Cursor
        int count = 0;
        // At most ten layers are unwrapped. With a deeper chain, delegate is still a wrapper and
        // fails the type check below.
        while (count < 10 && delegate instanceof CursorWrapper) {
            delegate = ((CursorWrapper) delegate).getWrappedCursor();
            count++;
        }
        if (!(delegate instanceof AbstractWindowedCursor)) {
            throw new IllegalArgumentException("Unknown type: " + delegate.getClass().getName());
        }
        windowedCursor = (AbstractWindowedCursor) delegate;
    }

    @Override
    public final void fillWindow(int position, CursorWindow window) {
        windowedCursor.fillWindow(position, window);
    }

    @Override
    public final CursorWindow getWindow() {
        return windowedCursor.getWindow();
    }

    /**
     * Returns the innermost windowed cursor, not the cursor given to the constructor, so
     * unwrapping skips every intermediate wrapper.
     */
    @Override
    public final Cursor getWrappedCursor() {
        return windowedCursor;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return windowedCursor.onMove(oldPosition, newPosition);
    }
}
