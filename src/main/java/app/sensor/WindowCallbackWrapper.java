/*
 * Wraps a Window.Callback, forwards every callback to it unchanged, and also publishes touch
 * events to java.util.Observable observers. dispatchTouchEvent maps the masked action to a code:
 * move is 1, down and pointer down are 2, up and pointer up are 3. notifyTouch then sets
 * AddressOperation's static touchState and touchMode, marks the observable changed and sends a
 * TouchEventHolder. Observers are notified before the wrapped callback sees the event. Other
 * actions, such as cancel, are forwarded with no notification.
 */
package app.sensor;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public final class WindowCallbackWrapper extends Observable implements Window.Callback {

    /**
     * The original callback; every override delegates to it, so it must be non-null.
     */
    public final Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback callback) {
        wrapped = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = false;
        // ACTION_MASK strips the pointer index bits, so pointer down and up events for any finger
        // match the cases below.
        int type = event.getAction() & MotionEvent.ACTION_MASK;
        switch (type) {
            case MotionEvent.ACTION_DOWN:
                event.toString();
                long down_time = SystemClock.uptimeMillis();
                // Observers run synchronously inside notifyObservers, so they see the event before
                // the wrapped callback handles it.
                notifyTouch(event,2);
                handled = wrapped.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                event.toString();
                long up_time = SystemClock.uptimeMillis();
                notifyTouch(event,3);
                handled = wrapped.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                event.toString();
                notifyTouch(event,1);
                handled = wrapped.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                event.toString();
                notifyTouch(event,2);
                handled = wrapped.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                event.toString();
                notifyTouch(event,3);
                handled = wrapped.dispatchTouchEvent(event);
                break;
            // Cancel, outside and any other action pass straight through with no observer
            // notification.
            default:
                handled = wrapped.dispatchTouchEvent(event);
        }
        return handled;

    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped.dispatchTrackballEvent(event);
    }

    public final void notifyTouch(MotionEvent event, int actioncode) {
        try {
            // These static fields are written before observers run, so code reading them during
            // notification already sees 1.
            AddressOperation.touchState = 1;
            AddressOperation.touchMode = 1;
            // Required because Observable.notifyObservers does nothing unless the changed flag is
            // set, and it clears that flag afterward.
            setChanged();
            // flag is 1 only for move events (action code 1)
            notifyObservers(new TouchEventHolder(event, (actioncode == 1) ? 1 : 0, actioncode));
        }
        catch (Exception e)
        {
            // Exceptions from observers are caught here, so the caller still goes on to dispatch
            // to the wrapped callback.
            wb.w_2.y(e);
        }
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        wrapped.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        wrapped.onActionModeStarted(mode);
    }

    @Override
    public final void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent event) {
        return wrapped.onSearchRequested(event);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    /**
     * Both onWindowStartingActionMode overloads are forwarded separately, so the type-aware
     * variant reaches the wrapped callback with its type intact.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped.onWindowStartingActionMode(callback, type);
    }

}
